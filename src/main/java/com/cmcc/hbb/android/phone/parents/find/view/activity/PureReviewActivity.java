/*
 * Shows a web page from the intent's URL in a WebView and connects it to native features:
 * JavaScript bridges, file upload through the album picker, full-screen video, geolocation and
 * share popups. Intent extras are read in initParams. initViews configures the chrome client,
 * settings and bridges, and registerListener wires the title bar, the WebViewClient and back
 * handling. onCreate then restores saved WebView state or loads the URL. Bridge calls arrive off
 * the UI thread and are handed over through runOnUiThread or mHandler. The page is told about back
 * navigation through clientBackReload and about network changes through netChange.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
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
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PureReviewActivity extends BaseParentsActivity {
    /**
     * Intent extra keys. initParams reads the URL, fixed title, close flag and notification flag,
     * with the close flag defaulting to true and the notification flag to false.
     */
    public static final String PARAM_IS_SHOW_CLOSE = "param_is_show_close";
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_IS_SHOW_SHARE = "param_is_show_share";
    public static final String PARAM_GUDING_TITLE = "param_guding_title";
    public static final String ENTER_MODEL = "enter_model";
    public static final String EXTRA_NOTIFICATION = "notification";

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.find_web)
    VideoEnabledWebView webView;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;

    /**
     * Wraps ll_container to switch between the page and an error view; its error button reloads
     * through ReloadClickListener.
     */
    private EmptyLayout elayout;
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Reset to true when a page starts; set false on a load error or in shouldOverrideUrlLoading.
     * While false, setUpTitle blanks the title bar.
     */
    private boolean isLoadingSuccess = true;
    /**
     * Launcher icon bitmap, used as the thumbnail in every share call.
     */
    private Bitmap bitmapUrl;
    private SharePopipWindow sharePopipWindow;

    private String url;

    /**
     * Base address that WebviewSeting extends with task ids when shareReviewTask builds its links.
     */
    private String shareTaskUrl = "http://h5.example/share/index_vipcourse.html";
    /**
     * Fixed title from the intent; when it is non-empty, page titles never replace it.
     */
    private String mTitle;
    private View mRigthView;
    private boolean mIsCanShare = false;
    private boolean mIsShowClose;
    private String mShareTitle;
    private LocationClient mLocationClient;

    /**
     * When true, closing the page first starts MainActivity, so the user lands in the app instead
     * of leaving it.
     */
    private boolean isFromNotification = false;

    public static void showActivity(Context context, String url, boolean isFromNotification) {
        context.startActivity(getIntent(context, url, isFromNotification));
    }

    /**
     * Builds the intent without a fixed title, so the page's own title fills the bar.
     */
    public static Intent getIntent(Context context, String url, boolean isFromNotification) {
        Intent intent = new Intent(context, PureReviewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return intent;
    }

    public static Intent getIntent(Context context, String url, String title, boolean isFromNotification) {
        Intent intent = new Intent(context, PureReviewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_GUDING_TITLE, title);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return intent;
    }

    /**
     * 指定标题
     *
     * @param title   标题
     */
    public static void showActivity(Context context, String url, String title) {
        // No notification extra is put here, so initParams reads it as false.
        Intent intent = new Intent(context, PureReviewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_GUDING_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePopipWindow = new SharePopipWindow(this);
        // The launcher icon must resolve to a BitmapDrawable for this cast to succeed.
        bitmapUrl = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();

        // A saved state brings back the history and the current page, so the URL is loaded only on
        // a fresh start. loadUrl uses elayout and webView, so both must be set up by the time
        // super.onCreate returns.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }

    }

    @Override
    protected void initParams() {
        super.initParams();
        url = getIntent().getStringExtra(PARAM_URL);
        mIsShowClose = getIntent().getBooleanExtra(PARAM_IS_SHOW_CLOSE, true);
        mTitle = getIntent().getStringExtra(PARAM_GUDING_TITLE);
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void onResume() {
        // resumeTimers affects every WebView in the process, pairing with any timer pause
        // elsewhere.
        webView.resumeTimers();
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Calls the page's controlPlayerAndroid before the activity pauses. If the page defines no
        // such function, only a JavaScript error results.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + "controlPlayerAndroid" + "()");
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
        // Pairs with the register call in initViews, so network events stop reaching a destroyed
        // view.
        EventBus.getDefault().unregister(this);

        webView.setVisibility(View.GONE);
        webView.destroy();

        // Drops the pending 500 ms clientBackReload call so it cannot run against the destroyed
        // WebView. Because sHandler is static, this clears pending calls from every instance.
        sHandler.removeCallbacksAndMessages(null);

        // Drops share messages queued by jsCallWebView that have not yet been handled.
        mHandler.removeCallbacksAndMessages(null);

        // Stops the location client that initViews started and attached to webView.
        mLocationClient.disableAssistantLocation();
        mLocationClient.stop();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registers for ConnectivityStatus events handled by onNetworkChanged; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        checkShowCloseImage();

        //百度辅助定位
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.start();
        mLocationClient.enableAssistantLocation(webView);

        // The two layouts and this loading view are handed to VideoEnabledWebChromeClient, which
        // reports full-screen changes to the callback set below.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                // Only 0 shows the bar and only 100 hides it. For example, progress 40 updates the
                // level but leaves visibility as it is.
                if (progress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A fixed title from the intent always wins over the page's title.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                WebviewSeting.askGeolocation(PureReviewActivity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /*文件选择*/
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            /*文件选择*/
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            /*文件选择（多文件回调）*/
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this class owns filePathCallback and must answer it, which
                // onActivityResult does with an array or null.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to the log under the tag chwwebview, and the superclass
                // still decides the return value.
                KLog.d("chwwebview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }


        };


        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering full screen hides the status bar, keeps the screen on and forces
                // landscape. Leaving clears the same flags and forces portrait.
                // onConfigurationChanged then hides or shows the title bar to match.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;


                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // setSystemUiVisibility and its flags exist only from API level 14.
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();

                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (Build.VERSION.SDK_INT >= 14) {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            }
        });

        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);

        //标题栏右侧按钮
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_share)));
        mRigthView = titleBar.findViewById(R.id.right_layout);
        if (!TextUtils.isEmpty(mTitle)) {
            titleBar.setTitle(mTitle);
        }


        if (Build.VERSION.SDK_INT >= 21) {
            // setAcceptThirdPartyCookies exists only from API level 21; pages loaded here may then
            // use cookies from other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        /**
         * 移除导致安全隐患的系统接口
         */
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        //设置WebSetting
        WebviewSeting.getSetting(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        // The geolocation database lives in an app-private directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getPath());
        // Compatibility mode lets an HTTPS page load some HTTP resources; the constant exists from
        // API level 21.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //将JS接口和本地接口类联系起来
        webView.addJavascriptInterface(new JsInterface(), "netControl");
        webView.addJavascriptInterface(new JsInterface(), "native");
        webView.addJavascriptInterface(new JsInterface(), "jiumipiShare");
        webView.addJavascriptInterface(new JsInterface(), "h5Share");
        webView.addJavascriptInterface(new JsInterface(), "android");
        webView.addJavascriptInterface(new JsInterface(), "member_business");
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pure_h5;
    }

    /**
     * Package-private so ReloadClickListener can call it. When offline it only shows the network
     * error. Otherwise it presets the generic load-error text, shows the content and loads url.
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
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
        }
    }

    public void checkShowCloseImage() {
        titleBar.setLeftItem(true, mIsShowClose);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // left_layout steps back through page history before closing. left_layout2 closes
                // at once, opening MainActivity first when launched from a notification.
                if (id == R.id.left_layout) {
                    finishProc();
                } else if (id == R.id.left_layout2) {
                    if (isFromNotification) {
                        startActivity(new Intent(PureReviewActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        });

        elayout.setErrorButtonClickListener(new ReloadClickListener(this));

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Payment-app schemes are handed to an external activity when one resolves, and
                // otherwise a toast asks the user to install the app. Returning true in both cases
                // keeps the WebView from trying to load the scheme itself.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> resolves = getPackageManager().queryIntentActivities(intent, 0);
                    if (resolves.size() > 0) {
                        startActivityIfNeeded(intent, -1);
                    } else {
                        SingletonToastUtils.showLongToast("请先安装手机支付宝");
                    }
                    return true;
                }

                // callPhoneByUrl returns true when it handled the URL as a phone call. Any other
                // URL loads in this same WebView.
                if (!ToolPhone.callPhoneByUrl(PureReviewActivity.this, url)) {
                    view.loadUrl(url);
                    isLoadingSuccess = false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(PureReviewActivity.this)) {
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
                // Only a back key press is consumed, routed through finishProc. Key releases and
                // other keys return false and go to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            finishProc();
                            return true;
                    }
                }
                return false;
            }
        });

        /* 分享按钮点击 */
        mRigthView.setOnClickListener(new ShareTaskClickListener(this));
    }

    /* 分享任务参数 */
    public static String taskSelectId = "";
    public static String taskUserId = "";
    public static String taskBabyId = "";
    public static String taskMhmId = "";
    public static String taskTitle = "";

    /**
     * 分享任务
     */
    final void shareReviewTask(String id, String uid, String babyId, String mhmId, String title) {
        //初始化弹出菜单
        sharePopipWindow.initPopupWindow();
        //弹出菜单的点击事件
        sharePopipWindow.setOnCilckView(new SharePopipWindow.onCilckView() {
            @Override
            public void onClickFriendsListeners() {
                ShareUtils.shareWebs(1, PureReviewActivity.this, "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildTaskShareUrl(shareTaskUrl, id, uid, babyId), title, String.format(getString(R.string.share_content), mhmId), bitmapUrl);
            }

            @Override
            public void onClickFriendsCircleListeners() {
                ShareUtils.shareWebs(2, PureReviewActivity.this, "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildShareUrl(shareTaskUrl, id, uid, babyId), title, String.format(getString(R.string.share_content), mhmId), bitmapUrl);
            }
        });
    }

    //File Upload
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private void openImageChooserActivity() {
        Intent i = new Intent(this, AlbumMediaActivity.class);
        i.putExtra("mode", 1);
        // Request code 22 is the code that onActivityResult matches; mode 1 is passed to the album
        // picker.
        startActivityForResult(i, 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            // Results with no pending callback are ignored.
            if (uploadMessage == null && uploadMessageAboveL == null) return;

            Uri result = null;

            // Only the first selected path is used. For example, output_list ["/a.jpg", "/b.jpg"]
            // yields a file Uri for /a.jpg alone. A cancel or an empty list leaves result null.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> mList = data.getStringArrayListExtra("output_list");
                if (mList != null && !mList.isEmpty()) {
                    result = Uri.fromFile(new File(mList.get(0)));
                }
            }

            // The array callback takes priority. A null result is passed as a null array, which
            // tells the WebView that no file was chosen.
            if (uploadMessageAboveL != null) {
                Uri[] results = null;
                if (result != null) {
                    results = new Uri[]{result};
                }
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }

        }
    }

    private class JsInterface {

        @JavascriptInterface
        public String getNetStatus() {
            // Returns the same "0" to "3" codes that onNetworkChanged sends.
            return getFirstNetStatus();
        }

        @JavascriptInterface
        public void callNative(String json) {
            if (TextUtils.isEmpty(json)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Parsing happens on the UI thread. A callback of type 1 closes the activity,
                    // and any other type or a parse failure is ignored.
                    JSCallbackData callbackData = JsonParser.parse(json, JSCallbackData.class);
                    if (callbackData != null && callbackData.getType() == 1) {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void jsCallWebView(String title, String id, String mhmId) {
            // All three values are required. The share is then passed to mHandler with the stored
            // phone number, or an empty string when none is stored.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(id) || TextUtils.isEmpty(mhmId)) {
                return;
            }
            String userPhone = ParentApplication.sp.getString("USERPHONE", "");
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString(shareTitle, title);
            bundle.putString(detailId, id);
            bundle.putString(shareMhmid, mhmId);
            bundle.putString(PureReviewActivity.userPhone, userPhone);
            message.setData(bundle);
            message.what = CODE_SHARE;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void share(final String json) {
            if (TextUtils.isEmpty(json)) return;
            // The model is parsed on the bridge thread and the share panel is opened on the UI
            // thread. The model's type fills the panel path.
            final H5ShareModel model = JsonParser.parse(json, H5ShareModel.class);
            if (model != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.hx.hbb.phone.sharelibrary.ShareUtils.getInstance().setFromActivity(PureReviewActivity.this)
                                .setTitle(model.getTitle())
                                .setDesc(model.getSubTitle())
                                .setTargetUrl(model.getUrl())
                                .setResImage(R.mipmap.ic_launcher)
                                .shareWithPanelAndImgRes(String.format("/sb/share/%s", model.getType()), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
            }
        }


        @JavascriptInterface
        public void order() {
            // The presenter is bound until the activity's DESTROY event.
            ConfigurationDataPresenter presenter = new ConfigurationDataPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            presenter.getDynamicConfig();
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate so that page history survives recreation.
        webView.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar, for example during full-screen video, and any other
        // orientation shows it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onBackPressed() {
        // After stepping back, the page is told to refresh through clientBackReload 500 ms later.
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same history handling as onBackPressed, but when no history remains it also opens
     * MainActivity for notification launches.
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

    private static Handler sHandler = new Handler();

    private void reload() {
        // The inner runOnUiThread makes the WebView call run on the UI thread, whichever thread
        // sHandler's looper belongs to.
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + "clientBackReload" + "()");
                    }
                });

            }
        }, 500);
    }

    /**
     * Bundle keys and the share base address. In showShareDialog the parameters of the same names
     * shadow these fields.
     */
    private static final int CODE_SHARE = 1000;
    private static String shareTitle = "shareTitle";
    private static String shareMhmid = "shareMhmid";
    private static String userPhone = "userPhone";
    private static String detailId = "detailId";
    private static String shareUrl = "http://class.example/fengche/share.html?detailId=";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE_SHARE) {
                String title = msg.getData().getString(shareTitle);
                String mhmid = msg.getData().getString(shareMhmid);
                String phone = msg.getData().getString(userPhone);
                String url = msg.getData().getString(detailId);
                // For detailId "42", an empty phone and mhmid "7", the link is the base address
                // followed by "42&phone=&mhm_id=7".
                String link = shareUrl + url + "&phone=" + phone + "&mhm_id=" + mhmid;
                showShareDialog(title, mhmid, link);
            }
        }
    };

    /**
     * Fires once after 5000 ms to set mCanReload back to true, allowing at most one retry per five
     * seconds.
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
     * Package-private so ReloadClickListener can read and clear it.
     */
    boolean mCanReload = true;

    /**
     * 处理标题
     */
    private void setUpTitle(String title) {
        // After a failed load the title is cleared so the error page's title is not shown.
        if (!isLoadingSuccess) {
            titleBar.setTitle("");
        } else {
            titleBar.setTitle(title);
            mShareTitle = title;
        }
    }


    private void changeViewVisible(boolean isShow) {
        if (isShow) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus connectivityStatus) {
        // For example, WIFI_CONNECTED gives "javascript:netChange(3)". An unmapped status gives
        // "", which calls netChange with no argument.
        final String netStatus = getNetStatus(connectivityStatus);
        KLog.d(netStatus);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:netChange(" + netStatus + ")");
            }
        });

    }

    private String getNetStatus(ConnectivityStatus status) {
        String netStatus = "";
        if (status.equals(ConnectivityStatus.UNDEFINED)) {//未知
            netStatus = "0";
        } else if (status.equals(ConnectivityStatus.OFFLINE)) {//无网络
            netStatus = "1";
        } else if (status.equals(ConnectivityStatus.MOBILE_CONNECTED)) {//移动网络
            netStatus = "2";
        } else if (status.equals(ConnectivityStatus.WIFI_CONNECTED)) {
            netStatus = "3";//wifi网络
        }
        return netStatus;
    }

    private String getFirstNetStatus() {
        // "0" remains when the network is available but is neither mobile nor Wi-Fi.
        String netStatus = "0";
        if (!NetworkUtils.isNetworkAvailable(this)) {
            netStatus = "1";
        } else {
            if (NetworkUtils.isMobile(this)) {
                netStatus = "2";
            } else if (NetworkUtils.isWifi(this)) {
                netStatus = "3";
            }
        }
        return netStatus;
    }


    @SuppressLint("StringFormatMatches")
    private void showShareDialog(final String shareTitle, final String shareMhmid, final String shareUrl) {
        //初始化弹出菜单
        sharePopipWindow.initPopupWindow();
        //弹出菜单的点击事件
        sharePopipWindow.setOnCilckView(new SharePopipWindow.onCilckView() {
            @Override
            public void onClickFriendsListeners() {
                ShareUtils.shareWebs(1, PureReviewActivity.this, "YOUR_WECHAT_APP_ID", shareUrl, shareTitle, String.format(getString(R.string.share_content), shareMhmid), bitmapUrl);
                sharePopipWindow.dismiss();
            }

            @Override
            public void onClickFriendsCircleListeners() {
                ShareUtils.shareWebs(2, PureReviewActivity.this, "YOUR_WECHAT_APP_ID", shareUrl, shareTitle, String.format(getString(R.string.share_content), shareMhmid), bitmapUrl);
                sharePopipWindow.dismiss();
            }
        });
    }


}
