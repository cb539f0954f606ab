/*
 * Base for album fragments that inflate their layout once and hand the same view back on later
 * onCreateView calls. First creation inflates the subclass layout, registers a network receiver
 * that reports to onNetworkChange, binds ButterKnife views, then runs initParams, initViews,
 * registerListener and bindData in that order. onDestroy unregisters the receiver, and
 * setUserVisibleHint routes visibility changes to two empty hooks.
 */
package com.app.cmandroid.commonalbum.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.cmandroid.commonalbum.receiver.NetWorkReceiver;
import com.app.cmandroid.commonalbum.utils.AlbumNetworkUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 包含了常用的一系列方法
 */

public abstract class BaseAlbumFragment extends RxFragment implements NetWorkReceiver.OnNetworkChangeListener {
    private View contentView;
    public boolean mIsVisibleToUser = false;//Fragment是否可见
    private NetWorkReceiver receiver;

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything inside runs only on the first call, so the receiver is registered once per
        // fragment and the hooks never repeat.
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
        // A reused view may still be attached to the container from the previous view cycle;
        // detaching it avoids the error of adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran, so nothing was registered.
        if (null != receiver) {
            receiver.unRegisterReceiver(getActivity());
        }
    }

    @Override
    public void onNetworkChange(AlbumNetworkUtils.NetworkStatus states) {

    }

    protected abstract int onLayoutInflater();

    /**
     * 第一次创建contentView时在onCreateView中调用一次
     * 用来初始化Activity传递的参数，比如从另一个Activity跳转过来，对Intent
     * 的接收就在这里面
     */
    protected void initParams() {
    }

    /**
     * 第一次创建contentView时在onCreateView中调用一次，这里主要是用来初始化View
     *
     * @param savedInstanceState
     */
    protected void initViews(Bundle savedInstanceState) {
    }

    /**
     * 第一次创建contentView时在onCreateView中调用一次，这里主要是用来初始化监听器
     */
    protected void registerListener() {
    }

    /**
     * 绑定数据的方法，第一次创建contentView时在onCreateView中调用一次
     */
    protected void bindData() {
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // The hooks run before the field is updated, so inside them mIsVisibleToUser still holds
        // the previous state.
        if (visible) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
        mIsVisibleToUser = visible;
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentInvisible() {
    }

    /**
     * 使用跟Activity进行跳转功能
     */
    protected void openActivityForResult(Intent intent, int requestCode) {
        // Starting from the top-level fragment means the result comes back to that fragment's
        // onActivityResult, not to this nested one.
        getRootFragment().startActivityForResult(intent, requestCode);
    }

    /**
     * 获取顶层的父Fragment
     */
    protected Fragment getRootFragment() {
        Fragment fragment = this;
        // Walks up until a fragment has no parent; a fragment that is not nested returns itself.
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    protected View getContentView() {
        return contentView;
    }
}
