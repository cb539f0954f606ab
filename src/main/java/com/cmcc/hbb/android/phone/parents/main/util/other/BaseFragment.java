/*
 * Base fragment that turns view creation and setUserVisibleHint calls into two hooks,
 * onFragmentFirstVisible and onFragmentVisibleChange, tracked by isFirstVisible, isFragmentVisible
 * and rootView. It also binds ButterKnife views, registers the network-state receiver and observer
 * across the lifecycle, and reports resume and pause to UmengUtils. It owns one shared
 * CommonTextDialog whose buttons are wired to CancelClickListener and SubmitClickListener. The
 * visibility hooks fire only once rootView is set, so a hint that arrives before onViewCreated is
 * replayed there through getUserVisibleHint().
 */
package com.cmcc.hbb.android.phone.parents.main.util.other;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.other.handler.WeakHandler;
import com.cmcc.hbb.android.phone.parents.main.util.other.net.NetUtil;
import com.cmcc.hbb.android.phone.parents.main.util.other.observer.NetStateChangeObserver;
import com.cmcc.hbb.android.phone.parents.main.util.other.observer.NetStateChangeReceiver;
import com.cmcc.hbb.android.phone.parents.main.util.other.observer.NetworkType;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengUtils;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.CommonTextDialog;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements WeakHandler.IHandler,NetStateChangeObserver {
    private static final String TAG = "BaseFragment";
    protected static String BASE_USER_ID="184";
    protected RetrofitApiService retrofitApiService;
    /**
     * Created in onCreate with this fragment passed as its WeakHandler.IHandler. handleMessage
     * below is the empty default.
     */
    public WeakHandler mHandler;
    Unbinder unbinder;
    /**
     * Package-private so the click listener classes in this package can dismiss it. showCommonText
     * creates it lazily and reuses it afterwards.
     */
    CommonTextDialog commonTextDialog;

    private boolean isFragmentVisible;
    /**
     * When true, super.onViewCreated receives the first stored rootView instead of the new view.
     * initVariable sets it back to true.
     */
    private boolean isReuseView;
    private boolean isFirstVisible;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVariable must run here so that isFirstVisible is true before any visibility callback
        // arrives.
        mHandler = new WeakHandler(this);
        initVariable();//初始化变量
        isBindEventBus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Registered each time a view is created and unregistered only in onDetach.
        NetStateChangeReceiver.registerReceiver(getActivity());
        unbinder = ButterKnife.bind(this, view);

        // rootView is cleared only by initVariable in onCreate and onDestroy, not in
        // onDestroyView. When the view is created again on the same instance, this block is
        // skipped and the visibility hooks are not replayed.
        if (rootView == null) {
            rootView = view;

            // Replays a visible hint that arrived while rootView was null. For example, on first
            // creation with the hint true, onFragmentFirstVisible runs, then
            // onFragmentVisibleChange(true).
            if (getUserVisibleHint()) {//如果是可见的
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }

        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onViewCreated, so this assumes a view was created for this
        // fragment.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isBindEventBus();
        // Resetting the flags lets an instance that is created again start once more with
        // first-visible behaviour.
        initVariable();
    }

    /**
     * 判断网络是否可用
     */
    public boolean NetworkAvailable() {

        return NetUtil.isNetworkAvailable();
    }


    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * 设置是否使用 view 的复用，默认开启
     *
     * @param isReuse
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * 可见状态变化时回调，可能多次回调该方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored by super. onViewCreated reads it back
        // later.
        if (rootView == null) {
            return;
        }

        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        // A visible hint fires onFragmentVisibleChange(true) every time, even when already
        // visible. A hidden hint fires false only after a visible state, so two hidden hints in a
        // row give at most one callback.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }


    /**
     * Fragment 第一次可见时回调该方法
     */
    protected void onFragmentFirstVisible() {

        // Exceptions thrown by a subclass's initCacheData are caught and dropped here, so they
        // never leave the visibility callback.
        try {
            initCacheData();
        } catch (Exception e) {

        }
    }

    /**
     * Fragment 是否可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 是否使用 EventBus ，默认没有使用
     */
    public boolean isBindEventBus() {
        return false;
    }


    /**
     * <p>
     * 网络状态改变通知，重写该方法可以接收网络状态变化通知
     * </P>
     */
    @Override
    public void onNetDisconnected() {
    }

    /**
     * <p>
     * 网络状态改变通知，重写该方法可以接收网络状态变化通知
     * </P>
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
    }


    /**
     * 第一次可见时加载数据，子类可重写该方法
     */
    public void initCacheData() {


    }

    /**
     * 界面第一次可见 或者 从不可见转为可见时 回调该方法
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unRegisterObserver in onPause, so onNetConnected and onNetDisconnected
        // arrive only while the fragment is resumed.
        NetStateChangeReceiver.registerObserver(this); // 注册网络状态观察者
        UmengUtils.onResumeToFragment(getActivity());

    }

    @Override
    public void onDetach() {
        super.onDetach();
        NetStateChangeReceiver.unRegisterReceiver(getActivity());
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NetStateChangeReceiver.unRegisterObserver(this);// 解除网络状态观察者
        UmengUtils.onPauseToFragment(getActivity());
    }

    //显示提示对话框
    public CommonTextDialog showCommonText(int visibility, String text) {
        // One dialog per fragment. Later calls reuse it, show it, then replace the text and bind
        // new listener instances.
        if (commonTextDialog == null) {
            commonTextDialog = new CommonTextDialog(getActivity());
        }
        commonTextDialog.show();
        commonTextDialog.setCancleVisibility(visibility);
        commonTextDialog.setCommonHintText(text);
        //添加监听
        dialogOnClick();
        return commonTextDialog;
    }
    //显示提示对话框
    public CommonTextDialog showCommonText(String text) {
        if (commonTextDialog == null) {
            commonTextDialog = new CommonTextDialog(getActivity());
        }
        commonTextDialog.show();
        // This overload does not touch the cancel-button visibility; it keeps whatever the dialog
        // currently has.
        commonTextDialog.setCommonHintText(text);
        //添加监听
        dialogOnClick();
        return commonTextDialog;
    }
    //显示提示对话框
    public CommonTextDialog showCommonText(int visibility, int text) {
        if (commonTextDialog == null) {
            commonTextDialog = new CommonTextDialog(getActivity());
        }
        commonTextDialog.show();
        commonTextDialog.setCancleVisibility(visibility);
        commonTextDialog.setCommonHintText(text);
        //添加监听
        dialogOnClick();
        return commonTextDialog;
    }
    /**
     * 对话框的点击事件
     */
    private void dialogOnClick() {
        // New listener objects are made on each call. Their duplicate-click check keys on the
        // listener's hashCode, so rebinding starts a new key.
        commonTextDialog.setCancleOnClickListener(
                new CancelClickListener(this));
        commonTextDialog.setSubmitOnClickListener(new SubmitClickListener(this));
    }


    //取消对话框
    public void closeDialog() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (commonTextDialog != null && commonTextDialog.isShowing()) {
            commonTextDialog.dismiss();

        }
    }

    @Override
    public void handleMessage(Message message) {

    }
}
