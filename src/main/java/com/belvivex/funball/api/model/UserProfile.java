package com.belvivex.funball.api.model;

/**
 * 个人身份ID下面的基本信息
 */
public class UserProfile {

    public String name = "";
    public String avatarUrl = "";
    public String phone = "";
    public String address = "";
    public String remark = "";
    public boolean isVerified = false;
    public double score = 0.0;
}
