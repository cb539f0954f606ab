/*
 * Opens a URL passed in the intent extras, along with an optional title. load checks the network,
 * then either shows the error state or calls loadUrl. The WebViewClient switches the EmptyLayout
 * between content and error using mLoadFailed, and the chrome client drives the progress bar and
 * the fallback title. The hooks depend on each other: initViews needs mTitle from initParams,
 * registerListener needs the views and mEmptyLayout, and load needs the clients to be set.
 */
package com.telvavex.hbb.android.common.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;

/**
 * Shows a web page (rules, help) under a title bar; without a title the page's own title is
 * shown. Back goes back in the page's history first.
 */
public class BaseH5Activity extends BaseActivity {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";

    private ExtendedWebView mWebView;
    private TextView mTitleView;
    private ProgressBar mProgressBar;
    private EmptyLayout mEmptyLayout;
    private String mUrl;
    private String mTitle;
    private boolean mLoadFailed;

    public static void showActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_base_h5;
    }

    @Override
    protected void initParams() {
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        // An absent or empty title lets onReceivedTitle show the page's own title.
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mWebView = (ExtendedWebView) findViewById(R.id.h5WebView);
        mTitleView = (TextView) findViewById(R.id.h5Title);
        mProgressBar = (ProgressBar) findViewById(R.id.h5Progress);
        // Wraps the web view so it can be swapped between the page and an error state with a retry
        // button.
        mEmptyLayout = new EmptyLayout(this, mWebView);
        mTitleView.setText(mTitle);
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.h5Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load, so the flag keeps the error state
                // from being replaced by the broken page.
                if (!mLoadFailed) {
                    mEmptyLayout.showContent();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Set before onPageFinished arrives for the same load, which is what makes the
                // check there work.
                mLoadFailed = true;
                mEmptyLayout.showError();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden at 100 and shown again when the next load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title passed in the intent is never replaced by the page title.
                if (TextUtils.isEmpty(mTitle)) {
                    mTitleView.setText(title);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        load();
    }

    private void load() {
        // Cleared so that a retry which succeeds can show the content again.
        mLoadFailed = false;
        // When offline, loadUrl is never called, so each retry checks the network again first.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mEmptyLayout.showError();
            return;
        }
        mWebView.loadUrl(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; the default back handling runs only when there is no
        // history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Null when initViews never ran; the WebView is destroyed before super.onDestroy.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
