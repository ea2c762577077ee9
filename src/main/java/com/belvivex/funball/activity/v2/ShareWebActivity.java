/*
 * Displays a shareable web page for an activity and shares it to WeChat, WeChat Moments, QQ, QZone
 * or Sina Weibo through ShareSDK. The isFinish extra chooses between two page variants: the
 * finished one uses a fixed share title and runs LoadShareWebTask, and the other takes its title
 * and text from the intent. The share button opens a menu whose items call back into onClick, and
 * each item builds ShareParams, writes an image to MediaStorage.tempPhotoPath and shares it. Only
 * the Weibo branch registers this activity as PlatformActionListener, and those callbacks are
 * routed through UIHandler into handleMessage as codes 1, 2 or 3.
 */
package com.belvivex.funball.activity.v2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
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
import com.belvivex.funball.response.SportsStats;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.HashMap;

public class ShareWebActivity extends BaseActivity implements Handler.Callback ,View.OnClickListener, PlatformActionListener  {
	UserInfo currentUser;
	SportsStats activityInfo;
	String activityNbr ;
	private Dialog shareDialog;
	/**
	 * The share title and text start empty. init overwrites them from the intent only in the
	 * unfinished mode, where a missing extra makes them null.
	 */
	private String shareTitle = "" ;
	private boolean isFinish ;
	String shareText = "";
	private WebView webView ;
	
	private void init() {
		currentUser = UserSession.getInstance().loadState ();

		activityNbr = getIntent ().getStringExtra ("activityNbr");
		isFinish = getIntent ().getBooleanExtra ("isFinish", false);
		
		findViewById (R.id.btn_share).setOnClickListener (this) ;
		
		webView = (WebView) findViewById (R.id.webView) ;
		if (isFinish) {
			setTitleRes (R.string.title_activity_end) ;
		} else {
			String activityName = getIntent ().getStringExtra ("activityName" ) ;
			if (!CommonUtil.isNullOrEmpty (activityName)) {
				setTitleText (activityName) ;
			}
		}
		
		if (isFinish) {
			shareTitle = "我等着与你一起去打球!" ;
			// In finished mode the shared link and the page shown in the WebView target the same
			// user and activity. They differ only in display, which is block for the link and none
			// for the WebView.
			shareUrl = String.format ("http://www.playtogether.example/app/share?userNbr=%s&activityNbr=%s&display=%s", currentUser.userNbr, activityNbr, "block") ;
			loadShareContent () ;
			webView.loadUrl(String.format("http://www.playtogether.example/app/share?userNbr=%s&activityNbr=%s&display=%s", currentUser.userNbr, activityNbr, "none"));	//加载webView内容
		} else {
			// In unfinished mode the shared link and the loaded page use the same address, both
			// with display=block.
			shareUrl = String.format ("http://www.playtogether.example/app/activityShare?activityNbr=%s&display=%s", activityNbr, "block") ;
			shareTitle = getIntent ().getStringExtra ("shareTitle") ;
			shareText = getIntent ().getStringExtra("shareText");
			webView.loadUrl(String.format("http://www.playtogether.example/app/activityShare?activityNbr=%s&display=%s", activityNbr, "block"));
		}
	}
	/**
	 * Declared after init, but init assigns it before any share click can read it.
	 */
	private String shareUrl ;
	private void loadShareContent () {
		new LoadShareWebTask (this).run () ;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_web);
		
