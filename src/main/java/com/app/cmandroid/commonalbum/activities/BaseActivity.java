/*
 * Base activity that fixes the order of setup: after the superclass onCreate it runs
 * initBeforeContentView, sets the layout returned by onLayoutInflater, registers a NetWorkReceiver
 * with itself as listener, binds ButterKnife views, then calls initParams, initViews,
 * registerListener and bindData. Subclasses override these empty hooks, and onDestroy unregisters
 * the receiver.
 */
package com.app.cmandroid.commonalbum.activities;

import android.os.Bundle;
import android.support.annotation.CallSuper;

import butterknife.ButterKnife;

import com.app.cmandroid.commonalbum.receiver.NetWorkReceiver;
import com.app.cmandroid.commonalbum.utils.AlbumNetworkUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity implements NetWorkReceiver.OnNetworkChangeListener {
    private NetWorkReceiver receiver;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        setContentView(onLayoutInflater());
        receiver = new NetWorkReceiver();
        receiver.registerReceiver(this, this);
        // Binding has to come after setContentView, because the views only exist once the layout
        // is set.
        ButterKnife.bind(this);
        initParams();
        initViews(savedInstanceState);
        registerListener();
        bindData();
    }

    protected void initBeforeContentView() {
    }

    @Override
    public void onNetworkChange(AlbumNetworkUtils.NetworkStatus status) {

    }

    protected void initParams() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void registerListener() {
    }

    protected void bindData() {
    }

    protected abstract int onLayoutInflater();

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reached the receiver
        // assignment.
        if (receiver != null) {
            receiver.unRegisterReceiver(this);
        }
    }

}
