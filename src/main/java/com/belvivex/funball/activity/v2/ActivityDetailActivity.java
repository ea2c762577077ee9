/*
 * Shows one activity's details, its member avatars and a message area, and sends each button tap
 * to a helper task or another screen. initViews reads the activity number from the intent and
 * wires the click listeners. It then shows a progress dialog, runs a load task, registers a
 * broadcast receiver for the chat refresh action and schedules a task 20 seconds later. bindData
 * fills the views only from the activityInfo field. It also sets ownActivity, isFinished, isFull
 * and receiverNbr, which onClick and loadMessages read afterwards. Picking a chat partner goes
 * through ChoiceChatUserActivity with request code 10, and onActivityResult then loads that
 * partner's messages.
 */
package com.belvivex.funball.activity.v2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.adapter.ChatMessageAdapter;
import com.belvivex.funball.constant.ActivityState;
import com.belvivex.funball.constant.ResourceMapper;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.receivers.ChatRefreshReceiver;
import com.belvivex.funball.response.ActivityDetail;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.Enrollment;
import com.belvivex.funball.model.UserBrief;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DateUtils;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.util.LocationUtils;

import java.util.ArrayList;
import java.util.Date;

public class ActivityDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView categoryIcon, genderIcon;

    private TextView distanceText,
                     addressText,
                     timeLeftText,
                     descriptionText,
                     remarkText,
                     phoneText,
                     countText,
                     timeText,
                     activityTitleText;

    private View genderView, footerView;

    private LinearLayout memberLayout;
    
    TextView chatUserName;
    
    ImageView chatAvatar;
    
    /**
     * onDestroy sets destroyed to true. bindData sets ownActivity when the current user created
     * the activity, and the join button then asks confirm_cancel instead of confirm_join.
     */
    boolean destroyed, ownActivity = false;

    /**
     * activityNbr comes from the "activityNbr" extra. receiverNbr is the creator's number for
     * someone else's activity, or the partner picked with request code 10; loadMessages does
     * nothing while it is null or empty.
     */
    String activityNbr, receiverNbr;

    /**
     * Starts as an empty instance, and bindData reads its fields to fill every view.
     */
    ActivityDetail activityInfo = new ActivityDetail();

    View joinButton, inviteButton, chatButton, infoRow;
    
    TextView statusText;
    
    private View noteButton;
    
    /**
     * Becomes true in bindData for the FINISHED state. The share button then passes it on and
     * skips building a share title and text.
     */
    private boolean isFinished;
    
    ListView listView;
    
    ChatMessageAdapter adapter;
    
    /**
     * Becomes true only for the FULL state, and bindData then hides the share button; no shown
     * line sets it back to false.
     */
    private boolean isFull;
    
    /**
     * Passed unchanged as the "userList" extra when the chat-user picker opens.
     */
    ArrayList chatUsers = new ArrayList();
    
    /**
     * Holds the dialog from the latest showInputDialog call; each call replaces it.
     */
    Dialog inputDialog;
    
    /**
     * Registered in initViews and unregistered in onDestroy. That pairing keeps the registration
     * from outliving the activity.
     */
    private com.belvivex.funball.receivers.ChatRefreshReceiver refreshReceiver;

	UserInfo currentUser;

	/**
	 * Set from the "chatUser" extra in onActivityResult.
	 */
	UserBrief chatUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Must run after setContentView, because every findViewById in initViews looks up views in
        // that layout.
        initViews();
    }

    
    @Override
	protected void onDestroy() {

		super.onDestroy();

		destroyed = true;

		// Undoes the registration made in initViews. Android throws IllegalArgumentException when
		// unregistering a receiver that was never registered, so this relies on initViews having
		// completed.
		this.unregisterReceiver(this.refreshReceiver);

	}

    private void initViews() {

    	// bindData, the member loop and the share text all read currentUser.userNbr or nickName.
    	currentUser = UserSession.getInstance().loadState();
    	
        activityNbr = this.getIntent().getStringExtra("activityNbr");


        this.categoryIcon = (ImageView) findViewById(R.id.activity_category_icon);

        this.genderIcon = (ImageView) findViewById(R.id.activity_gender_icon);
        
        this.chatAvatar = (ImageView) findViewById(R.id.chat_avatar);
        
        this.activityTitleText = (TextView) findViewById(R.id.activity_title_text);

        this.distanceText = (TextView) findViewById(R.id.activity_contact_text);

        this.addressText = (TextView) findViewById(R.id.activity_location_text);

        this.timeLeftText = (TextView) findViewById(R.id.activity_timeleft_text);
        
        this.timeText = (TextView) findViewById(R.id.activity_time_text);

        this.descriptionText = (TextView) findViewById(R.id.activity_description_text);

        this.remarkText = (TextView) findViewById(R.id.activity_remark_text);

        this.phoneText = (TextView) findViewById(R.id.activity_place_text);

        this.countText = (TextView) findViewById(R.id.member_count_text);
        
        this.statusText = (TextView) findViewById(R.id.status_text);
        
        this.chatUserName = (TextView) findViewById(R.id.chat_user_name);
        
        this.listView = (ListView) findViewById(R.id.list_view);
        
        this.memberLayout = (LinearLayout) findViewById(R.id.member_layout);

        this.genderView = findViewById(R.id.activity_gender);

        this.joinButton = findViewById(R.id.join_button);

        this.footerView = findViewById(R.id.footer_view);

        this.infoRow = findViewById(R.id.activity_info_row);

        this.inviteButton = findViewById(R.id.invite_button);

        this.chatButton = findViewById(R.id.chat_button);
        
        this.noteButton = findViewById(R.id.note_button);
        
        this.joinButton.setOnClickListener(this);

        this.chatButton.setOnClickListener(this);
        
        this.noteButton.setOnClickListener(this);

        this.findViewById(R.id.address_button).setOnClickListener(this);

        this.findViewById(R.id.contact_button).setOnClickListener(this);

        this.findViewById(R.id.invite_button).setOnClickListener(this);
      
        this.findViewById(R.id.share_button).setOnClickListener(this);

        this.setTitleRes(R.string.title_activitydetail);

        // The progress dialog opens before the load task starts.
        DialogUtils.showProgressDialog(this.activityContext);
        
        this.loadActivityInfo();
        
        // The callback holds this activity, so any broadcast carrying REFRESH_CHAT_ACTION reaches
        // this screen while it is registered.
        refreshReceiver = new ChatRefreshReceiver(new ActivityDetailCallback(this));
        
        IntentFilter filter = new IntentFilter(ChatRefreshReceiver.REFRESH_CHAT_ACTION);
    	
    	ActivityDetailActivity.this.registerReceiver(refreshReceiver, filter);
        
		// The Handler is created in onCreate, so it posts to the main thread's looper. The task
		// receives both the activity and the handler, and first runs 20000 ms (20 seconds) after
		// initViews.
		Handler handler = new Handler();

    	handler.postDelayed(new ActivityDetailRefreshTask2(this, handler), 20000);

    }

    final void bindData() {

        // 设置活动title
        this.activityTitleText.setText(this.activityInfo.activityName);


        // 地址
        String address = this.activityInfo.province + this.activityInfo.city + this.activityInfo.area + this.activityInfo.detail;

        // The four address parts are joined with no separator. If the result ends in a digit, the
        // buhao string is appended; a detail ending in "12" gets the suffix right after the 12.
        // charAt(length - 1) is reached only for non-empty text.
        if (!CommonUtil.isNullOrEmpty(address)) {

            String lastChar = address.charAt(address.length() - 1) + "";

            if (CommonUtil.isDigits(lastChar)) {

                address += this.getString(R.string.buhao);

            }

            this.addressText.setText(address);

        }

        // 时间
        String begin = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", this.activityInfo.beginTime, "yyyy-MM-dd HH:mm");


        this.timeText.setText(begin);

        // endTime uses the same seconds-precision pattern that beginTime is converted from just
        // above.
        Date endDt = DateUtils.parseDate(this.activityInfo.endTime, "yyyy-MM-dd HH:mm:ss");

        Date current = new Date();

        // Milliseconds are turned into whole minutes, truncating toward zero. A positive value
        // means the end time is still ahead.
        int totalMinutes = (int) ((endDt.getTime() - current.getTime()) / 1000 / 60);

        if (totalMinutes > 0) {

            // The remaining time is shown in hours when there is at least one full hour, otherwise
            // in minutes: 150 minutes gives 150 / 60 = 2 with the xiaoshi string, and 45 minutes
            // gives 45 with fenzhong.
            if (totalMinutes / 60 != 0) {

                int totalHours  = totalMinutes / 60;

                this.timeLeftText.setText(this.getString(R.string.xiaoshi, totalHours));

            } else {

                this.timeLeftText.setText(this.getString(R.string.fenzhong, totalMinutes));

            }

        } else {

            // The value is negated to measure time since the end. A month counts as 30 days: 50000
            // minutes gives 833 hours, then 34 days, then 1, so yueqian shows 1. A difference of
            // exactly 0 also lands here and shows fenzhongqian with 0.
            totalMinutes = -totalMinutes;

            if (totalMinutes / 60 / 24 / 30 != 0) {

                int totalMonths = totalMinutes / 60 / 24 / 30;

                this.timeLeftText.setText(this.getString(R.string.yueqian, totalMonths));

            } else if (totalMinutes / 60 / 24 != 0) {

                int totalDays = totalMinutes / 60 / 24;

                this.timeLeftText.setText(this.getString(R.string.tianqian, totalDays));

            } else if (totalMinutes / 60 != 0) {

                int totalHours  = totalMinutes / 60;

                this.timeLeftText.setText(this.getString(R.string.xiaoshiqian, totalHours));

            } else {

                this.timeLeftText.setText(this.getString(R.string.fenzhongqian, totalMinutes));

            }

        }


        // 活动描述
        this.descriptionText.setText(this.activityInfo.description);

        // 活动备注
        if (!CommonUtil.isNullOrEmpty(this.activityInfo.ageBlock)) {

            this.remarkText.setText(this.activityInfo.ageBlock);

        } else {

            this.remarkText.setText(R.string.none);

        }

        this.phoneText.setText(this.activityInfo.phoneNo);

        // 活动种类
        this.categoryIcon.setBackgroundResource(ResourceMapper.getIconRes(this.activityInfo.sportsTypeNbr));

        this.distanceText.setText(this.activityContext.getString(R.string.distance) + LocationUtils.formatDistanceKm(this.activityInfo.distance));

        // The participant count is the size of the parters list, the same list the avatar loop
        // below walks.
        this.countText.setText(getString(R.string.canyuzhe, this.activityInfo.parters.size()));

        // 性别
        if (this.activityInfo.gender.equals("MALE")) {

            this.genderIcon.setBackgroundResource(R.drawable.icon_male);

            this.genderView.setBackgroundResource(R.drawable.bg_male);

        } else if (this.activityInfo.gender.equals("FEMALE")) {

            this.genderIcon.setBackgroundResource(R.drawable.icon_female);

            this.genderView.setBackgroundResource(R.drawable.bg_female);

        }
        
        // For the creator, the invite button and note layout are hidden and the status is set to
        // status_enroll. For anyone else, the creator becomes the message receiver so loadMessages
        // has a target.
        if (this.activityInfo.creatorNbr.equals(currentUser.userNbr)) {

            inviteButton.setVisibility(View.GONE);

            this.statusText.setText(R.string.status_enroll);
            
            ownActivity = true;
            
            findViewById(R.id.note_layout).setVisibility(View.GONE);
            
        } else {
        	
        	this.receiverNbr = this.activityInfo.creatorNbr;
        }
        
        // These checks run after the creator branch, so an own activity that is finished,
        // cancelled or full shows that state's status instead of status_enroll. In all three
        // states the join button is greyed and made not clickable.
        if (this.activityInfo.state.equals(ActivityState.FINISHED)) {

            joinButton.setBackgroundResource(R.drawable.bg_button5);

            joinButton.setClickable(false);

            joinButton.setVisibility(View.VISIBLE);

            this.statusText.setText(R.string.status_finished);
            
            this.isFinished = true;
            
        } else if (this.activityInfo.state.equals(ActivityState.CANCELLED)) {

            joinButton.setBackgroundResource(R.drawable.bg_button5);

            joinButton.setClickable(false);

            joinButton.setVisibility(View.VISIBLE);

            this.statusText.setText(R.string.status_cancel);
            
        } else if (this.activityInfo.state.equals(ActivityState.FULL)) {

            joinButton.setBackgroundResource(R.drawable.bg_button5);

            joinButton.setClickable(false);

            joinButton.setVisibility(View.VISIBLE);

            this.statusText.setText(R.string.status_full);
            
            this.isFull = true;
            
        }
        
        

        if (isFull) {
        	
        	this.findViewById(R.id.share_button).setVisibility(View.GONE);
        	
        } else {
    		
        	this.findViewById(R.id.share_button).setVisibility(View.VISIBLE);
        }
        
        // Clearing first lets bindData run again without adding a second set of avatars.
        memberLayout.removeAllViews();

        for (int i = 0; i < this.activityInfo.parters.size(); i++) {

            Enrollment enrollment = (Enrollment) this.activityInfo.parters.get(i);

            View memberView = View.inflate(this.activityContext, R.layout.item_member, null);


            ImageView userIcon = (ImageView) memberView.findViewById(R.id.user_icon);

            userIcon.setImageResource(R.drawable.icon_default);

            String headPicUrl = enrollment.summaryVO.pic;

            // A picture path without "http" anywhere in it gets the site prefix; any path
            // containing it is used as is.
            if (!headPicUrl.contains("http")) {
                headPicUrl = "http://www.sportsclub.example/" + headPicUrl;
            }


            ImageLoader2.displayImage(this.activityContext, headPicUrl, userIcon);

            // The current user's own avatar gets no click listener.
            if (!this.currentUser.userNbr.equals(enrollment.summaryVO.nbr)) {

                memberView.setOnClickListener(new ActivityMemberClickListener(this, enrollment));
            }

            memberLayout.addView(memberView);

        }

    }

    /**
     * Builds a send task around this activity and the text, then calls its run() at once on the
     * calling thread.
     */
    final void sendMessage(String content) {
    	
    	ActivityCommentSendTask task = new ActivityCommentSendTask(this, content);
        
        task.run();
    }
    

    final void loadChatUsers() {
        ActivityDetailInfoLoader task = new ActivityDetailInfoLoader(this);
        
        task.run();
    } 

    final void joinActivity(String activityNbr) {
        
        ActivityJoinTask task = new ActivityJoinTask(this, activityNbr);
        
        task.run();
    }

    final void loadMessages() {

        // Skips loading while there is no receiver, for example on an own activity before a chat
        // partner has been picked.
        if (!CommonUtil.isNullOrEmpty(this.receiverNbr)) {
            
            ActivityCommentListLoader task = new ActivityCommentListLoader(this);
            
            task.run();
        }
    }

    private void loadActivityInfo() {

        ActivityLocationUpdateTask task = new ActivityLocationUpdateTask(this);
        
        task.run();
    }

    final void cancelActivity() {
        new ActivityLeaveTask(this).run();
    }
    

    private void showInputDialog() {
    	
        View view = View.inflate(this.activityContext, R.layout.dialog_input, null);
        
        // The cancel and confirm listeners both get this EditText along with the activity, so they
        // read or clear the same field.
        final EditText inputText = (EditText) view.findViewById(R.id.input_editText);

        view.findViewById(R.id.cancel_btn).setOnClickListener(new ActivityDetailDialogCancelListener(this, inputText));

        view.findViewById(R.id.button2).setOnClickListener(new ActivityDetailDialogConfirmListener(this, inputText));
        
        inputDialog = DialogUtils.showDialog(this.activityContext, view);
        
        // Outside taps do not dismiss the dialog, so it closes only through its buttons.
        inputDialog.setCanceledOnTouchOutside(false);

        if (inputText != null) {
        	
            CommonUtil.showKeyboard(this.activityContext, inputText);
        }
        
    }
    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

        	// Matches the request code used by the chat_button case. The result code is not
        	// checked, so any non-null data is used.
        	case 10:
        		
        		if (data != null) {
                	
                	chatUser = (UserBrief) data.getSerializableExtra("chatUser");
                	
                	// receiverNbr is set before loadMessages so the load targets the newly chosen
                	// user.
                	receiverNbr = chatUser.nbr;
        			
        			loadMessages();
        			
                    chatUserName.setText(this.getString(R.string.sendto, chatUser.nickName));
                    
                    String headPicUrl = chatUser.headPic;

                    if (!headPicUrl.contains("http")) {
                        headPicUrl = "http://www.sportsclub.example/" + headPicUrl;
                    }


                    ImageLoader2.displayImage(this.activityContext, headPicUrl, chatAvatar);
        		}

        		break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.contact_button:
                
                // A confirm dialog appears only when a phone number exists; otherwise a toast says
                // no contact is available.
                if (!CommonUtil.isNullOrEmpty(this.activityInfo.phoneNo)) {
                
                    DialogUtils.showConfirmDialogWithResId(this.activityContext, R.string.sure_contact, 
                        
                        new ActivityDetailRefreshTask(this));       
                    
                } else {
                
                    DialogUtils.showToast(this.activityContext, R.string.nocontact_available);
                }
                
                break;
                
            case R.id.address_button:

                Intent mapIntent = new Intent(this.activityContext, MapNavicationActivity.class);

                mapIntent.putExtra("latitude", this.activityInfo.latitude);

                mapIntent.putExtra("longitude", this.activityInfo.longitude);

                this.startActivity(mapIntent);

                break;

            case R.id.invite_button:
                
            	showInputDialog();

                break;

            case R.id.share_button:

                Intent shareIntent = new Intent(this.activityContext, ShareWebActivity.class);
    
                shareIntent.putExtra("activityNbr", this.activityNbr);

                shareIntent.putExtra("activityName", this.activityInfo.activityName);
                
                // isFinish is always sent. shareTitle and shareText are added only for an activity
                // that has not finished.
                shareIntent.putExtra("isFinish", this.isFinished);
                
                if (!this.isFinished) {

                    String shareTitle = this.getString(R.string.share_title, this.currentUser.nickName, 

                        ResourceMapper.getName(this.activityInfo.sportsTypeNbr));

                    // The start keeps the month, day and time, and the end keeps only the time;
                    // the two are joined with " - ".
                    String begin = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", this.activityInfo.beginTime, "M月dd日 HH:mm");
                    
                    String end = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", this.activityInfo.endTime, "HH:mm");
                    
                    String time = begin + " - " + end;
                    
                    // Applies the same digit-suffix rule to the address as bindData does.
                    String address = this.activityInfo.province + this.activityInfo.city + this.activityInfo.area + this.activityInfo.detail;

                    if (!CommonUtil.isNullOrEmpty(address)) {

                        String lastChar = address.charAt(address.length() - 1) + "";

                        if (CommonUtil.isDigits(lastChar)) {

                            address += this.getString(R.string.buhao);

                        }
                    }
                    
                    String shareText = this.getString(R.string.share_text, time, address);
                    
                    shareIntent.putExtra("shareTitle", shareTitle);
                    
                    shareIntent.putExtra("shareText", shareText);
                }
                
                this.startActivity(shareIntent);
                
                break;

            case R.id.join_button:

                // The creator confirms with confirm_cancel and ActivityDetailLoadTask; any other
                // user confirms with confirm_join and ActivityDetailRefreshRunnable.
                if (ownActivity) {
                    
                    DialogUtils.showConfirmDialogWithResId(this.activityContext, R.string.confirm_cancel, new ActivityDetailLoadTask(this));

                } else {              

                    DialogUtils.showConfirmDialogWithResId(this.activityContext, R.string.confirm_join, new ActivityDetailRefreshRunnable(this));
                }

                break;

            case R.id.chat_button:

                Intent chatIntent = new Intent(this.activityContext, ChoiceChatUserActivity.class);
                
                chatIntent.putExtra("userList", chatUsers);

                // Request code 10 is what onActivityResult waits for.
                this.startActivityForResult(chatIntent, 10);

                break;
                
            case R.id.note_button:

                this.showInputDialog();

                break;
                
            case R.id.activity_people_count:

                // Only non-creators open the history, which is keyed by the creator's number.
                if (!this.ownActivity) {
                	
                    Intent historyIntent = new Intent(this.activityContext, ChatHistoryActivity.class);

                    historyIntent.putExtra("receiverNbr", this.activityInfo.creatorNbr);

                    this.startActivity(historyIntent);
                }

                break;
        }
    }
}
