/*
 * Shows a web page in an embedded web view, using the address from the fragment's arguments. An
 * EmptyLayout switches the view between loading, error and content states. newInstence stores the
 * address, and initViews reads it and configures the web view. registerListener wires the reload
 * button, the progress bar, link handling, geolocation prompts and the back key. onResume loads
 * the page every time the fragment comes back. isLoadingSuccess is set when a page starts and
 * cleared on an error, and page finish shows content only while it is still set.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class AllBrandHbbFragment extends BaseHbbFragment {
    @BindView(R.id.web_view)
    VideoEnabledWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Argument key under which newInstence stores the address and initViews reads it back.
     */
    private static final String ALLBRANDURL = "allBrand";
    private EmptyLayout emptyLayout;
    /**
     * Stays null when the argument is missing or empty.
     */
    private String url;
    private WebChromeClient webChromeClient;
    /**
     * True from page start until an error. It decides whether onPageFinished may switch to
     * content.
     */
    private boolean isLoadingSuccess;

    /**
     * Packs the address into the arguments bundle, so it is kept with the fragment's arguments
     * rather than only in a field.
     */
    public static AllBrandHbbFragment newInstence(String url) {
        AllBrandHbbFragment fragment = new AllBrandHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ALLBRANDURL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_allbrand;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Relies on arguments being set, as newInstence does. With no arguments, getArguments
        // returns null and this line throws.
        if (!TextUtils.isEmpty(getArguments().getString(ALLBRANDURL))) {
            url = getArguments().getString(ALLBRANDURL);
        }

        // Wraps the web view. The loading state stays until loadUrl in onResume switches to
        // content or error.
        emptyLayout = new EmptyLayout(getContext(), webView);
        emptyLayout.setShowEmptyButton(true);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.setShowLoadingButton(true);
        emptyLayout.showLoading();

        // The debugging switch exists from KitKat on, and here it is turned on only for debuggable
        // builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //webView调试配置
            VideoEnabledWebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        final WebSettings ws = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        ws.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        // 设置可以支持缩放
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //自适应屏幕
        ws.setUseWideViewPort(true);                                              //将图片调整到适合webview的大小
        // This call comes after the earlier true, so built-in zoom controls end up off, and
        // setSupportZoom(false) disables zooming as well.
        ws.setBuiltInZoomControls(false);                                         //关闭内置缩放控件
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);

        ws.setSavePassword(true);
        ws.setSaveFormData(true);//保存表单数据
        ws.setGeolocationEnabled(true);
        ws.setDatabaseEnabled(true);
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();//设置定位的数据库路径
        ws.setGeolocationDatabasePath(dir);
        ws.setDomStorageEnabled(true);

        // Mixed-content mode can only be set from Lollipop on. Older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //WebView开启http和https混合模式
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pauseTimers in onPause, so timers paused while hidden start again here.
        webView.resumeTimers();
        webView.onResume();
        // Loads on every resume, so coming back from the link activity reloads the starting
        // address.
        loadUrl();

    }

    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    public void onDestroyView() {
        webView.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
        webView = null;
    }

    /**
     * When offline, the network error is shown, both as a toast and in the layout, and nothing is
     * loaded. When online, content is shown as soon as loading starts, not when it finishes.
     */
    private void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            emptyLayout.showError();
        } else {
            webView.loadUrl(url);
            emptyLayout.showContent();
            // Presets the generic error text. An error shown later without a new message uses this
            // text instead of the network one.
            emptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
    }

    /**
     * Decides whether a geolocation request comes from the loaded page. Scheme and host are
     * compared ignoring case, and ports must be equal. For example, with the page on https, host h
     * and no port, an origin https with host h and no port matches (both ports are -1), but the
     * same origin on port 8443 does not.
     */
    private boolean isPageOrigin(String origin) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri requested = Uri.parse(origin);
        // A request with no scheme fails, because equalsIgnoreCase(null) is false.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    @Override
    protected void registerListener() {
        emptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries through the same path as onResume, including the network check.
                loadUrl();
            }
        });
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress 0 shows the bar and 100 hides it. Values in between only move it.
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants permission only to the page's own origin. Passing false for retain means
                // the answer is not remembered, so the next request is decided again.
                callback.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the view offers here opens in PureH5Activity instead. Returning
                // true keeps this view on its current page.
                PureH5Activity.showActivity(getActivity(), url, false);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Marks the load as failed so onPageFinished will not show content. The message
                // then depends on whether the network is up.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    emptyLayout.setErrorMessage(getString(R.string.error_message));
                }
                emptyLayout.showError();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset on each page start, so a new load after an error can show content again.
                isLoadingSuccess = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content is shown only when the network is up and no error has arrived since the
                // page started.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    //网络请求成功的情况下
                    if (isLoadingSuccess) {
                        emptyLayout.showContent();
                    }
                }
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only key-down presses of Back while the view has history. Otherwise it
                // returns false, so Back reaches the activity.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
