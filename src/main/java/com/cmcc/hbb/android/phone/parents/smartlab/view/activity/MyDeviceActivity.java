/*
 * Shows a smart-lab device's web page in a WebView and lets the user unbind the device. initParams
 * reads the DeviceWrapper from the intent and builds the URL. initViews sets up the title bar,
 * EmptyLayout and WebSettings, then loads the page. registerListener wires the title bar, the
 * retry buttons and the WebView clients. Those clients share isLoadingSuccess to decide whether a
 * finished page may replace the error state. Unbinding goes through presenter.unbind, and on
 * success the activity finishes with RESULT_OK, returning the wrapper with an empty Device.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IUnbindView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.telvavex.hbb.domain.smartlab.reponseentity.Device;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * @description: 加载网页，展示智能实验室的数据
 */
public class MyDeviceActivity extends BaseParentsActivity {

    /**
     * Injected by ButterKnife from the inflated layout, like the two views below.
     */
    @BindView(R.id.web_view)
    VideoEnabledWebView webView;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Wraps webView and switches between the loading, error, empty and content states.
     */
    private EmptyLayout emptyLayout;
    private WebChromeClient webChromeClient;
    private LoadingDialog loadingDialog;
    private SmartLabPresenter presenter;
    /**
     * Read in initParams; supplies the URL, title, type and device id, and is returned to the
     * caller after an unbind.
     */
    private DeviceWrapper wrapper;
    /**
     * Composed once in initParams and reused by every loadUrl call, including retries.
     */
    private String url;
    private String type;
    //网页是否加载成功
    private boolean isLoadingSuccess = true;
    //重复请求 等待时间
    boolean mCanReload = true;

    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The caller must put a DeviceWrapper under "device_wrapper_obj"; the lines below
        // dereference it directly.
        wrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
        Log.e("url", "" + wrapper.getDevice().getUrl());
        // Types "1", "5" and "7" get the device id, token, and user, student, class and parent
        // values appended as query parameters. For example, device id 42 yields
        // "<base>?watchId=42&token=…". Other types open the stored URL as is.
        if ("1".equals(wrapper.getType()) || "5".equals(wrapper.getType()) || "7".equals(wrapper.getType())) {
            url = wrapper.getDevice().getUrl() + "?watchId=" + wrapper.getDevice().getDevice_id()
                    + "&token=" + GlobalConstants.access_token + "&userId=" + GlobalConstants.current_user_id
                    + "&studentId=" + GlobalConstants.studentId + "&className=" + GlobalConstants.className
                    + "&userName=" + GlobalConstants.user_name + "&parentId=" + GlobalConstants.parentId
                    + "&parentName=" + ParentConstant.currentActiveParent.getParent_display_name()
                    + "&studentName=" + GlobalConstants.user_name;
        } else {
            url = wrapper.getDevice().getUrl();
        }
        // Kept for unbinding and title updates.
        type = wrapper.getType();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The transformer is bound to the DESTROY event, and no list view is given because this
        // screen only unbinds.
        presenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        loadingDialog = new LoadingDialog(this);
        // Starts in the loading state until loadUrl picks content or error.
        emptyLayout = new EmptyLayout(this, webView);
        emptyLayout.setShowEmptyButton(true);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.setShowLoadingButton(true);
        emptyLayout.showLoading();
        //初始化标题栏的左右两边
        titleBar.setLeftItem(true, true);
        titleBar.setTitle(wrapper.getTitle());
        // The unbind action appears only for the types that get the parameterised URL;
        // registerListener handles its id.
        if ("1".equals(wrapper.getType()) || "5".equals(wrapper.getType()) || "7".equals(wrapper.getType())) {
            titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.action_relieve)));
        }
        titleBar.showDivider();
        //webview加载url
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page contents is on only when the app is built debuggable, on
            // API 19 and above.
            VideoEnabledWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);                                      //支持JavaScript脚本语言
        ws.setBuiltInZoomControls(true);                                    //放大或缩小
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //不用在意尺寸问题
        ws.setUseWideViewPort(true);                                        //开启双缩放模式
        // This later call overrides the true set above, and with setSupportZoom(false) the page
        // cannot be zoomed at all.
        ws.setBuiltInZoomControls(false);                                   //隐藏缩放控件
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);                                           //存储数据信息
        ws.setSaveFormData(true);                                           //存储编辑信息
        ws.setGeolocationEnabled(true);
        ws.setDatabaseEnabled(true);                                        //启用数据库
        // The geolocation database lives in the app-private "database" directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setGeolocationDatabasePath(dir);
        ws.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, compatibility mode lets an HTTPS page load some HTTP resources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        loadUrl();
    }

    /**
     * Offline, it shows a toast and the error state without loading anything. Online, it shows the
     * content and starts the load, then presets the load-error text for a later error screen.
     */
    final void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(MyDeviceActivity.this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            emptyLayout.showError();
        } else {
            emptyLayout.showContent();
            webView.loadUrl(url);
            emptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
    }

    @Override
    protected void registerListener() {
        //标题栏的监听事件
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // The left item steps back through web history first and closes the screen only
                // when there is none.
                if (id == R.id.left_layout) {
                    //webview返回上一层,如果不存在返回上一层则调取finish()。
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else if (id == R.id.left_layout2) {
                    finish();
                } else if (id == R.id.center_layout) {
                    // Tapping the title reloads the original URL rather than the page currently
                    // shown.
                    loadUrl();
                } else if (id == R.id.right_layout) {
                    //解除绑定
                    showRelieveDialog();
                }
            }
        });
        //错误页面的监听(点击刷新按钮)
        emptyLayout.setEmptyButtonClickListener(new MyDeviceEmptyClickListener(this));

        emptyLayout.setErrorButtonClickListener(new MyDeviceErrorClickListener(this));

        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar appears at 0 and hides at 100; values in between only move the progress.
                progressBar.setProgress(newProgress);  //进度自动加载
                if (newProgress == 0)
                    progressBar.setVisibility(View.VISIBLE);
                else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (type.equals("1") || type.equals("5")) {
                } else if (type.equals("5")) {
                    if (view.canGoBack()) {
                        titleBar.setTitle(title);
                    } else {
                        titleBar.setTitle(wrapper.getTitle());
                    }
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Passes the origin and callback to WebviewSeting.askGeolocation before the
                // default handling.
                WebviewSeting.askGeolocation(MyDeviceActivity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    String[] strings = url.split("//");
                    if (strings.length == 2 && !TextUtils.isEmpty(strings[1])) {
                        ToolPhone.callPhone(MyDeviceActivity.this, strings[1]);
                    }
                } else {
                    // Every other link opens in this same WebView; returning true means the
                    // WebView never navigates on its own.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Marks the load as failed so onPageFinished will not cover the error state; the
                // message depends on connectivity.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(MyDeviceActivity.this)) {
                    emptyLayout.setErrorMessage(MyDeviceActivity.this.getString(R.string.msg_net_exception));
                } else {
                    emptyLayout.setErrorMessage(getString(R.string.error_message));
                }

                emptyLayout.showError();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset at every page start so an earlier failure does not block the next page.
                isLoadingSuccess = true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Content is revealed only when the device is online and no error has arrived
                // since onPageStarted.
                if (!NetworkUtils.isNetworkAvailable(MyDeviceActivity.this) || !isLoadingSuccess) {
                    return;
                } else {
                    emptyLayout.showContent();
                    //自动播放页面中的第一个视频
                    String js = "javascript: var v=document.getElementsByTagName('video')[0]; v.play();";
                    // Injected script plays the first video element; on a page without one, the
                    // script throws inside the page only.
                    webView.loadUrl(js);
                }
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() { //webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // The Back key is consumed only on key down with web history; otherwise it passes
                // on to onKeyDown.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)
                        && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    //横屏时隐藏标题栏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and portrait shows it again, before the default handling.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back through web history when possible, otherwise finishes. False is returned
        // in every case except stepping back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    private void changeViewVisible(boolean visible) {
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    // 显示全屏视频
    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // 取消全屏显示
    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    /**
     * 显示视频窗口
     */
    private void showVideoView(View view,
                               WebChromeClient.CustomViewCallback callback) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setFullScreen();
        titleBar.setVisibility(View.GONE);
    }

    /**
     * 隐藏视频窗口
     */
    private void hideVideoView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        quitFullScreen();
        titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * 解除绑定设备
     */

    public void showRelieveDialog() {
        // Confirms the unbind; the positive button checks the network before showing the loading
        // dialog and calling the presenter.
        final MaterialDialog dialog = new MaterialDialog(MyDeviceActivity.this);
        dialog.setMessage(getString(R.string.msg_if_relieve_device));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the offline toast or loading dialog appears without the
                // confirmation behind it.
                dialog.dismiss();
                if (!NetworkUtils.isNetworkAvailable(MyDeviceActivity.this)) {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                    return;
                }
                loadingDialog.show(getString(R.string.action_relieving));
                // The result arrives at RelieveDeviceCallBack, and every outcome dismisses the
                // loading dialog.
                presenter.unbind(new RelieveDeviceCallBack(), wrapper.getDevice().getDevice_id(), type);
            }
        });
        // Cancelling is handled by RelieveCancelClickListener, which receives the activity and the
        // dialog.
        dialog.setNegativeButton(R.string.no, new RelieveCancelClickListener(this, dialog));
        dialog.show();
    }

    private class RelieveDeviceCallBack implements IUnbindView {

        @Override
        public void onSuccess() {
            loadingDialog.dismiss();
            // The device is replaced with an empty Device so the caller sees it unbound, under the
            // same extra key it was read from.
            wrapper.setDevice(new Device());
            Intent intent = new Intent();
            intent.putExtra("device_wrapper_obj", wrapper);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onEmpty() {
            loadingDialog.dismiss();
        }

        @Override
        public void onFail(String message) {
            loadingDialog.dismiss();
            // The text is either the non-zero return code or the exception message built by
            // presenter.unbind.
            SingletonToastUtils.showToast(message);
        }
    }

    /**
     * webview的平台化管理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is hidden and destroyed after the default teardown.
        webView.setVisibility(View.GONE);
        webView.destroy();
    }

    @Override
    public void onPause() {
        // Reloads the page, then pauses JavaScript timers, which WebView pauses for all WebViews,
        // and the view itself.
        webView.reload();
        webView.pauseTimers();
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes onPause: resumes the view, then the shared timers.
        webView.onResume();
        webView.resumeTimers();
    }
}