		init();
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// The codes come from the listener callbacks: 1 is complete, 2 is error and 3 is cancel.
		// Each code dismisses shareDialog, which at that point holds either the share menu or the
		// Weibo wait dialog.
		switch (msg.arg1) {
		case 1:
			if (shareDialog != null) {
				shareDialog.dismiss () ;
			}
			// The success toast appears only when the Weibo app is absent, the same case in which
			// onClick showed the wait dialog.
			if (!CommonUtil.isWeiboInstalled()) {
				DialogUtils.showToastText (activityContext, "分享成功") ;
			}
			break;
		case 2:
			if (shareDialog != null) {
				shareDialog.dismiss () ;
			}
			DialogUtils.showToastText (activityContext, "分享失败") ;
			break ;
		case 3:
			if (shareDialog != null) {
				shareDialog.dismiss () ;
			}
			break ;
		default:
			break;
		}
		// Returning false tells the Handler that the message was not fully consumed, so the
		// Handler's own handling may also run.
		return false;
	}	
	@Override
	public void onCancel (Platform plat, int action) {
		Message message = new Message () ;
		message.arg1 = 3 ;
		// A cancel only closes the dialog, with no toast.
		com.mob.tools.utils.UIHandler.sendMessage (message, this) ;
	}
	@Override
	public void onClick (View v) {
		switch (v.getId ()) {
		case R.id.btn_share:
			// Every menu entry uses this activity as its click listener, so the chosen platform is
			// handled by the cases below.
			View menuView = View.inflate (activityContext, R.layout.share_menu, null) ;
			View menuWechat = menuView.findViewById  (R.id.ll_menu_01) ;
			View menuMoments = menuView.findViewById (R.id.ll_menu_02) ;
			View menuQQ = menuView.findViewById (R.id.ll_menu_03) ;
			View menuQzone = menuView.findViewById (R.id.ll_menu_04) ;
			View menuWeibo = menuView.findViewById (R.id.ll_menu_05) ;
			
			menuWechat.setOnClickListener (this) ;
			menuMoments.setOnClickListener (this) ;
			menuQQ.setOnClickListener (this) ;
			menuQzone.setOnClickListener (this) ;
			menuWeibo.setOnClickListener (this) ;
			
			// The menu dialog is kept in shareDialog so that each platform branch and
			// handleMessage can close it.
			shareDialog = DialogUtils.showDialog (activityContext, menuView) ;
			break;
		case R.id.ll_menu_01:
			// WeChat and Moments need the app installed. Otherwise a toast is shown and the menu
			// stays open.
			if (CommonUtil.isWeChatInstalled ()) {
				if (shareDialog != null) {
					shareDialog.dismiss () ;
				}
				ShareSDK.initSDK(this);
				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				ShareParams sp = new ShareParams ();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(shareTitle);
		        sp.setText(shareText);
		        sp.setUrl(shareUrl);
		        // The logo is written to the shared temp path, replacing any earlier image there,
		        // before the path is handed to the share params.
		        ImageLoader2.saveBitmap (BitmapFactory.decodeResource (getResources (), R.drawable.logo) , MediaStorage.tempPhotoPath) ;
		        sp.setImagePath(MediaStorage.tempPhotoPath);
		        wechat.share(sp);
			}else {
				DialogUtils.showToast (activityContext, R.string.msg_wechat_not_installed) ;
			}
			break ;
		case R.id.ll_menu_02:
			if (CommonUtil.isWeChatInstalled ()) {
				if (shareDialog != null) {
					shareDialog.dismiss () ;
				}
				ShareSDK.initSDK(this);
				Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
				ShareParams sp = new ShareParams ();
				sp.setShareType(Platform.SHARE_IMAGE);
				Bitmap bitmap ;
				// Moments shares a screenshot instead of a link. It includes the status bar in
				// finished mode and starts below the status bar otherwise.
				if (isFinish) {
					bitmap = CommonUtil.captureScreenWithStatusBar (this) ;
				} else {
					bitmap = CommonUtil.captureScreenBelowStatusBar (this) ;
				}
				ImageLoader2.saveBitmap (bitmap , MediaStorage.tempPhotoPath) ;
		        sp.setImagePath(MediaStorage.tempPhotoPath);
				wechatMoments.share(sp);
			}else {
				DialogUtils.showToast (activityContext, R.string.msg_wechat_not_installed) ;
			}
			break ;
		case R.id.ll_menu_03:
			// The QQ and QZone branches do no install check and set no action listener, so their
			// results never reach handleMessage.
			if (shareDialog != null) {
				shareDialog.dismiss () ;
			}
			ShareSDK.initSDK(this);
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			ShareParams amsg = new ShareParams();
	        amsg.setShareType(Platform.SHARE_IMAGE);
	        amsg.setTitle(shareTitle);
	        amsg.setTitleUrl(shareUrl); // 网友点进链接后，可以看到分享的详情
	        amsg.setText(shareText);
	        // 分享图片
	        ImageLoader2.saveBitmap (BitmapFactory.decodeResource (getResources (), R.drawable.logo) , MediaStorage.tempPhotoPath) ;
	        amsg.setImagePath(MediaStorage.tempPhotoPath);
	        qq.share( amsg);
			break ;
		case R.id.ll_menu_04:
			if (shareDialog != null) {
				shareDialog.dismiss () ;
			}
			ShareSDK.initSDK(this);
			Platform qzone = ShareSDK.getPlatform(QZone.NAME);
			ShareParams shareParams = new ShareParams();
			shareParams.setShareType(Platform.SHARE_IMAGE);
			shareParams.setTitle(shareTitle);
			shareParams.setTitleUrl(shareUrl); // 网友点进链接后，可以看到分享的详情
			shareParams.setText(shareText);
	        // 分享图片
	        ImageLoader2.saveBitmap (BitmapFactory.decodeResource (getResources (), R.drawable.logo) , MediaStorage.tempPhotoPath) ;
	        shareParams.setImagePath(MediaStorage.tempPhotoPath);
	        
			qzone.share (shareParams) ;
			break ;
		case R.id.ll_menu_05:
			if (shareDialog != null) {
				shareDialog.dismiss () ;
			}
			ShareSDK.initSDK(this);
			ShareParams sinaParams = new ShareParams ();
			sinaParams.setShareType(Platform.SHARE_IMAGE);
			// Weibo posts shareText in finished mode and shareTitle otherwise, along with the same
			// kind of screenshot as Moments.
			if (isFinish) {
				sinaParams.setText(shareText);
			} else {
				sinaParams.setText (shareTitle) ;
			}
			
			Bitmap bitmap ;
			if (isFinish) {
				bitmap = CommonUtil.captureScreenWithStatusBar (this) ;
			} else {
				bitmap = CommonUtil.captureScreenBelowStatusBar (this) ;
			}
			ImageLoader2.saveBitmap (bitmap , MediaStorage.tempPhotoPath) ;
			sinaParams.setImagePath(MediaStorage.tempPhotoPath);
			Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
			// Without the Weibo app a wait dialog replaces shareDialog, so that handleMessage
			// closes it when the result arrives.
			if (!CommonUtil.isWeiboInstalled ()) {
				shareDialog = DialogUtils.showProgressDialogWithMessage (activityContext, getString (R.string.msg_share_wait));
			}
			// Of the branches here, only this one sets the listener, so only Weibo shares produce
			// the complete, error and cancel messages.
			sina.setPlatformActionListener(this);
			sina.share(sinaParams);
			break ;
		default:
			break;
		}
	}
	@Override
	public void onComplete (Platform plat, int action, HashMap<String, Object> res) {
		Message message = new Message () ;
		// Completion is sent as code 1, which shows the success toast only when the Weibo app is
		// absent.
		message.arg1 = 1 ;
		com.mob.tools.utils.UIHandler.sendMessage (message, this) ;
	}
	
	@Override
	public void onError (Platform plat, int action, Throwable t) {
		Message message = new Message () ;
		// An error is sent as code 2, which always shows the failure toast.
		message.arg1 = 2 ;
		com.mob.tools.utils.UIHandler.sendMessage (message, this) ;
	}
}
