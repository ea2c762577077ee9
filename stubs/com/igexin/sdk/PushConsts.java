// Stand-in for Getui's PushConsts: the kinds of broadcast the push service sends the app (the stand-in has no push
// server, so it only ever sends the client id).
package com.igexin.sdk;

public class PushConsts {
	public static final String CMD_ACTION = "action";
	public static final int GET_MSG_DATA = 1;
	public static final int GET_CLIENTID = 2;
}
