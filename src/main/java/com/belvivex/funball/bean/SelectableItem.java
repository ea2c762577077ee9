package com.belvivex.funball.bean;

public class SelectableItem {
	public boolean selected;
}
