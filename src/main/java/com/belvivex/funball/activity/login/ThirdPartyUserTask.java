/*
 * Copies the platform account's id, name, icon and gender out of the ShareSDK PlatformDb into a
 * ThirdPartyUserInfo and hands it to LoginActivity.handlePlatformResult.
 */
package com.belvivex.funball.activity.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import com.belvivex.funball.api.model.ThirdPartyUserInfo;

class ThirdPartyUserTask implements Runnable {

    final LoginActivity activity;

    private final Platform platform;

    ThirdPartyUserTask(LoginActivity activity, Platform platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void run() {
        PlatformDb db = platform.getDb();
        ThirdPartyUserInfo account = new ThirdPartyUserInfo();
        // The platform user id is stored in the wxOpenId field.
        account.wxOpenId = db.getUserId();
        account.nickName = db.getUserName();
        account.headPic = db.getUserIcon();
        System.out.println("gender =" + db.getUserGender());
        String genderRaw = db.getUserGender();
        // Maps "m" or a missing value to "1" and anything else to "0"; for example "f" gives "0".
        account.gender = (genderRaw == null || genderRaw.equals("m")) ? "1" : "0";
        activity.handlePlatformResult(account);
    }

}
