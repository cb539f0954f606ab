/*
 * Shows the home tab as a WebView page whose address is built from the stored phone number and
 * invite value, with a progress bar, an EmptyLayout error view and a JavaScript bridge named
 * "android". Links tapped inside the page are not followed here: each http link is first offered
 * to PayTask's interceptor and otherwise opened in MyWebviewUrlActivity. EventBus events
 * (connectivity change, ReloadDataEvent, RefreshCMSWebview) and repeated tab clicks trigger
 * reloads; registration happens in registerListener and is undone in onDestroy. On creation a
 * two-step Retrofit chain decides whether to fetch advertising items and, if any come back, posts
 * a delayed handler message that opens AdvertisingDialog.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureSearchActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MyWebviewUrlActivity;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.cmcc.hbb.android.phone.parents.main.util.dialog.AdvertisingDialog;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitJihuiFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitUtilsFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseCallback;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.HomeAdverisingBean;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.HomeIsVipBean;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabReClickListener;
import com.telvavex.hbb.data.classmoment.event.OpenChildVipEvent;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also supplies the tab bar entry for this tab and treats a repeated click on it as a non-forced
 * refresh.
 */
public class HomeFragment extends BaseHbbFragment implements ITabBarItemProvider, ITabReClickListener {
    //此处需要传入home主页的url
    private static final String CONCERN_URL = "newmyattention/index.jhtml";
    /**
     * Base page address; WebviewSeting.buildHomeFragmentUrl combines it with userphone and
     * parent_invite to produce mUrl.
     */
    private static final String webUrl = "http://class.kidsclass.example/fengche/index.html";

    private static final int CODE_HOME_DIALOG = 7000;

    /**
     * Holds the bare base address until initViews and resetUrl replace it with the built address;
     * loadUrl loads whatever it holds.
     */
    private String mUrl = webUrl;

    @BindView(R.id.webView)
    ExtendedWebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    /**
     * Points at the most recently initialised instance, assigned in initViews.
     */
    public static HomeFragment instance;
    private EmptyLayout elayout;

    private String userphone;
    private String parent_invite;
    /**
     * Opened by toSearchAndroid; the first call replaces the literal 11111111111 in it with
     * userphone, and after that the contains check fails, so the string is not changed again.
     */
    private String searchUrl = "http://childapp.kidsclass.example/child/?phone=11111111111&search=search#/search?playholdword=%E5%8D%83%E5%AD%97%E6%96%87";

    private TabBarItem mTabBarItem;

    /**
     * Compared as text with the is_advert value from the VIP response; only an exact match leads
     * to the advertising request.
     */
    @BindString(R.string.main_is_show_advertis)
    String isShowAdvertis;
    /**
     * 0 means the advertising check has not started, 1 means it has; nothing shown resets it, so
     * the check runs at most once per instance, even when it fails.
     */
    private int isLoadAdvertis = 0;
    private String preUrl = "";

    /**
     * These four lists are index-aligned: entry i of each comes from the same HomeAdverisingBean,
     * so a banner position selects its URL, type and title at the same index.
     */
    private List<String> listBannerData;
    private List<String> listBannerUrl;
    private List<String> listType;
    private List<String> listTitle;

    AdvertisingDialog advertisingDialog;


    @Override
    public TabBarItem providerTabBarItem() {
        // Index 0 with the home drawable, label and colour selector; a new TabBarItem is created
        // on every call.
        mTabBarItem = new TabBarItem(0, R.drawable.sel_tab_index, R.string.tab_home, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        instance = this;
        UmengEventUtils.onEvent(getActivity(), "main");

        elayout = new EmptyLayout(getActivity(), mWebView);
        elayout.setShowErrorButton(true);

        // Both values default to the empty string when the preference is absent.
        userphone = ParentApplication.sp.getString("USERPHONE", "");
        parent_invite = ParentApplication.sp.getString("PARENT_INVITE", "");

        mUrl = WebviewSeting.buildHomeFragmentUrl(webUrl, userphone, parent_invite);
        // The invite value is consumed once: it is cleared in preferences after the URL is built,
        // so a later launch builds without it, while the parent_invite field still keeps it for
        // resetUrl in this instance.
        ParentApplication.edit.putString("PARENT_INVITE", "");
        ParentApplication.edit.commit();

        WebviewSeting.getSetting(this.mWebView);

        // Plain clients; registerListener installs the versions with progress, error and link
        // handling.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        // Exposes JavaScriptObject to page scripts under the name android, so they can call
        // toChildVIPAndroid and toSearchAndroid.
        mWebView.addJavascriptInterface(new JavaScriptObject(getActivity()), "android");

        loadUrl();
        // Starts the one-time advertising check in parallel with the page load.
        isShowAdvetisDialog();
    }

    /**
     * Checks whether the given activity's own class is the top activity.
     */
    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }

