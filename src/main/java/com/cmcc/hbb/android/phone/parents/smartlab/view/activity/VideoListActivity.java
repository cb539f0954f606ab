/*
 * Shows an on-demand video list page in a WebView, with a back button in the title bar and an
 * EmptyLayout that replaces the page with an error view when the network or a load fails.
 * initParams builds the page address from the intent extra plus the current student's display name
 * and class name. initViews and registerListener configure the WebView and its clients, and
 * onCreate either restores saved WebView state or calls loadUrl. isLoadingSuccess carries one
 * load's outcome from onReceivedError to onPageFinished, and mCanReload with a five-second timer
 * limits how often the retry button works.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;

/**
 * 点播视频列表
 */
public class VideoListActivity extends BaseParentsActivity {
    private static final String URL = "http://203.0.113.82/home/index";

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private EmptyLayout elayout;
    private String url;
    /**
     * Extra key written by showVideoList and read in initParams.
     */
    private final static String VEDIO_URL = "vedio_url";
    private boolean isLoadingSuccess = true;
    private Handler mHandler = new Handler();
    private boolean mCanReload = true;
    /**
     * One-shot five-second timer: interval equals duration, so onTick does nothing useful, and
     * onFinish re-enables the retry button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };
    private static final String URL_TEMPLATE = "http://203.0.113.82:8080/ts/%s/live.m3u8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so the history saved in
        // onSaveInstanceState is restored instead of loading the page again; webView and elayout
        // must already be set up once super.onCreate returns.
        if (savedInstanceState != null) {
            //恢复WebView的状态
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The result is the extra followed by a query string; an extra "base" with student N in
        // class C gives "base?userName=N&className=C". ParentConstant.currentActiveStudent must be
        // non-null here.
        url = getIntent().getStringExtra(VEDIO_URL)
                + "?userName=" + ParentConstant.currentActiveStudent.getUser_display_name() + "&"
                + "className=" + ParentConstant.currentActiveStudent.getClass_name();
        Log.e("url",url);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the page and the WebView JavaScript timers paused in onPause.
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        // pauseTimers applies to every WebView in the process, not just this one; onResume undoes
        // it.
        webView.pauseTimers();
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (NetworkUtils.isNetworkAvailable(this)) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.setVisibility(View.GONE);
        // Releases the WebView's resources; the field is then dropped so the destroyed instance is
        // not used again.
        webView.destroy();
        webView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存WebView的状态
        webView.saveState(outState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_video_list)));
        titleBar.showDivider();
        // EmptyLayout wraps ll_container; only its error button is enabled, and registerListener
        // handles that button's click.
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);
        initWebView();
    }

    private void initWebView() {
        WebSettings wSet = webView.getSettings();
        // JavaScript must be on for the page to call playVideo on the object exposed as
        // "jsInterface".
        wSet.setJavaScriptEnabled(true);

        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        // registerListener also sets a WebChromeClient and a WebViewClient; whichever setter runs
        // last is the one in effect.
        webView.setWebChromeClient(new WebChromeClient());
        //增加H5与java交互接口
        webView.addJavascriptInterface(new JsInterface(), "jsInterface");
        webView.setWebViewClient(new webViewClient());

        // Opens the favicon database in the app-private "icons" directory.
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
    }


    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar view, int id) {
                // Only the back item is handled; any other id does nothing.
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries at most once per five seconds: the flag is cleared on click and set
                // again by countDownTimer.onFinish.
                if (mCanReload) {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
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

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page counts as successful until onReceivedError reports otherwise.
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps all navigation inside this WebView instead of handing links to another
                // app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content is shown only when the network is up and no error arrived during this
                // load, so an error view set by onReceivedError is not replaced.
                if (NetworkUtils.isNetworkAvailable(VideoListActivity.this)) {
                    //网络请求成功的情况下
                    if (isLoadingSuccess) {
                        elayout.showContent();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadingSuccess = false;
                // The error message depends on connectivity: a network message when offline, a
                // load-failure message otherwise.
                if (!NetworkUtils.isNetworkAvailable(VideoListActivity.this)) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }
        });
    }

    private void loadUrl() {
        // When offline, no request is made and a toast plus the error view are shown; when online,
        // the content view is shown first and the load starts.
        if (!NetworkUtils.isNetworkAvailable(VideoListActivity.this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
        }
    }

    //H5交互接口，供H5调用Java逻辑
    private class JsInterface {
        @JavascriptInterface
        public void playVideo(String u, String videoName) {
            if (!NetworkUtils.isNetworkAvailable(VideoListActivity.this)) {
                SingletonToastUtils.showToast(R.string.msg_net_exception);
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Keeps navigation inside the WebView; it is set in initWebView.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Entry point: the given address is stored under VEDIO_URL and read back in initParams.
     */
    public static void showVideoList(Context context, String vedioUrl) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra(VEDIO_URL, vedioUrl);
        context.startActivity(intent);
    }

}
