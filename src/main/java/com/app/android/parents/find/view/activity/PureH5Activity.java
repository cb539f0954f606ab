/*
 * Hosts a single WebView page whose address, optional fixed title, close-button flag and
 * notification origin come from the launching Intent. initParams reads those extras, initViews
 * builds the title bar and configures the WebView and its JavaScript bridges, and registerListener
 * attaches the WebView clients and click handlers; onCreate then either restores a saved history
 * or loads the address. Page callbacks feed a shared isLoadingSuccess flag that decides whether
 * page titles reach the title bar, and load failures switch an EmptyLayout to an error view whose
 * retry button is throttled by a timer. File inputs are served by an album picker whose result
 * returns through onActivityResult, and network changes arrive over EventBus and are pushed into
 * the page.
 */
package com.app.android.parents.find.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.MainActivity;
import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.cmandroid.common.model.JSCallbackData;
import com.app.cmandroid.common.reactivenetwork.ConnectivityStatus;
import com.app.cmandroid.common.utils.JsonParser;
import com.app.cmandroid.common.utils.KLog;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.SingletonToastUtils;
import com.app.cmandroid.common.utils.ToolPhone;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.app.cmandroid.commonalbum.album.AlbumMediaActivity;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.sharelibrary.ShareUtils;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.phone.appcommonlibrary.model.H5ShareModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通的webview
 */

public class PureH5Activity extends BaseParentsActivity {
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_IS_SHOW_SHARE = "param_is_show_share";
    public static final String PARAM_IS_SHOW_CLOSE = "param_is_show_close";
    public static final String PARAM_GUDING_TITLE = "param_guding_title";
    public static final String EXTRA_NOTIFICATION = "notification";
    public static final String ENTER_MODEL = "enter_model";

