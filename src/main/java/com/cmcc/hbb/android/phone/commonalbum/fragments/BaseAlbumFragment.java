/*
 * Base fragment that inflates its subclass layout once per instance and reuses that view on every
 * later onCreateView. On the first call it inflates the layout, registers a network receiver with
 * itself as listener, binds views, then runs initParams, initViews, registerListener and bindData
 * in that order. The receiver is unregistered in onDestroy. Visibility changes are routed to the
 * onFragmentVisible and onFragmentInvisible hooks. Activities started for a result are launched
 * from the outermost parent fragment.
 */
package com.cmcc.hbb.android.phone.commonalbum.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.commonalbum.receiver.NetWorkReceiver;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumNetworkUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment 基类
 */

public abstract class BaseAlbumFragment extends RxFragment implements NetWorkReceiver.OnNetworkChangeListener {


    /**
     * 内容区域
     */
    private View contentView;

    private NetWorkReceiver receiver;

    /**
     * Fragment 是否可见的标志
     */
    public boolean mIsVisibleToUser = false;


    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the view is cached in a field, the receiver registration and the setup hooks run
        // only on the first view creation for this instance.
        if (contentView == null) {
            contentView = inflater.inflate(onLayoutInflater(), container, false);

            //监听网络状态
            receiver = new NetWorkReceiver();
            receiver.registerReceiver(getActivity(), this);

            // Binding comes before the hooks, so subclasses can use bound views from initParams
            // onward.
            ButterKnife.bind(this, contentView);

            initParams();

            initViews(savedInstanceState);

            registerListener();

            bindData();
        }

        //防止 contentView 的父布局非空问题
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A cached view can still be attached to the container from an earlier view creation, and
        // Android rejects adding a view that already has a parent.
        if (parent != null) {
            parent.removeView(contentView);
        }


        return contentView;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver stays null if onCreateView never ran, so nothing is unregistered.
        if (receiver != null) {
            receiver.unRegisterReceiver(getActivity());
        }
    }

    @Override
    public void onNetworkChange(AlbumNetworkUtils.NetworkStatus status) {

    }

    /**
     * 结合 ViewPage + Fragment 的使用，Fragment 显示或隐藏时的回调
     *
     * @param isVisible Fragment 是否可见，true 则为可见，false 则为不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        if (isVisible) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
        // The flag is set after the hooks run, so inside either hook it still holds the previous
        // visibility.
        this.mIsVisibleToUser = isVisible;
    }

    protected void onFragmentVisible() {

    }

    protected void onFragmentInvisible() {

    }

    /**
     * 注册监听
     */
    protected void registerListener() {

    }

    /**
     * 绑定数据
     */
    protected void bindData() {

    }

    /**
     * 初始化界面
     */
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * 初始化参数
     */
    protected void initParams() {

    }

    /**
     * 布局文件,子类必须实现
     */
    protected abstract int onLayoutInflater();

    /**
     * 统一打开 Activity 方法
     */
    protected void openActivityForResult(Intent intent, int code) {
        Fragment fragment = getRootFragment();
        fragment.startActivityForResult(intent, code);
    }

    protected Fragment getRootFragment() {
        Fragment result = this;
        // For a fragment nested two levels deep, this walks up twice and returns the top-level
        // fragment, which then receives the activity result.
        while (result.getParentFragment() != null) {
            result = result.getParentFragment();
        }
        return result;
    }

    protected View getContentView() {
        return contentView;
    }
}
