/*
 * Shows a web page, passed in the "urls" extra, inside a WebView with its own title bar, a
 * progress bar and an error view. initParams appends source_flag=mobile_fav to the URL. onCreate
 * then restores saved WebView state or loads the page, relying on super.onCreate to have bound the
 * views and run initParams and initViews. The title bar's back button and the Back key walk the
 * web history before closing. Network state reaches the page in two ways: it can pull a status
 * code from the netControl bridge, and EventBus connectivity events push the code to it through
 * netChange. Retries from the error view are limited to one per five seconds.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebChromeClient;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each field below is bound from activity_family_info_h5.
 */
public class FamilyInfoH5Activity extends BaseParentsActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.info_web)
    VideoEnabledWebView webView;
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private EmptyLayout elayout;
    /**
     * Set to true when each page starts and to false by onReceivedError. onPageFinished reads it
     * so that an error view is not replaced by content.
     */
    private boolean isLoadingSuccess = true;
    private String url;
    private WebChromeClient webChromeClient;
    private View mTitleLeftView;
    private View mLeftLayout;
    private  View mLeftLayout2;
    /**
     * Gate for the retry button; false for five seconds after each retry, until countDownTimer
     * finishes.
     */
    private  boolean mCanReload = true;
    private TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved bundle restores the WebView's history instead of loading the URL again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_info_h5;
    }

    @Override
    protected void initParams() {
        super.initParams();
        url = getIntent().getStringExtra("urls");
        // Example: "page.html" becomes "page.html?source_flag=mobile_fav", and "page.html?id=7"
        // becomes "page.html?id=7&source_flag=mobile_fav". A "?" at index 0 does not count as
        // found. A null or empty URL is left unchanged.
        if(!TextUtils.isEmpty(url)){
            String extraParam = "source_flag=mobile_fav";
            if(url.indexOf("?")>0){
                url = url + "&" + extraParam;
            }else{
                url = url + "?" + extraParam;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // WebView timers are paused and resumed process-wide, so they are paired exactly with
        // onPause.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        webView.pauseTimers();
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each time the activity stops while a network is available, the page reloads.
        if (NetworkUtils.isNetworkAvailable(FamilyInfoH5Activity.this)) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made in initViews.
        EventBus.getDefault().unregister(this);
        webView.setVisibility(View.GONE);
        webView.destroy();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView)
        {
        };
        // This chrome client drives the progress bar, the page title and the location prompts, and
        // registerListener installs it.
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress 0 shows the bar and 100 hides it; values in between only move it.
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // tvTitle is assigned later in initViews, but before registerListener installs
                // this client, so it is set by the time callbacks arrive.
                tvTitle.setText(title);
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                final MaterialDialog dialog = new MaterialDialog(FamilyInfoH5Activity.this);
                dialog.setMessage(origin + " 请求获取您的位置信息");
                dialog.setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The third argument, false, means the choice is not retained, so the page
                        // asks again the next time.
                        callback.invoke(origin, true, false);
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.invoke(origin, false, false);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        };
        elayout = new EmptyLayout(this, llContainer);
        elayout.setShowErrorButton(true);
        // A custom left view with two buttons: left_layout steps back through web history, and
        // left_layout2 closes the screen.
        mTitleLeftView = LayoutInflater.from(this).inflate(R.layout.common_webview_left, null);
        mLeftLayout = mTitleLeftView.findViewById(R.id.left_layout);
        mLeftLayout2 = mTitleLeftView.findViewById(R.id.left_layout2);
        titleBar.addLeftView(mTitleLeftView);
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text,getString(R.string.info)));
        tvTitle = (TextView) titleBar.findViewById(R.id.center_text);
        titleBar.showDivider();
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);

        ws.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置排版
        ws.setUseWideViewPort(true);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);//隐藏缩放控件
        ws.setSupportZoom(false);//不可以缩放
        ws.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        ws.setSaveFormData(true);//保存表单数据
        ws.setGeolocationEnabled(true);///启用地理定位
        ws.setDatabaseEnabled(true);
        // The geolocation database goes in a private "database" directory of the app.
        String dir = this.getApplicationContext().getDir(
                "database", Context.MODE_PRIVATE).getPath();
        ws.setGeolocationDatabasePath(dir);
        ws.setDomStorageEnabled(true);

        ws.setDomStorageEnabled(true);
        //开启 Application Caches 功能
        ws.setAppCacheEnabled(true);
        // The app cache uses the app's cache directory.
        String appCaceDir = this.getApplicationContext().getCacheDir().getPath();
        ws.setAppCachePath(appCaceDir);
        // Exposed to page scripts as the global object netControl.
        webView.addJavascriptInterface(new JsNetInterface(), "netControl");
    }

    private void loadUrl() {
        // When offline, no load is attempted and the error view is shown. When online, the error
        // message is set first so that a later onReceivedError shows the right text.
        if (!NetworkUtils.isNetworkAvailable(FamilyInfoH5Activity.this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
        }
    }

    @Override
    protected void registerListener() {
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at 0 s reloads and locks the button; taps before 5 s are ignored,
                // and the timer's onFinish unlocks it.
                if (mCanReload) {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });

        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        mLeftLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // webChromeClient is created in initViews, so that method must run before this one.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content is shown only when online and no error has occurred since the last page
                // start.
                if(NetworkUtils.isNetworkAvailable(FamilyInfoH5Activity.this) && isLoadingSuccess) {
                    elayout.showContent();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Keeps every link inside this WebView instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadingSuccess = false;
                elayout.showError();
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a Back press with web history is consumed; every other key falls through to
                // the default handling.
                if(event.getAction() ==  KeyEvent.ACTION_DOWN){
                    if(keyCode ==  KeyEvent.KEYCODE_BACK && webView.canGoBack()){
                        webView.goBack();
                        return true;
                    }

                }
                return false;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and portrait shows it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Written to the same bundle that onCreate restores from.
        webView.saveState(savedInstanceState);
    }

    private void changeViewVisible(boolean visible) {
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    // re-enables the reload button 5 seconds after a reload
    private CountDownTimer countDownTimer = new CountDownTimer(5000,
            5000) {
        // The interval equals the total duration, so only onFinish matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes only when there is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread because it touches the WebView. Example: WIFI_CONNECTED runs
     * "javascript:netChange(3)". A status with no code produces "netChange()".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        String json = getNetStatus(status);
        KLog.d(json);
        webView.loadUrl("javascript:netChange("+json+")");
    }

    /**
     * Maps a connectivity event to a status code through a chain of equals checks; an unmatched
     * status gives an empty string, and a null status throws.
     */
    private String getNetStatus(ConnectivityStatus status) {
        String json = "";
        /*
        * 0 为未知
        * 1 离线
        * 2 移动网络
        * 3 wifi
        * */
        if(status.equals(ConnectivityStatus.UNDEFINED)){
           json = "0";
        }else if(status.equals(ConnectivityStatus.OFFLINE)){
            json = "1";
        }else if(status.equals(ConnectivityStatus.MOBILE_CONNECTED)){
            json = "2";
        }else if(status.equals(ConnectivityStatus.WIFI_CONNECTED)){
            json = "3";
        }
        return json;
    }
    /**
     * Computes the code from current connectivity, checking offline first, then mobile, then wifi,
     * with 0 as the fallback. Unlike getNetStatus, it always returns a code.
     */
    private String getFirstNetStatus() {
        String json = "";
        /*
        * 0 为未知
        * 1 离线
        * 2 移动网络
        * 3 wifi
        * */
        if(!NetworkUtils.isNetworkAvailable(this)){
            json = "1";
        }else if(NetworkUtils.isMobile(this)) {
            json = "2";
        }else if(NetworkUtils.isWifi(this)){
            json = "3";
        }else{
            json = "0";
        }
        return json;
    }
    private class JsNetInterface {

        @JavascriptInterface
        public String getNetStatus(){
            return getFirstNetStatus();
        }
    }
}
