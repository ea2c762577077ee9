package com.belvivex.funball.api.model;

import java.util.ArrayList;

public class MemberGroup {

    public String groupName = "";
    public String groupNbr = "";
    public ArrayList members = new ArrayList();
}
