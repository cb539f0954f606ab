/*
 * Splash screen that starts several jobs at once and moves to the next screen when they are done.
 * onCreate starts config loading through ConfigurationDataPresenter, fetches the start-up
 * advertisement into shared preferences on a separate thread, and runs IM preparation on the
 * AsyncTask pool. The three boolean flags are the shared state: the config path sets
 * loadDataFinish, the IM task sets imDataFinish on the main thread, and the countdown handler sets
 * timedownFinish. jumpActivity navigates only once imDataFinish is set, so whichever of the config
 * and IM paths ends last triggers the move to the login or main screen.
 */
package com.cmcc.hbb.android.phone.parents.splash.view.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.activity.ParentsNotExeciseActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.util.CacheUtil;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitJihuiFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseCallback;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.HomeAdverisingBean;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

public class LoadingActivity extends ParentsNotExeciseActivity {
    /**
     * Pixel threshold that getAdvImg compares with the display height to choose the large or small
     * advertisement image.
     */
    private int phoneHeight = 2000;
    public static final String PREFER_VERSION = "parent_version";
    private long mExitTime;

    ImageView countImg;
    ImageView countImg1;
    TextView text_count;
    RelativeLayout rel_count;
    /**
     * Seconds left on the skip countdown shown in text_count.
     */
    private int count = 5;
    private boolean timedownFinish = false;
    private boolean loadDataFinish = false;
    /**
     * Set on the main thread once the IM pool task ends. jumpActivity only leaves the screen once
     * this is true.
     */
    private boolean imDataFinish = false;

    private Handler mHandler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message with what 1 takes one second off count, updates the label and queues
            // the next message a second later. Starting from 5, the fifth message brings count to
            // 0, sets timedownFinish and calls jumpActivity.
            if (msg.what == 1) {
                count--;
                text_count.setText("跳过 " + count + "s");
                if (count > 0) {

                    Message message = mHandler.obtainMessage(1);
                    mHandler.sendMessageDelayed(message, 1000);
                } else {
                    timedownFinish = true;
                    jumpActivity();
                }
            }

        }
    };

    private CountDownTimer countDownTimer = new CountDownTimer(500,500) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background and hides the status bar, so the splash layout fills the
        // screen.
        getWindow().setBackgroundDrawable(null);
        setTheme(R.style.ParentsAppTheme);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        countImg = (ImageView) findViewById(R.id.count_img);
        countImg1 = (ImageView) findViewById(R.id.count_img1);
        text_count = (TextView) findViewById(R.id.text_count);
        rel_count = (RelativeLayout) findViewById(R.id.rel_count);
        // When this activity is not the root of its task, it closes at once and none of the
        // loading work below starts.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        loadLogin();
        Point pointSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(pointSize);
        // Holds the display height in pixels (the y of the size point), which getAdvImg compares
        // with the phoneHeight field.
        final int pointX = pointSize.y;

        new Thread(new Runnable() {
            @Override
            public void run() {
                getAdvImg(pointX);
            }
        }).start();
        countDownTimer.start();

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // jumpActivity does nothing to navigation until this task sets imDataFinish,
                // whichever branch runs, even neither; when the config has already completed, the
                // jump waits on this task and is made here.
                if (HuanXinHelper.getInstance().isLoggedIn()) {
                    HuanXinHelper.getInstance().loadMessage();
                } else if (ParentApplication.isLogin) {
                    IMEventProcess.getInstance().startIMService();
                }
                // The flag and the jump run on the main thread so they can touch the activity; the
                // isFinishing check stops a second navigation after the activity is already
                // closing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imDataFinish = true;
                        if (loadDataFinish && !isFinishing()) {
                            jumpActivity();
                        }
                    }
                });
            }
        });


    }

    /**
     * Requests the start-up advertisement with argument "1" and caches its image and link under
     * CacheUtil keys in shared preferences; navigation does not wait for this request.
     */
    private void getAdvImg(final int phoneHeight) {
        //获取图片地址
        RetrofitApiService service = RetrofitJihuiFactory.getRetrofit().create(RetrofitApiService.class);
        service.getAppStarting("1").enqueue(new BaseCallback<HomeAdverisingBean>(this) {
            @Override
            public void onSuccess(BaseResponse<HomeAdverisingBean> res) {
                if (TextUtils.equals(res.getCode(), "1000")) {
                    if (res.getData() != null) {
                        if (TextUtils.equals(res.getCode(), "1000")) {
                            HomeAdverisingBean adverisingBean = res.getData();
                            // A display taller than 2000 px, say 2340, stores img_2; one of 2000
                            // px or less, say 1920, stores img_1.
                            if (phoneHeight > LoadingActivity.this.phoneHeight) { //屏幕高度大于2000
                                ParentApplication.edit.putString(CacheUtil.CACHE_HOMEBANNER_IMG, adverisingBean.getImg_2());//大图
                            } else {
                                ParentApplication.edit.putString(CacheUtil.CACHE_HOMEBANNER_IMG, adverisingBean.getImg_1());//小图
                            }
                            ParentApplication.edit.putString(CacheUtil.CACHE_HOMEBANNER_URL, adverisingBean.getUrl());
                            ParentApplication.edit.commit();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure, both cached keys are overwritten with empty strings, so no image or
                // link from an earlier launch stays stored.
                ParentApplication.edit.putString(CacheUtil.CACHE_HOMEBANNER_IMG, "");
                ParentApplication.edit.putString(CacheUtil.CACHE_HOMEBANNER_URL, "");
                ParentApplication.edit.commit();
            }
        });
    }

    private void loadLogin() {
        // The presenter gets a callback plus an RxLifecycle transformer bound to DESTROY, which
        // ties its work to this activity's lifetime.
        new ConfigurationDataPresenter(new IConfigurationDataView() {
            @Override
            public void onCompleted() {
                // Waits 500 ms after the config completes, then marks config loading done and
                // tries to navigate; this call leaves the screen only if the IM task has already
                // finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDataFinish = true;
                        jumpActivity();
                    }
                }, 500);
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 跳转页面
     */
    public void jumpActivity() {
        // If IM loading has not finished, this call does nothing except clear pending handler
        // messages. Navigation then waits for the IM task, which calls this again when it ends.
        if (imDataFinish) {
            Intent intent = new Intent();
            // Goes to the guide when isShowGuide says so, otherwise to login when no user is
            // logged in, otherwise to the main screen.
            if (isShowGuide()) {
                intent.setClass(LoadingActivity.this, GuideActivity.class);
            } else if (!ParentApplication.isLogin) {
                intent.setClass(this, LoginActivity.class);
            } else {

                // Stores the constant CACHE_HOMEBANNER_IMG itself, that is the key name, under
                // CACHE_LOADING_UI before opening the main screen.
                ParentApplication.edit.putString(CacheUtil.CACHE_LOADING_UI, CacheUtil.CACHE_HOMEBANNER_IMG);
                ParentApplication.edit.commit();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(this, MainActivity.class);
            }

            // Starts the next screen only while LoginActivity.IS_CURRENTIN is false; the loading
            // screen finishes either way.
            if (!LoginActivity.IS_CURRENTIN) {
                startActivity(intent);
                overridePendingTransition(R.anim.main_fade_in, 0);
            }
            finish();
            overridePendingTransition(R.anim.main_fade_in, 0);
        }
        // Dropping pending messages stops the countdown, so it cannot call jumpActivity again
        // later.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Always returns false, so jumpActivity chooses only between the login and main screens.
     */
    public boolean isShowGuide() {
        return false;
    }
}
