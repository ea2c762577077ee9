/*
 * Builds a comment for an activity, optionally replying to a given user or comment, and lets the
 * user attach photos. Tapping the last grid cell opens a take-or-pick dialog and fixes a new
 * output path. The camera or gallery result is then cropped to that path, and the crop result is
 * uploaded with CommentSubmitCallback. The send button runs CommentSubmitTask with the typed text.
 * Both the upload and the send show a progress dialog first.
 */
package com.belvivex.funball.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.belvivex.funball.R;
import com.belvivex.funball.adapter.DragGridAdapter2;
import com.belvivex.funball.api.GatewayApi;
import com.belvivex.funball.response.UserInfo;
import com.belvivex.funball.model.Comment;
import com.belvivex.funball.user.UserSession;
import com.belvivex.funball.storage.MediaStorage;
import com.belvivex.funball.util.CommonUtil;
import com.belvivex.funball.util.DialogUtils;
import com.belvivex.funball.util.ImageLoader2;
import com.belvivex.funball.view.draggridview.DragGrid;

import java.io.File;
import java.util.ArrayList;

/**
 * 评论添加界面
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * These three request codes tell gallery, camera and crop results apart in onActivityResult,
     * so they must stay distinct.
     */
    private final int requestPick = 98;
    private final int requestCamera = 99;
    private final int requestCrop = 100;
    /**
     * The camera always writes to one fixed temporary path; the crop step then reads it from
     * there.
     */
    private Uri cameraUri = Uri.fromFile(new File(MediaStorage.tempPhotoPath));
    /**
     * This is the crop output for the current pick. It is set, along with imagePath, each time the
     * last grid cell is tapped.
     */
    private Uri imageUri;
    private Dialog chooseDialog;
    String activityNbr;
    String targetUserNbr;
    String targetCommentNbr;
    String targetUserName;
    /**
     * Raw list shared with DragGridAdapter2, which draws the grid from it.
     */
    ArrayList photos = new ArrayList();
    UserInfo user;
    Comment selectedItem;
    /**
     * 输入框
     */
    private EditText inputEdit;
    /**
     * 图片
     */
    private DragGrid gridView;
    DragGridAdapter2 adapter;
    /**
     * 当前图片路径
     */
    String imagePath;

    /**
     * 初始化数据
     */
    private void initData() {
        // The loaded user's userNbr is later sent with every photo upload.
        user = UserSession.getInstance().loadState();
        activityNbr = this.getIntent().getStringExtra("activityNbr");
        targetUserNbr = this.getIntent().getStringExtra("targetUserNbr");
        targetCommentNbr = this.getIntent().getStringExtra("targetCommentNbr");
        targetUserName = this.getIntent().getStringExtra("targetUserName");

        inputEdit = (EditText) this.findViewById(R.id.et_sendmessage);
        gridView = (DragGrid) this.findViewById(R.id.dragGrid);
        adapter = new DragGridAdapter2(activityContext, photos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        this.findViewById(R.id.btn_send).setOnClickListener(this);
        this.findViewById(R.id.comment_back).setOnClickListener(this);
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadImage(File file) {
        // The progress dialog shown by the caller is left open during the upload;
        // CommentSubmitCallback receives the result.
        GatewayApi.getInstance().uploadPic(file, user.userNbr, new CommentSubmitCallback(this));
    }

    /**
     * HTTP接口请求
     */
    private void publishComment(String content) {
        // A new task is created for each send and carries the typed content. run() is called
        // directly on it.
        CommentSubmitTask task = new CommentSubmitTask(this, content);
        task.run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestPick: {
                // data is null when the gallery returns nothing, so no crop is started in that
                // case.
                if (data != null) {
                    Uri uri = data.getData();
                    ImageLoader2.cropImage(CommentActivity.this, requestCrop, uri, imageUri);
                }
            }
            break;
            case requestCamera: {
                // The camera result is detected by checking the fixed temporary file rather than
                // the returned Intent.
                File file = new File(cameraUri.getPath());
                if (file.exists()) {
                    ImageLoader2.cropImage(CommentActivity.this, requestCrop, cameraUri, imageUri);
                }
            }
            break;
            case requestCrop: {
                // This relies on imagePath having been set in onItemClick before the dialog
                // opened. The upload happens only when the crop returned data and the cropped file
                // exists.
                File file = new File(imagePath);
                if (data != null) {
                    if (file.exists()) {
                        DialogUtils.showProgressDialog(activityContext);
                        uploadImage(file);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send: {
                String content = inputEdit.getText().toString();
                // Empty input shows a toast and sends nothing.
                if (!CommonUtil.isNullOrEmpty(content)) {
                    DialogUtils.showProgressDialog(activityContext);
                    publishComment(content);
                } else {
                    DialogUtils.showToast(activityContext, R.string.hint_input_replay);
                }
            }
            break;
            case R.id.comment_back: {
                CommentActivity.this.finish();
            }
            break;

            // The two dialog items exist only after onItemClick has inflated the chooser, which
            // also sets chooseDialog.
            case R.id.item_photo_texttake: {
                chooseDialog.dismiss();
                ImageLoader2.takePhoto(CommentActivity.this, requestCamera, cameraUri);
            }
            break;
            case R.id.item_photo_textpick: {
                chooseDialog.dismiss();
                ImageLoader2.pickImage(CommentActivity.this, requestPick);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.comment_activity);
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the last grid position opens the chooser. Each tap makes a new timestamped JPEG
        // path under MediaStorage.imageDir, so successive crops do not overwrite each other.
        if (position == adapter.getCount() - 1) {
            View contentView = View.inflate(CommentActivity.this, R.layout.pop_photo_pick, null);
            chooseDialog = DialogUtils.showDialog(CommentActivity.this, contentView);
            contentView.findViewById(R.id.item_photo_texttake).setOnClickListener(this);
            contentView.findViewById(R.id.item_photo_textpick).setOnClickListener(this);
            imagePath = MediaStorage.imageDir + System.currentTimeMillis() + ".jpg";
            imageUri = Uri.fromFile(new File(imagePath));
        }
    }
}
