/*
 * Shows a web page in a video-capable WebView and links the page's JavaScript to native features.
 * The Intent factories store the URL, an optional fixed title and a notification flag as extras,
 * and initParams reads them back. initViews configures the WebView, the chrome client, the
 * location client and the "AndroidJs" bridge, and registerListener attaches the WebViewClient and
 * key handling. onCreate expects webView and elayout to be ready once super.onCreate returns,
 * because it then either restores the saved WebView state or calls loadUrl. Bridge calls are
 * passed to the UI thread through mHandler or runOnUiThread, and Alipay links are intercepted so a
 * payment result can be reported back to the page.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.baidu.location.LocationClient;
import com.blankj.shareUtils.ShareUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.util.SharePopipWindow;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.hx.hbb.phone.hbbcommonlibrary.model.H5ShareModel;
import com.telvavex.hbb.android.common.model.JSCallbackData;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.JsonParser;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebChromeClient;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts one WebView page, which it can reopen from saved state. Native results (payment, file
 * choice, sharing) go back to the page through JavaScript calls or WebView callbacks.
 */
public class PureSearchActivity extends BaseParentsActivity {

    /**
     * mHandler message code that tells the page a payment succeeded; it is always sent with a 1000
     * ms delay.
     */
    private static final int CODE_ALIPAYSUCCESS = 1000;
    /**
     * mHandler message code posted by the bridge's shareAndroid call to open the share popup.
     */
    private static final int CODE_SHARE = 10000;
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_IS_SHOW_SHARE = "param_is_show_share";
    public static final String PARAM_IS_SHOW_CLOSE = "param_is_show_close";
    public static boolean isShowBar = true;
    /**
     * Extra key for a fixed title; when it is non-empty, titles reported by the page are ignored.
     */
    public static final String PARAM_GUDING_TITLE = "param_guding_title";
    /**
     * Written only by the four-argument getIntent overload that takes hideTitleBar.
     */
    public static final String PARAM_TITLEBAR_HIDE = "TITLE_BAR_HIDE";
    public static final String ENTER_MODEL = "enter_model";
    /**
     * Wraps ll_container so the screen can switch between the page and an error view; that view's
     * retry button is wired in registerListener.
     */
    private EmptyLayout elayout;
    @BindView(R.id.find_web)
    VideoEnabledWebView webView;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * The chrome client uses this layout and nonVideoLayout to swap a video into and out of
     * fullscreen.
     */
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    /**
     * Built in initViews and attached in registerListener, so initViews must run before
     * registerListener or a null client is set.
     */
    private VideoEnabledWebChromeClient webChromeClient;
    private LocationClient mLocationClient;
    /**
     * Set true when a page starts and false on a load error; setUpTitle uses it to keep titles
     * from failed loads.
     */
    private boolean isLoadingSuccess = true;
    private String url;
    /**
     * Defaults to true, because none of the factory methods put PARAM_IS_SHOW_CLOSE.
     */
    private boolean mIsShowClose;
    private String mTitle;
    /**
     * When true, leaving through finishProc with no WebView history opens MainActivity before
     * finishing.
     */
    private boolean isFromNotification = false;
    /**
     * Gates the error-view retry button; cleared on each retry and set again by countDownTimer 5 s
     * later.
     */
    boolean mCanReload = true;
    public static final String EXTRA_NOTIFICATION = "notification";

    /**
     * Base share page for the "audio" type. Each share replaces this field with the built URL, so
     * the next build starts from that value.
     */
    private String shareUrl = "http://app-share.example/share/index.html";
    /**
     * Base share page for the "video" type, replaced in the same way as shareUrl on each share.
     */
    private String shareVideorl = "http://app-share.example/share/index_video.html";

    /**
     * The value of this field and the next three are used as Bundle keys, so shareAndroid and
     * mHandler's CODE_SHARE case agree on them.
     */
    private static String shareTitle = "shareTitle";

    private static String detailId = "detailId";

    private static String userPhone = "userPhone";

    private static String shareMhmid = "shareMhmid";

    private static String shareType = "shareType";

    /**
     * Set from the page through payType and read when the payment-success message is handled. "1"
     * selects androidVipSuccess; "2" and any other value select androidAlipaySuccess. It is
     * static, so every instance shares it.
     */
    private static String alipayType = "";


