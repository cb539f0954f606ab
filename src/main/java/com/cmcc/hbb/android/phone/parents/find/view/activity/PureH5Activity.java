/*
 * Shows a web page in a video-capable WebView with a title bar, a progress bar, an error layout
 * and several JavaScript bridges that the page can call. The launch helpers put the URL, an
 * optional fixed title and a notification flag into the Intent. initParams reads them, initViews
 * builds the chrome client, settings and bridges, and registerListener wires the clicks and the
 * WebViewClient. onCreate then restores saved WebView state or loads the URL. Bridge calls are
 * moved to the UI thread or to mHandler, and network changes, back navigation and pause are sent
 * back to the page by running named JavaScript functions.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.blankj.shareUtils.ShareUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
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
import com.telvavex.hbb.android.common.utils.ToolPhone;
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

public class PureH5Activity extends BaseParentsActivity {

    /**
     * The what value that jsCallWebView puts on its message so that mHandler knows to build a
     * share link and open the share popup.
     */
    private static final int CODE_SHARE = 1000;
    /**
     * 是否可分享
     */
    private boolean mIsCanShare   = false;

    /**
     * Intent extra keys; initParams reads the URL, close-button, fixed-title and notification
     * keys.
     */
    public static final  String EXTRA_NOTIFICATION = "notification";
    public static final String PARAM_URL          = "param_url";
    public static final String PARAM_IS_SHOW_SHARE       = "param_is_show_share";
    public static final String PARAM_GUDING_TITLE = "param_guding_title";
    /**
     * When this extra is absent, initParams treats the close button as shown (the default is
     * true).
     */
    public static final String PARAM_IS_SHOW_CLOSE = "param_is_show_close";
    public static final String ENTER_MODEL = "enter_model";



    /**
     * Starts the page with no fixed title, so the title bar follows the page's own title as it
     * loads.
     */
    public static void showActivity(Context context, String url, boolean isFromNotification) {
        context.startActivity(getIntent(context, url, isFromNotification));
    }

    /**
     * Builds the launch Intent without starting it, so a caller can start it itself or wrap it,
     * for example in a notification.
     */
    public static Intent getIntent(Context context, String url, boolean isFromNotification) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return intent;
    }

    /**
     * Same as the two-argument form, plus a fixed title; a non-empty fixed title stops page titles
     * from replacing it.
     */
    public static Intent getIntent(Context context, String url, String mTitle,boolean isFromNotification) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_GUDING_TITLE, mTitle);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return intent;
    }

    /**
     * Carries no notification flag, so it reads as false and closing this screen does not open
     * MainActivity.
     */
    public static void showActivity(Context context, String url, String mTitle) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_GUDING_TITLE, mTitle);
        context.startActivity(intent);
    }

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.find_web)
    VideoEnabledWebView webView;    //自定义webview 用来播放视频
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;  //为视频设置RelativeLayout，因为video还有自定义播放UI需要添加，这里统一放在RelativeLayout中
    /**
     * Bundle keys that jsCallWebView writes and mHandler reads back when building a share.
     */
    private static String shareTitle="shareTitle";
    private static String shareMhmid="shareMhmid";
    private static String userPhone="userPhone";
    private static String detailId="detailId";
    /**
     * Base of the share link; mHandler appends the detail id, then the phone and mhm_id query
     * parameters.
     */
    private static String shareUrl="http://courses.example/fengche/share.html?detailId=";
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.ll_container)
    LinearLayout   ll_container;

    private View                  mRigthView;
    private VideoEnabledWebChromeClient webChromeClient;
    private EmptyLayout elayout;
    /**
     * Pending file-chooser callback in the single-Uri form; onActivityResult answers it once and
     * then clears it.
     */
    private ValueCallback<Uri>   uploadMessage;
    /**
     * Pending file-chooser callback in the Uri-array form; onActivityResult answers it before the
     * single-Uri one.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private SharePopipWindow sharePopipWindow;
    /**
     * Launcher icon bitmap used as the thumbnail in showShareDialog.
     */
    private Bitmap bitmapUrl;
    /**
     * Set true when a page starts and false on an error or when shouldOverrideUrlLoading loads a
     * URL itself; while it is false, setUpTitle blanks the title.
     */
    private boolean                         isLoadingSuccess     = true;

    /**
     * Last page title accepted by setUpTitle; the title-bar share button uses it as the share
     * title.
     */
    String mShareTitle;
    String url;
    private boolean mIsShowClose;
    private String mTitle;
    private boolean isFromNotification = false;
    /**
     * Static handler that reload uses for its delayed JavaScript call; onDestroy removes
     * everything pending on it.
     */
    private static Handler sHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The popup is created here so that mHandler can open it later through showShareDialog.
        sharePopipWindow = new SharePopipWindow(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
        // The cast requires ic_launcher to resolve to a BitmapDrawable.
        bitmapUrl = ((BitmapDrawable) drawable).getBitmap();
        // loadUrl uses elayout, which only initViews creates, so initViews must already have run
        // by this point. With saved state, the WebView's history comes back instead of loading the
        // URL again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();

        // May be null when the extra is absent; loadUrl and the host check in
        // shouldOverrideUrlLoading both use this value.
        url = getIntent().getStringExtra(PARAM_URL);
        mIsShowClose = getIntent().getBooleanExtra(PARAM_IS_SHOW_CLOSE, true);
        mTitle = getIntent().getStringExtra(PARAM_GUDING_TITLE);
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void onResume() {
        // resumeTimers affects the JavaScript timers of every WebView in the process, not only
        // this one.
        webView.resumeTimers();
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls the page's controlPlayerAndroid function before the activity pauses; if
                // the page does not define it, the call fails inside the page only.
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
        // Matches the register call in initViews; onNetworkChanged stops receiving events after
        // this.
        EventBus.getDefault().unregister(this);
        webView.setVisibility(View.GONE);
        // The view is hidden before it is destroyed, so nothing draws it while teardown runs.
        webView.destroy();
        // Clears the pending delayed reload and share messages, so neither reaches the destroyed
        // WebView.
        sHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);

        // Undoes the enableAssistantLocation and start calls made in initViews, in reverse order.
        mLocationClient.disableAssistantLocation();
        mLocationClient.stop();
    }

    private LocationClient mLocationClient;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy; this lets onNetworkChanged push network
        // changes into the page.
        EventBus.getDefault().register(this);
        // Uses mIsShowClose, so initParams must have run first.
        checkShowCloseImage();

        mLocationClient = new LocationClient(getApplicationContext());

        // The location client is started and attached to the WebView here; onDestroy detaches and
        // stops it.
        mLocationClient.start();
        mLocationClient.enableAssistantLocation(webView);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        // The chrome client moves the video between nonVideoLayout and videoLayout and shows
        // loadingView while the video loads.
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout,
                loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A progress of 0 shows the bar and 100 hides it; values in between only move it.
                // For example 0, 40, 100 means shown, advanced, hidden.
                progressBar.setProgress(newProgress);
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A fixed title from the Intent always wins over page titles.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                WebviewSeting.askGeolocation(PureH5Activity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            //3.0 + 调用这个方法
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Keeps the callback until onActivityResult answers it after the album screen
                // returns.
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            //Android > 4.1.1 调用这个方法
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            //Android > 5.0 调用这个方法
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this callback will be answered later,
                // which onActivityResult does even when nothing was picked.
                uploadMessageAboveL = uploadMsg;
                openImageChooserActivity();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Sends the page's console output to the debug log under the chwwebview tag.
                KLog.d("chwwebview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }


        };

        //通过按钮或视频结束可以全屏播放
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                //你的Activity也许会有不同的UI的东西，如果是这样的话提升这些如果全屏是一些相应的东西
                if (fullscreen) {
                    // Entering fullscreen sets the fullscreen and keep-screen-on window flags and
                    // forces landscape; onConfigurationChanged then hides the title bar.
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    //全屏时使系统栏变暗
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    // Leaving fullscreen clears both flags and forces portrait, which brings the
                    // title bar back through onConfigurationChanged.
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            }
        });

        // elayout swaps ll_container between the content, loading and error states; its error
        // button retries loadUrl, limited by mCanReload.
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);

        // The share item is added to the title bar, then hidden unless mIsCanShare is true at this
        // point.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_share)));
        mRigthView = titleBar.findViewById(R.id.right_layout);
        if (!mIsCanShare) {
            mRigthView.setVisibility(View.GONE);
        }

        // A fixed title is set at once; onReceivedTitle and onPageFinished then leave the title
        // alone.
        if (!TextUtils.isEmpty(mTitle)) {
            titleBar.setTitle(mTitle);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows third-party cookies in this WebView; this API exists only on Lollipop and
            // later.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        //移除系统注入的js接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // The shared WebviewSeting defaults are applied first, so the settings below override
        // them.
        WebviewSeting.getSetting(webView);
        WebSettings webSetting = webView.getSettings();

        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true); // 设置显示缩放按钮

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSetting.setDisplayZoomControls(false);
        // Turns zoom off even though built-in controls are enabled, so the page cannot be zoomed.
        webSetting.setSupportZoom(false);
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setSaveFormData(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // Geolocation permissions are stored in the app's private database directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(dir);

        webSetting.setDomStorageEnabled(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath(getApplicationContext().getCacheDir().getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content; this setting exists only on Lollipop and
            // later.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The same bridge class is exposed under six names, each as a new instance. The class
        // keeps no state, so the page can call any of its methods through any of these names.
        webView.addJavascriptInterface(new JsInterface(), "netControl");
        webView.addJavascriptInterface(new JsInterface(), "native");
        webView.addJavascriptInterface(new JsInterface(), "jiumipiShare");
        webView.addJavascriptInterface(new JsInterface(), "h5Share");
        webView.addJavascriptInterface(new JsInterface(), "android");
        webView.addJavascriptInterface(new JsInterface(), "member_business");
    }

    /**
     * When offline, shows a toast and the error view with the network message. When online, it
     * sets the generic load-error message for later failures, shows the content and loads url.
     */
    final void  loadUrl(){
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();

        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Becomes false after an error-button retry and turns true again when countDownTimer finishes,
     * so retries are at most one every five seconds.
     */
    boolean mCanReload = true;

    /**
     * Methods run on the WebView's JavaScript bridge thread rather than the UI thread, which is
     * why view work is posted with runOnUiThread or mHandler.
     */
    private class JsInterface {

        @JavascriptInterface
        public String getNetStatus(){
            // Returns "1" offline, "2" mobile, "3" Wi-Fi, else "0", using the same codes as
            // netChange.
            return getFirstNetStatus();
        }
        @JavascriptInterface
        public void callNative(final String jsonData) {
            // Empty JSON is ignored. Parsed JSON whose type is 1 closes the screen; any other
            // type, or a failed parse, does nothing.
            if (TextUtils.isEmpty(jsonData)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSCallbackData data = JsonParser.parse(jsonData, JSCallbackData.class);
                    if (data != null && data.getType() == 1) { // close web view
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void toChildVIPAndroid() {
            // Posts a tab-selection event with index 3 and a child VIP event for other
            // subscribers, then closes this screen.
            EventBus.getDefault().post(new SelectIndexEvent(3));
            EventBus.getDefault().post(new OpenChildVipEvent());
            finish();
        }

        @JavascriptInterface
        public void order(){
            // The presenter is bound to this activity's DESTROY event.
            new ConfigurationDataPresenter(bindUntilEvent(ActivityEvent.DESTROY)).getDynamicConfig();
        }

        @JavascriptInterface
        public void jsCallWebView(String name,String detailId,String mhmid) {
            // The name, detailId and mhmid must all be non-empty; if any is empty, nothing is
            // shared.
            if (TextUtils.isEmpty(name)){
                return;
            }
            if (TextUtils.isEmpty(detailId)){
                return;
            }
            if (TextUtils.isEmpty(mhmid)){
                return;
            }
            // Reads the stored phone, which is empty when none is stored, so the link then carries
            // an empty phone value.
            String   phone = ParentApplication.sp.getString("USERPHONE", "");

            Message msg=new Message();
            Bundle bundle = new Bundle();
            bundle.putString(shareTitle, name);
            bundle.putString(PureH5Activity.detailId, detailId);
            bundle.putString(shareMhmid, mhmid);
            bundle.putString(userPhone, phone);
            msg.setData(bundle);

            msg.what=CODE_SHARE;
            // mHandler was created on the thread that built the activity, so the share popup opens
            // on that thread and not on the bridge thread.
            mHandler.sendMessage(msg);

        }

        @JavascriptInterface
        public void share(final String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }

            // JSON that does not parse gives null and is ignored.
            final H5ShareModel shareModel = JsonParser.parse(json, H5ShareModel.class);
            if (shareModel != null) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The share path is built from the model's type; for example, type "cms"
                        // gives "/sb/share/cms".
                        com.hx.hbb.phone.sharelibrary.ShareUtils.getInstance().setFromActivity(PureH5Activity.this)
                                .setTitle(shareModel.getTitle())
                                .setDesc(shareModel.getSubTitle())
                                .setTargetUrl(shareModel.getUrl())
                                .setResImage(R.mipmap.ic_launcher)
                                .shareWithPanelAndImgRes(String.format("/sb/share/%s", shareModel.getType()), SHARE_MEDIA.WEIXIN,
                                        SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
            }
        }
    }

    /**
     * Handles only CODE_SHARE messages, reading back the values that jsCallWebView stored in the
     * bundle.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            if(msg.what == CODE_SHARE) {

                String courseName = msg.getData().getString(shareTitle);
                String mhmid = msg.getData().getString(shareMhmid);
                String userPhone=msg.getData().getString(PureH5Activity.userPhone);
                String did = msg.getData().getString(detailId);

                // For example, detail id "42", an empty phone and mhmid "7" give the base link
                // followed by "42&phone=&mhm_id=7".
                String targetUrl=shareUrl+did+"&phone="+userPhone +"&mhm_id="+mhmid ;
                showShareDialog(courseName,mhmid,targetUrl);
            }
        }
    };


    /**
     * Shows the back item, and shows the close item only when mIsShowClose is true.
     */
    public void checkShowCloseImage() {
        titleBar.setLeftItem(true, mIsShowClose);
    }

    @Override
    protected void registerListener() {
        // 左侧点击事件
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                // Back steps through the page's history first, as finishProc does. Close leaves at
                // once and opens MainActivity first when the screen was launched from a
                // notification.
                if (itemId == R.id.left_layout) {// 返回
                    finishProc();
                } else if (itemId == R.id.left_layout2) {// 关闭
                    if (isFromNotification){
                        startActivity(new Intent(PureH5Activity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        });

        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps until five seconds after the last retry, which countDownTimer
                // measures.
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
                // Reset on every page start, so a loaded page's title is accepted again after an
                // earlier error.
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // URLs with the payment app's scheme prefixes are handed to an app that can open
                // them; returning true stops the WebView from loading them.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Launches only when some app resolves the intent; otherwise a long toast asks
                    // the user to install the app.
                    if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        startActivityIfNeeded(intent, -1);
                    } else {
                        SingletonToastUtils.showLongToast("请先安装手机支付宝");
                    }
                    return true;
                }
                // Compares hosts with the launch URL. For example, from a page on a.com a link to
                // b.com opens outside the app, while a link to a.com stays here. If no app can
                // open the external link, nothing happens.
                if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(PureH5Activity.this.url).getHost())) {
                    // another site's page opens outside the app, away from this page's native bridges
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        startActivity(intent);
                    }
                } else if (!ToolPhone.callPhoneByUrl(PureH5Activity.this,url)){
                    view.loadUrl(url);
                    isLoadingSuccess = false;
                }
                // Every URL is handled here, so the WebView never loads a navigation target on its
                // own.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sets the title from the loaded page unless a fixed title was given.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // An error also blanks the title through setUpTitle. The message shown depends on
                // whether the device is offline at that moment.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(PureH5Activity.this)) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                }else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }

                elayout.showError();
            }

        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_DOWN, so one Back press runs finishProc once and not twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    finishProc();
                    return true;

                }
                return false;
            }

        });
        //分享按钮事件
        mRigthView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shares the current launch URL, with the last accepted page title and the
                // school-name description.
                com.hx.hbb.phone.sharelibrary.ShareUtils.getInstance()
                        .setFromActivity(PureH5Activity.this)
                        .setTitle(mShareTitle)
                        .setDesc(getString(R.string.format_share_classmoment_from, GlobalConstants.school_name))
                        .setTargetUrl(url)
                        .setResImage(R.mipmap.ic_launcher)
                        .shareWithPanelAndImgRes("/sb/share/cms", SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

    }

    /**
     * Opens the album screen with mode 1 and request code 22; onActivityResult matches that code.
     */
    private void openImageChooserActivity() {
        Intent intent = new Intent(this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 22) {
            // Returns when no chooser is waiting, for example after a result has already been
            // delivered.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = null;
            if (resultCode == RESULT_OK && intent != null) {
                // Only the first path in output_list is used; a cancel, a null intent or an empty
                // list leaves result null.
                ArrayList<String> data = intent.getStringArrayListExtra("output_list");
                if (data != null && !data.isEmpty()) {
                    result = Uri.fromFile(new File(data.get(0)));
                }
            }
            // Each pending callback is answered once and then cleared; null is sent when nothing
            // was picked, which tells the WebView the chooser was cancelled.
            if (uploadMessageAboveL != null) {
                Uri[] uris = null;
                if (result != null) uris = new Uri[]{result};
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pure_h5;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with restoreState in onCreate, so the page history survives recreation.
        webView.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and portrait shows it, matching the orientation that
        // fullscreen toggling forces.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Steps back in the page history while there is one, then asks the restored page to
        // refresh.
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared by the title-bar back item and the WebView's Back key. With no history left, it may
     * open MainActivity before finishing.
     */
    private void finishProc(){
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else {
            if (isFromNotification) {
                startActivity(new Intent(PureH5Activity.this, MainActivity.class));
            }
            finish();
        }
    }

    private void reload() {
        // 500 ms after goBack, calls the page's clientBackReload function on the UI thread.
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:clientBackReload()");
                    }
                });
            }
        }, 500);
    }

    private void changeViewVisible(boolean isShow) {
        if (isShow) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    private void setUpTitle(String title) {
        // While isLoadingSuccess is false, the title is blanked and mShareTitle keeps its last
        // accepted value.
        if (!isLoadingSuccess) {
            this.titleBar.setTitle("");
        } else {
            this.titleBar.setTitle(title);
            this.mShareTitle = title;
        }
    }

    /**
     * The total time equals the interval, so onTick does nothing useful and onFinish fires once
     * after five seconds to allow another retry.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000,5000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status){

        // Maps the status to a code and passes it as a bare number; for example, Wi-Fi runs
        // javascript:netChange(3).
        final String netStatus = getNetStatus(status);
        KLog.d(netStatus);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:netChange("+netStatus+")");
            }
        });
    }

    /**
     * 获取网络连接状态
     */
    private String getNetStatus(ConnectivityStatus status){
        // Maps UNDEFINED, OFFLINE, MOBILE_CONNECTED and WIFI_CONNECTED to "0" to "3"; any other
        // status gives an empty string.
        String net = "";
        if (status.equals(ConnectivityStatus.UNDEFINED)){
            net = "0";
        }else if (status.equals(ConnectivityStatus.OFFLINE)){
            net = "1";
        }else if (status.equals(ConnectivityStatus.MOBILE_CONNECTED)){
            net = "2";
        }else if (status.equals(ConnectivityStatus.WIFI_CONNECTED)){
            net = "3";
        }
        return net;
    }

    /**
     * 获取网络连接状态
     */
    private String getFirstNetStatus(){
        // Checks offline first, then mobile, then Wi-Fi; a connection that is neither mobile nor
        // Wi-Fi gives "0".
        String net = "";
        if (!NetworkUtils.isNetworkAvailable(this)){
            net = "1";
        }else if (NetworkUtils.isMobile(this)){
            net = "2";
        }else if (NetworkUtils.isWifi(this)){
            net = "3";
        }else {
            net = "0";
        }
        return net;
    }
    @SuppressLint("StringFormatMatches")
	private void showShareDialog(final String shareTitle, final String shareMhmid, final String shareUrl) {
        // Each call initialises the popup again and replaces its click listener, so the latest
        // title, mhmid and link are used.
        sharePopipWindow.initPopupWindow();
        sharePopipWindow.setOnCilckView(new SharePopipWindow.onCilckView() {
            @Override
            public void onClickFriendsListeners() {
                // The first argument selects the share target, 1 here and 2 for the other button.
                // The description is share_content formatted with mhmid, and the launcher bitmap
                // is the thumbnail.
                ShareUtils.shareWebs(1, PureH5Activity.this, "YOUR_WECHAT_APP_ID", shareUrl, shareTitle, String.format(getString(R.string.share_content), shareMhmid), bitmapUrl);
                sharePopipWindow.dismiss();
            }

            @Override
            public void onClickFriendsCircleListeners() {
                ShareUtils.shareWebs(2, PureH5Activity.this, "YOUR_WECHAT_APP_ID", shareUrl, shareTitle, String.format(getString(R.string.share_content), shareMhmid), bitmapUrl);
                sharePopipWindow.dismiss();
            }
        });
    }
}
