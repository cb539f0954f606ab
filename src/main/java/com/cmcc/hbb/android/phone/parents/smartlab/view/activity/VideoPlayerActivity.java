/*
 * Plays a live video stream full screen, but only after the server confirms that the stream is
 * open, and returns a result to the screen that launched it. On resume, mobile data brings up a
 * confirm dialog; otherwise loadData sends the open check, and VideoOpenCallBack either finishes
 * the screen or calls playVideo. Once the player is prepared, a delayed handler message closes the
 * screen after the number of seconds the server allows. The package-private fields dialog,
 * mIsMute, mMediaPlayer and ivSoundControl are shared with the three click listener classes.
 * EventBus subscribers pause playback on connectivity changes and close the screen on matching
 * push messages.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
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
import com.dalretra.easyplayer.widget.media.TMVideoView;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * description : 自定义视频播放界面
 */
public class VideoPlayerActivity extends BaseParentsActivity {
    private SmartLabPresenter mPresenter;

    private static final String PARAM_VIDEO = "param_video";
    /**
     * Supplies the id, stream URL and label, and must be present because initViews dereferences
     * it.
     */
    private VideoListEntity mEntity;
    private String mVideoUrl;
    private String mTitle;
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.videoView)
    TMVideoView videoView;
    @BindView(R.id.ivSoundControl)
    ImageView ivSoundControl;
    /**
     * Created lazily by setNotWifiDialog and read by the cancel and continue listeners.
     */
    MaterialDialog dialog;
    boolean mIsMute = false;
    /**
     * Stays null until the first info, prepared or error callback stores it.
     */
    IMediaPlayer mMediaPlayer;

    /**
     * onSuccess compares the server's open flag against these two values; any other value leaves
     * the loading dialog up and does nothing else.
     */
    private static final String VIDEO_OPEN = "1";
    private static final String VIDEO_NOT_OPEN = "0";

    /**
     * Counts failed open checks and is never reset, so the retry limit covers the whole life of
     * the screen.
     */
    private int mRequestNum = 0;
    /**
     * When non-null, the open check has passed; it holds the stop message and the allowed seconds,
     * and it lets a network change replay the stream without checking again.
     */
    private VideoOpenEntity mOpenEntity;
    private boolean mIsFirstPlay = true;
    /**
     * Stops resume and network events from sending overlapping open checks.
     */
    private boolean mIsLoadingData = false;
    private static final int MESSAGE_STOPVIDEO = 1;

    /**
     * The caller gets RESULT_OK when the stream is closed or a push message ends viewing, and
     * result code 2 with an id and message array when the timer runs out.
     */
    public static void showActivityForResult(Activity activity, int requestCode, VideoListEntity entity) {
        Intent mIntent = new Intent(activity, VideoPlayerActivity.class);
        mIntent.putExtra(PARAM_VIDEO, entity);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // Reads back the Serializable extra put by showActivityForResult; if the screen is started
        // any other way, mEntity stays null and initViews throws.
        mEntity = (VideoListEntity) intent.getSerializableExtra(PARAM_VIDEO);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_video_monitor_player;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mVideoUrl = mEntity.getLive_url();
        mTitle = mEntity.getLabel();
        if (TextUtils.isEmpty(mTitle)){
            mTitle = getString(R.string.title_video_list);
        }
        // Shown at once and cannot be dismissed by touching outside; the dismiss listener
        // registered later closes the screen if nothing is playing.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show(getString(R.string.msg_loading));
        // Ties the presenter's requests to this activity so that they are dropped on DESTROY.
        mPresenter = new SmartLabPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                mMediaPlayer = iMediaPlayer;
                KLog.d("chwvideo", "onInfo:what=" + what + ",extra" + extra);
                // For this one info code, the stream is loaded again through playVideo; returning
                // false leaves the event unhandled.
                if (what == 700 && extra == 0) {
                    playVideo();
                }
                return false;
            }
        });
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                mMediaPlayer = iMediaPlayer;
                KLog.d("chwvideo", "onPrepared:");
                mLoadingDialog.dismiss();
                iMediaPlayer.start();

                // Schedules the stop message only when the open check has already passed.
                if (mOpenEntity != null){
                    Message msg = Message.obtain();
                    msg.what = MESSAGE_STOPVIDEO;
                    msg.obj = mOpenEntity.getMsg();
                    // The seconds are multiplied in long arithmetic, so 30 seconds gives a delay
                    // of 30000 ms.
                    mHandler.sendMessageDelayed(msg,(long)mOpenEntity.getSeconds() * 1000);
                }
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                mMediaPlayer = iMediaPlayer;
                KLog.d("chwvideo", "onError:what=" + what + ",extra" + extra);
                mLoadingDialog.dismiss();
                // An error while playing only pauses and keeps the screen; otherwise it shows a
                // toast that depends on whether any network is up, then finishes, and returning
                // true marks the error handled.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    if (NetworkUtils.isNetworkAvailable(VideoPlayerActivity.this)){
                        SingletonToastUtils.showLongToast(R.string.msg_fail_vedio);
                    }else {
                        SingletonToastUtils.showToast(R.string.msg_net_exception);
                    }
                    finish();
                }
                return true;
            }
        });
        ivSoundControl.setOnClickListener(new SoundControlClickListener(this));
        // Any dismissal of the loading dialog while the video is not playing closes the screen.
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!videoView.isPlaying()){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired and limits
        // events to when the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume: mobile data shows the confirm dialog and waits for a button,
        // and any other state hides the dialog and runs the open check.
        if (NetworkUtils.isMobile(VideoPlayerActivity.this)) {
            setNotWifiDialog(true);
        } else {
            setNotWifiDialog(false);
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and drops any pending stop message, so the handler cannot set a
        // result or finish after destruction.
        videoView.stopPlayback();
        videoView.release();
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sticky immersive mode hides the status and navigation bars and needs API 19 or later;
        // the flags are applied again whenever focus returns.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    final void loadData() {
        // Returns early while a check is in flight; the flag is cleared in both callbacks.
        if (mIsLoadingData){
            return;
        }
        mIsLoadingData = true;
        // 查询视频是否开放
        mLoadingDialog.show(getString(R.string.msg_loading));
        // Each request gets a fresh callback, and its result decides between finishing and
        // playing.
        mPresenter.getIsVideoOpen(mEntity.get_id(), new VideoOpenCallBack());
    }

    class VideoOpenCallBack implements IGetVideoIfOpenView{
        @Override
        public void onSuccess(VideoOpenEntity entity) {
            mIsLoadingData = false;
            if (entity.getOpen().equals(VIDEO_NOT_OPEN)){
                SingletonToastUtils.showLongToast("" + entity.getMsg());
                // RESULT_OK with no data tells the caller that the stream is not open.
                setResult(RESULT_OK);
                finish();
            }else if (entity.getOpen().equals(VIDEO_OPEN)){
                mOpenEntity = entity;
                playVideo();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mIsLoadingData = false;
            // The first and second failures each send another request, and the third, with
            // mRequestNum at 3, shows an error and finishes.
            mRequestNum++;
            if (mRequestNum < 3) {
                mPresenter.getIsVideoOpen(mEntity.get_id(), new VideoOpenCallBack());
            } else {
                SingletonToastUtils.showLongToast(getString(R.string.msg_request_error));
                finish();
            }
        }
    }

    private void setNotWifiDialog(boolean show) {
        // Hiding a dialog that was never created is a no-op, so the dialog is built only when it
        // is first shown.
        if (!show && dialog == null) {
            return;
        }
        if (dialog == null) {
            dialog = new MaterialDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.msg_not_wifi));
            // Continue runs loadData and cancel closes the screen.
            dialog.setPositiveButton(getString(R.string.msg_continue), new NotWifiContinueClickListener(this));
            dialog.setNegativeButton(getString(R.string.msg_cancel), new NotWifiCancelClickListener(this));
        }
        if (show) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    private void playVideo() {
        // The loading dialog stays up until the player reports prepared or an error.
        mLoadingDialog.show(getString(R.string.msg_loading));
        // The first call sets the path, cache level and start; later calls, from info events or
        // Wi-Fi returning, only reset the path.
        if (mIsFirstPlay){
            videoView.setVideoPath(mVideoUrl);
            videoView.setLivestreamCacheLevel(800);
            videoView.start();
            mIsFirstPlay = false;
        }else{
            videoView.resetVideoPath(mVideoUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        // Pauses on every connectivity change. Playback restarts only on Wi-Fi, once the server's
        // open check has passed (else the check runs first), and mobile data goes back through
        // the confirm dialog.
        videoView.pause();
        if (NetworkUtils.isNetworkAvailable(VideoPlayerActivity.this)){
            if (!NetworkUtils.isWifi(VideoPlayerActivity.this)) {
                setNotWifiDialog(true);
            } else {
                setNotWifiDialog(false);
                if (mOpenEntity != null) {
                    playVideo();
                } else {
                    loadData();
                }
            }
        }else{
            // With no network, the video stays paused and the screen stays open until a later
            // change.
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void videoConfigChange(PushMessageEvent event){
        PushMessageEntity messageEntity = event.getMessageEntity();
        // Only service type 10 is handled: operate type 1 closes the screen only when the item id
        // matches this video, and operate type 2 closes it whatever the item is.
        if (messageEntity.getService_type() != 10){
            return;
        }
        if (messageEntity.getOperate_type() == 1){
            if (messageEntity.getItem_id().equals(mEntity.get_id())){
                backAndResult(messageEntity.getOperator_content());
            }
        }else if (messageEntity.getOperate_type() == 2){
            backAndResult(messageEntity.getOperator_content());
        }
    }

    private void backAndResult(String msg){
        Intent intent = new Intent();
        // The push message text goes back to the caller under "result_back" with RESULT_OK.
        intent.putExtra("result_back",msg);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Created as the activity is constructed, so it runs on the main thread's looper; onDestroy
     * removes its pending messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MESSAGE_STOPVIDEO:
                    // Pairs this video's id with the server's stop message, and result code 2 sets
                    // this timeout apart from the RESULT_OK exits.
                    String[] s = {mEntity.get_id(), (String) msg.obj};
                    Intent intent = new Intent();
                    intent.putExtra("result_video_id_msg", s);
                    setResult(2, intent);
                    finish();
                    break;
            }
        }
    };

}