    /**
     * Starts the page with the title-bar flag included in the Intent.
     */
    public static void showActivity(Context context, String url, boolean notification, boolean hideTitleBar) {
        context.startActivity(getIntent(context, url, notification, hideTitleBar));
    }
    public static void showActivity(Context context, String url, boolean notification) {
        context.startActivity(getIntent(context, url, notification));
    }

    /**
     * Builds an Intent with only the URL and notification flag, so the title-bar extra is absent.
     */
    public static Intent getIntent(Context context, String url, boolean notification) {
        Intent intent = new Intent(context, PureSearchActivity.class);
        intent.putExtra(PureSearchActivity.PARAM_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION, notification);
        return intent;
    }
    public static Intent getIntent(Context context, String url, boolean notification, boolean hideTitleBar) {
        Intent intent = new Intent(context, PureSearchActivity.class);
        intent.putExtra(PureSearchActivity.PARAM_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION, notification);
        intent.putExtra(PARAM_TITLEBAR_HIDE, hideTitleBar);
        return intent;
    }
    /**
     * Builds an Intent with a fixed title, so titles reported by the page do not overwrite mTitle.
     */
    public static Intent getIntent(Context context, String url, String guding, boolean notification) {
        Intent intent = new Intent(context, PureSearchActivity.class);
        intent.putExtra(PureSearchActivity.PARAM_URL, url);
        intent.putExtra(PureSearchActivity.PARAM_GUDING_TITLE, guding);
        intent.putExtra(EXTRA_NOTIFICATION, notification);
        return intent;
    }
    /**
     * Leaves out the notification extra, so isFromNotification takes its default of false.
     */
    public static void showActivity(Context context, String url,String guding) {

        Intent intent = new Intent(context, PureSearchActivity.class);
        intent.putExtra(PureSearchActivity.PARAM_URL, url);
        intent.putExtra(PureSearchActivity.PARAM_GUDING_TITLE, guding);
        context.startActivity(intent);
    }


    private boolean mIsCanShare = false;
    private SharePopipWindow sharePopipWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The popup must exist before any share message reaches showShareDialog.
        sharePopipWindow = new SharePopipWindow(PureSearchActivity.this);

        // The launcher icon is cast to BitmapDrawable and used as the thumbnail for WeChat web
        // shares; a drawable of another type would throw here.
        Drawable dr = getResources().getDrawable(R.mipmap.ic_launcher);
        bitmapUrl = ((BitmapDrawable) dr).getBitmap();

        // A restored state brings back the page history, so loadUrl is skipped and the network
        // check does not run again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }


