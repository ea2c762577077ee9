/*
 * When the invite button on an InviteFriendAdapter row is tapped, sends a fixed SMS text to the
 * contact's mobile number through CommonUtil, using the adapter's package-visible context.
 */
package com.belvivex.funball.adapter;

import android.view.View;

import com.belvivex.funball.bean.Profile;
import com.belvivex.funball.util.CommonUtil;

class InviteClickListener
    implements android.view.View.OnClickListener
{

    private final Profile friend;
    final InviteFriendAdapter adapter;

    InviteClickListener(InviteFriendAdapter invitefrienddapter, Profile profile)
    {
        adapter = invitefrienddapter;
        friend = profile;
    }

    public void onClick(View view)
    {
        // The message body is a single fixed escaped literal; changing the invitation text means
        // editing this string.
        CommonUtil.sendSms(adapter.context, friend.mobile, "\u6211\u6B63\u5728\u4F7F\u7528\u3010\u7403\u53CB\u5708\u3011\u8F6F\u4EF6\uFF0C\u597D\u53CB\u5217\u8868\u4E2D\u5C31\u5DEE\u4F60\u4E86\uFF0C\u8D76\u7D27\u6765\u4E0B\u8F7D\uFF0C\u4E0B\u8F7D\u5730\u5740http://download.example/app \u3010\u7403\u53CB\u5708\u3011\u4E00\u952E\u9080\u7EA6\uFF0C\u7B80\u5355\u76F8\u9047\u4EFB\u4F55\u5730\u70B9\u7684\u8FD0\u52A8\u4F19\u4F34\uFF0C\u8BA9\u8FD0\u52A8\u4E0D\u518D\u5B64\u5355\u3002");
    }
}
