/*
 * Builds a CommentInfo from the comment screen's user, activity number, typed text, optional reply
 * targets and attached photos. It then sends it through GatewayApi, and CommentResultCallback
 * handles the reply.
 */
package com.belvivex.funball.activity;

import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.api.model.CommentInfo;
import com.belvivex.funball.model.AlbumImage;
import com.belvivex.funball.util.CommonUtil;

class CommentSubmitTask implements Runnable {

	final CommentActivity activity;
	private final String content;
	
	CommentSubmitTask(CommentActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}
	
	@Override
	public void  run() {
		CommentInfo comment = new CommentInfo();
		comment.userNbr = activity.user.userNbr;
		comment.activeNbr = activity.activityNbr;
		comment.content = content;
		
		// Reply targets are copied only when they are non-empty, so a top-level comment leaves
		// them unset.
		if (!CommonUtil.isNullOrEmpty(activity.targetUserNbr))
			comment.targetUserNbr = activity.targetUserNbr;
		
		if (!CommonUtil.isNullOrEmpty(activity.targetCommentNbr))
			comment.targetCommentNbr = activity.targetCommentNbr;
		
		for (int i = 0; i < activity.photos.size(); i++) {
			AlbumImage photo = (AlbumImage) activity.photos.get(i);
			// A comma goes before every photo but the first. Two photos therefore append "a1,a2"
			// to photos and "t1,t2" to thumbPhotos, with originals and thumbnails in the same
			// order.
			if (i != 0) {
				comment.photos += ",";
				comment.thumbPhotos += ",";
			}
			comment.photos += photo.originalAddress;
			comment.thumbPhotos += photo.thumbnailAddress;
		}
        
        GatewayApi.getInstance().sendComment(comment, new CommentResultCallback(this, content), this);
	}
	
}
