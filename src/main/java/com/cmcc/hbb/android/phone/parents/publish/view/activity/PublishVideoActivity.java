/*
 * Previews a recorded video, whose path and cover arrive as intent extras, muted and looping in a
 * square view, and starts PublishService with it and the entered text. The opener sets the static
 * fields before launching, and initParams copies the type and task flag into instance fields. In
 * task mode the screen stays open with a loading dialog and listens on EventBus for
 * PublishStatusEvent. Once an event other than start or failure arrives, it reports the course
 * task complete, using the video and cover addresses read from shared preferences, and then
 * closes. The EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.util.SharedPreParentsUtils;
import com.cmcc.hbb.android.phone.parents.main.util.netword.AndroidWordUtils;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.member.MemberUserTaskBean;
import com.cmcc.hbb.android.phone.parents.publish.service.PublishService;
import com.hx.hbb.phone.filecachelibrary.filedownload.VideoLoader;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.CustomVideoView;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;

import mabeijianxi.camera.VideoPlayerActivity;
import mabeijianxi.camera.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishVideoActivity extends BaseParentsActivity {

    /**
     * Set by the screen that opens the recorder: 1 the child's growth record, 2 the class moments.
     */
    public static int sPublishType = 2;
    /**
     * 1 when the video is a course task's homework: once it is uploaded, the task is reported done
     * for publishUserId in publishVipCourseId / publishVipSectionId.
     */
    public static int sPublishCreateTask = 0;
    public static String publishUserId;
    public static String publishVipSectionId;
    public static String publishVipCourseId;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_publish)
    PasteEditText etPublish;
    @BindView(R.id.llSyncToClass)
    LinearLayout llSyncToClass;
    @BindView(R.id.sbSync_to_class)
    SwitchButton sbSync_to_class;
    @BindView(R.id.videoView)
    CustomVideoView videoView;

    private String mVideoPath;
    private String mCoverPath;
    private LoadingDialog mLoadingDialog;

    private int mVideoWidth;
    private int mVideoHeight;
    private View mTitleBarRightView;
    private int mPublishType;
    /**
     * True only in task mode; cleared once the task report is sent, so later events are ignored.
     */
    private boolean mCreateTask;

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initParams() {
        // The static values are copied once here, so changes made to them after this screen opens
        // do not affect it.
        mVideoPath = getIntent().getStringExtra("video_uri");
        mCoverPath = getIntent().getStringExtra("video_screenshot");
        mPublishType = sPublishType;
        mCreateTask = sPublishCreateTask == 1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered before any publish can start, so task mode cannot miss the status event.
        EventBus.getDefault().register(this);
        // Only the child's growth record can also go to the class moments.
        llSyncToClass.setVisibility(mPublishType == 1 ? View.VISIBLE : View.GONE);
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getString(R.string.msg_share_title_moment_principal)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(R.id.right_layout, getString(R.string.publish), R.color.sel_titlebar_right_text_color));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);
        // The preview is square, a quarter of the screen width less 50 dp, using integer division;
        // for example, on a 1080 px screen where 50 dp is 150 px, (1080 - 150) / 4 = 232 px.
        mVideoWidth = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 50)) / (4);
        mVideoHeight = mVideoWidth;
        videoView.setLayoutParams(new LinearLayout.LayoutParams(mVideoWidth, mVideoHeight));
        playVideo();
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, final int viewId) {

                switch (viewId) {
                    case R.id.left_layout:
                        showQuitConfirmDialog();
                        break;
                    case R.id.right_layout:
                        publish();
                        break;

                }

            }
        });
        etPublish.setFilters(new InputFilter[]{new InputFilter.LengthFilter(600)});

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Plays muted and on loop once the player is prepared.
                mp.setVolume(0, 0);
                mp.start();
                mp.setLooping(true);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts muted playback whenever a run completes.
                mp.setVolume(0, 0);
                mp.start();
                mp.setLooping(true);
            }
        });
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch opens the full-screen player with the cover and video; returning false
                // leaves the event unconsumed.
                VideoPlayerActivity.showActivity(PublishVideoActivity.this, true, mCoverPath, mVideoPath);
                return false;
            }
        });

        // The info listener is set only from API 17, the level that added setOnInfoListener to
        // VideoView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        // 播放器第一帧
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            if (DeviceUtils.hasJellyBean()) {
                                // Clears the view's background once the first frame renders.
                                videoView.setBackground(null);
                            } else {
                                videoView.setBackgroundDrawable(null);
                            }
                            break;
                        // MediaPlayer暂时不播放，以缓冲更多的数据
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            // Pauses while the player buffers and resumes afterwards, unless the
                            // activity is finishing.
                            if (!(isFinishing()))
                                videoView.pause();
                            break;
                        // 填充缓冲区后，MediaPlayer恢复播放/暂停
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            if (!(isFinishing()))
                                videoView.start();
                            break;
                    }
                    return false;
                }
            });
        }
    }

    private void publish() {
        mTitleBarRightView.setEnabled(false);
        //使按钮在一定的时间间隔内不能被点击
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitleBarRightView.setEnabled(true);
            }
        }, 500);

        // The text is trimmed before sending, so whitespace-only text becomes empty; no emptiness
        // or length check is made here.
        String content = etPublish.getText().toString().trim();
        publishVideo(content, mCoverPath, mVideoPath);
    }

    @Override
    protected void goBack() {
        // After the base class's handling, leaving still goes through the discard confirmation.
        super.goBack();
        showQuitConfirmDialog();
    }

    private void playVideo() {
        videoView.setVideoPath(mVideoPath);
        videoView.start();
    }

    private void publishVideo(String text, String coverPath, final String videoPath) {
        // Class moments (type 2) always sync; a growth record syncs only when the switch is on.
        String syncToClass = mPublishType == 2 || sbSync_to_class.isChecked() ? "1" : "0";
        startService(PublishService.newIntent(this, mPublishType, text, syncToClass, coverPath, videoPath));
        // Result code 200 is set before the screen either finishes now or waits for the task
        // report.
        setResult(200);
        if (mCreateTask) {
            // A task's video stays on this screen until it is uploaded and the task is reported.
            mLoadingDialog.show(R.string.toast_publish_uploading_tips);
        } else {
            finish();
        }
    }

    /**
     * Reports a course task done once its video is uploaded, with the uploaded video and cover.
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMoment(PublishStatusEvent event) {
        // Only task mode reacts, and the start event is ignored.
        if (!mCreateTask || event.onCode == PublishStatusEvent.onStartCode) {
            return;
        }
        // On failure the dialog closes and the screen stays open, so the user can publish again.
        if (event.onCode == PublishStatusEvent.onFailedCode) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(R.string.msg_fail);
            return;
        }
        // The upload keeps the video's and cover's addresses (the upload progress event is no
        // longer sticky by now: the class tab drops it once nothing is uploading).
        sPublishCreateTask = 0;
        // Both flags are cleared before the request is sent, so repeated events and later screens
        // never report the task twice.
        mCreateTask = false;
        AndroidWordUtils.getCompleteTask(publishUserId, publishVipCourseId, publishVipSectionId,
                SharedPreferenceUtil.getInstance().getString(SharedPreParentsUtils.PARENTS_LOADVIDEO_URL, ""),
                SharedPreferenceUtil.getInstance().getString(SharedPreParentsUtils.PARENTS_LOADVIDEO_COVER, "")).enqueue(new Callback<MemberUserTaskBean>() {
            @Override
            public void onResponse(Call<MemberUserTaskBean> call, Response<MemberUserTaskBean> response) {
                // The screen closes whatever the response; a network failure shows a toast first.
                mLoadingDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call<MemberUserTaskBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                SingletonToastUtils.showToast(R.string.msg_fail);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 确认要退出弹出框
     */
    private void showQuitConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Discarding removes the recorded video through VideoLoader before the
                        // screen closes.
                        new VideoLoader(PublishVideoActivity.this).remove(true, mVideoPath);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }


}
