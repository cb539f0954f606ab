/*
 * Hosts a web page in a WebView and links it to native features through a JavaScript object
 * registered as "AndroidJs". The page can close the screen, ask for its network state, start a
 * share, and set which payment callback to run. Share requests from the page's JavaScript thread
 * are packed into a Bundle and passed through mHandler to showShareDialog. The WebViewClient hands
 * http URLs to the payment SDK, and a successful result posts a delayed message that calls back
 * into the page. File-chooser callbacks are held in fields until onActivityResult answers them.
 * Going back walks WebView history and reloads after 500 ms.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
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
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.util.SharePopipWindow;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.hx.hbb.phone.hbbcommonlibrary.model.H5ShareModel;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.model.JSCallbackData;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebChromeClient;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.telvavex.hbb.data.classmoment.event.OpenChildVipEvent;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PureVueH5Activity extends BaseParentsActivity {
    /**
     * Static, so every instance shares it; it only carries the delayed reload, and onDestroy
     * clears all of its pending work, including reloads queued by another live instance.
     */
    private static Handler sHandler = new Handler();
    /**
     * Set by the page through payType and read when the payment-success message is handled: "1"
     * runs androidVipSuccess, while "2", the empty default or any other value runs
     * androidAlipaySuccess. Being static, it keeps the last value across instances.
     */
    private static String alipayType = "";
    /**
     * This field and the next four are Bundle keys, not values: shareAndroid writes under them and
     * the CODE_SHARE branch of mHandler reads back by the same names.
     */
    private static String detailId = "detailId";
    private static String shareMhmid = "shareMhmid";
    private static String shareTitle = "shareTitle";
    private static String shareType = "shareType";
    private static String userPhone = "userPhone";
    /**
     * PARAM_URL, PARAM_GUDING_TITLE and PARAM_IS_SHOW_CLOSE are read back in initParams; PARAM_URL
     * supplies the address loadUrl opens.
     */
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_GUDING_TITLE = "param_guding_title";
    public static final String PARAM_TITLEBAR_HIDE = "TITLE_BAR_HIDE";
    public static final String PARAM_IS_SHOW_CLOSE = "param_is_show_close";
    public static final String PARAM_IS_SHOW_SHARE = "param_is_show_share";
    public static boolean isShowBar = true;
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.ll_container) LinearLayout ll_container;
    /**
     * Pending file-chooser callbacks: the single-Uri form comes from the openFileChooser overloads
     * and the array form from onShowFileChooser. onActivityResult answers at most one of them and
     * then sets it to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    String url;
    @BindView(R.id.find_web) VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient webChromeClient;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    /**
     * Built in initViews over ll_container; it toggles between the error view and the page
     * content.
     */
    private EmptyLayout elayout;
    /**
     * Reset to true when each page starts and set to false by onReceivedError; setUpTitle blanks
     * the title while it is false.
     */
    private boolean isLoadingSuccess = true;
    @BindView(R.id.videoLayout) RelativeLayout videoLayout;
    @BindView(R.id.nonVideoLayout) RelativeLayout nonVideoLayout;
    private SharePopipWindow sharePopipWindow;

    /**
     * Base addresses for child shares: audio items use shareUrl and video items use shareVideorl,
     * and WebviewSeting.buildChildShareUrl adds the title, id and mhmid to them.
     */
    private String shareUrl = "http://childapp.host.example/share/index.html";
    private String shareVideorl = "http://childapp.host.example/share/index_video.html";

    public static final String ENTER_MODEL = "enter_model";

    /**
     * Defaults to true when the extra is absent; it is passed as the second flag of
     * titleBar.setLeftItem.
     */
    private boolean mIsShowClose;

    /**
     * Once started, it sets mCanReload back to true after 5000 ms; onTick does nothing.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    /**
     * Holds the last page title shown after a successful load; a failed load leaves the previous
     * value in place.
     */
    String mShareTitle;
    private View mRigthView;
    /**
     * The share item in the title bar is hidden in initViews while this is false.
     */
    private boolean mIsCanShare = false;

    /**
     * A fixed title from the intent; when it is non-empty, page titles from onReceivedTitle and
     * onPageFinished never replace it.
     */
    private String mTitle;
    /**
     * When true, leaving through the close item or through finishProc with no history left starts
     * MainActivity before finishing.
     */
    private boolean isFromNotification = false;
    public static final String EXTRA_NOTIFICATION = "notification";

    /**
     * Stores the school-empty flag under PARAM_TITLEBAR_HIDE next to the URL and the notification
     * flag.
     */
    public static void showActivity(Context context, String url, boolean isFromNotification, boolean isFromSchoolEmpty) {
        Intent intent = getIntent(context, url, isFromNotification, isFromSchoolEmpty);
        context.startActivity(intent);
    }

    /**
     * The flag passed here goes to the three-argument getIntent, whose boolean parameter is
     * isFromNotification, so it ends up stored under EXTRA_NOTIFICATION.
     */
    public static void showActivity(Context context, String url, boolean isFromSchoolEmpty) {
        Intent intent = getIntent(context, url, isFromSchoolEmpty);
        context.startActivity(intent);
    }


    public static Intent getIntent(Context context, String url, boolean isFromNotification) {
        Intent i = new Intent(context, PureVueH5Activity.class);
        i.putExtra(PARAM_URL, url);
        i.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return i;
    }

    public static Intent getIntent(Context context, String url, boolean isFromNotification, boolean isFromSchoolEmpty) {
        Intent i = new Intent(context, PureVueH5Activity.class);
        i.putExtra(PARAM_URL, url);
        i.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        i.putExtra(PARAM_TITLEBAR_HIDE, isFromSchoolEmpty);
        return i;
    }

    /**
     * Adds a fixed title, so the page's own title is never shown.
     */
    public static Intent getIntent(Context context, String url, String guidingTitle, boolean isFromNotification) {
        Intent i = new Intent(context, PureVueH5Activity.class);
        i.putExtra(PARAM_URL, url);
        i.putExtra(PARAM_GUDING_TITLE, guidingTitle);
        i.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return i;
    }

    /**
     * Sets no notification extra, so initParams reads isFromNotification as false.
     */
    public static void showActivity(Context context, String url, String guidingTitle) {
        Intent intent = new Intent(context, PureVueH5Activity.class);
        intent.putExtra(PureVueH5Activity.PARAM_URL, url);
        intent.putExtra(PureVueH5Activity.PARAM_GUDING_TITLE, guidingTitle);
        context.startActivity(intent);
    }


    /**
     * Registered as "AndroidJs" in initViews. The WebView calls these methods on its own
     * background thread, so the ones that touch views go through runOnUiThread or mHandler.
     */
    public class JsInterface {

        @JavascriptInterface
        public void toChildVIPAndroid() {

            // Posts a SelectIndexEvent with index 3 and an OpenChildVipEvent for other
            // subscribers, then closes this screen.
            EventBus.getDefault().post(new SelectIndexEvent(3));
            EventBus.getDefault().post(new OpenChildVipEvent());// 展开会员
            finish();
        }

        @JavascriptInterface
        public void jsCallWebView(final String js, final String data, final String callback) {
        }

        /**
         * Packs the share arguments into a Bundle with the stored user phone, which is empty if
         * "USERPHONE" is not set. It sends them with what 10000, the value of CODE_SHARE, so the
         * dialog is built on mHandler's thread. Types other than "audio" and "video" are dropped
         * there.
         */
        @JavascriptInterface
        public void shareAndroid(String title, String id, String mhmid, String type) {
            KLog.e("分享");
            //分享
            Bundle bundle = new Bundle();
            String phone = ParentApplication.sp.getString("USERPHONE", "");
            bundle.putString(shareTitle, title);
            bundle.putString(detailId, id);
            bundle.putString(shareMhmid, mhmid);
            bundle.putString(shareType, type);// audio/video
            bundle.putString(userPhone, phone);
            Message message = new Message();
            message.setData(bundle);
            message.what = 10000;
            mHandler.sendMessage(message);
        }

        /**
         * Must be called before a payment finishes, because the success handler reads the value
         * later to pick which JavaScript callback to run.
         */
        @JavascriptInterface
        public void payType(String type) {
            alipayType = type;
        }

        @JavascriptInterface
        public String getNetStatus() {
            // Returns a code from "0" to "3" from a fresh check, not from the last
            // ConnectivityStatus event.
            return getFirstNetStatus();
        }

        // 0代表不操作，前端自己处理，1表示必须关闭
        @JavascriptInterface
        public void callNative(String info) {
            // Empty input is ignored; the JSON is parsed later on the UI thread by
            // javascriptCallbackRunnable.
            if(TextUtils.isEmpty(info))return;
            runOnUiThread(new javascriptCallbackRunnable(info));
        }

        @JavascriptInterface
        public void share(String info) {
            if (TextUtils.isEmpty(info)) return;
            // Parsing runs on the JavaScript thread; a null result is dropped, and only the share
            // panel is moved to the UI thread.
            H5ShareModel shareModel = JsonParser.parse(info, H5ShareModel.class);
            if (shareModel != null) runOnUiThread(new H5ShareRunnable(shareModel));
        }

        @JavascriptInterface
        public void order() {
            // The presenter is bound to the DESTROY lifecycle event, so its request stops when
            // this activity is destroyed.
            ConfigurationDataPresenter configurationDataPresenter = new ConfigurationDataPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            configurationDataPresenter.getDynamicConfig();
        }

        @JavascriptInterface
        public void goback() {
            // Closes at once without walking back through WebView history, unlike finishProc, and
            // never opens MainActivity.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePopipWindow = new SharePopipWindow(this);
        // Launcher icon used as the thumbnail in showShareDialog; the cast requires the mipmap to
        // resolve to a BitmapDrawable.
        bitmapUrl = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        // webView and elayout are used here, so they must already be set up when super.onCreate
        // returns. A saved state brings back the WebView history instead of loading the intent URL
        // again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }else {
            loadUrl();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The URL may be null if the caller did not set PARAM_URL; loadUrl passes it on unchecked.
        url = getIntent().getStringExtra(PARAM_URL);
        mIsShowClose = getIntent().getBooleanExtra(PARAM_IS_SHOW_CLOSE, true);
        mTitle = getIntent().getStringExtra(PARAM_GUDING_TITLE);
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void onResume() {
        // resumeTimers acts on the JavaScript timers of all WebViews in the process, not only this
        // one.
        webView.resumeTimers();
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Asks the page to control its player through controlPlayerAndroid before the
                // activity pauses.
                webView.loadUrl("javascript:controlPlayerAndroid()");
            }
        });
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews. The view is hidden before destroy, and both
        // handlers are cleared so queued reload, payment or share messages cannot reach the
        // destroyed WebView.
        EventBus.getDefault().unregister(this);
        webView.setVisibility(View.GONE);
        webView.destroy();
        sHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        // Reverses the start and enableAssistantLocation calls made in initViews.
        mLocationClient.disableAssistantLocation();
        mLocationClient.stop();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pure_h5;
    }

    /**
     * The payment callback sends the literal 1000 and shareAndroid sends the literal 10000, so
     * these constants must keep those values.
     */
    private static final int CODE_ALIPAYSUCCESS = 1000;
    private static final int CODE_SHARE = 10000;

    private Bitmap bitmapUrl;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case CODE_ALIPAYSUCCESS:
                    // Posting through webView and then runOnUiThread makes loadUrl run on the UI
                    // thread after the one second delay set by the payment callback.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.equals(alipayType, "2")) {
                                        KLog.e("aaaa" + alipayType);
                                        webView.loadUrl("javascript:androidAlipaySuccess()");
                                    } else if (TextUtils.equals(alipayType, "1")) {
                                        KLog.e("aaaa" + alipayType);
                                        webView.loadUrl("javascript:androidVipSuccess()");
                                    } else {
                                        webView.loadUrl("javascript:androidAlipaySuccess()");
                                    }
                                }
                            });
                        }
                    });
                    break;
                case CODE_SHARE:
                    String title = msg.getData().getString(shareTitle);
                    String mhmid = msg.getData().getString(shareMhmid);
                    String phone = msg.getData().getString(userPhone);
                    String id = msg.getData().getString(detailId);
                    String type = msg.getData().getString(shareType);// audio/video
                    // Video and audio differ only in their base URL; any other type shows no
                    // dialog.
                    if (TextUtils.equals(type, "video")) {
                        String builtVideoUrl = WebviewSeting.buildChildShareUrl(shareVideorl, title, id, mhmid);
                        showShareDialog(title, mhmid, builtVideoUrl);
                    } else if (TextUtils.equals(type, "audio")) {
                        String builtAudioUrl = WebviewSeting.buildChildShareUrl(shareUrl, title, id, mhmid);
                        showShareDialog(title, mhmid, builtAudioUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Parses the JSON into JSCallbackData on the UI thread. A null parse result is ignored, type 1
     * finishes the activity, and every other type is left for the page to handle.
     */
    private class javascriptCallbackRunnable implements Runnable {
        String json;
        public javascriptCallbackRunnable(String json) {this.json = json;}
        @Override
        public void run() {
            JSCallbackData jsCallbackData = JsonParser.parse(json, JSCallbackData.class);
            if (jsCallbackData == null) {
                return;
            }
            switch (jsCallbackData.getType()) {
                case 1:
                    finish();
                    break;
            }
        }
    }

    /**
     * Opens a share panel with WeChat and WeChat Moments, using the launcher icon as the image.
     * The first argument is a path built from the type, so a type of "article" gives
     * "/sb/share/article".
     */
    private class H5ShareRunnable implements Runnable {
        H5ShareModel shareModel;

        public H5ShareRunnable(H5ShareModel shareModel) {
            this.shareModel = shareModel;
        }

        @Override
        public void run() {
            com.hx.hbb.phone.sharelibrary.ShareUtils.getInstance().setFromActivity(PureVueH5Activity.this)
                      .setTitle(shareModel.getTitle())
                      .setDesc(shareModel.getSubTitle())
                      .setTargetUrl(shareModel.getUrl())
                      .setResImage(R.mipmap.ic_launcher)
                      .shareWithPanelAndImgRes(String.format("/sb/share/%s", shareModel.getType()), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    /**
     * Created and started in initViews and stopped in onDestroy; onDestroy would fail on null if
     * initViews never ran.
     */
    private LocationClient mLocationClient;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Lets onNetworkChanged receive ConnectivityStatus events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        checkShowCloseImage();

        mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
        // Starts the location client and attaches it to the WebView so the page can use it for
        // positioning; onDestroy reverses both steps.
        mLocationClient.start();
        mLocationClient.enableAssistantLocation(webView);

        View video = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The client swaps nonVideoLayout and videoLayout when a page video goes full screen,
        // showing the inflated loading view while it waits.
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, video, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress 0 shows the bar and 100 hides it; values in between only move it.
                if (newProgress == 0) progressBar.setVisibility(View.VISIBLE);
                else if (newProgress == 100) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // WebviewSeting.askGeolocation handles the page's location request before the
                // default handling runs.
                WebviewSeting.askGeolocation(PureVueH5Activity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // This overload has no @Override and takes a raw ValueCallback; like the
            // three-argument one, it stores the single-Uri callback and opens the album picker.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the request, so the WebView waits until onActivityResult
                // calls onReceiveValue on this callback.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                KLog.d("chwwebview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        };


        // Entering full screen sets the fullscreen and keep-screen-on flags, forces landscape and
        // dims the system bars. Leaving clears both flags and forces portrait. When
        // onConfigurationChanged then runs, it hides or shows the title bar to match.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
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


        // The error view has a retry button, whose listener is set in registerListener.
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);

        // 右侧分享
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_share)));
        // The share item is added first so that this lookup finds it; it stays hidden while
        // mIsCanShare is false.
        mRigthView = titleBar.findViewById(R.id.right_layout);
        if (!mIsCanShare)
            mRigthView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTitle))
            titleBar.setTitle(mTitle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies need an explicit opt-in on API 21 and later.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Removes the two built-in accessibility JavaScript objects, so pages see only the
        // interfaces added here.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // Shared defaults are applied first, and the explicit settings below override them. Zoom
        // controls are enabled, but zoom itself is turned off with setSupportZoom(false).
        WebviewSeting.getSettings(webView);
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        websettings.setUseWideViewPort(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setDisplayZoomControls(false);
        websettings.setSupportZoom(false);
        websettings.setLoadWithOverviewMode(true);
        websettings.setSaveFormData(true);
        websettings.setGeolocationEnabled(true);
        websettings.setDatabaseEnabled(true);
        // Geolocation data goes in the app-private "database" directory.
        websettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        websettings.setDomStorageEnabled(true);
        websettings.setDomStorageEnabled(true);
        websettings.setAppCacheEnabled(true);
        websettings.setAppCachePath(getApplicationContext().getCacheDir().getPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode on API 21 and later lets an https page load some http resources.
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Pages reach the JsInterface methods as window.AndroidJs; it is registered after
        // JavaScript is enabled above.
        webView.addJavascriptInterface(new JsInterface(), "AndroidJs");

    }

    /**
     * With no network, it shows a toast and the error view and loads nothing. Otherwise it sets
     * the generic load error message ahead of time, shows the content, and loads the intent URL.
     */
    final void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();

            webView.loadUrl(url);
            KLog.e("地址是-----" + url);
        }
    }

    public void checkShowCloseImage() {
        // The second argument decides whether the close item is shown next to the back item.
        titleBar.setLeftItem(true, mIsShowClose);
    }

    @Override
    protected void registerListener() {
        // left_layout goes back through history, as finishProc does; left_layout2 closes outright,
        // opening MainActivity first when the screen came from a notification.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int res) {
                if (res == R.id.left_layout) finishProc();
                else if (res == R.id.left_layout2) {
                    if (isFromNotification)
                        startActivity(new Intent(PureVueH5Activity.this, MainActivity.class));
                    finish();
                }
            }
        });

        elayout.setErrorButtonClickListener(new PureVueH5ReloadClickListener(this));
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing the flag here stops an earlier error from blanking the titles of later
                // pages.
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with "http" go to the payment SDK; anything else returns true and
                // is not loaded in the WebView.
                if (url.startsWith("http") || url.startsWith("https")) {
                    final PayTask task = new PayTask(PureVueH5Activity.this);
                    KLog.d("mWebView", url);
                    boolean ret = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String url = result.getReturnUrl();
                            final String resultCode = result.getResultCode();
                            // Only a non-empty return URL together with result code "9000" counts
                            // as success; success then posts what 1000 (CODE_ALIPAYSUCCESS) to
                            // mHandler with a one second delay.
                            if (!TextUtils.isEmpty(url) && TextUtils.equals(resultCode, "9000")) {
                                // Relies on MainActivity.instance being set; the callback runs it
                                // on that activity's UI thread.
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.sendEmptyMessageDelayed(1000, 1000);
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
                    KLog.e(ret + "---");
                    // When the SDK does not take the URL (ret false), returning false lets the
                    // WebView load it normally; otherwise true stops the WebView from loading it.
                    if (!ret) return false;
                } else return true;

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A fallback for pages whose title did not arrive through onReceivedTitle; it is
                // skipped when a fixed title was given.
                if (TextUtils.isEmpty(mTitle))
                    setUpTitle(view.getTitle());

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Marks the load as failed and picks the offline message or the generic one, so
                // the title is blanked and the error view shows the right text.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(PureVueH5Activity.this))
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                else elayout.setErrorMessage(getString(R.string.msg_load_data_error));

                elayout.showError();
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key-down and consumes the back key while the WebView has focus,
                // so onBackPressed is not called in that case.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finishProc();
                        return true;
                    }
                }
                return false;
            }
        });

        mRigthView.setOnClickListener(new PureVueH5ShareClickListener(this));


    }

    private void openImageChooserActivity() {
        // Request code 22 must match the check in onActivityResult; "mode" is passed as 1 to the
        // album screen.
        Intent i = new Intent(this, AlbumMediaActivity.class);
        i.putExtra("mode", 1);
        startActivityForResult(i, 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 22) return;
        // Ignores results for other requests and results that arrive when no callback is waiting.
        if (uploadMessage == null && uploadMessageAboveL == null) return;

        Uri uri = null;
        if (resultCode == RESULT_OK && intent != null) {
            ArrayList<String> selectPaths = intent.getStringArrayListExtra("output_list");
            if (selectPaths != null && !selectPaths.isEmpty())
                uri = Uri.fromFile(new File(selectPaths.get(0)));
        }

        // The array callback takes precedence. It gets null rather than an empty array when
        // nothing was picked, and it is still answered so the WebView can open a chooser again
        // later.
        if (uploadMessageAboveL != null) {
            Uri[] result = uri != null ? new Uri[]{uri} : null;
            uploadMessageAboveL.onReceiveValue(result);
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate, which restores the history instead of reloading the
        // URL.
        webView.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Landscape hides the title bar and any other orientation shows it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) changeViewVisible(false);
        else changeViewVisible(true);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Steps back in history and reloads; the activity closes only when the WebView has no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else super.onBackPressed();
    }

    /**
     * Like onBackPressed, but when history is exhausted it first opens MainActivity for screens
     * launched from a notification.
     */
    private void finishProc() {
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else {
            if (isFromNotification)
                startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void reload() {
        // After goBack, the page is reloaded 500 ms later on the UI thread; the static handler's
        // pending reload is dropped in onDestroy.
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

    private void changeViewVisible(boolean show) {
        if (show) titleBar.setVisibility(View.VISIBLE);
        else titleBar.setVisibility(View.GONE);
    }

    boolean mCanReload = true;

    private void setUpTitle(String title) {
        // A failed load blanks the title and keeps the previous mShareTitle.
        if (!isLoadingSuccess) titleBar.setTitle("");
        else {
            titleBar.setTitle(title);
            mShareTitle = title;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Only logs the status code; nothing is sent to the page here.
        KLog.d(getNetStatus(status));
    }

    private String getNetStatus(ConnectivityStatus status) {
        String state = "";
        // Maps the four statuses to "0" to "3"; any other status returns the empty string.
        if (status.equals(ConnectivityStatus.UNDEFINED)) state = "0";
        else if (status.equals(ConnectivityStatus.OFFLINE)) state = "1";
        else if (status.equals(ConnectivityStatus.MOBILE_CONNECTED)) state = "2";
        else if (status.equals(ConnectivityStatus.WIFI_CONNECTED)) state = "3";
        return state;
    }

    // 用户当前网络状态（0:UNDEFINED 1:OFFLINE 2:MOBILE_CONNECTED 3:WIFI_CONNECTED）
    private String getFirstNetStatus() {

        // Offline is checked first and mobile before wifi, so if both mobile and wifi checks pass
        // the result is "2"; if none match, the result is "0".
        return !NetworkUtils.isNetworkAvailable(this) ? "1" :
                NetworkUtils.isMobile(this) ? "2" :
                        NetworkUtils.isWifi(this) ? "3" : "0";
    }

    @SuppressLint("StringFormatMatches")
    private void showShareDialog(final String shareTitle, final String shareMhmid, final String shareUrl) {
        sharePopipWindow.initPopupWindow();
        sharePopipWindow.setOnCilckView(new SharePopipWindow.onCilckView() {
            @Override
            public void onClickFriendsListeners() {
                ShareUtils.shareWebs(1, PureVueH5Activity.this, "YOUR_WECHAT_APP_ID",
                          shareUrl,
                          shareTitle,
                          String.format(getString(R.string.share_content), shareMhmid),
                          bitmapUrl);
                sharePopipWindow.dismiss();
            }

            @Override
            public void onClickFriendsCircleListeners() {
                ShareUtils.shareWebs(2, PureVueH5Activity.this, "YOUR_WECHAT_APP_ID",
                          shareUrl,
                          shareTitle,
                          String.format(getString(R.string.share_content), shareMhmid),
                          bitmapUrl);
                sharePopipWindow.dismiss();
            }
        });
    }
}
