package com.belvivex.funball.bean;

public class Profile {

    public String nickname = "";
    public String avatar = "";
    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
