package com.belvivex.funball.api.model;

public class ListPage {

	public String title ="";

	public String subtitle = "";

	public int pageIndex = 0;

	public int pageSize = 0;
}