    /**
     * 判断某一个类是否在前台显示
     */
    public static boolean isForeground(Activity context, String className) {
        // A null activity or empty class name gives false without querying ActivityManager.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is examined, and the result is true only when its top activity's class
        // name equals className exactly.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
        elayout.setErrorButtonClickListener(new ReloadClickListener());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is made visible at 0 and hidden at 100; values in between only move it.
                progressBar.setProgress(newProgress);
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                preUrl = url;
                KLog.d("mWebView", url);
                // Every navigation returns true, so this WebView never follows a tapped link
                // itself; URLs that do not start with http are dropped without being opened.
                if (url.startsWith("http") || url.startsWith("https")) {
                    PayTask task = new PayTask(HomeFragment.this.getActivity());
                    // payInterceptorWithUrl reports whether PayTask takes the URL as a payment
                    // page; if it does, onPayResult is called later with the outcome.
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String url = result.getReturnUrl();
                            String resultCode = result.getResultCode();
                            // Only a non-empty return URL together with result code "9000" loads
                            // that URL into this WebView, on the UI thread; every other outcome
                            // just closes MyWebviewUrlActivity if it is open.
                            if (!TextUtils.isEmpty(url) && TextUtils.equals(resultCode, "9000")) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MyWebviewUrlActivity.instance != null) {
                                            MyWebviewUrlActivity.instance.finish();
                                        }
                                        view.loadUrl(url);
                                    }
                                });
                            } else {
                                if (MyWebviewUrlActivity.instance != null) {
                                    MyWebviewUrlActivity.instance.finish();
                                }
                            }
                            // 支付结果返回 9000的时候代表支付成功
                        }
                    });
                    // A URL PayTask does not take is opened in MyWebviewUrlActivity under the
                    // extra key "WebUrl".
                    if (!isIntercepted) {
                        Intent intent = new Intent(HomeFragment.this.getActivity(), MyWebviewUrlActivity.class);
                        intent.putExtra("WebUrl", url + "");
                        HomeFragment.this.getActivity().startActivity(intent);
                    }
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                KLog.d("mWebView", mUrl);
                // Cleared here so the onPageFinished that follows the failure leaves the error
                // view in place; the message shown depends on whether any network is available.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                KLog.d("mWebView", url);
                // Set at every page start so a successful new load can replace an earlier error
                // view.
                isLoadingSuccess = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.d("mWebView", url);
                // Content is shown only if no error has occurred since the last page start and the
                // device is online.
                if (isLoadingSuccess && NetworkUtils.isNetworkAvailable(getActivity())) {
                    elayout.showContent();
                }
            }
        });


        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back on key-down steps back through the page history; when there is no history
                // it returns false so the activity handles the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_cms;
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    /**
     * Shared by onPageStarted, onReceivedError and onPageFinished to track whether the current
     * load has failed.
     */
    private boolean isLoadingSuccess = true;
    private String mCurrentStudentId = GlobalConstants.userId;

    /**
     * When offline, the error view is shown and nothing is loaded; otherwise the load-error
     * message is set first and mUrl is loaded.
     */
    final void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on the timers of every WebView in the process, not only
        // this one.
        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mWebView.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed here rather than in onDestroyView; the handler is cleared so a
        // pending advertising message cannot open the dialog after destruction.
        mWebView.destroy();
        mWebView = null;
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Throttles retries: one click loads and starts the 5 s timer, and clicks before it finishes
     * are ignored. Example: click at 0 s loads, click at 3 s does nothing, click after 5 s loads
     * again.
     */
    private class ReloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mCanReload) {
                loadUrl();
                mCanReload = false;
                countDownTimer.start();
            }
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Reloads whatever page is current on every connectivity change, whether or not the tab is
        // visible.
        mWebView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(ReloadDataEvent event) {
        resetUrl();
        loadUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void refreshView(RefreshCMSWebview webview) {
        //重新加载
        if (webview.isForceReload) {
            // A forced refresh rebuilds and reloads the home address; a normal one reloads the
            // current page only while the tab is visible and online.
            reloadData(new ReloadDataEvent(true));
        } else {
            if (mIsVisibleToUser && NetworkUtils.isNetworkAvailable(getActivity())) {
                mWebView.reload();
            }
        }
    }

    @Override
    public void onTabRepeatClick() {
        refreshView(new RefreshCMSWebview(false));
    }

    /**
     * Uses the phone and invite values stored in the fields during initViews, not freshly read
     * preferences.
     */
    private void resetUrl() {
        mUrl = WebviewSeting.buildHomeFragmentUrl(webUrl, userphone, parent_invite);
    }

    boolean mCanReload = true;


    /**
     * Interval equals total duration, so the timer has a single 5000 ms span and only onFinish
     * does anything.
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
     * Methods here are callable from page script through the android object; the constructor
     * argument is not kept.
     */
    public class JavaScriptObject {

        public JavaScriptObject(Activity activity) {}

        @JavascriptInterface//sdk17版本以上加上注解
        public void toChildVIPAndroid(){
            // Selects tab index 3, then posts OpenChildVipEvent for the open-VIP handling.
            EventBus.getDefault().post(new SelectIndexEvent(3));
            EventBus.getDefault().post(new OpenChildVipEvent());
        }

        @JavascriptInterface//sdk17版本以上加上注解
        public void toSearchAndroid(){
            // Replacement happens at most once, because the literal no longer appears after the
            // first call.
            if(searchUrl.contains("11111111111")){
                searchUrl = searchUrl.replace("11111111111", userphone);
            }

            KLog.e(searchUrl);

            PureSearchActivity.showActivity(getActivity(), searchUrl, false);
        }
    }

    /**
     * Only CODE_HOME_DIALOG opens the dialog, using the four lists as filled by getAadvertisData;
     * every message is logged with arg1, arg2 and obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_HOME_DIALOG) {
                showAdvertisDialog(listBannerData, listBannerUrl, listType,listTitle);
            }
            KLog.d("chwdownload", msg.arg1 +"/"+ msg.arg2 + ",状态:" + msg.obj);
        }
    };

    /**
     * Step one of the advertising chain: a VIP query for userphone whose response, when code is 1
     * and is_advert matches isShowAdvertis, triggers getAadvertisData.
     */
    public void isShowAdvetisDialog() {
        //避免一次启动重复多次加载
        if (isLoadAdvertis == 0) {
            //1：正在加载数据
            isLoadAdvertis = 1;

            RetrofitApiService retrofitApiService = RetrofitUtilsFactory.getRetrofit().create(RetrofitApiService.class);

            Call<HomeIsVipBean> isVipBeanCall = retrofitApiService.getVipData(userphone);
            isVipBeanCall.enqueue(new Callback<HomeIsVipBean>() {
                @Override
                public void onResponse(Call<HomeIsVipBean> call, Response<HomeIsVipBean> response) {
                    // A null response body ends the chain silently; the failure path only logs,
                    // with no retry.
                    if (response != null && response.body() != null) {
                        HomeIsVipBean isVipBean = response.body();

                        if (isVipBean.getCode() == 1) {
                            if (TextUtils.equals(isVipBean.getData().getIs_advert(), isShowAdvertis)) {
                                getAadvertisData();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HomeIsVipBean> call, Throwable t) {
                    KLog.e("获取判断接口数据失败");
                }
            });
        }

    }


    /**
     * Step two, using the RetrofitJihuiFactory client and the argument "2"; only response code
     * "1000" with a non-empty list is used.
     */
    private void getAadvertisData() {
        RetrofitApiService retrofitApiService = RetrofitJihuiFactory.getRetrofit().create(RetrofitApiService.class);

        Call<BaseResponse<List<HomeAdverisingBean>>> listCallback = retrofitApiService.getAdverising("2");

        listCallback.enqueue(new BaseCallback<List<HomeAdverisingBean>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<List<HomeAdverisingBean>> response) {
                if (TextUtils.equals(response.getCode(), "1000")) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        listBannerData = new ArrayList<>();
                        listBannerUrl = new ArrayList<>();
                        listType = new ArrayList<>();
                        listTitle = new ArrayList<>();
                        // Example: two items give four lists of size two each, position 0 holding
                        // the first item's image, URL, type and title.
                        for (int i = 0; i < response.getData().size(); i++) {
                            listBannerData.add(response.getData().get(i).getImg_1());
                            listBannerUrl.add(response.getData().get(i).getUrl());
                            listType.add(response.getData().get(i).getType());
                            listTitle.add(response.getData().get(i).getTitle());
                        }

                        if (listBannerData != null && listBannerData.size() > 0) {
                            Message msg = mHandler.obtainMessage(CODE_HOME_DIALOG);
                            // The dialog appears 7000 ms after the response arrives, through
                            // mHandler on the thread that created it.
                            mHandler.sendMessageDelayed(msg, 7000);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                KLog.e("获取广告图失败");
            }
        });
    }

    /**
     * The dialog is created once and reused; it is shown before the banner list and click
     * listeners are set.
     */
    private void showAdvertisDialog(final List<String> listImg, final List<String> listUrl, final List<String> listType,final List<String> listTitle) {
        if (advertisingDialog == null) {
            advertisingDialog = new AdvertisingDialog(getActivity());
        }
        advertisingDialog.show();
        advertisingDialog.setBannerList(listImg);
        advertisingDialog.setOnBannerClick(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An empty URL at the clicked position is ignored entirely, leaving the dialog
                // open.
                if (!TextUtils.isEmpty(listUrl.get(position))) {
                    Intent intent = null;
                    //type =1为pure vue,type=2为pure h5
                    if (!TextUtils.isEmpty(listUrl.get(position)) && TextUtils.equals(listUrl.get(position), "vipCourse")) {
                        EventBus.getDefault().post(new SelectIndexEvent(3));
                        EventBus.getDefault().post(new OpenChildVipEvent());
                    } else if (TextUtils.equals(listType.get(position), "1")) {
                        // For types "1", "2" and "0", an intent is built only when the URL
                        // contains the literal 11111111111; it is replaced with the stored
                        // USERPHONE and written back into the list. Type "1" also appends
                        // "&port=android" and uses PureVueH5Activity.
                        if(listUrl.get(position).contains("11111111111")){
                            String url = listUrl.get(position).replace("11111111111", ParentApplication.sp.getString("USERPHONE", ""));
                            listUrl.set(position, url);
                            intent = PureVueH5Activity.getIntent(getActivity(), listUrl.get(position) + "&port=android", listTitle.get(position), false);
                        }
                    } else if (TextUtils.equals(listType.get(position), "2")) {
                        if(listUrl.get(position).contains("11111111111")){
                            String url = listUrl.get(position).replace("11111111111", ParentApplication.sp.getString("USERPHONE", ""));
                            listUrl.set(position, url);
                            intent = PureH5Activity.getIntent(getActivity(), listUrl.get(position), listTitle.get(position), false);
                        }
                    } else if (TextUtils.equals(listType.get(position), "0")) {
                        if(listUrl.get(position).contains("11111111111")){
                            String url = listUrl.get(position).replace("11111111111", ParentApplication.sp.getString("USERPHONE", ""));
                            listUrl.set(position, url);
                            intent = PureH5Activity.getIntent(getActivity(), listUrl.get(position), listTitle.get(position), false);
                        }
                    }
                    // Without a matching type or literal no activity starts, but the dialog is
                    // still dismissed below.
                    if (intent != null) {
                        getActivity().startActivity(intent);
                    }
                    if (advertisingDialog != null && advertisingDialog.isShowing()) {
                        advertisingDialog.dismiss();
                    }
                }
            }
        });
        // The dialog's close control dismisses it without opening anything.
        advertisingDialog.setOnCilckDel(new DismissClickListener());
    }

    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dismisses only when the dialog exists and is showing.
            if (advertisingDialog != null && advertisingDialog.isShowing()) {
                advertisingDialog.dismiss();
            }
        }
    }
}
