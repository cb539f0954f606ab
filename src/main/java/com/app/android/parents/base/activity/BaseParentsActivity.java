/*
 * Base activity that shows a top popup with a business exercise message whenever it gains window
 * focus while the static sIsShowTopWin flag is set. The flag and the model in
 * sBusinessExeciseEntity are static, so every subclass shares them. Setting them makes the next
 * focused activity show the popup, and tapping cancel or detail turns the flag off for all of
 * them. Each activity dismisses its popup on pause and rebuilds it on the next focus.
 */
package com.app.android.parents.base.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.android.parents.base.model.BusinessExeciseModel;
import com.app.android.parents.base.widget.TopPopWin;
import com.app.cmandroid.common.utils.AppManager;
import com.app.cmandroid.common.widget.PostExeciseView;
import com.app.cmandroid.commondata.datacollector.utils.AppLifecycleCallBacks;
import com.app.phone.appcommonlibrary.base.activity.BaseHbbActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseParentsActivity extends BaseHbbActivity {
    protected TopPopWin mTopPopWin;
    private PostExeciseView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new PostExeciseView(this);
    }


    public static boolean sIsShowTopWin = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showTopWin();
        }
    }

    /**
     * 页面获得焦点的时候再弹出弹窗
     */
    public void showTopWin() {
        // sBusinessExeciseEntity must be set before the flag is turned on, because both branches
        // read its content.
        if (sIsShowTopWin) {
            if (mTopPopWin == null) {
                // The first showing is deferred through view.post. The click listeners are
                // attached only after the popup exists.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        mTopPopWin = new TopPopWin(BaseParentsActivity.this, view);// 传入添加的view
                        mTopPopWin.setExeciseMsg(sBusinessExeciseEntity.getContent());
                        mTopPopWin.showTopPopWin();
                        initListener();
                    }
                });
            } else {
                //update
                mTopPopWin.setExeciseMsg(sBusinessExeciseEntity.getContent());
                mTopPopWin.showTopPopWin();
            }
        } else {
            topWinDismiss();
        }

    }

    public static BusinessExeciseModel sBusinessExeciseEntity;

    /**
     * 设置拍错练习模型
     */
    public static void setBusinessExeciseEntity(BusinessExeciseModel execise) {
        BaseParentsActivity.sBusinessExeciseEntity = execise;

    }

    /**
     * 关闭提示
     */
    private void topWinDismiss() {
        if (mTopPopWin != null) {
            mTopPopWin.hideTopPopWin();
            // Cleared so that the next focus builds a fresh popup instead of reusing the hidden
            // one.
            mTopPopWin = null;
        }
    }

    private void initListener() {
        mTopPopWin.setOnClickTopWinListener(new TopPopWin.onClickTopWinListener() {
            @Override
            public void onClickCancel(View v) {
                sIsShowTopWin = false;

            }

            @Override
            public void onClickDetail(View v) {

                sIsShowTopWin = false;
                // Hands the model to whichever EventBus subscriber handles the detail view.
                EventBus.getDefault().post(sBusinessExeciseEntity);

                topWinDismiss();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        topWinDismiss();
    }


    @Override
    protected void onDestroy() {
        // When AppManager reports no activities left, the flag is cleared so that a later activity
        // does not show the popup again.
        if (AppManager.getInstance().getSize() <= 0) {
            sIsShowTopWin = false;
        }
        super.onDestroy();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Normal dispatch runs first. Then each touch-up is reported to the data collector, and
        // any exception from it is swallowed so touch handling is unaffected.
        super.dispatchTouchEvent(ev);
        try {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                AppLifecycleCallBacks.getInstance().touchAnyView(ev);
            }
        } catch (Exception e) {

        }
        return true;
    }
}