    @Override
    protected void initParams() {
        super.initParams();

        // url stays null if the launching Intent had no PARAM_URL.
        url = getIntent().getStringExtra(PARAM_URL);
        mIsShowClose = getIntent().getBooleanExtra(PARAM_IS_SHOW_CLOSE, true);
        mTitle = getIntent().getStringExtra(PARAM_GUDING_TITLE);
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void onResume() {
        // resumeTimers resumes JavaScript timers for every WebView in the process, not just this
        // one.
        webView.resumeTimers();
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Asks the page to pause its player by calling controlPlayerAndroid; the call does
        // something only if the page defines that function.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PureSearchActivity.this.webView.loadUrl("javascript:controlPlayerAndroid()");
            }
        });

        super.onPause();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews, so the destroyed activity gets no more
        // ConnectivityStatus events.
        EventBus.getDefault().unregister(this);
        // The WebView is hidden and then destroyed, and only after that are pending messages
        // removed, so a delayed reload or payment message cannot reach the destroyed WebView.
        webView.setVisibility(View.GONE);
        webView.destroy();
        // sHandler is static, so passing null here removes every pending callback on it, including
        // ones posted by other instances.
        sHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        // Undoes the start and enableAssistantLocation done in initViews.
        mLocationClient.disableAssistantLocation();
        mLocationClient.stop();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration lets onNetworkChanged receive ConnectivityStatus events on the main thread.
        EventBus.getDefault().register(this);
        checkShowCloseImage();

        // 初始化百度定位
        mLocationClient = new LocationClient(getApplicationContext());
        // The client is started here and bound to webView, so the page's location requests can use
        // it until onDestroy stops it.
        mLocationClient.start();
        mLocationClient.enableAssistantLocation(webView);

        // Inflated without a parent and handed to the chrome client together with both video
        // layouts.
        final View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 0 shows the bar and 100 hides it; values in between only move it.
                progressBar.setProgress(newProgress);
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles are used only when no fixed title was given, and setUpTitle also
                // drops them after a failed load.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(title);
                }

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 开启定位权限
                WebviewSeting.askGeolocation(PureSearchActivity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Stores the single-Uri callback used by older WebView versions; onActivityResult
            // answers and then clears it.
            public void openFileChooser(ValueCallback valueCallback, String accept) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                // Page console output goes to the debug log under the "chwwebview" tag.
                KLog.d("chwwebview", consoleMessage.message());

                return super.onConsoleMessage(consoleMessage);
            }
        };
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering fullscreen sets the fullscreen and keep-screen-on flags, locks the
                // screen to landscape and dims the system bars. Leaving clears both flags and
                // returns to portrait.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                }

            }
        });

        elayout = new EmptyLayout(this, ll_container);
        // The error view has a retry button, and registerListener gives it a click handler.
        elayout.setShowErrorButton(true);


        if (mIsCanShare) {

            if (!TextUtils.isEmpty(mTitle)) {
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookies are allowed only on API 21 and above, where
            // setAcceptThirdPartyCookies exists.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Removes two JavaScript interfaces that older system WebViews register on their own.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // The shared settings are applied first, so any setting below that changes the same option
        // wins.
        WebviewSeting.getSettings(webView);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        // 设置地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation permissions are stored in the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        //html5 DomStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);//可以读取缓存
        String path = getApplicationContext().getCacheDir().getPath();
        // The application cache is kept in the app's cache directory.
        webSettings.setAppCachePath(path);//应用可以有缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content compatibility mode is set only on API 21 and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        // 注册供 H5 调用的接口
        webView.addJavascriptInterface(new JsInterface(), "AndroidJs");

    }

    /**
     * With a network, the error text is reset to the generic load error, the content is shown and
     * url is loaded. Without one, nothing is loaded: a toast and the error view appear, and the
     * retry button is left to try again.
     */
    final void loadUrl() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
            KLog.e("地址是-----"+url);
        } else {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        }
    }


    // 重新加载后 5 秒内不再允许重新加载
    CountDownTimer countDownTimer = new CountDownTimer(5000,5000) {

        @Override

        public void onTick(long millisUntilFinished) {

        }

        @Override

        public void onFinish() {

            // Lets the retry button trigger loadUrl again.
            mCanReload = true;

        }

    };

    @Override
    protected void registerListener() {
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap inside the 5 s window is ignored. For example, taps at 0 s and 3 s cause
                // one load, and a tap at 6 s causes a second.
                if (mCanReload) {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });


        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the flag so a title from the new page can be stored after an earlier
                // failure.
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Any URL starting with "http" (which includes "https") is offered to Alipay's
                // payInterceptorWithUrl. true means Alipay took the link, and false lets the
                // WebView load it. Every other scheme returns true, so it is neither loaded nor
                // launched.
                if (url.startsWith("http") || url.startsWith("https")) {

                    PayTask task = new PayTask(PureSearchActivity.this);
                    boolean isIntercepted = false;
                    KLog.d("mWebView", url);

                    // 交给支付宝 SDK 判断是否为支付链接并处理支付结果
                    isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // This local url shadows the parameter and holds Alipay's return URL.
                            final String url = result.getReturnUrl();
                            String resultCode = result.getResultCode();
                            // Success needs both a non-empty return URL and result code "9000".
                            // This path relies on MainActivity.instance being set, because it uses
                            // that activity's UI thread.
                            if (!TextUtils.isEmpty(url) && TextUtils.equals(resultCode, "9000")) {
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The success message waits 1000 ms in mHandler before the
                                        // page is told.
                                        mHandler.sendEmptyMessageDelayed(CODE_ALIPAYSUCCESS,1000);

                                    }
                                });
                            } else {
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        KLog.d("mWebView", "取消支付");

                                    }
                                });

                            }

                        }
                    });
                    KLog.e(isIntercepted+"---");
                    return isIntercepted;
                    }
                else {
                    return true;
                }
            }



            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Covers pages whose title was not delivered through onReceivedTitle.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Marks the load as failed, picks the error text from current connectivity and
                // shows the error view over the page.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(PureSearchActivity.this)) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();

            }


        });


        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Back is consumed, and it routes to finishProc. All other
                // keys and the key-up return false and are handled as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        finishProc();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Opens the album picker in mode 1 with request code 22. The picker returns its paths in the
     * "output_list" extra.
     */
    private void openImageChooserActivity() {
        Intent intent = new Intent(this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returns early when no file callback is waiting. Only the first picked path is used, and
        // a cancel or an empty list gives a null result.
        if (requestCode == 22) {
            if (null == uploadMessage && uploadMessageAboveL == null)
                return;
            Uri result = null;
            if (resultCode == RESULT_OK && intent != null) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("output_list");
                if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                    result = Uri.fromFile(new File(stringArrayListExtra.get(0)));

                }
            }
            // The Lollipop callback gets a one-element array or null, and the older callback gets
            // the Uri or null. Only one of them is answered, and then it is cleared so the next
            // chooser can proceed.
            if (uploadMessageAboveL != null) {
                Uri[] uris = null;
                if (result != null) {
                    uris = new Uri[]{result};
                }
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            } else  if (uploadMessage != null){
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This state is what onCreate passes to restoreState.
        webView.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Going back in history is followed by a reload 500 ms later, so the earlier page is
        // fetched again rather than shown from memory.
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same as onBackPressed, except that a launch from a notification opens MainActivity before
     * finishing, so the user lands there instead of leaving the app.
     */
    private void finishProc() {
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else {
            if (isFromNotification) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    /**
     * The 500 ms delay is posted to the static sHandler, and runOnUiThread makes sure the reload
     * runs on the UI thread whichever looper sHandler uses.
     */
    private void reload() {
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.reload();
                    }
                });
            }
        }, 500);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case CODE_SHARE: {
                    String title = msg.getData().getString(shareTitle);
                    String mhmid = msg.getData().getString(shareMhmid);
                    String userPhone1 = msg.getData().getString(userPhone);
                    String detailId1 = msg.getData().getString(detailId);
                    String type = msg.getData().getString(shareType);
                    // Only "video" and "audio" open the popup, and any other type is dropped. For
                    // example, "video" builds on shareVideorl and passes the result on as the
                    // share link.
                    if (TextUtils.equals(type, "video")) {
                        shareVideorl = WebviewSeting.buildChildShareUrl(shareVideorl, title, detailId1, mhmid);
                        showShareDialog(title, mhmid, shareVideorl);
                    } else if (TextUtils.equals(type, "audio")) {
                        shareUrl = WebviewSeting.buildChildShareUrl(shareUrl, title, detailId1, mhmid);
                        showShareDialog(title, mhmid, shareUrl);
                    }
                }
                break;
                case CODE_ALIPAYSUCCESS:
                    // Posting to the WebView makes the JavaScript call wait until the view's queue
                    // runs it, after the 1000 ms delay has already passed.
                    PureSearchActivity.this.webView.post(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.equals(alipayType, "2")) {
                                        KLog.e("aaaa"+alipayType);
                                        PureSearchActivity.this.webView.loadUrl("javascript:androidAlipaySuccess()");
                                    } else if (TextUtils.equals(alipayType, "1")) {
                                        KLog.e("aaaa"+alipayType);
                                        PureSearchActivity.this.webView.loadUrl("javascript:androidVipSuccess()");
                                    } else {
                                        PureSearchActivity.this.webView.loadUrl("javascript:androidAlipaySuccess()");
                                    }
                                }

                            });
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static, so it outlives any single activity; only onDestroy clears its queue.
     */
    private static Handler sHandler = new Handler();
    private View mRigthView;
    /**
     * Launcher icon bitmap set in onCreate and used as the share thumbnail.
     */
    private Bitmap bitmapUrl;


    private void changeViewVisible(boolean showStatus) {
    }

    private String mShareTitle;

    /**
     * Stores the title only while the current load has not failed.
     */
    private void setUpTitle(String title) {
        if (isLoadingSuccess) {
            mShareTitle = title;
        }
    }

    @SuppressLint("StringFormatMatches")
    private void showShareDialog(final String shareTitle, final String shareMhmid, final String shareUrl) {
        sharePopipWindow.initPopupWindow();
        sharePopipWindow.setOnCilckView(new SharePopipWindow.onCilckView() {
            @Override
            public void onClickFriendsListeners() {
                ShareUtils.shareWebs(1, PureSearchActivity.this, "YOUR_WECHAT_APP_ID", shareUrl, shareTitle,
                        String.format(getString(R.string.share_content), shareMhmid), bitmapUrl);
                sharePopipWindow.dismiss();
            }

            @Override
            public void onClickFriendsCircleListeners() {
                ShareUtils.shareWebs(2, PureSearchActivity.this, "YOUR_WECHAT_APP_ID", shareUrl, shareTitle,
                        String.format(getString(R.string.share_content), shareMhmid), bitmapUrl);
                sharePopipWindow.dismiss();
            }
        });
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pure_search_h5;
    }

    public void checkShowCloseImage() {
    }

    /**
     * Exposed to page scripts as "AndroidJs"; each method can be called from any page loaded in
     * this WebView.
     */
    public class JsInterface {
        @JavascriptInterface
        public void jsCallWebView(String type, String toPageParameter, String toPageParameter2) {

        }
        @JavascriptInterface
        public void goback() {
            finish();
        }
        @JavascriptInterface
        public void shareAndroid(String title, String detailId, String mhmid, String type) {
            KLog.e("分享");
            Bundle bundle = new Bundle();
           String userPhone = ParentApplication.sp.getString("USERPHONE", "");
            bundle.putString(shareTitle, title);
            bundle.putString(PureSearchActivity.detailId, detailId);
            bundle.putString(shareMhmid, mhmid);
            bundle.putString(shareType, type);
            bundle.putString(PureSearchActivity.userPhone, userPhone);
            Message message = new Message();
            message.setData(bundle);
            message.what = CODE_SHARE;
            mHandler.sendMessage(message);
        }

         @JavascriptInterface
         public void payType(String type){
            PureSearchActivity.alipayType = type;
         }


        @JavascriptInterface
        public String getNetStatus() {
         return   PureSearchActivity.this.getFirstNetStatus();
        }

        @JavascriptInterface
        public void callNative(final String jsonData) {
            if (TextUtils.isEmpty(jsonData)) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSCallbackData jsCallbackData = JsonParser.parse(jsonData, JSCallbackData.class);
                    if (jsCallbackData != null && jsCallbackData.getType() == 1) {
                        // 关闭当前页面
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void share(String json) {
            if (TextUtils.isEmpty(json)) return;
            // The JSON is parsed on the bridge thread, and a null model stops the share before any
            // UI work is queued.
            final H5ShareModel model = JsonParser.parse(json, H5ShareModel.class);
            if (null == model) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    com.hx.hbb.phone.sharelibrary.ShareUtils.getInstance()
                            .setFromActivity(PureSearchActivity.this)
                            .setTitle(model.getTitle())
                            .setDesc(model.getSubTitle())
                            .setTargetUrl(model.getUrl())
                            .setResImage(R.mipmap.ic_launcher)
                            .shareWithPanelAndImgRes(String.format("/sb/share/%s", model.getType()), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });
        }

        @JavascriptInterface
        public void order() {
            // The presenter's request is bound to this activity's DESTROY event and is started on
            // the bridge thread.
            ConfigurationDataPresenter presenter = new ConfigurationDataPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            presenter.getDynamicConfig();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        KLog.d(getNetStatus(status));
    }

    /**
     * Maps an event to the codes getFirstNetStatus uses; a status matching none of the four
     * returns an empty string.
     */
    private String getNetStatus(ConnectivityStatus status) {
        String netStatus = "";
        if (status.equals(ConnectivityStatus.UNDEFINED)) {          // 非连接状态
            netStatus = "0";
        } else if (status.equals(ConnectivityStatus.OFFLINE)) {        // 连接断开
            netStatus = "1";
        } else if (status.equals(ConnectivityStatus.MOBILE_CONNECTED)) {   // 移动网络连接上
            netStatus = "2";
        } else if (status.equals(ConnectivityStatus.WIFI_CONNECTED)) {    // WIFI连接上
            netStatus = "3";
        }
        return netStatus;
    }

    /**
     * Checks availability first, then mobile, then Wi-Fi, so a connection that is neither mobile
     * nor Wi-Fi gives "0".
     */
    private String getFirstNetStatus(){
        String netStatus = "";
        if (!NetworkUtils.isNetworkAvailable(PureSearchActivity.this)){
               //断网
            netStatus = "1";
        }else if (NetworkUtils.isMobile(PureSearchActivity.this)){
            //移动网络
            netStatus = "2";
        }else if (NetworkUtils.isWifi(PureSearchActivity.this)){
            //wifi
            netStatus = "3";
        }else {
            //非连接状态
            netStatus = "0";
        }
        return netStatus;
    }


}
