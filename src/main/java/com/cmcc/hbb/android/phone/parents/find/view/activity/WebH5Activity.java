/*
 * Shows an H5 page in a video-capable WebView and adds native chrome around it: a title bar with
 * back, close and share items, a progress bar, an error layer, and a collect bar. The launch URL
 * comes from the starting Intent and is loaded in onCreate unless saved WebView history is
 * restored instead. The WebViewClient and WebChromeClient track each load through the shared
 * isLoadingSuccess flag, and onPageFinished uses it to decide the title and whether the current
 * URL qualifies for collecting and sharing. The page and the activity call each other through
 * JavaScript functions (netChange, clientBackReload, controlPlayerAndroid) and through the
 * netControl and jiumipiShare bridge objects. Full-screen video, file choosing through the album
 * screen, and network-change events from EventBus are all routed back into the page.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.widget.CollectToast;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.CollectionPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.ICollectionView;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.hx.hbb.phone.hbbcommonlibrary.model.H5ShareModel;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebChromeClient;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebH5Activity extends BaseParentsActivity {
    /**
     * Intent extra key for the page address; initParams copies it into url, and loadUrl loads it.
     */
    public static final String PARAM_URL = "0";
    /**
     * Intent extra key whose value ifShowCloseImage compares with "2" to choose the left title-bar
     * items.
     */
    public static final String DEVICE_TYPE = "TYPE";
    /**
     * Intent extra key for a fixed title; when it is non-empty, titles reported by the page are
     * ignored.
     */
    public static final String PARAM_GUDING_TITLE = "param_guding_title";
    @BindView(R.id.find_web)
    VideoEnabledWebView webView;
    @BindView(R.id.collect_layout)
    LinearLayout collectLayout;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    //全屏播放需要的group
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    /**
     * Receives the full-screen video view from the chrome client, while nonVideoLayout holds the
     * normal page.
     */
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;

    private String url;

    private String mTitle;

    private String type;
    private EmptyLayout elayout;
    /**
     * Set true when a page starts loading, and false on an intercepted navigation or a load error;
     * onPageFinished and setUpTitle read it to choose between the normal and fallback behaviour.
     */
    private boolean isLoadingSuccess = true;

    /**
     * Single-Uri callback from the older file chooser; onActivityResult answers it once and then
     * clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Uri-array callback from onShowFileChooser; it takes precedence over uploadMessage in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Share item in the title bar; it is visible only while the collect bar is, and both are set
     * together in setCollectionLayoutStatus.
     */
    private View mRigthView;

    private CollectionPresenter collectionPresenter;
    @BindString(R.string.collection)
    String collection;
    @BindString(R.string.collection_success)
    String collection_success;
    @BindString(R.string.transfer)
    String transfer;
    @BindString(R.string.share)
    String share;
    @BindString(R.string.collection_failure)
    String collection_failure;
    /**
     * Records whether the current URL failed the collect pattern, so returning to portrait in
     * changeViewVisible does not show the collect bar on a page that never qualified.
     */
    private boolean isCollectGone = true;
    /**
     * URL prefix ending in .jhtml taken from the regex match; it is the key for the collection
     * database lookup and the address sent when collecting.
     */
    String collectionUrl;

    private VideoEnabledWebChromeClient webChromeClient;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    private LoadingDialog loadingDialog;
    String mShareTitle;
    boolean mCanReload = true;
    /**
     * Static, so one handler is shared by every instance; the null-token removal in onDestroy
     * clears every pending post on it, whichever instance queued it.
     */
    private static Handler sHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the first load, so the collect click handler always has a dialog to show.
        loadingDialog = new LoadingDialog(this);
        // On recreation the saved back/forward history is restored in place of a fresh load, so
        // the user stays on the page they had navigated to.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_web_h5;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Binding to DESTROY ties the presenter's requests to this activity's lifetime, so
        // callbacks do not reach views after destroy.
        collectionPresenter = new CollectionPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        url = getIntent().getStringExtra(PARAM_URL);
        type = getIntent().getStringExtra(DEVICE_TYPE);
        // A null or empty value here means the page title is used instead.
        mTitle = getIntent().getStringExtra(PARAM_GUDING_TITLE);
    }

    @Override
    protected void onResume() {
        // resumeTimers restarts JavaScript timers for every WebView in the process, not only this
        // one.
        webView.resumeTimers();
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //停止当前播放
        webView.loadUrl("javascript:controlPlayerAndroid()");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        webView.setVisibility(View.GONE);
        // Destroying the view releases the WebView's resources; the view must not be used after
        // this.
        webView.destroy();
        sHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts the screen with only a URL, so both the type and the fixed title are read back as
     * null.
     */
    public static void showWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        context.startActivity(intent);
    }

    /**
     * The type decides which left title-bar items ifShowCloseImage shows.
     */
    public static void showWebActivity(Context context, String url, String type) {
        Intent intent = new Intent(context, WebH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(DEVICE_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * A non-empty title is shown at once and kept for every page loaded in this screen.
     */
    public static void showTitleActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebH5Activity.class);
        intent.putExtra(PARAM_GUDING_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Subscribes onNetworkChanged so the page hears about connectivity changes until
        // onDestroy.
        EventBus.getDefault().register(this);

        ifShowCloseImage();

        // Passed to the chrome client as the view to show while full-screen video is loading.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 0 shows the bar and 100 hides it, while values in between only move it;
                // for example 35 sets the progress to 35 and leaves visibility as it was.
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            /**
             * 统一标题
             * */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // With a fixed title from the Intent, titles reported by the page are dropped.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The prompt is delegated to WebviewSeting first, before the default chrome
                // behaviour runs.
                WebviewSeting.askGeolocation(WebH5Activity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            //旧版WebView的文件选择
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            //旧版WebView的文件选择
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true promises the WebView that filePathCallback will be answered;
                // onActivityResult always does so, with null on cancel, so the next chooser can
                // open.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to the debug log under the tag chwwebview.
                KLog.d("chwwebview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

        };
        // Switches the window between full-screen landscape for video and normal portrait,
        // following the chrome client's full-screen state.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    // The flags are ORed in, so the window's other flags are kept; keep-screen-on
                    // stops the display from sleeping during playback.
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (Build.VERSION.SDK_INT >= 14) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    // Masking with the complement clears only the full-screen and keep-screen-on
                    // flags and leaves the rest as they were.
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
        // The error layer covers ll_container; its button lets the user retry through
        // WebH5ReloadClickListener.
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);
        // The share item is added and then hidden at once; only a URL that matches in
        // setCollectionLayoutStatus reveals it.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(this,R.drawable.icon_titlebar_share)));
        mRigthView = titleBar.findViewById(R.id.right_layout);
        mRigthView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTitle)) {
            titleBar.setTitle(mTitle);
        }
        titleBar.showDivider();
        // From Lollipop on, third-party cookies must be allowed per WebView, so pages that rely on
        // them keep working.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // The same bridge class is exposed under two names, so a page can call getNetStatus or
        // share through either object; the instances hold no state.
        webView.addJavascriptInterface(new JsInterface(), "netControl");
        webView.addJavascriptInterface(new JsInterface(), "jiumipiShare");

        WebSettings ws = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets pages start media playback without a user tap.
            ws.setMediaPlaybackRequiresUserGesture(false);
        }
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowFileAccess(true);
        // This call is overridden by the false call a few lines below, so zooming ends up
        // disabled.
        ws.setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);// 打开页面时， 自适应屏幕
        ws.setBuiltInZoomControls(false);// 是否使用内置的缩放机制
        ws.setDisplayZoomControls(false);// 是否显示缩放按钮
        ws.setSupportZoom(false);// 是否可以缩放，默认true
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        ws.setSaveFormData(true);// 保存表单数据
        ws.setGeolocationEnabled(true);
        ws.setDatabaseEnabled(true);
        // Geolocation permissions are stored in the app's private database directory.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setGeolocationDatabasePath(dir);
        ws.setDomStorageEnabled(true);

        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);
        // The application cache is kept in the app's cache directory.
        String appCaceDir = getApplicationContext().getCacheDir().getPath();
        ws.setAppCachePath(appCaceDir);
    }

    /**
     * 加载url
     */
    final void loadUrl() {
        // When offline, the page is never requested and the error layer shows the network message
        // instead; otherwise the generic load-error message is preset, the content is shown, and
        // then the load starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);//加载需要显示的网页
        }
    }

    /**
     * Only a type equal to "2" selects setLeftItem(true, false); a null, empty or any other type
     * selects setLeftItem(true, true).
     */
    public void ifShowCloseImage() {
        if (!StringUtils.isEmpty(type)) {
            if (type.equals("2")) {
                titleBar.setLeftItem(true, false);
            } else {
                titleBar.setLeftItem(true, true);
            }
        } else {
            titleBar.setLeftItem(true, true);
        }
    }

    @Override
    protected void registerListener() {
        elayout.setErrorButtonClickListener(new WebH5ReloadClickListener(this));
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                // First left item: on an intercept page a confirmation dialog is shown; otherwise
                // the WebView steps back in its history and asks the page to reload, and finishes
                // only when there is no history left.
                if (itemId == R.id.left_layout) {
                    if (isShowMessage()) {
                        showInterceptDialog(false);
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            reload();
                        } else {
                            finish();
                        }
                    }
                } else if (itemId == R.id.left_layout2) {
                    if (isShowMessage()) {
                        showInterceptDialog(true);
                    } else {
                        finish();
                    }
                }
            }
        });
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new load clears the failure flag and hides the collect bar, because the empty
                // string never matches; onPageFinished decides again once the page is done.
                isLoadingSuccess = true;
                setCollectionLayoutStatus("");
                KLog.d("webview", url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links are handed to ToolPhone; returning true in both branches means the
                // WebView never navigates on its own, so other links are reloaded into this same
                // view.
                if (ToolPhone.callPhoneByUrl(WebH5Activity.this, url)) {
                    //拨打电话
                } else {
                    view.loadUrl(url);//跳转到要显示的网页
                    // Cleared until the load that was just started reaches onPageStarted, which
                    // sets the flag back to true.
                    isLoadingSuccess = false;
                    setCollectionLayoutStatus("");
                    KLog.d("webview", url);
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.d("webview", url);
                // With no fixed title, the finished page's own title is used, or the fallback if
                // the load failed.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(view.getTitle());
                }
                // The collect bar is offered only if no error was reported since the page started.
                if (isLoadingSuccess) {
                    setCollectionLayoutStatus(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                KLog.d("webview", url);
                // Clearing the flag keeps onPageFinished from showing the collect bar and makes
                // setUpTitle fall back; the message shown depends on whether the device is offline
                // when the error arrives.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(WebH5Activity.this)) {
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
                // Only the key-down of back is handled and consumed, so the activity's
                // onBackPressed does not run as well; unlike the title-bar back, this path does
                // not ask the page to reload.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (isShowMessage()) {
                            showInterceptDialog(false);
                        } else {
                            if (webView.canGoBack()) {
                                webView.goBack();//返回上一页面
                            } else {
                                finish();
                            }
                        }

                        return true;
                    }
                }
                return false;
            }
        });
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected image means the page is already collected, so no request is sent.
                if (collectImage.isSelected()) {
                    SingletonToastUtils.showToast(R.string.is_collectioned);
                } else {
                    if (!NetworkUtils.isNetworkAvailable(WebH5Activity.this)) {
                        DialogUtils.showNoNetworkDialog(WebH5Activity.this);
                    } else {
                        // The dialog is dismissed in CollectionCallback on both success and
                        // failure.
                        loadingDialog.show(R.string.submitting);
                        collectionPresenter.addToCollection(createCollectionParam(), new CollectionCallback());
                    }
                }


            }
        });
        mRigthView.setOnClickListener(new WebH5ShareClickListener(this));
    }

    private void openImageChooserActivity() {
        // Opens the album screen with the extras mode 1 and crop true; its result comes back in
        // onActivityResult under the same request code 0x16.
        Intent intent = new Intent(this, AlbumMediaActivity.class);

        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);

        startActivityForResult(intent, 0x16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the first path in output_list, so a result of one file path becomes a single file
        // Uri, or a one-element array for the newer callback; a cancel or an empty list delivers
        // null. Whichever callback was stored is answered once and then cleared.
        if (requestCode == 0x16) {
            if (uploadMessage != null || uploadMessageAboveL != null) {
                Uri result = null;
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("output_list");
                    if (null != images && !images.isEmpty()) {
                        result = Uri.fromFile(new File(images.get(0)));
                    }
                }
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
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the back/forward history that onCreate restores.
        webView.saveState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        String netStatus = getNetStatus(status);
        webView.loadUrl("javascript:netChange(" + netStatus + ")");
    }

    /**
     * Uses the same codes as getFirstNetStatus: 0 undefined, 1 offline, 2 mobile, 3 wifi; any
     * other status gives an empty string, so the page receives netChange().
     */
    private String getNetStatus(ConnectivityStatus status) {
        String netStatus = "";
        if (status.equals(ConnectivityStatus.UNDEFINED)) {
            netStatus = "0";
        } else if (status.equals(ConnectivityStatus.OFFLINE)) {
            netStatus = "1";
        } else if (status.equals(ConnectivityStatus.MOBILE_CONNECTED)) {
            netStatus = "2";
        } else if (status.equals(ConnectivityStatus.WIFI_CONNECTED)) {
            netStatus = "3";
        }
        return netStatus;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title and collect bars so video can use the full screen; portrait
        // brings the title back and shows the collect bar only when the current URL qualified.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // System back steps through WebView history first and asks the page to reload, the same as
        // the title-bar back item.
        if (webView.canGoBack()) {
            webView.goBack();
            reload();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Waits 500 ms after goBack so the previous page has time to load before clientBackReload is
     * called; runOnUiThread makes sure the WebView is touched on the UI thread, whatever looper
     * sHandler runs on.
     */
    final void reload() {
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

    private void changeViewVisible(boolean isVisible) {
        if (isVisible) {
            titleBar.setVisibility(View.VISIBLE);
            if (!isCollectGone) {
                collectLayout.setVisibility(View.VISIBLE);
            }
        } else {
            titleBar.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After a failed load the title falls back to the find string and mShareTitle keeps its
     * previous value; only titles from successful loads are stored for sharing.
     */
    private void setUpTitle(String title) {
        if (!isLoadingSuccess) {
            titleBar.setTitle(getString(R.string.find));
        } else {
            titleBar.setTitle(title);
            mShareTitle = title;
        }
    }

    private void setCollectionLayoutStatus(String url) {
        // Matches only http URLs whose host and path use letters, digits, dots, colons and
        // slashes, ending in a slash, digits and .jhtml, with anything allowed after that; for a
        // URL ending in /123.jhtml?x=1, group 1 keeps everything up to .jhtml and drops the query.
        String rexStr = "(http://[a-zA-Z0-9\\.:/]+/\\d+\\.jhtml).*";
        Pattern p = Pattern.compile(rexStr);
        Matcher m = p.matcher(url);
        if (m.matches()) {
            collectionUrl = m.group(1);
            collectLayout.setVisibility(View.VISIBLE);
            mRigthView.setVisibility(View.VISIBLE);
            isCollectGone = false;
            // Whether the page is already collected comes from the local collection database,
            // keyed by the trimmed URL.
            boolean isCollect = CollectionDBHelper.queryIsCollected(collectionUrl);
            if (isCollect) {
                collectImage.setSelected(true);
                collectText.setText(getString(R.string.collectioned));
            } else {
                collectImage.setSelected(false);
                collectText.setText(getString(R.string.collection));
            }
        } else {
            collectLayout.setVisibility(View.GONE);
            mRigthView.setVisibility(View.GONE);
            isCollectGone = true;
        }
    }

    /**
     * Receives the presenter's result for one collect request and updates the collect bar and
     * toasts on this activity.
     */
    private class CollectionCallback implements ICollectionView {

        @Override
        public void onSuccess() {
            collectImage.setSelected(true);
            collectText.setText(getString(R.string.collectioned));
            loadingDialog.dismiss();
            new CollectToast(WebH5Activity.this).show(R.mipmap.ok, getString(R.string.collectioned));
        }

        @Override
        public void onFail(Throwable throwable) {
            loadingDialog.dismiss();
            // A socket timeout gets the busy-network toast; any other failure gets the generic
            // collect-failure toast.
            if (throwable instanceof SocketTimeoutException) {
                new CollectToast(WebH5Activity.this).show(R.mipmap.or, getString(R.string.msg_net_busy_exception));
            } else {
                new CollectToast(WebH5Activity.this).show(R.mipmap.wrong, getString(R.string.error_fail_to_collect));
            }
        }
    }

    /**
     * Builds the request with type "4", an empty sender name, the WebView's current title, and the
     * trimmed collectionUrl as the address.
     */
    private AddCollectionReqEn createCollectionParam() {
        AddCollectionReqEn reqEn = new AddCollectionReqEn();
        reqEn.setType("4");
        reqEn.setFrom_user_name("");
        reqEn.setTitle(webView.getTitle());
        reqEn.setAddress(collectionUrl);
        return reqEn;
    }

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
     * Returns true only when the current URL contains both yhx_templatepage.html and
     * intercept=true, in any position; a null or empty URL gives false.
     */
    private boolean isShowMessage() {
        String currentUrl = webView.getUrl();
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains("yhx_templatepage.html") && currentUrl.contains("intercept=true")) {
            return true;
        }
        return false;

    }

    /**
     * exitNow is passed to the leave listener: it is true from the second left item and false from
     * the back paths.
     */
    private void showInterceptDialog(final boolean exitNow) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getResources().getString(R.string.intercept_message));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.intercept_continue, new InterceptContinueClickListener(this, dialog));
        dialog.setNegativeButton(R.string.intercept_leave, new InterceptLeaveClickListener(this, dialog, exitNow));
        dialog.show();
    }

    /**
     * Methods annotated with JavascriptInterface are called on a WebView background thread, not
     * the UI thread, which is why share moves its work onto the UI thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public String getNetStatus() {
            // Computes the status fresh on every call, so the page can query it before any change
            // event arrives.
            return getFirstNetStatus();
        }

        @JavascriptInterface
        public void share(String json) {
            // Empty JSON, or JSON that JsonParser cannot turn into a model, is ignored without any
            // share.
            if (!TextUtils.isEmpty(json)) {
                final H5ShareModel model = JsonParser.parse(json, H5ShareModel.class);
                if (model != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Opens the share panel for the WEIXIN and WEIXIN_CIRCLE targets,
                            // using the app icon as the image; a model type of news, for example,
                            // gives the path /sb/share/news.
                            ShareUtils.getInstance()
                                    .setFromActivity(WebH5Activity.this)
                                    .setTitle(model.getTitle())
                                    .setDesc(model.getSubTitle())
                                    .setTargetUrl(model.getUrl())
                                    .setResImage(R.mipmap.ic_launcher)
                                    .shareWithPanelAndImgRes(String.format("/sb/share/%s", model.getType()), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                }
            }
        }
    }

    private String getFirstNetStatus() {
        String status;
        // Offline is checked first, and mobile before wifi; a connection that is neither mobile
        // nor wifi reports "0".
        if (!NetworkUtils.isNetworkAvailable(this)) {
            status = "1";
        } else {
            if (NetworkUtils.isMobile(this)) {
                status = "2";
            } else if (NetworkUtils.isWifi(this)) {
                status = "3";
            } else {
                status = "0";
            }
        }
        return status;
    }
}
