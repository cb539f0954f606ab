/*
 * Plays one live video stream full-screen for the VideoListEntity passed in the intent, after
 * first asking the presenter whether that video is open for viewing. Control runs from bindData,
 * which either shows a non-WiFi prompt or calls loadData, to VideoOpenCallBack, which either
 * closes the screen or calls playVideo. The prepare listener then starts playback and, when an
 * open entity was received, schedules a handler message that ends the screen after the allowed
 * seconds. EventBus events for connectivity changes and push messages can restart playback or
 * close the screen with a result.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoIfOpenView;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播流
 */
public class VideoActivityNew extends BaseParentsActivity {

    /**
     * Bound from the layout returned by onLayoutInflater; its info, prepare and error listeners
     * drive the playback flow.
     */
    @BindView(R.id.videoView)
    io.vov.vitamio.widget.VideoView videoView;
    /**
     * Used only as the anchor view for the MediaController built in playVideo.
     */
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.ivSoundControl)
    ImageView ivSoundControl;

    /**
     * Intent extra key for the serialized VideoListEntity, written by showActivityForResult and
     * read in initParams.
     */
    private static final String PARAM_VIDEO = "param_video";
    private LoadingDialog mLoadingDialog;
    private String mTitle;
    private String mVideoUrl;
    /**
     * Counts failed open-status requests; onFailed retries while it is below 3, so three failures
     * in a row end the screen.
     */
    private int mRequestNum = 0;
    /**
     * Keeps loadData from sending a second request while one is outstanding; both callback paths
     * clear it.
     */
    private boolean mIsLoadingData = false;
    /**
     * Non-WiFi prompt, created lazily in setNotWifiDialog and reused afterwards.
     */
    MaterialDialog dialog;
    /**
     * Taken from whichever player callback fires first, so it stays null and the mute button does
     * nothing until playback reports.
     */
    MediaPlayer mMediaPlayer;
    boolean mIsMute = false;

    private VideoListEntity mEntity;
    private SmartLabPresenter mPresenter;

    private static final int MESSAGE_STOPVIDEO = 1;
    /**
     * Compared with VideoOpenEntity.getOpen(); any other value makes onSuccess do nothing, leaving
     * the loading dialog up.
     */
    private static final String VIDEO_NOT_OPEN = "0";
    private static final String VIDEO_OPEN = "1";

    /**
     * Set only when the server reports the video open; non-null means a viewing time limit applies
     * and that no new open-status query is needed.
     */
    private VideoOpenEntity mOpenEntity;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MESSAGE_STOPVIDEO:
                    // Index 0 carries the video id and index 1 the server message that onPrepared
                    // put in msg.obj; the caller gets the array under result_video_id_msg with
                    // result code 2.
                    String[] params = new String[2];
                    params[0] = mEntity.get_id();
                    params[1] = (String)msg.obj;
                    Intent intent = new Intent();
                    intent.putExtra("result_video_id_msg", params);
                    setResult(2, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    public static void showActivityForResult(Activity activity, int requestCode, VideoListEntity entity) {
        Intent intent = new Intent(activity, VideoActivityNew.class);
        intent.putExtra(PARAM_VIDEO, entity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_video;
    }

    @Override
    protected void initParams() {
        // Callers must supply this extra through showActivityForResult, because initViews,
        // loadData and the handler read mEntity without a null check.
        mEntity = (VideoListEntity) getIntent().getSerializableExtra(PARAM_VIDEO);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mVideoUrl = mEntity.getLive_url();
        mTitle = mEntity.getLabel();

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getString(R.string.title_video_list);
        }
        mLoadingDialog = new LoadingDialog(this);
        // Blocks outside taps because dismissing this dialog finishes the screen whenever the
        // video is not playing.
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // Ties presenter requests to the activity lifecycle so they end at DESTROY.
        mPresenter = new SmartLabPresenter(this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void bindData() {
        // On a mobile connection the user must confirm first; on any other connection loading
        // starts at once.
        if (NetworkUtils.isMobile(this)) {
            setNotWifiDialog(true);
        } else {
            loadData();
        }
    }

    @Override
    protected void registerListener() {
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                mMediaPlayer = mediaPlayer;
                KLog.d("chwvideo", "onInfo:what="+what +",extra"+extra);
                switch (what){
                    case 700:
                    case 702:
                        // For these info codes with extra 0, playVideo is run again, which re-sets
                        // the URI and shows the loading dialog once more.
                        if (extra == 0){
                            playVideo();
                        }
                        break;
                }
                return false;
            }
        });

        // 1，准备工作做完回调这个事件
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mMediaPlayer = mediaPlayer;
                KLog.d("chwvideo", "onPrepared:" );
                // start is called straight after, so playback is under way when the dismiss
                // listener checks isPlaying.
                mLoadingDialog.dismiss();
                mediaPlayer.start();
                // Example: getSeconds() of 60 delivers MESSAGE_STOPVIDEO 60,000 ms after
                // preparation; the 1000L factor keeps the product a long.
                if (mOpenEntity != null){
                    Message message = Message.obtain();
                    message.what = MESSAGE_STOPVIDEO;
                    message.obj =  mOpenEntity.getMsg();
                    mHandler.sendMessageDelayed(message,mOpenEntity.getSeconds()*1000L);
                }

            }
        });

        // 2，视频播放失败，关闭视频和当前页面
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                mMediaPlayer = mediaPlayer;
                KLog.d("chwvideo", "onError:what="+what +",extra"+extra);

                mLoadingDialog.dismiss();
                // An error during playback only pauses and keeps the screen; an error before
                // playback toasts a cause chosen by network state and closes.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    if (NetworkUtils.isNetworkAvailable(VideoActivityNew.this))
                        SingletonToastUtils.showLongToast(R.string.msg_fail_vedio);
                    else
                        SingletonToastUtils.showToast(R.string.msg_net_exception);
                    finish();
                }
                // Returning true reports the error as handled to the player.
                return true;
            }
        });
        
        ivSoundControl.setOnClickListener(new View.OnClickListener() {
            @FastClickBlock
            @Override
            public void onClick(View v) {
                // Nothing to change until a player callback has supplied the player.
                if (mMediaPlayer == null){
                    return;
                }
                if (mIsMute){
                    mMediaPlayer.setVolume(1.0f,1.0f);
                    ivSoundControl.setImageResource(R.drawable.icon_video_monitor_voice);
                }else {
                    mMediaPlayer.setVolume(0.0f,0.0f);
                    ivSoundControl.setImageResource(R.drawable.icon_video_monitor_mute);
                }
                // Flipped after applying the volume so the flag matches the icon just set.
                mIsMute = !mIsMute;
            }

        });
      
        // Any dismissal while nothing plays, including the error and pause paths, ends the screen.
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!videoView.isPlaying()) {
                    finish();
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground ends the screen instead of resuming later; open dialogs are
        // dismissed first.
        videoView.pause();
        mLoadingDialog.dismiss();
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        // Drops a pending time-limit message so it cannot fire after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 视频显示的时候为了不显示虚拟按键
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            // Reapplied each time focus returns, on API 19 and up where IMMERSIVE_STICKY exists,
            // to keep the system bars hidden.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (videoView != null) {
            // Re-lays out the video whenever the configuration changes, before the superclass
            // handles it.
            videoView.setVideoLayout(1, 0);
        }
        super.onConfigurationChanged(newConfig);
    }

    final void loadData() {
        if (mIsLoadingData) {
            return;
        }
        mIsLoadingData = true;
        mLoadingDialog.show(getString(R.string.msg_loading));
        //请求视频开放情况
        mPresenter.getIsVideoOpen(mEntity.get_id(),new VideoOpenCallBack());
    }

    /**
     * Inner class so it can update the activity's flags and fields; a new instance is made for
     * each request, including retries.
     */
    class VideoOpenCallBack implements IGetVideoIfOpenView {

        @Override
        public void onSuccess(VideoOpenEntity entity) {
            mIsLoadingData = false;
            if (entity.getOpen().equals(VIDEO_NOT_OPEN)){
                SingletonToastUtils.showLongToast(""+entity.getMsg());
                // Closes with RESULT_OK and no data, unlike backAndResult, which adds a
                // result_back extra.
                setResult(RESULT_OK);
                finish();
            }else if (entity.getOpen().equals(VIDEO_OPEN)){
                //时间控制
                mOpenEntity = entity;
                // Storing the entity first lets onPrepared schedule the time limit.
                playVideo();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mIsLoadingData = false;
            // Trace: failures one and two give counts 1 and 2 and retry; the third gives 3, shows
            // the error and finishes. The count is never reset.
            mRequestNum++;
            if (mRequestNum < 3) {
                mPresenter.getIsVideoOpen(mEntity.get_id(),new VideoOpenCallBack());
            } else {
                SingletonToastUtils.showLongToast(getString(R.string.msg_request_error));
                finish();
            }
        }
    }

    // 非WiFi网络提示框，show为false时关闭已有的提示框
    private void setNotWifiDialog(boolean hasNone) {
        // True creates the dialog if needed and shows it; false only dismisses an existing dialog
        // and returns at once if none was created.
        if (!hasNone && null == dialog) {
            return;
        }
        if (null == dialog) {
            dialog = new MaterialDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.msg_not_wifi));
            dialog.setPositiveButton(getString(R.string.msg_continue), new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Continuing on mobile data goes through the same guarded loadData as the WiFi
                    // path.
                    loadData();
                }
            });
            dialog.setNegativeButton(getString(R.string.msg_cancel), new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        if (hasNone) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    private void playVideo(){
        // Each call re-sets the URI and builds a new MediaController, so the prepare listener
        // fires again and may schedule another stop message.
        mLoadingDialog.show(getString(R.string.msg_loading));
        Uri video = Uri.parse(mVideoUrl);
        // One-entry header map asking for RTSP over TCP, built as an anonymous HashMap subclass.
        HashMap<String, String> headers = new HashMap<String, String>(1) {{put("rtsp_transport", "tcp");}};

        videoView.setVideoURI(video, headers);
        videoView.requestFocus();
        MediaController mMediaController = new MediaController(VideoActivityNew.this);
        mMediaController.setAnchorView(flContent);
        videoView.setMediaController(mMediaController);
        videoView.start();
    }
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus event) {
        // Playback pauses on every connectivity event before the new state is judged.
        videoView.pause();
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!NetworkUtils.isWifi(this)) {
                setNotWifiDialog(true);
            } else {
                setNotWifiDialog(false);
                // Without a stored open status the server is asked first; otherwise the stream is
                // replayed directly.
                if (mOpenEntity == null) {
                    loadData();
                } else {
                    playVideo();
                }
            }
        } else {
            // With no network the video stays paused and only a toast is shown.
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoConfigChange(PushMessageEvent event) {
        PushMessageEntity entity = event.getMessageEntity();
        // Only service type 10 is handled; operate type 1 acts only when the item id matches this
        // video, while type 2 acts for any video.
        if (entity.getService_type() != 10) return;
        if (entity.getOperate_type() == 1) {
            if (entity.getItem_id().equals(mEntity.get_id())) {
                backAndResult(entity.getOperator_content());
            }
        } else if (entity.getOperate_type() == 2) {
            backAndResult(entity.getOperator_content());
        }
    }

    /**
     * Returns the operator content to the caller under result_back with RESULT_OK, then closes.
     */
    private void backAndResult(String cause) {
        Intent intent = new Intent();
        intent.putExtra("result_back", cause);
        setResult(RESULT_OK, intent);
        finish();
    }
}
