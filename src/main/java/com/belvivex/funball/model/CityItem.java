package com.belvivex.funball.model;

public class CityItem {

	public String name = "";
	private String letter = "";

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}
}
