/*
 * Shows the parents' CMS page inside a WebView, with an EmptyLayout around it that switches
 * between an error view and the content. initViews registers for EventBus events, configures the
 * WebView and starts the first load. registerListener wires up the error button, progress bar,
 * page callbacks and back-key handling. Loading status flows through isLoadingSuccess:
 * onPageStarted sets it, onReceivedError clears it and shows the error, and onPageFinished reveals
 * the content only if it is still set. Lifecycle methods pause, resume and finally destroy the
 * WebView, and EventBus events trigger reloads.
 */
package com.cmcc.hbb.android.phone.parents.find.view.fragment;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the CMS page in a WebView and shows an error layout when loading fails; links tapped
 * inside the page never navigate this WebView, they open a separate screen or dial instead.
 */
public class FindHbbFragment extends BaseHbbFragment {
    /**
     * Fixed for the fragment's lifetime; it is fetched once when the fragment is created, and
     * every load uses it.
     */
    private final String url = UrlConstants.getParentCMSEndpoint();
    /**
     * Matched as a substring of preUrl, not as a full address.
     */
    private static final String CONCERN_URL = "newmyattention/index.jhtml";
    @BindView(R.id.find_web)
    ExtendedWebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    /**
     * Created in initViews, so registerListener and loadUrl both need initViews to have run first.
     */
    private EmptyLayout elayout;
    /**
     * Cleared by onReceivedError and set again by onPageStarted, so onPageFinished only reveals
     * content for a load that raised no error.
     */
    private boolean isLoadingSuccess = true;
    /**
     * Remembers the last link opened from the page; onResume reloads once when it pointed at the
     * attention page, then clears it.
     */
    private String preUrl = "";
    /**
     * Throttles the error button: a retry is allowed at most once per timer period.
     */
    private boolean mCanReload = true;
    /**
     * One-shot 5000 ms timer (interval equals duration), so onTick does no work and only onFinish
     * re-enables retry.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        public void onTick(long millisUntilFinished) {

        }

        // This is the only place the flag becomes true again after a retry.
        public void onFinish() {
            mCanReload = true;
        }
    };

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the subscribers call reload on the
        // WebView, which is null after onDestroy.
        EventBus.getDefault().register(this);
        // Built around the WebView; every later showError and showContent call goes through this
        // object.
        elayout = new EmptyLayout(getActivity(), webview);
        elayout.setShowErrorButton(true);
        // The title text comes from the find string resource and is placed in the title bar's
        // center slot.
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.find)));
        titleBar.showDivider();
        webview.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote WebView debugging follows the app's debuggable flag, so release builds do not
            // expose the page to inspection.
            boolean debuggable = (getActivity().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            webview.setWebContentsDebuggingEnabled(debuggable);
        }
        webview.getSettings().setSupportMultipleWindows(false);
        // Zoom is turned off entirely: no built-in zoom, no on-screen controls, and no zoom
        // support.
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets the page load some http resources while served over https instead of blocking
            // all of them.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The first load runs as soon as the views are set up, not in bindData, which is empty.
        loadUrl();
    }

    @Override
    protected void registerListener() {
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during the 5 s cool-down are ignored; the flag is cleared after starting
                // the load and reset by the timer.
                if (mCanReload) {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar's value is set on every call, even while the bar is hidden.
                progressBar.setProgress(newProgress);
                // The bar appears at 0 and hides at 100; values in between only move it.
                if (0 == newProgress) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every tapped link is recorded, including phone links, so onResume can later tell
                // whether the attention page was opened.
                preUrl = url;
                KLog.d("webview", url);
                // A true result from callPhoneByUrl ends the handling; otherwise the link opens in
                // WebH5Activity.
                if (!ToolPhone.callPhoneByUrl(getActivity(), url)) {
                    WebH5Activity.showWebActivity(getActivity(), url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Logs the fragment's endpoint field, not failingUrl.
                KLog.d("webview", url);
                // Only this callback marks the load as failed; onPageFinished later reads the flag
                // to decide whether to show content.
                isLoadingSuccess = false;
                // With no network the message says so; otherwise a generic load error is shown.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                KLog.d("webview", url);
                isLoadingSuccess = true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.d("webview", url);
                // Content stays hidden if an error occurred during this load or the network
                // dropped before it finished.
                if (isLoadingSuccess && NetworkUtils.isNetworkAvailable(getActivity())) {
                    elayout.showContent();
                }
            }
        });
        // The listener is set on the WebView, so it only sees key events while the WebView has
        // focus.
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps through the WebView history first and is passed on only when there is
                // nothing to go back to.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)
                        && webview.canGoBack()) {
                    webview.goBack();
                    return true;
                }
                // Returning false lets the back key reach the fragment's host as usual.
                return false;
            }
        });
    }

    /**
     * Checks connectivity before loading; the generic error message is set in advance so a later
     * failure has text to show.
     */
    private void loadUrl() {
        // With no network the WebView is never asked to load, so no page callbacks follow from
        // this call and the error view stays as set here.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            KLog.d(url);
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            // Page callbacks from this load drive the progress bar and the switch between the
            // error view and the content.
            webview.loadUrl(url);
        }
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, so they are paired with
        // onResume and onPause.
        webview.resumeTimers();
        webview.onResume();
        // Reloads only after returning from the attention page, so changes made there appear here.
        if (preUrl.contains(CONCERN_URL) && NetworkUtils.isNetworkAvailable(getActivity())) {
            webview.reload();
            // Cleared only after a reload; if the device is offline, preUrl is kept, so the reload
            // happens on a later resume once the network is back.
            preUrl = "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing timers stops JavaScript timers while the fragment is not in front.
        webview.pauseTimers();
        webview.onPause();
    }

    @Override
    public void onDestroyView() {
        // Hidden before the view is torn down; the WebView itself is destroyed later in onDestroy.
        webview.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webview.destroy();
        // Set to null after destroy, so the fragment no longer holds a reference to the destroyed
        // WebView.
        webview = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Reloads on every connectivity change, with or without a network.
        webview.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshCMSWebview refreshWebview) {
        // Only the fragment the user can see reloads, and only when online.
        if (mIsVisibleToUser && NetworkUtils.isNetworkAvailable(getActivity())) {
            // reload repeats the WebView's current page instead of calling loadUrl, so loadUrl's
            // network check and error-message setup are skipped.
            webview.reload();
        }
    }
}
