/*
 * Shows a web page whose URL comes from the "WebUrl" intent extra, inside a TRSWebView with an
 * EmptyLayout that covers it on load errors. The WebViewClient sends http(s) navigations through
 * the Alipay PayTask interceptor first, and loads the URL itself only when the interceptor
 * declines it. The page reaches Java through a JavaScriptObject registered as "android": it can
 * close the activity, switch to the child VIP screen, or supply share data that opens a bottom
 * share popup. The share fields, popupWindow and mCanReload are shared between these callbacks and
 * the static listener classes. Full-screen video is shown in a separate overlay in landscape and
 * returns to portrait when hidden.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.shareUtils.ShareUtils;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.util.TRSWebView;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.OpenChildVipEvent;
import com.telvavex.hbb.data.classmoment.event.StopMusicMessage;

import org.greenrobot.eventbus.EventBus;

public class MyWebviewUrlActivity extends BaseParentsActivity {


    private TRSWebView mWebView;
    private String webUrl;
    private ProgressBar progressBar;
    private FrameLayout mLayout;
    private EmptyLayout elayout;
    /**
     * Set in initParams to the most recently created activity.
     */
    public static MyWebviewUrlActivity instance;

    /**
     * The share fields start empty and are only filled by jsCallWebView, before the share
     * listeners read them.
     */
    String shareUrl="";
    String shareTitle="";
    String shareMhmid="";
    /**
     * The launcher icon, used as the share thumbnail.
     */
    Bitmap bitmapUrl;
    /**
     * The share popup that is currently open; each button listener dismisses it and then sets it
     * to null.
     */
    PopupWindow popupWindow;
    /**
     * Guards the error-view reload button. A tap clears the flag before loading, and it becomes
     * true again only in the offline branch of loadUrl or in onReceivedError, so further taps do
     * nothing while a load is in flight.
     */
    boolean mCanReload = true;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_my_webview_url;
    }

    @Override
    protected void registerListener() {
        super.registerListener();

    }

    /**
     * Reset to true in onPageStarted and set to false in onReceivedError, so onPageFinished keeps
     * the error view up after a failed load.
     */
    private boolean isLoadingSuccess = true;
    @Override
    protected void initParams() {
        super.initParams();
        instance = this;
        mWebView = (TRSWebView) this.findViewById(R.id.webView);
        progressBar= (ProgressBar) findViewById(R.id.progressBar1);

        mLayout= (FrameLayout) findViewById(R.id.fl_video);
        // Wraps the WebView so error content can replace it; the error message and button are
        // configured later.
        elayout = new EmptyLayout(this, mWebView);
        elayout.setShowErrorButton(true);
        webUrl = this.getIntent().getStringExtra("WebUrl");
        mWebView.setWebChromeClient(new MyWebChromeClient());
        WebviewSeting.getSetting(mWebView);
        //停止播放音乐
        EventBus.getDefault().post(new StopMusicMessage());

        // Both clients and the "android" interface are installed before loadUrl, so the first page
        // load already goes through them.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false for a null URL lets the WebView handle it.
                if (url == null) return false;
                // Schemes other than http(s) are consumed by returning true and are never loaded.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true;
                }
                // When payInterceptorWithUrl returns false, the URL is loaded in this WebView
                // instead.
                PayTask alipay = new PayTask(MyWebviewUrlActivity.this);
                if (!alipay.payInterceptorWithUrl(url, true, new H5PayCallback() {

                    @Override
                    public void onPayResult(H5PayResultModel h5PayResultModel) {
                        final String url = h5PayResultModel.getReturnUrl();
                        String resultCode = h5PayResultModel.getResultCode();
                        // Only a non-empty return URL together with result code "9000" leads to a
                        // reload; every other result leaves the page as it is.
                        if (!TextUtils.isEmpty(url) && TextUtils.equals(resultCode, "9000")) {

                            // WebView calls must run on the UI thread, so the event post and the
                            // load are posted there.
                            MyWebviewUrlActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new ReloadDataEvent(true));
                                    view.loadUrl(url);
                                }
                            });
                        }
                    }

                })) {
                    view.loadUrl(url);
                }
                // Always returns true, so the WebView never navigates on its own; each http load
                // goes either through view.loadUrl or through the pay SDK.
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (isLoadingSuccess) {
                    // Content is shown only if the load succeeded and the network is up; otherwise
                    // the current error view stays.
                    if (NetworkUtils.isNetworkAvailable(MyWebviewUrlActivity.this)) {
                        elayout.showContent();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoadingSuccess = true;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the progress bar, picks the error text by network state, shows the error
                // view and re-enables the reload button.
                progressBar.setVisibility(View.GONE);
                isLoadingSuccess = false;
                mCanReload = true;
                if (!NetworkUtils.isNetworkAvailable(MyWebviewUrlActivity.this)) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // The page calls these methods as window.android.back(...) and so on.
        mWebView.addJavascriptInterface(new JavaScriptObject(this), "android");
        loadUrl();
        //设置支持获取手势焦点,输入用户名、密码或其他
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        // Assumes ic_launcher is a bitmap drawable, because the cast fails for any other drawable
        // type.
        bitmapUrl= ((BitmapDrawable) this.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        elayout.setErrorButtonClickListener(new ReloadClickListener(this));
    }

    /**
     * Static class that holds an explicit activity reference instead of an implicit outer one.
     */
    private static class ReloadClickListener implements View.OnClickListener {

        final MyWebviewUrlActivity activity;

        ReloadClickListener(MyWebviewUrlActivity activity) {

            this.activity = activity;
        }

        @Override
        @FastClickBlock
        public void onClick(View v) {
            if (activity.mCanReload) {
                activity.mCanReload = false;
                activity.loadUrl();
            }
        }
    }

    /**
     * The constructor ignores its argument, and every method acts on the outer activity. WebView
     * delivers JavaScript-interface calls off the UI thread.
     */
    public class JavaScriptObject {

        public JavaScriptObject(Activity activity) {
        }

        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void back(int state){
            // Only state 1 finishes the activity; any other value is ignored.
            if(state==1){
                MyWebviewUrlActivity.this.finish();
            }
        }
        @JavascriptInterface
        public void toChildVIPAndroid(){
            // Posts the index selection first and the VIP event second, then closes this page.
            EventBus.getDefault().post(new SelectIndexEvent(3));
            EventBus.getDefault().post(new OpenChildVipEvent());
            finish();
        }
        @JavascriptInterface
        public void jsCallWebView(String shareTitle,String shareId,String shareMhmid){
            String url;
            // Phone number from the app preferences, or an empty string when it isn't stored.
            String userPhone = ParentApplication.sp.getString("USERPHONE", "");

            MyWebviewUrlActivity.this.shareTitle = shareTitle;
            MyWebviewUrlActivity.this.shareMhmid = shareMhmid;
            url = "http://classhome.example/fengche/share.html";
            // The share URL is built from a fixed share page plus shareId, the phone number and
            // shareMhmid. The title and mhmid are stored as well, for the share buttons.
            MyWebviewUrlActivity.this.shareUrl = WebviewSeting.buildClassHomeShareUrl(url,shareId,userPhone,shareMhmid);

            // Popups must be created on the UI thread, so the popup is posted there from the
            // JavaScript thread.
            MyWebviewUrlActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    from=Location.BOTTOM.ordinal();

                    initPopupWindow();
                }
            });
        }
    }

    /**
     * Shows full-screen video from the page in the fl_video overlay, holding at most one custom
     * view at a time.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private View mCustomView;


        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

            super.onShowCustomView(view, callback);
            // If a view is already shown, the new request is ended at once through its own
            // callback and the existing view is kept.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }


            mCustomView =view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(view);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // A hide with no view shown does nothing.
            if (mCustomView == null)
                return;
            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            // Any exception from the callback is swallowed, so the switch back to portrait still
            // happens.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            //设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the WebView history first; once there is no page to go back to, the
        // activity handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * The only location is BOTTOM, and its ordinal is 0.
     */
    public enum Location{

        BOTTOM}

    private int from;
    @SuppressLint("StringFormatMatches")
    protected void initPopupWindow(){
        LayoutInflater inflater = getLayoutInflater();
        View popView = inflater.inflate(R.layout.item_live_main_wxshare, null);
        //必须设置PopuWindow的宽和高，否则为包裹内容
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        ColorDrawable dw = new ColorDrawable(0xffffffff);

        popupWindow.setBackgroundDrawable(dw);
        //点击空白区域PopupWindow消失，这里必须要求有背景色
        popupWindow.setOutsideTouchable(true);
        //获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.animTranslates);
        View view = getWindow().getDecorView();
        int y = 0;
        int x= 0;
        int gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        popupWindow.showAtLocation(view, gravity, x, y);
        backgroundAlpha(0.4f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        // Returns false, so touches on the popup content are not consumed here.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                return false;
            }
        });

        RelativeLayout share_cancle= (RelativeLayout) popView.findViewById(R.id.share_cancle);
        ImageView wechat_share= (ImageView) popView.findViewById(R.id.wechat_share);
        ImageView wxpyq_share= (ImageView) popView.findViewById(R.id.wxpyq_share);

        // Each button gets its own static listener that holds this activity.
        wechat_share.setOnClickListener(new WechatShareClickListener(this));
        wxpyq_share.setOnClickListener(new WxpyqShareClickListener(this));
        share_cancle.setOnClickListener(new CancelShareClickListener(this));
    }

    private static class WechatShareClickListener implements View.OnClickListener {

        final  MyWebviewUrlActivity activity;

        WechatShareClickListener(MyWebviewUrlActivity activity) {
            this.activity = activity;
        }

        @Override
        @FastClickBlock
        public void onClick(final View view) {
            // Differs from WxpyqShareClickListener only in the first argument, 1 here and 2 there.
            // The description is share_content formatted with shareMhmid.
            ShareUtils.shareWebs(1, activity, "WECHAT_APP_ID", activity.shareUrl,
                    activity.shareTitle, String.format(activity.getString(R.string.share_content), activity.shareMhmid), activity.bitmapUrl);
            // Dismissing runs popupDismissListener, which restores full alpha; the reference is
            // then cleared.
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }

    private static class WxpyqShareClickListener implements View.OnClickListener {

        final MyWebviewUrlActivity activity;

        WxpyqShareClickListener(MyWebviewUrlActivity activity) {
            this.activity = activity;
        }

        @Override
        @FastClickBlock
        public void onClick(final View view) {
            ShareUtils.shareWebs(2, activity, "WECHAT_APP_ID", activity.shareUrl,
                    activity.shareTitle, String.format(activity.getString(R.string.share_content), activity.shareMhmid), activity.bitmapUrl);
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }

    private static class CancelShareClickListener implements View.OnClickListener {

        MyWebviewUrlActivity activity;

        CancelShareClickListener(MyWebviewUrlActivity activity) {

            this.activity = activity;
        }

        @Override
        @FastClickBlock
        public void onClick(final View view) {
            // Cancelling only dismisses the popup, which restores the alpha the same way, and
            // clears the reference.
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }

    /**
     * Changes the alpha of the whole activity window, for example 0.4 behind the popup and 1 once
     * it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    class popupDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    final void loadUrl() {
        // When offline, the network error is shown without loading, and the reload button is
        // enabled again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
            mCanReload = true;
        } else {
            // The error message is set in advance, so an error view shown during this load carries
            // the load-failure text.
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            mWebView.loadUrl(webUrl);
        }
    }

    /**
     * 横屏时全屏显示，竖屏时退出全屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets FULLSCREEN and clears FORCE_NOT_FULLSCREEN, and portrait does the
        // reverse; other orientations change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // pauseTimers pauses JavaScript timers for all WebViews in the process, not only this
            // one, and onResume resumes them.
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Destroys the WebView after the base class teardown.
            mWebView.destroy();
        }
    }

}
