/*
 * Base activity that runs a fixed setup sequence in onCreate and tracks itself in AppManager for
 * its lifetime. It listens for network changes through a receiver registered on create and
 * unregistered on destroy. Subclasses supply the layout id and override the empty hooks. Touch
 * handling hides the keyboard, and Back presses trigger a goBack callback.
 */
package com.telvavex.hbb.android.common.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.telvavex.hbb.android.common.receiver.NetWorkReceiver;
import com.telvavex.hbb.android.common.utils.AppManager;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements NetWorkReceiver.OnNetworkChangeListener {
    private NetWorkReceiver receiver;

    protected abstract int onLayoutInflater();

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so subclasses can change window settings that must be in
        // place before content is attached.
        initBeforeContentView();
        setContentView(onLayoutInflater());
        receiver = new NetWorkReceiver();
        receiver.registerReceiver(this, this);
        // Binding comes after setContentView because views are looked up in the inflated layout.
        // The hooks then run in a fixed order: initParams, initViews, registerListener, bindData.
        ButterKnife.bind(this);
        initParams();
        initViews(savedInstanceState);
        registerListener();
        bindData();

        AppManager.getInstance().add(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // Mirrors the add at the end of onCreate. The null check covers an onCreate that stopped
        // before the receiver was created.
        AppManager.getInstance().remove(this);
        super.onDestroy();
        if (receiver != null) {
            receiver.unRegisterReceiver(this);
        }
    }

    @Override
    public void onNetworkChange(NetworkUtils.NetworkStatus status) {

    }

    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // Masking keeps only the low 16 bits of the request code, so 0x00020005 becomes 5. The
        // unmasked code is passed down, so each nested fragment masks it the same way.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null)
                    handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    protected void initParams() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void registerListener() {
    }

    protected void bindData() {
    }

    /**
     * 在setContentView()方法之前做的一些初始化工作在此方法中完成
     */
    protected void initBeforeContentView() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHandled = false;
        // A finger lift while a view has focus hides the keyboard and returns whether it was
        // hidden. In that case the event is not passed to super.
        if (event.getAction() == MotionEvent.ACTION_UP && getCurrentFocus() != null) {
            //隐藏输入面板
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            isHandled = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            try {
                isHandled = super.onTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                // An IllegalArgumentException from the default handling is printed, and the event
                // is reported as not handled.
                ex.printStackTrace();
            }
        }
        return isHandled;
    }

    public void hideSoftInput() {
        if (getCurrentFocus() != null) {
            //隐藏输入面板
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 用户主动退出当前界面时的操作
     */
    protected void goBack() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 用户点击返回
            goBack();
        }
        // For a Back press goBack has already run; super still runs, so the default Back behaviour
        // follows the hook.
        return super.onKeyDown(keyCode, event);
    }
}
