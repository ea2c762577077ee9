/*
 * Feeds a list that shows either the comments of one activity (mode 1) or its enrollments (any
 * other mode). The activity is identified by activityNbr. Callers fill the lists and the detail
 * through the setters before the list renders. Each enrollment row gets listeners that call back
 * into markAppointmentDone and deleteAppointment, which start the server requests. Their callbacks
 * then update the row views or the appointments list. The activity, activityNbr and appointments
 * are package-visible so those helper classes can reach them.
 */
package com.belvivex.funball.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.response.ActivityDetail2;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityAdapter2 extends BaseAdapter {

	Activity activity;
	String activityNbr;
	private ArrayList comments;
	ArrayList appointments;
	private ActivityDetail2 appoint;
	/**
	 * Keyed by Comment, so each comment keeps one PhotoAdapter across getView calls. Entries are
	 * never removed, so the map grows with each distinct comment shown.
	 */
	private HashMap adapterCache = new HashMap();

	/**
	 * 1 selects the comment list; every other value selects the enrollment list in getCount and
	 * getView.
	 */
	private int mode = 1;
	private long lastRefreshTime;

	/**
	 * Loaded once when the adapter is built and compared with each enrollment's parterNbr. A later
	 * session change is not picked up.
	 */
	private UserInfo currentUser;

	public ActivityAdapter2(Activity activity, String activityNbr) {
		super();
		this.activity = activity;
		this.activityNbr = activityNbr;
		this.currentUser = UserSession.getInstance().loadState();
	}

	public void setMode(int mode) {
		this.mode = mode;
		lastRefreshTime = System.currentTimeMillis();
	}

	public void setAppoint(ActivityDetail2 appoint) {
		this.appoint = appoint;
	}

	public void setComments(ArrayList comments) {
		this.comments = comments;
	}

	public void setAppointments(ArrayList appointments) {
		this.appointments = appointments;
	}

	@Override
	public int getCount() {
		// The list for the current mode must already be set, because a null list throws here.
		return mode == 1 ? comments.size() : appointments.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows can't be fetched through the adapter interface: getItem always gives null and
		// getItemId always gives 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, so every call inflates a fresh row and the cached child lookups
		// start empty for it.
		View view = null;

		if (mode == 1) {

			view = View.inflate(activity, R.layout.al_activity_comment, null);
			final Comment comment = (Comment) comments.get(position);

			/* Find UI reference */
			TextView userNameText = ViewHolder.getCachedView(view, R.id.tv_left_content);
			TextView textText = ViewHolder.getCachedView(view, R.id.tv_content);
			TextView dateText = ViewHolder.getCachedView(view, R.id.tv_right_content);
			TextView commentText = ViewHolder.getCachedView(view, R.id.comment);
			ImageView avatarImage = ViewHolder.getCachedView(view, R.id.avatar);
			ImageView genderImage = ViewHolder.getCachedView(view, R.id.gender);
			GridView albumGrid = ViewHolder.getCachedView(view, R.id.photoGrid);

			// Reusing the cached adapter keeps the grid's adapter stable while rows are rebuilt on
			// each scroll.
			PhotoAdapter albumAdapter = (PhotoAdapter) adapterCache.get(comment);
			if (albumAdapter == null) {
				albumAdapter = new PhotoAdapter(activity, comment.albumImages);
				adapterCache.put(comment, albumAdapter);
			}
			albumGrid.setAdapter(albumAdapter);
			albumGrid.setOnItemClickListener(new AlbumClickListener2(this, comment));

			/* Populate views with data */
			userNameText.setText(comment.userName);
			// createTime must match "yyyy-MM-dd HH:mm:ss". It is parsed to a date and then shown
			// as relative time.
			dateText.setText(DateUtils.formatRelativeTime(DateUtils.parseDate(comment.createTime, "yyyy-MM-dd HH:mm:ss")));

			// userHeadPic is a path that is appended to the site root to form the image URL.
			ImageLoader2.displayImage(activity, "http://www.sportsapp.example/" + comment.userHeadPic, avatarImage);

			// For a reply, the reply_to string formatted with the target's name is put in front of
			// the content. Otherwise the content is shown alone.
			if (!CommonUtil.isNullOrEmpty(comment.targetUserName)) {
				textText.setText(activity.getString(R.string.reply_to, comment.targetUserName) + comment.content);
			} else {
				textText.setText(comment.content);
			}
			commentText.setOnClickListener(new CommentClickListener2(this, comment));

			genderImage.setBackgroundResource(CommonUtil.getGenderAvatar(comment.userGender));

		} else {

			view = View.inflate(activity, R.layout.al_activity_appointment, null);
			final Enrollment appointment = (Enrollment) appointments.get(position);

			/* Find UI reference */
			TextView nameText = ViewHolder.getCachedView(view, R.id.tv_left_content);
			TextView dateText = ViewHolder.getCachedView(view, R.id.tv_right_content);
			TextView completedText = ViewHolder.getCachedView(view, R.id.tv_completed);
			TextView pendingText = ViewHolder.getCachedView(view, R.id.tv_pending);
			TextView deleteText = ViewHolder.getCachedView(view, R.id.tv_delete);
			TextView confirmText = ViewHolder.getCachedView(view, R.id.tv_confirm);
			View participantDisplay = ViewHolder.getCachedView(view, R.id.layout_participant);
			TextView participantText = ViewHolder.getCachedView(view, R.id.tv_participant);
			ImageView avatarImage = ViewHolder.getCachedView(view, R.id.avatar);
			ImageView genderImage = ViewHolder.getCachedView(view, R.id.gender);
			View confirmDisplay = ViewHolder.getCachedView(view, R.id.layout_confirm);

			// Only the activity's creator sees the participant's phone number, and tapping that
			// row dials it.
			if (appoint.userIsCreator) {
				participantDisplay.setVisibility(View.VISIBLE);
				participantText.setText(appointment.summaryVO.phoneNo);
				participantDisplay.setOnClickListener(new InfoClickListener(this, appointment));
			}

			nameText.setText(appointment.summaryVO.nickName);

			dateText.setText(DateUtils.formatRelativeTime(DateUtils.parseDate(
					appointment.applyTime, "yyyy-MM-dd HH:mm:ss")));

			ImageLoader2.displayBlurImage(activity, "http://www.sportsapp.example/" + appointment.summaryVO.pic, avatarImage, 30);

			genderImage
					.setBackgroundResource(CommonUtil.getGenderAvatar(appointment.summaryVO.gender));

			// All three status views start hidden, so each row shows at most one of them after the
			// checks below.
			completedText.setVisibility(View.GONE);
			pendingText.setVisibility(View.GONE);
			confirmDisplay.setVisibility(View.GONE);

			deleteText.setOnClickListener(new ConfirmDeleteClickListener(this, appointment, position));
			confirmText.setOnClickListener(new ConfirmAcceptClickListener(this, appointment, confirmDisplay, completedText));

			// The creator sees "completed" for paid rows and the confirm controls for unpaid ones.
			// Any other viewer sees "pending" only on their own unpaid enrollment, and nothing on
			// other rows.
			if (appoint.userIsCreator) {
				if (appointment.isPaid) {
					completedText.setVisibility(View.VISIBLE);
				} else {
					confirmDisplay.setVisibility(View.VISIBLE);
				}
			} else {
				if (appointment.parterNbr.equals(currentUser.userNbr)) {
					if (!appointment.isPaid) {
						pendingText.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		return view;
	}

	final void markAppointmentDone(Enrollment appointment, View confirmDisplay, TextView completedText) {
		String userId = appointment.parterNbr;
		// run() is called directly, so the request is issued on the calling thread rather than on
		// a new one.
		new MarkDoneRunnable(this, userId, appointment, confirmDisplay, completedText).run();
	}

	/**
	 * position is the row index captured when the row was bound. DeleteCallback removes that index
	 * from appointments on success.
	 */
	final void deleteAppointment(String userId, int position) {
		new DeleteAppointRunnable(this, userId, position).run();
	}

}
