/*
 * Base fragment that inflates its layout once and reuses that view whenever the view is recreated.
 * Setup hooks run and the network receiver is registered only on the first inflation. It also
 * tracks whether the view is initialised, visible or has changed data, and forwards visibility
 * changes to hooks. Activity starts for results go through the top-most parent fragment.
 */
package com.telvavex.hbb.android.common.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.receiver.NetWorkReceiver;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends RxFragment implements NetWorkReceiver.OnNetworkChangeListener {

    protected View contentView;
    private NetWorkReceiver receiver;

    protected abstract int onLayoutInflater();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is inflated and set up only once, so the hooks do not run again when the
        // fragment's view is recreated, for example when a pager brings it back.
        if (contentView == null) {
            contentView = inflater.inflate(onLayoutInflater(), container, false);
            receiver = new NetWorkReceiver();
            receiver.registerReceiver(getActivity(), this);
            ButterKnife.bind(this, contentView);
            initParams();
            initViews(savedInstanceState);
            registerListener();
            bindData();
        }

        // A reused view may still be attached to its previous container. A view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInit = true;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Matches the single registration made with the first inflation, so unregistering
            // happens once per fragment instance.
            receiver.unRegisterReceiver(getActivity());
        }
    }

    @Override
    public void onNetworkChange(NetworkUtils.NetworkStatus status) {

    }

    protected void initParams() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void registerListener() {
    }

    protected void bindData() {
    }

    public View findViewById(int id) {
        // Requires onCreateView to have run; before that, contentView is null.
        return contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hooks run before mIsVisibleToUser is updated, so inside them the field still holds
        // the previous visibility.
        if (isVisibleToUser) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * 是否已初始化界面
     */

    public boolean isViewInit = false;

    /**
     * 数据是否有修改
     */
    public boolean isDataChanged = false;

    /**
     * 当前Fragment是否可见
     */
    public boolean mIsVisibleToUser = false;


    protected void openActivityForResult(Intent intent, int code) {
        // Starting from the root fragment means the result arrives at that root. A child two
        // levels deep sends its request through its grandparent.
        getRootFragment().startActivityForResult(intent, code);
    }

    /**
     * 获取根fragment
     **/
    protected Fragment getRootFragment() {
        Fragment fragment = this;

        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }

        return fragment;
    }

    /**
     * 子类可根据网络状态做不同处理
     */
    public void onNetworkChanged(ConnectivityStatus status) {
    }

    /**
     * 当Fragment不可见时该方法调用
     */
    public void onFragmentInvisible() {

    }

    /**
     * 当Fragment可见时该方法调用
     */
    public void onFragmentVisible() {

    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The base version only sets the changed flag.
        isDataChanged = true;
    }

}