    /**
     * Fields marked with BindView must be bound before initViews and onCreate touch them.
     */
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.find_web)
    VideoEnabledWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;


    private EmptyLayout elayout;
    /**
     * Pending file-chooser callbacks: the array form comes from onShowFileChooser and the
     * single-Uri form from the older openFileChooser hooks. Each is answered once in
     * onActivityResult and then cleared.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadMessage;
    private View mTitleLeftView;

    private View mLeftLayout;
    private View mLeftLayout2;
    private TextView tvTitle;

    private WebChromeClient webChromeClient;

    private String url;
    /**
     * Fixed title from the Intent; while it is non-empty, page titles never replace it.
     */
    private String mTitle;
    /**
     * Last page title accepted by setUpTitle, used as the title when the share button is tapped.
     */
    private String mShareTitle;
    /**
     * Set false by load errors and by in-page navigation, and back to true when a page starts;
     * setUpTitle blanks the title while it is false.
     */
    private boolean isLoadingSuccess = true;
    private boolean mIsCanShare = false;
    private View mRigthView;
    private boolean mIsShowClose;
    private boolean isFromNotification = false;

    /**
     * Launches with a notification flag; when it is true, leaving the page with no history left
     * opens MainActivity first.
     */
    public static void showActivity(Context context, String url, boolean isFromNotification) {
        Intent intent = getIntent(context, url, isFromNotification);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, String url, boolean isFromNotification) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION,isFromNotification);
        return intent;
    }
    /**
     * Launches with a fixed title instead of the notification flag, so that flag reads as false.
     */
    public static void showActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_GUDING_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state, the WebView's own back-forward history is restored in place of a fresh
        // load; this requires webView to be bound once super.onCreate returns.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pure_h5;
    }

    @Override
    protected void initParams() {
        super.initParams();
        url = getIntent().getStringExtra(PARAM_URL);
        // The close button defaults to shown when the extra is absent.
        mIsShowClose = getIntent().getBooleanExtra(PARAM_IS_SHOW_CLOSE, true);
        mTitle = getIntent().getStringExtra(PARAM_GUDING_TITLE);
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void onResume() {
        // resumeTimers is process-wide and affects every WebView in the app, not just this one.
        webView.resumeTimers();
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Asks the page to run its controlPlayerAndroid function, for example to control media
        // playing while the activity is in the background. A page without that function only logs
        // a script error.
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
        // Unregisters the EventBus subscriber added in initViews, so onNetworkChanged is not
        // delivered to a destroyed WebView.
        EventBus.getDefault().unregister(this);
        // Hides the WebView, then destroys it; the view must not be used after destroy.
        webView.setVisibility(View.GONE);
        webView.destroy();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mTitleLeftView = LayoutInflater.from(this).inflate(R.layout.common_webview_left,
                null);
        mLeftLayout = mTitleLeftView.findViewById(R.id.left_layout);
        mLeftLayout2 = mTitleLeftView.findViewById(R.id.left_layout2);
        // Needs mLeftLayout2 to be found first, so it must stay after the two findViewById calls.
        checkShowCloseImage();
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar becomes visible at 0 and hidden at 100; values in between only move the
                // bar and leave its visibility unchanged.
                progressBar.setProgress(newProgress);
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles are ignored whenever a fixed title was passed in.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Shows the requesting origin and waits for the user. OK grants and Cancel denies,
                // and the false third argument means the choice is not remembered.
                new AlertDialog.Builder(PureH5Activity.this)
                        .setMessage(origin)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Hidden file chooser callbacks of older WebView versions
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Stores the single-Uri callback and opens the album picker; onActivityResult answers
            // it.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true promises the WebView that filePathCallback will be called later.
                // onActivityResult calls it, with null when nothing was picked, so the page can
                // open another chooser.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to the app log under the chwwebview tag.
                KLog.d("chwwebview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

        };

        // The error view wraps ll_container; showError and showContent switch between the error
        // view and the page.
        elayout = new EmptyLayout((this), ll_container);
        elayout.setShowErrorButton(true);


        titleBar.addLeftView(mTitleLeftView);
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, ""));
        // The right item is the share button; it stays hidden while mIsCanShare is false.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_titlebar_share)));

        mRigthView = titleBar.findViewById(R.id.right_layout);
        if (!mIsCanShare) {
            mRigthView.setVisibility(View.GONE);
        }

        tvTitle = (TextView) titleBar.findViewById(R.id.center_text);
        if (!TextUtils.isEmpty(mTitle)) {
            // A fixed title is shown at once, before the page loads.
            tvTitle.setText(mTitle);
        }
        titleBar.showDivider();
        //需要通过设置setAcceptThirdPartyCookies(WebView webView, boolean accept)来控制第三方cookie的接收。
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        //禁用放缩
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);
        ws.setSaveFormData(true);
        ws.setGeolocationEnabled(true);
        ws.setDatabaseEnabled(true);
        // getDir creates or opens the app-private "app_database" directory, where geolocation
        // permissions are stored.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setGeolocationDatabasePath(dir);
        ws.setDomStorageEnabled(true);
        // 设置缓存
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);
        // The application cache lives in the app's cache directory, so the system may clear it.
        String appCaceDir = getApplicationContext().getCacheDir().getPath();
        ws.setAppCachePath(appCaceDir);

        // Each name gets its own JsInterface instance, so page scripts can reach the same methods
        // through netControl, native or jiumipiShare.
        webView.addJavascriptInterface(new JsInterface(), "netControl");
        webView.addJavascriptInterface(new JsInterface(), "native");
        webView.addJavascriptInterface(new JsInterface(), "jiumipiShare");

    }

    private void loadUrl() {
        // With no network, nothing is requested. A toast and the error view appear, and the retry
        // button is the way back in.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            // The message is set before loading, so a later error reported by onReceivedError
            // shows the load-failure text unless the network drops.
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
        }
    }

    public void checkShowCloseImage() {
        if (mIsShowClose) {
            mLeftLayout2.setVisibility(View.VISIBLE);
        } else {
            mLeftLayout2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void registerListener() {
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reloads only when mCanReload is true, then disables reloads until
                // countDownTimer finishes.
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
                // The back arrow walks back through page history first and leaves only when there
                // is none.
                finishProc();
            }
        });

        // The close button leaves at once, skipping page history.
        mLeftLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromNotification){//如果是从通知进来的 先跳转到 首页
                    startActivity(new Intent(PureH5Activity.this, MainActivity.class));
                }
                finish();
            }
        });

        webView.setWebChromeClient(webChromeClient);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new page start clears any earlier failure, so its title can be shown again.
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(PureH5Activity.this.url).getHost())) {
                    // another site's page opens outside the app, away from this page's native bridges
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Starts the external app only when some activity can handle the link;
                    // otherwise the tap does nothing.
                    if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        startActivity(intent);
                    }
                } else if (ToolPhone.callPhoneByUrl(PureH5Activity.this, url)) {
                } else {
                    // Same-host and unhandled links load in this WebView. The flag is cleared
                    // right away, and onPageStarted sets it back once the new page begins.
                    view.loadUrl(url);
                    isLoadingSuccess = false;
                }
                // Always true, so the WebView never loads the link itself; every branch above
                // decides what happens.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(mTitle)) {
                    // Falls back to the document title when onReceivedTitle did not supply one.
                    setUpTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadingSuccess = false;
                // The message depends on whether the failure came with the network down or up.
                if (!NetworkUtils.isNetworkAvailable(PureH5Activity.this)) {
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
                boolean isSuccess = false;
                // Only the key-down of Back is consumed and routed to finishProc; the key-up and
                // every other key return false and go on to normal handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finishProc();
                        isSuccess = true;
                    } else {
                        isSuccess = false;
                    }
                } else {
                    isSuccess = false;
                }
                return isSuccess;
            }
        });

        mRigthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the current page address with the last accepted page title to the two
                // WeChat targets, using a description built from the school name.
                ShareUtils.getInstance().setFromActivity(PureH5Activity.this)
                        .setTitle(mShareTitle).setDesc(getString(R.string.format_share_classmoment_from, GlobalConstants.school_name))
                        .setTargetUrl(url).setResImage(R.mipmap.ic_launcher).shareWithPanelAndImgRes("/sb/share/cms", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);


            }
        });
    }


    private void openImageChooserActivity() {
        // Request code 22 ties this launch to the branch in onActivityResult. The picker receives
        // mode 1 and a crop request.
        Intent intent = new Intent(this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        startActivityForResult(intent, 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            // Nothing is pending when no chooser opened this picker, so the result is dropped.
            if (uploadMessage == null && uploadMessageAboveL == null)
                return;
            Uri pic = null;
            if (resultCode == Activity.RESULT_OK && null != data) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("output_list");
                if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                    pic = Uri.fromFile(new File(stringArrayListExtra.get(0)));
                }
            }

            // The newer callback wins when both are set. A cancelled or empty pick still answers
            // with null, which releases the page's chooser.
            if (uploadMessageAboveL != null) {
                Uri[] temp = null;
                if (pic != null) {
                    temp = new Uri[]{pic};
                }
                uploadMessageAboveL.onReceiveValue(temp);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(pic);
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves WebView history for the restoreState branch in onCreate.
        webView.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This runs only when the activity handles orientation changes itself; landscape hides the
        // title bar and portrait shows it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onBackPressed() {
        // The system Back key steps back through page history before leaving; unlike finishProc,
        // it never opens MainActivity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void finishProc() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // When launched from a notification, there may be no screen beneath, so MainActivity
            // is opened before finishing.
            if (isFromNotification){//如果是从通知进来的,先跳转到首页
                startActivity(new Intent(this,MainActivity.class));
            }
            finish();
        }
    }

    private void changeViewVisible(boolean isVisible) {
        if (isVisible) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    private void setUpTitle(String title) {
        // After a failure, the bar shows an empty title, and mShareTitle keeps the last good page
        // title.
        if (!isLoadingSuccess) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
            mShareTitle = title;
        }
    }

    /**
     * Methods marked JavascriptInterface run on a WebView background thread, not the UI thread,
     * which is why UI work is posted with runOnUiThread.
     */
    private class JsInterface {

        @JavascriptInterface
        public String getNetStatus() {
            String status = getFirstNetStatus();
            return status;
        }

        @JavascriptInterface
        public void callNative(final String jsonData) {
            // Empty input is ignored. Parsing happens on the UI thread, and only type 1, which
            // closes the activity, is acted on; other types and unparsable JSON do nothing.
            if (!TextUtils.isEmpty(jsonData)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSCallbackData jsCallbackData = JsonParser.parse(jsonData, JSCallbackData.class);
                        if (jsCallbackData == null) {
                            return;
                        }
                        int type = jsCallbackData.getType();
                        switch (type) {
                            case 1:
                                finish();
                                break;
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void share(final String json) {
            if (!TextUtils.isEmpty(json)) {
                // Parsing happens on the bridge thread and only the share call is posted. The
                // page's type selects the share path: type "x" gives "/sb/share/x".
                final H5ShareModel model = JsonParser.parse(json, H5ShareModel.class);
                if (model != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareUtils.getInstance().setFromActivity(PureH5Activity.this)
                                    .setTitle(model.getTitle()).setDesc(model.getSubTitle())
                                    .setTargetUrl(model.getUrl()).setResImage(R.mipmap.ic_launcher).shareWithPanelAndImgRes(String.format("/sb/share/%s", model.getType()), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        String netStatus = getNetStatus(status);
        KLog.d(netStatus);
        webView.loadUrl("javascript:netChange(" + netStatus + ")");
    }

    private String getNetStatus(ConnectivityStatus status) {
        // Codes are 0 undefined, 1 offline, 2 mobile and 3 Wi-Fi. Any other status keeps the empty
        // string, so the page receives netChange() with no argument.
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

    private String getFirstNetStatus() {
        String status;
        // Mobile is tested before Wi-Fi. A connection that is neither gives "0", the same code as
        // UNDEFINED.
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

    /**
     * Cleared by the retry button and set back by countDownTimer.onFinish, so reloads are refused
     * in between.
     */
    private boolean mCanReload = true;
    // Throttles the error-page reload button to once per 5 seconds
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

}
