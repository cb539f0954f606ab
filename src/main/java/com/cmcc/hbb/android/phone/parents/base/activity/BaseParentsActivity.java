/*
 * Base activity that adds two overlays to every parents screen. A top banner (TopPopWin) shows
 * business exchange content whenever the static flag sIsShowTopWin is set; it is built on window
 * focus, hidden on pause, and the flag is cleared when the user cancels or opens details. A
 * network tip view is added to the WindowManager while connectivity is lost, driven by a broadcast
 * receiver and onResume, but only in subclasses that enable mCheckNetWork. Touch-up events are
 * also forwarded to AppLifecycleCallBacks.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.AppLifecycleCallBacks;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.cmcc.hbb.android.phone.parents.base.widget.TopPopWin;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.telvavex.hbb.android.common.utils.AppManager;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.PostExeciseView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseParentsActivity extends BaseHbbActivity {
    //业务兑换实体类
    public static BusinessExeciseModel sBusinessExeciseEntity;
    //专门给控制业务兑换类加一个开关
    public static boolean sIsShowTopWin = false;
    /**
     * Created lazily by showTopWin; null whenever the banner is not shown, which forces a rebuild
     * next time.
     */
    protected TopPopWin mTopPopWin;
    /**
     * Anchor view passed to TopPopWin and used to post its creation.
     */
    private PostExeciseView view;

    /**
     * Subclasses set this to true to get the offline tip; isCheckNetWork can also be overridden
     * instead.
     */
    protected boolean mCheckNetWork = false;
    private View mNetworkTipView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private NetworkChangedReceiver mNetworkChangedReceiver;
    private static final String TAG = BaseParentsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new PostExeciseView(this);


        // checkNetWork uses the tip view, window manager and params, so they are set up before the
        // receiver that calls it is registered.
        initNetworkTipView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetworkChangedReceiver = new NetworkChangedReceiver();
        // Registered here and unregistered in onDestroy, so each instance owns exactly one
        // receiver.
        registerReceiver(mNetworkChangedReceiver, intentFilter);
    }


    private class NetworkChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This value is only logged; checkNetWork queries connectivity again itself.
            boolean b = NetworkUtils.isNetworkAvailable(context);
            KLog.d(TAG, "onReceive: 当前网络 " + b);
            checkNetWork();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        checkNetWork();

        /**
         * 友盟先关-统计activity/fragment作为页面时长
         */
        UmengUtils.onResumeToActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on each focus gain, so returning from another screen re-applies the current
            // shared flag.
            showTopWin();
        }
    }

    public void showTopWin()
    {
        // Both statics are shared by every activity instance; sBusinessExeciseEntity must be
        // non-null while the flag is true, since getContent is called on it.
        if (sIsShowTopWin) {
            if (mTopPopWin == null) {
                // Creation is deferred through the view's queue, so mTopPopWin stays null until
                // the runnable runs.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        mTopPopWin = new TopPopWin(BaseParentsActivity.this,view);
                        mTopPopWin.setExeciseMsg(sBusinessExeciseEntity.getContent());
                        mTopPopWin.showTopPopWin();
                        // The click listener is attached only when a new banner is built; a reused
                        // banner keeps the one it has.
                        initListener();
                    }
                });
            } else {
                mTopPopWin.setExeciseMsg(sBusinessExeciseEntity.getContent());
                mTopPopWin.showTopPopWin();
            }
        } else {
            // With the flag off, any banner that is showing is hidden and released.
            topWinDismiss();
        }
    }

    public static void setBusinessExeciseEntity(BusinessExeciseModel businessExeciseEntity) {
        sBusinessExeciseEntity = businessExeciseEntity;
    }


    private void topWinDismiss()
    {
        if(mTopPopWin != null) {
            mTopPopWin.hideTopPopWin();
            // Dropping the reference makes the next showTopWin build a fresh banner and listener.
            mTopPopWin = null;
        }
    }

    private void initListener()
    {
        mTopPopWin.setOnClickTopWinListener(new TopPopWin.onClickTopWinListener() {
            @Override
            public void onClickCancel(View v) {
                //点击取消
                sIsShowTopWin = false;
            }

            @Override
            public void onClickDetail(View v) {
                //点击详情
                sIsShowTopWin = false;
                // Sends the shared model to EventBus subscribers before hiding the banner.
                EventBus.getDefault().post(sBusinessExeciseEntity);
                topWinDismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is hidden on every pause; onWindowFocusChanged rebuilds it if the flag is
        // still set.
        topWinDismiss();

        /**
         * 友盟先关-统计activity/fragment作为页面时长PAGE
         */
        UmengUtils.onPauseToActivity(this);
    }

    @Override
    protected void onDestroy() {
        int size = AppManager.getInstance().getSize();
        if (size<=0){
            // When AppManager reports a size of zero or less, the shared banner flag is reset.
            sIsShowTopWin = false;
        }
        unregisterReceiver(mNetworkChangedReceiver);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass result is ignored and true is always returned; any exception from the
        // tracking call is swallowed so it cannot disturb touch dispatch.
        super.dispatchTouchEvent(ev);
        try {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                AppLifecycleCallBacks.getInstance().touchAnyView(ev);
            }
        } catch (Exception e) {
        }

        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Detaches the tip so the window manager does not keep it after the activity ends; the
        // parent check skips a view that was never added.
        if (mNetworkTipView != null && mNetworkTipView.getParent() != null) {
            mWindowManager.removeView(mNetworkTipView);
        }
    }

    private void checkNetWork() {
        boolean b = NetworkUtils.isNetworkAvailable(this);
        // Does nothing unless checking is enabled; for example, offline with the tip detached adds
        // it, and back online with it attached removes it.
        if (isCheckNetWork()) {
            if (b) {
                if (mNetworkTipView != null && mNetworkTipView.getParent() != null) {
                    mWindowManager.removeView(mNetworkTipView);
                }
            } else {
                // Relies on initNetworkTipView having run in onCreate, so mNetworkTipView is
                // non-null here.
                if (mNetworkTipView.getParent() == null) {
                    mWindowManager.addView(mNetworkTipView, mLayoutParams);
                }
            }
        }
    }

    protected boolean isCheckNetWork() {
        return mCheckNetWork;
    }

    private void initNetworkTipView() {
        mNetworkTipView = getLayoutInflater().inflate(R.layout.layout_network_top_tip, null);
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Full width, wrap height, an application window that neither takes focus nor touches, so
        // input passes to the activity below.
        mLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
        );
        // Pins the tip to the top edge at the origin.
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
    }
}
