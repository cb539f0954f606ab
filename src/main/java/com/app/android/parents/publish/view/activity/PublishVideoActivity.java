package com.app.android.parents.publish.view.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.publish.service.PublishService;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.cmandroid.common.widget.CustomVideoView;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.common.widget.PasteEditText;
import com.app.cmandroid.filecache.filedownload.VideoLoader;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.cmandroid.widget.model.TitleBarItem;

import mabeijianxi.camera.VideoPlayerActivity;
import mabeijianxi.camera.util.DeviceUtils;

public class PublishVideoActivity extends BaseParentsActivity {

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.et_publish)
    PasteEditText etPublish;
    @BindView(R.id.videoView)
    CustomVideoView videoView;

    private String mVideoPath;
    private String mCoverPath;
    private LoadingDialog mLoadingDialog;

    private int mVideoWidth;
    private int mVideoHeight;
    private View mTitleBarRightView;

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initParams() {
        mVideoPath = getIntent().getStringExtra("video_uri");
        mCoverPath = getIntent().getStringExtra("video_screenshot");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getString(R.string.msg_share_title_moment_principal)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(R.id.right_layout, getString(R.string.publish), R.color.sel_titlebar_right_text_color));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);
        // Square thumbnail one quarter of the screen width, less 50dp. Example: 1080px width at 3x
        // density gives (1080-150)/4 = 232px.
        mVideoWidth = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 50)) / (4);
        mVideoHeight = mVideoWidth;
        videoView.setLayoutParams(new LinearLayout.LayoutParams(mVideoWidth, mVideoHeight));
        playVideo();
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, final int viewId) {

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
                // The preview plays muted and loops.
                mp.setVolume(0, 0);
                mp.start();
                mp.setLooping(true);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts on completion as a backup to setLooping for when looping does not take
                // effect.
                mp.setVolume(0, 0);
                mp.start();
                mp.setLooping(true);
            }
        });
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false, so any touch event, not just a tap, opens the full player.
                VideoPlayerActivity.showActivity(PublishVideoActivity.this, true, mCoverPath, mVideoPath);
                return false;
            }
        });

        // MEDIA_INFO_VIDEO_RENDERING_START and the info listener need API 17 (JELLY_BEAN_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        // 播放器第一帧
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            if (DeviceUtils.hasJellyBean()) {
                                // Clears the background only once the first frame renders, so it
                                // covers the view until the video appears.
                                videoView.setBackground(null);
                            } else {
                                videoView.setBackgroundDrawable(null);
                            }
                            break;
                        // MediaPlayer暂时不播放，以缓冲更多的数据
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            // Skipped while finishing to avoid touching a player being torn down.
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

        // Trimmed text is sent, and unlike the image screen, empty text is allowed.
        String content = etPublish.getText().toString().trim();
        publishVideo(content, mCoverPath, mVideoPath);
    }

    @Override
    protected void goBack() {
        // Runs the base back handling, then asks before discarding the recording.
        super.goBack();
        showQuitConfirmDialog();
    }

    private void playVideo() {
        videoView.setVideoPath(mVideoPath);
        videoView.start();
    }

    private void publishVideo(String text, String coverPath, final String videoPath) {
        startService(PublishService.newIntent(this, text, coverPath, videoPath));
        // Result code 200 tells the caller a video publish was started.
        setResult(200);
        finish();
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
                        // Deletes the recorded video through VideoLoader before closing, since the
                        // user chose to discard it.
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
