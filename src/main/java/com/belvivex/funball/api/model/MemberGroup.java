/*
 * Plain holder of activity and user numbers and an untyped member list.
 */
package com.belvivex.funball.api.model;

import java.util.ArrayList;

public class MemberGroup {

    public String activityNbr = "";
    public String currentUserNbr = "";
    public ArrayList members = new ArrayList();
}
