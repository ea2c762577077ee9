/*
 * Lets the signed-in user invite others, either by opening ContactsActivity or by sharing a fixed
 * message and link through ShareSDK. Each share button initializes ShareSDK, fills a fresh
 * Platform.ShareParams and shares to one platform. The QQ, QZone and WeChat-session paths also
 * save the launcher icon to MediaStorage.tempPhotoPath and attach that file. The two WeChat paths
 * first check that WeChat is installed, and show a toast if it is not.
 */
package com.belvivex.funball.activity.v2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;

public class InviteActivity extends BaseActivity implements View.OnClickListener {

	private TextView nameView;
	/**
	 * The message body; the Weibo and WeChat Moments shares append shareUrl to it, while QQ, QZone
	 * and WeChat session pass the URL in a separate field.
	 */
	private String shareText = "嗨，我正在使用【趣球】软件，很嗨很好玩，轻松邀约运动嗨友，推荐你去下载";
	/**
	 * Used as the title URL for QQ and QZone, as the page URL for WeChat session, and inside the
	 * text elsewhere.
	 */
	private String shareUrl = "http://dwz.cn/example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		initViews();
	}

	private void initViews() {
		nameView = (TextView) findViewById(R.id.nameTextView);
		findViewById(R.id.contactsView).setOnClickListener(this);
		findViewById(R.id.qqSessionView).setOnClickListener(this);
		findViewById(R.id.wxSessionView).setOnClickListener(this);
		findViewById(R.id.weiboView).setOnClickListener(this);
		findViewById(R.id.wxTimelineView).setOnClickListener(this);
		findViewById(R.id.qqzoneView).setOnClickListener(this);
		UserInfo currentUser = UserSession.getInstance().loadState();
		// loadState must return a non-null user here, since its nickname is read right away.
		nameView.setText(currentUser.nickName);
		setTitleRes(R.string.invite);
	}

	@Override
	public void onClick(View v) {
		// Declared once and assigned inside each case, because every platform gets its own
		// parameter set.
		Platform.ShareParams sp;
		switch (v.getId()) {
		case R.id.contactsView:
			startActivity(new Intent(activityContext, ContactsActivity.class));
			break;
		case R.id.weiboView:
			// Initialized before each getPlatform call, so every share path works even when it is
			// the first one used.
			ShareSDK.initSDK(this);
			sp = new Platform.ShareParams();
			sp.setShareType(Platform.SHARE_IMAGE);
			// Weibo carries the link only inside the text, after a separator and a label.
			sp.setText(shareText + "。 下载地址:" + shareUrl);
			Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			weibo.share(sp);
			break;
		case R.id.qqSessionView:
			ShareSDK.initSDK(this);
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			sp = new Platform.ShareParams();
			sp.setShareType(Platform.SHARE_IMAGE);
			sp.setTitle(getString(R.string.app_name));
			sp.setText(shareText);
			sp.setTitleUrl(shareUrl);
			// The launcher icon is decoded and written to the shared temp path, then that path is
			// set as the image; the QQ, QZone and WeChat-session cases all overwrite the same
			// file.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher);
			com.belvivex.funball.util.ImageLoader2.saveBitmap(bitmap,
					MediaStorage.tempPhotoPath);
			sp.setImagePath(MediaStorage.tempPhotoPath);
			qq.share(sp);
			break;
		case R.id.wxTimelineView:
			// Checked before ShareSDK is touched, so without WeChat only the toast appears.
			if(CommonUtil.isWeChatInstalled()) {
				ShareSDK.initSDK(this);
				Platform wxZone = ShareSDK.getPlatform(WechatMoments.NAME);
				sp = new Platform.ShareParams();
				sp.setShareType(Platform.SHARE_TEXT);
				sp.setText(shareText + "。下载地址:" + shareUrl);
				wxZone.share(sp);
				
			} else {
				DialogUtils.showToast(activityContext,
						R.string.message_wx_not_installed);
			}
			break;
		case R.id.wxSessionView:
			if(CommonUtil.isWeChatInstalled()) {
				ShareSDK.initSDK(this);
				Platform wx = ShareSDK.getPlatform(Wechat.NAME);
				sp = new Platform.ShareParams();
				// Shares shareUrl as a web page, with the app name as title and shareText as body.
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(getString(R.string.app_name));
				sp.setText(shareText);
				sp.setUrl(shareUrl);
				Bitmap bitmapW = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);
				com.belvivex.funball.util.ImageLoader2.saveBitmap(bitmapW,
						MediaStorage.tempPhotoPath);
				sp.setImagePath(MediaStorage.tempPhotoPath);
				wx.share(sp);
				
			} else {
				DialogUtils.showToast(activityContext,
						R.string.message_wx_not_installed);
			}
			break;
		case R.id.qqzoneView:
			ShareSDK.initSDK(this);
			sp = new Platform.ShareParams();
			// QZone uses SHARE_TEXT but still gets a title, a title URL and the saved icon.
			sp.setShareType(Platform.SHARE_TEXT);
			sp.setTitle(getString(R.string.app_name));
			sp.setTitleUrl(shareUrl);
			sp.setText(shareText);
			Bitmap bitmapZ = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher);
			com.belvivex.funball.util.ImageLoader2.saveBitmap(bitmapZ,
					MediaStorage.tempPhotoPath);
			sp.setImagePath(MediaStorage.tempPhotoPath);
			Platform qzone = ShareSDK.getPlatform(QZone.NAME);
			qzone.share(sp);
			break;
		default:
			break;
		}
	}
}
