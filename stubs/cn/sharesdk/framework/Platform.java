// Stand-in for ShareSDK's Platform (WeChat, QQ, Weibo...): a share completes at once and reports to the listener
// with what was shared; a sign-in (showUser) answers with the account the run set (setAccount, e.g. by a test or
// the start), or with an error when none is set.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_TEXT = 1;
	public static final int SHARE_IMAGE = 2;
	public static final int SHARE_WEBPAGE = 4;

	public static class ShareParams {
		final HashMap<String, Object> fields = new HashMap<String, Object>();

		public void setShareType(int type) {
			fields.put("shareType", type);
		}

		public void setTitle(String title) {
			fields.put("title", title);
		}

		public void setTitleUrl(String url) {
			fields.put("titleUrl", url);
		}

		public void setText(String text) {
			fields.put("text", text);
		}

		public void setUrl(String url) {
			fields.put("url", url);
		}

		public void setImagePath(String path) {
			fields.put("imagePath", path);
		}

		public void setImageUrl(String url) {
			fields.put("imageUrl", url);
		}

		public void setImageData(Bitmap image) {
			fields.put("imageData", image);
		}
	}

	private static PlatformDb account;
	private PlatformActionListener listener;
	private PlatformDb db;

	public static void setAccount(PlatformDb signedIn) {
		account = signedIn;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void share(ShareParams params) {
		if (listener != null) {
			// The result comes at once on the caller's thread with action 0, unlike ShareSDK,
			// which reports later with ACTION_SHARE.
			listener.onComplete(this, 0, params.fields);
		}
	}

	public void showUser(String user) {
		db = account;
		if (listener == null) {
			return;
		}
		if (db != null) {
			listener.onComplete(this, 0, new HashMap<String, Object>());
		} else {
			listener.onError(this, 0, new IllegalStateException("no account signed in"));
		}
	}
}
