/*
 * Feeds one list with either the comments or the member enrollments of a single league, choosing
 * between them on the mode field. Each row is inflated new and wired to small listener classes in
 * this package; they keep a reference to the adapter and read its package-visible activity,
 * activityNumber and session fields to start screens or build requests. Member actions follow this
 * path: listener, then confirm dialog, then task, then applyJoinState or removeMember. Those two
 * methods build a request task and call its run method directly on the calling thread. The list
 * for a mode must be set through its setter before that mode is displayed.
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
import com.belvivex.funball.response.League;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityFeedAdapter extends BaseAdapter
{
    Activity activity;
    String activityNumber;
    /**
     * Assigned only by setComments, and read by getCount and getView while mode is 1.
     */
    private ArrayList comments;
    ArrayList members;
    League league;
    /**
     * Holds one PhotoAdapter per Comment instance, keyed by the object itself, so binding the same
     * comment again reuses its photo grid adapter instead of building a new one.
     */
    private HashMap gridAdapters = new HashMap();
    private long lastUpdateTime;
    // 1 shows comments, any other value shows enrollments
    private int mode;
    /**
     * Loaded once in the constructor. Its userNbr is compared with each enrollment's parterNbr to
     * decide which member rows show the remove and pending controls, and JoinRequestTask sends it
     * as the current user.
     */
    UserInfo session;

    /**
     * Starts in comment mode, so comments must be set before the adapter is first shown.
     * activityNumber is copied from the league's nbr and later sent by CommentClickListener and
     * JoinRequestTask.
     */
    public ActivityFeedAdapter(Activity activity1, League league)
    {
        mode = 1;
        activity = activity1;
        this.league = league;
        activityNumber = league.nbr;
        session = UserSession.getInstance().loadState();
    }

    /**
     * flag true asks to join, which JoinRequestTask sends as operator 0, and false asks to quit,
     * sent as operator 1. Both row text views are passed on to the callback so it can update the
     * row.
     */
    final void applyJoinState(Enrollment enrollment, boolean flag, TextView textview, TextView textview1)
    {
        (new JoinRequestTask(this, enrollment, flag, textview, textview1)).run();
    }

    /**
     * s is the member's parterNbr and i is the row position. RemoveMemberClickListener captured
     * both when the row was bound.
     */
    final void removeMember(String s, int i)
    {
        RemoveMemberTask2 removemembertask2 = new RemoveMemberTask2(this, s, i);
        removemembertask2.run();
    }

    public void setComments(ArrayList arraylist)
    {
        comments = arraylist;
    }

    public void setMembers(ArrayList arraylist)
    {
        members = arraylist;
    }

    /**
     * Only switches which list getCount and getView read. Nothing here refreshes the list, so the
     * new mode appears only when the owning view next queries the adapter.
     */
    public void setMode(int i)
    {
        mode = i;
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Reads the list for the current mode, so that list must already be set; mode 1 uses comments
     * and any other value uses members.
     */
    public int getCount()
    {
        if(mode == 1)
            return comments.size();
        else
            return members.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every row, because getView reads the two
     * lists directly by position.
     */
    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(mode == 1)
        {
            Comment comment;
            TextView textview;
            TextView textview1;
            TextView textview2;
            TextView textview3;
            ImageView imageview;
            ImageView imageview1;
            GridView gridview;
            PhotoAdapter photoadapter;
            Comment comment1;
            // A new row is inflated on every call and the recycled view is ignored, so the
            // ViewHolder lookups below always work on fresh child views.
            view = View.inflate(activity, R.layout.league_comment_item, null);
            comment = (Comment)comments.get(i);
            textview = ViewHolder.getCachedView(view, R.id.row_nick);
            textview1 = ViewHolder.getCachedView(view, R.id.item_content);
            textview2 = ViewHolder.getCachedView(view, R.id.item_time);
            textview3 = ViewHolder.getCachedView(view, R.id.comment_reply);
            imageview = ViewHolder.getCachedView(view, R.id.row_avatar);
            imageview1 = ViewHolder.getCachedView(view, R.id.gender_icon);
            gridview = ViewHolder.getCachedView(view, R.id.comment_photo_grid);
            // Looks up a cached grid adapter first, so a comment's PhotoAdapter is built only the
            // first time that comment is bound.
            photoadapter = (PhotoAdapter)gridAdapters.get(comment);
            if(photoadapter == null)
            {
                photoadapter = new PhotoAdapter(activity, comment.albumImages);
                gridAdapters.put(comment, photoadapter);
            }
            gridview.setAdapter(photoadapter);
            comment1 = comment;
            // Tapping any cell opens the whole album of this comment; the tapped position is not
            // used.
            gridview.setOnItemClickListener(new AlbumClickListener(this, comment1));
            textview.setText(comment.userName);
            // createTime is parsed with the seconds-precision pattern and then shown as a relative
            // time.
            textview2.setText(DateUtils.formatRelativeTime(DateUtils.parseDate(comment.createTime, "yyyy-MM-dd HH:mm:ss")));
            // The avatar path is stored relative to a fixed server prefix and is appended to it
            // here.
            ImageLoader2.displayImage(activity, "http://www.ballclub.example/" + comment.userHeadPic, imageview);
            imageview1.setBackgroundResource(CommonUtil.getGenderAvatar(comment.userGender));
            // When the comment answers another user, the reply_to string formatted with that
            // user's name is placed in front of the content; otherwise the content is shown alone.
            if(!CommonUtil.isNullOrEmpty(comment.targetUserName))
                textview1.setText(activity.getString(R.string.reply_to, comment.targetUserName) + comment.content);
            else
                textview1.setText(comment.content);
            // The reply button opens CommentActivity aimed at this comment and its author.
            textview3.setOnClickListener(new CommentClickListener(this, comment));
            return view;
        }
        Enrollment enrollment;
        TextView textview4;
        TextView textview5;
        TextView textview6;
        TextView textview7;
        ImageView imageview2;
        ImageView imageview3;
        View view2;
        TextView view3;
        Enrollment enrollment1;
        // Member row: it is also inflated new, so every control starts in the state the layout
        // file gives it.
        view = View.inflate(activity, R.layout.league_member_item, null);
        enrollment = (Enrollment)members.get(i);
        textview4 = ViewHolder.getCachedView(view, R.id.row_nick);
        textview5 = ViewHolder.getCachedView(view, R.id.item_time);
        textview6 = ViewHolder.getCachedView(view, R.id.member_remove);
        textview7 = ViewHolder.getCachedView(view, R.id.member_join_toggle);
        imageview2 = ViewHolder.getCachedView(view, R.id.row_avatar);
        imageview3 = ViewHolder.getCachedView(view, R.id.gender_icon);
        view2 = ViewHolder.getCachedView(view, R.id.member_call_layout);
        view3 = ViewHolder.getCachedView(view, R.id.member_phone);
        // Only managers get the phone number and the call listener; for everyone else the call
        // area keeps the visibility it has in the layout.
        if(league.isManager)
        {
            view2.setVisibility(View.VISIBLE);
            view3.setText(enrollment.summaryVO.phoneNo);
            enrollment1 = enrollment;
            view2.setOnClickListener(new CallClickListener(this, enrollment1));
        }
        textview5.setText(DateUtils.formatRelativeTime(DateUtils.parseDate(enrollment.applyTime, "yyyy-MM-dd HH:mm:ss")));
        textview4.setText(enrollment.summaryVO.nickName);
        ImageLoader2.displayImage(activity, "http://www.ballclub.example/" + enrollment.summaryVO.pic, imageview2, 30);
        imageview3.setBackgroundResource(CommonUtil.getGenderAvatar(enrollment.summaryVO.gender));
        // Both action controls start invisible, and the branches below only ever make them
        // visible. On a non-editable league neither control appears, although the remove listener
        // is still attached.
        textview7.setVisibility(View.INVISIBLE);
        textview6.setVisibility(View.INVISIBLE);
        textview6.setOnClickListener(new RemoveMemberClickListener(this, enrollment, i));
        // Editable league, manager: the toggle shows the joined text when the state equals the
        // fixed literal. Otherwise it shows the join-requested text, and the remove button appears
        // only when the row is the current user's own enrollment. Editable league, non-manager:
        // the literal state hides both controls. Otherwise, only on the user's own row, the toggle
        // shows pending and the remove button appears; this pending toggle gets no click listener.
        // Example: a non-manager sees pending plus remove on their own pending row and nothing on
        // anyone else's.
        if(league.state.editable)
            if(league.isManager)
            {
                textview7.setVisibility(View.VISIBLE);
                textview7.setBackgroundResource(R.drawable.bg_member_toggle);
                textview7.setOnClickListener(new JoinToggleClickListener(this, enrollment, textview7, textview6));
                // The same fixed state literal is compared in JoinToggleClickListener, so both
                // checks must stay identical.
                if(enrollment.state.equals("\u5DF2\u7ECF\u52A0\u5165"))
                    textview7.setText(R.string.activity_member_joined);
                else
                {
                    if(session.userNbr.equals(enrollment.parterNbr))
                        textview6.setVisibility(View.VISIBLE);
                    textview7.setText(R.string.activity_member_joinrequesed);
                }
            } else
            if(enrollment.state.equals("\u5DF2\u7ECF\u52A0\u5165"))
            {
                textview7.setVisibility(View.INVISIBLE);
                textview6.setVisibility(View.INVISIBLE);
            } else
            if(session.userNbr.equals(enrollment.parterNbr))
            {
                textview7.setVisibility(View.VISIBLE);
                textview7.setText(R.string.activity_member_pending);
                textview7.setBackgroundResource(R.drawable.bg_member_pending);
                textview6.setVisibility(View.VISIBLE);
            }
        return view;
    }
}
