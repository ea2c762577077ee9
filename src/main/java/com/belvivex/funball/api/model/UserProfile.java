/*
 * Plain holder of activity, participant, creator and payment fields; strings start empty, isPaid
 * false and amount zero.
 */
package com.belvivex.funball.api.model;

/**
 * 个人身份ID下面的基本信息
 */
public class UserProfile {

    public String activityNbr = "";
    public String parterNbr = "";
    public String creatorNbr = "";
    public String parterType = "";
    public String payType = "";
    public boolean isPaid = false;
    public double amount = 0.0;
}
