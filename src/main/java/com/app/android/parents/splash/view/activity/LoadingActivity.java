/*
 * Keeps the splash screen up until both a two-second timer and the configuration load have
 * finished, then opens the login or main screen. Each completion sets its own flag and calls
 * jumpActivity, which acts only once both flags are true, so whichever finishes later triggers the
 * navigation.
 */
package com.app.android.parents.splash.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.app.android.parents.MainActivity;
import com.app.android.parents.ParentApplication;
import com.app.android.parents.R;
import com.app.android.parents.base.IConfigurationDataView;
import com.app.android.parents.base.activity.ParentsNotExeciseActivity;
import com.app.android.parents.base.presenter.ConfigurationDataPresenter;
import com.app.android.parents.loginandregister.view.activity.LoginActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

public class LoadingActivity extends ParentsNotExeciseActivity {
    public static final String PREFER_VERSION = "parent_version";

    private boolean timedownFinish = false;
    private boolean loadDataFinish = false;

    /**
     * The interval equals the total time, so the timer effectively just fires onFinish after 2000
     * ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 2000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            timedownFinish = true;
            jumpActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setTheme(R.style.parentsAppTheme);
        // If this activity is not the root of its task, it finishes at once without starting the
        // timer or the load, so jumpActivity never navigates.
        if (!isTaskRoot()) {
            finish();
        } else {
            // The presenter reports completion through onCompleted, and its work is bound to this
            // activity's lifecycle until DESTROY.
            new ConfigurationDataPresenter(new IConfigurationDataView() {
                @Override
                public void onCompleted() {
                    loadDataFinish = true;
                    jumpActivity();
                }
            }, this.bindUntilEvent(ActivityEvent.DESTROY));

            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that onFinish cannot call jumpActivity after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_loading;
    }

    /**
     * Returns false here, so jumpActivity goes to login or main unless a subclass overrides this
     * method.
     */
    public boolean isShowGuide() {
        return false;
    }

    public void jumpActivity() {
        // For example, if the config finishes at 800 ms, navigation waits for the timer at 2000
        // ms; if the config finishes at 3000 ms, navigation happens at that moment.
        if (timedownFinish && loadDataFinish) {
            Intent intent = new Intent();
            if (isShowGuide()) {
                intent.setClass(this, GuideActivity.class);
            } else if (!ParentApplication.getInstance().isLogin) {
                intent.setClass(this, LoginActivity.class);
            } else {
                // 没有上次activity
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(this, MainActivity.class);
            }
            /* 防止二次login */
            if (!LoginActivity.IS_CURRENTIN)
                startActivity(intent);
            // Finishes in both cases, including when the start was skipped, so the splash does not
            // stay on screen.
            finish();
        }
    }

}
