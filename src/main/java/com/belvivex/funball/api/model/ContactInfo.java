package com.belvivex.funball.api.model;

public class ContactInfo {

	public String name = "";
	public String phone = "";
	public String email = "";
	public String wechat = "";
}
