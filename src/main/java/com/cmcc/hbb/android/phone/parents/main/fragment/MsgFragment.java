/*
 * Hosts a tab whose content is a WebView page chosen by a server flag. getUrlData asks the API
 * whether the child page is open, resetUrl turns the answer into either the child-course address
 * or the parent CMS endpoint, and loadUrl configures the WebView and loads it. The page calls back
 * through the AndroidJs bridge, whose share and payment work is handed to mHandler or
 * runOnUiThread. Native EventBus events, registered in registerListener and unregistered in
 * onDestroy, are pushed into the page as javascript: URLs. Recording a task video runs
 * getNetUserVipInfo, then a camera and audio permission request, then initVideoConfig, which hands
 * the chosen ids to PublishVideoActivity through its static fields.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.shareUtils.ShareUtils;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.commonalbum.permission.AlbumRuntimeRationale;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.contacts.net.ApiClassRoom;
import com.cmcc.hbb.android.phone.parents.contacts.net.MineBean;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureReviewActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MyWebviewUrlActivity;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.shell.HbbShell2DetailActivity;
import com.cmcc.hbb.android.phone.parents.main.util.SharePopipWindow;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.cmcc.hbb.android.phone.parents.main.util.dialog.TaskCompleteDialog;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitJihuiFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitUtilsFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.member.MemberUserTaskBean;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.parents.main.util.video.GlobalMediaRecorderActivity;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.CommonTextDialog;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateBabyCallback;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity;
import com.hx.hbb.phone.filecachelibrary.filedownload.CacheFileUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabReClickListener;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.classmoment.event.CompleteTaskEvent;
import com.telvavex.hbb.data.classmoment.event.OpenChildVipEvent;
import com.telvavex.hbb.data.classmoment.event.StopMusicMessage;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Supplies its own tab bar item and ignores repeat taps on its tab. The urlShowType field, set
 * from the server reply, decides how the WebViewClient treats each navigation, so most of the page
 * behaviour follows from that one value.
 */
public class MsgFragment extends BaseHbbFragment implements ITabBarItemProvider, ITabReClickListener {
    private TabBarItem mTabBarItem;
    private static final String CONCERN_URL = "newmyattention/index.jhtml";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Base address of the child page. resetUrl builds mUrl from it, and shouldOverrideUrlLoading
     * compares its host with each navigated URL to keep same-host links inside this WebView.
     */
    private static final String CHILD_BASE_URL = "http://childapp.kidcourse.example/child/";
    /**
     * Address that loadUrl opens. resetUrl overwrites it before every load, so this initial value
     * only stands until the first server reply.
     */
    private String mUrl = CHILD_BASE_URL;
    private EmptyLayout elayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Message codes for mHandler, which only need to differ from each other. The bridge methods
     * post CODE_SHARE and CODE_TASK_SHARE, and the payment callback posts CODE_ALIPAYSUCCESS one
     * second after a successful payment.
     */
    private static final int CODE_ALIPAYSUCCESS = 1000;
    private static final int CODE_SHARE = 2000;
    private static final int CODE_TASK_SHARE = 3000;
    private String shareUrl = "http://childapp.kidcourse.example/share/index.html";
    private String shareVideorl = "http://childapp.kidcourse.example/share/index_video.html";
    private String shareTaskUrl = "http://childapp.kidcourse.example/share/index_vipcourse.html";
    private SharePopipWindow sharePopipWindow;
    /**
     * Launcher icon bitmap, set in initViews and used as the thumbnail in every share call.
     */
    private Bitmap bitmapUrl;
    /**
     * Bundle keys that carry bridge arguments to mHandler. The same field is used to put and to
     * get each value, so they only need to stay distinct from each other.
     */
    private String TITLE = "TITLE";
    private String DETAILID = "DETAILID";
    private String MHMID = "MHMID";
    private String shareType = "type";
    private String SELECTID = "SELECTID";
    private String USERINFOID = "USERINFOID";
    private String BABYID = "BABYID";
    private String TASKMHMID = "TASKMHMID";
    private String TASKTITLE = "TASKTITLE";
    /**
     * Passed to getNetUserVipInfo by UserInfoLoadCallback, and only when createVideo is set.
     */
    private String user_idstr;
    private String vip_section_idstr;
    private String vip_course_idstr;
    private String parent_invite;
    /**
     * Set by the page through payType. When CODE_ALIPAYSUCCESS is handled, "2" calls
     * androidAlipaySuccess and "1" calls androidVipSuccess in the page. Any other value, including
     * the empty default, calls neither.
     */
    private String alipayType = "";
    private UserPresenter mUserPresenter;
    private BabyPresenter mPresenter;
    private CreateBabyParam mParam = new CreateBabyParam();
    public static MsgFragment instance;
    /**
     * Marks a video request that waits on a user-info reload. UserInfoLoadCallback.onSuccess
     * retries getNetUserVipInfo and then clears the flag, and both failure callbacks clear it too.
     */
    private boolean createVideo = false;
    private String userphone;
    /**
     * Records the last URL intercepted while the child page is not shown. It is written only in
     * shouldOverrideUrlLoading.
     */
    private String preUrl = "";
    private FrameLayout mLayout;
    /**
     * Ids of the task a video is being recorded for. getNetUserVipInfo stores them before its
     * request and initVideoConfig copies them into PublishVideoActivity, so they must not change
     * between those two calls.
     */
    private String userId = "";
    private String vipSectionId = "";
    private String vipCourseId = "";
    /**
     * Set back to true when countDownTimer finishes.
     */
    boolean mCanReload = true;
    /**
     * Cleared by both error callbacks and set again in onPageStarted. onPageFinished shows the
     * content only while it is still true, so a failed load keeps the error view on screen.
     */
    private boolean isLoadingSuccess = true;

    /**
     * The isopen value from the server. When it equals child_url_show, the child page is loaded
     * and navigation goes through the payment interceptor. Any other value makes the title bar
     * visible and sends every link to WebH5Activity.
     */
    private String urlShowType = "";
    @BindString(R.string.baby_fsy_child_url_show)
    String child_url_show;
    String MSG_VIP = "MSG_VIP_CODE";
    String CREATE_TASK = "CREATE_TASK_CODE";
    private String mCurrentStudentId = GlobalConstants.userId;

    @Override
    public TabBarItem providerTabBarItem() {
        // Builds a new item on each call and keeps the latest one in mTabBarItem.
        mTabBarItem = new TabBarItem(2, R.drawable.sel_tab_baby, R.string.tab_baby, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (mWebView != null) {

        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_msg;
    }

    /**
     * Sets up the helpers later steps rely on: the fullscreen video container, the share popup,
     * the share thumbnail and the EmptyLayout wrapped around the WebView. These must exist before
     * getUrlData calls showLoading, which is why getUrlData runs last.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLayout = (FrameLayout) findViewById(R.id.fl_video);
        UmengEventUtils.onEvent(getActivity(), "baby");
        sharePopipWindow = new SharePopipWindow(getActivity(), false);
        // The launcher icon must resolve to a BitmapDrawable, or this cast throws
        // ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher);
        bitmapUrl = drawable.getBitmap();
        elayout = new EmptyLayout(getActivity(), mWebView);
        elayout.setShowErrorButton(true);
        getUrlData();
    }

    /**
     * Asks the server whether the child page is open and loads the matching page. It runs from
     * initViews and again on each ReloadDataEvent. Only a body whose code is "1000" with non-null
     * data reaches loadUrl. A null body shows the empty state, any other code shows the
     * loading-error text, and a transport failure shows the network text. Code "1000" with null
     * data leaves the content view showing and loads nothing.
     */
    final void getUrlData() {
        elayout.showLoading();
        RetrofitUtilsFactory.getRetrofit().create(ApiClassRoom.class)
                .getWeburlShowMine()
                .enqueue(new Callback<MineBean>() {
                    @Override
                    public void onResponse(Call<MineBean> call, Response<MineBean> response) {
                        // Content is shown first, so the showEmpty or showError that may follow
                        // replaces it.
                        elayout.showContent();
                        if (response == null || response.body() == null) {
                            elayout.showEmpty();
                        } else {

                            if (response.body().getCode() != null && response.body().getCode().equals("1000")) {
                                if (response.body().getData() != null) {
                                    // equals is called on this value directly, so the server must
                                    // send a non-null isopen here.
                                    urlShowType = response.body().getData().getIsopen();
                                    if (!urlShowType.equals(child_url_show)) {
                                        titleBar.setVisibility(View.VISIBLE);
                                    }
                                    loadUrl(response.body().getData().getIsopen());
                                }
                            } else {
                                elayout.setErrorMessage(getString(R.string.loadingerror));
                                elayout.showError();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MineBean> call, Throwable throwable) {
                        elayout.setErrorMessage(getString(R.string.msg_net_exception));
                        elayout.showError();
                    }
                });
    }

    /**
     * Registers for EventBus events, which onDestroy balances, then sets the error-button handler,
     * a progress-tracking chrome client and the back-key listener. loadUrl later installs
     * MyWebChromeClient on the same WebView, which takes the place of the client set here.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
        elayout.setErrorButtonClickListener(new MsgErrorClickListener(this));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
          /* 设置进度条进度值 */
                progressBar.setProgress(newProgress);
          /* 判断当前进度 如果是0则进度条显示 如果是100 则进度条不显示 默认不显示 */
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                //判断事件是按下动作，按钮是返回按钮，是否可以返回，是否显示底部导航；
                if (event.getAction() == KeyEvent.ACTION_DOWN && MainActivity.instance.getTabBarVisiblity() == View.GONE && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebviewGoBack();
                    return true;
                }
                // Any other key, or back while the tab bar is showing or with no history, is left
                // for the activity to handle.
                return false;
            }
        });
    }

    /**
     * Checks the history again, so the payment callbacks can call this whether or not there is a
     * page to return to.
     */
    public void mWebviewGoBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    /**
     * Turns the server's isopen value into a page load. Without a network it shows the network
     * error and leaves the WebView untouched. Otherwise it builds mUrl, applies the shared
     * settings, installs both clients, loads the page and adds the AndroidJs bridge. Each call
     * repeats all of these steps, including adding the bridge under the same name.
     */
    private void loadUrl(String url) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            resetUrl(url);
            WebviewSeting.getSettings(mWebView);
            webViewClient();
            mWebView.setWebChromeClient(new MyWebChromeClient());
            userphone = ParentApplication.sp.getString("USERPHONE", "");
            // Sets the page-load error text in advance. The WebViewClient error callbacks choose
            // their text again before showing the error.
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            mWebView.loadUrl(mUrl);

            mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJs");
            mWebView.setFocusable(true);
//获取相应的焦点
            mWebView.setFocusableInTouchMode(true);

        }

    }

    /**
     * Methods the page calls by name through the interface registered as "AndroidJs". WebView runs
     * these on its own bridge thread rather than the main thread. The share methods therefore post
     * to mHandler, and the dialog, review and guide methods go through runOnUiThread or
     * mWebView.post.
     */
    public class AndroidJs {
        @JavascriptInterface
        public void tabbarShow() {
            MainActivity.instance.setButtomBarVisiblity(20000);

        }

        @JavascriptInterface
        public void tabbarHidden() {
            MainActivity.instance.setButtomBarVisiblity(10000);
        }

        @JavascriptInterface
        public void shareVipTask(String select_id, String user_id, String baby_id, String mhm_id, String title) {
            Bundle bundle = new Bundle();
            bundle.putString(SELECTID, select_id);
            bundle.putString(USERINFOID, user_id);
            bundle.putString(BABYID, baby_id);
            bundle.putString(TASKMHMID, mhm_id);
            bundle.putString(TASKTITLE, title);
            Message msg = new Message();
            msg.setData(bundle);
            msg.what = CODE_TASK_SHARE;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void shareAndroid(String title, String uaid, String mhm_id, String type) {
            Bundle bundle = new Bundle();
            bundle.putString(TITLE, title);
            bundle.putString(DETAILID, uaid);
            bundle.putString(MHMID, mhm_id);
            bundle.putString(shareType, type);
            Message msg = new Message();
            msg.setData(bundle);
            msg.what = CODE_SHARE;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void photograph(String user_id, String vip_section_id, String vip_course_id) {
            KLog.e("点击拍摄--- " + user_id + " -----" + vip_section_id + "----" + vip_course_id);
            publicVideoInfo(user_id, vip_section_id, vip_course_id);
        }

        @JavascriptInterface
        public void createBaby() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNavTipDialog(R.string.dialog_not_has_baby, R.string.action_common_create_baby, "/baby/create");
                }
            });
        }

        /**
         * 审核作业进入本地视频作业填写界面
         *
         * @param select_id 审核id
         * @param user_id   学生id
         * @param baby_id   宝宝id
         * @param mhm_id    任务id
         * @param title     任务title
         */
        @JavascriptInterface
        public void reviewTask(String select_id, String user_id, String baby_id, String mhm_id, String title) {

            // Opens the review page built from select_id, user_id and baby_id, then leaves all
            // five values in PureReviewActivity's static fields, where they stay until something
            // overwrites them.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url = WebviewSeting.buildChildTaskShareUrl("http://childapp.kidcourse.example/share/index_taskVideo.html", select_id, user_id, baby_id);
                    PureReviewActivity.showActivity(getActivity(), url, getActivity().getResources().getString(R.string.review_task_activity_title));
                    PureReviewActivity.taskSelectId = select_id;
                    PureReviewActivity.taskUserId = user_id;
                    PureReviewActivity.taskBabyId = baby_id;
                    PureReviewActivity.taskMhmId = mhm_id;
                    PureReviewActivity.taskTitle = title;
                }
            });
        }

        @JavascriptInterface
        public void goVIPCourse() {
            // Shows the page's novice guide only while the stored PARENTS_GUIDEVIP flag is false.
            // The flag is saved before the guide script is posted, so later calls do nothing even
            // if the guide never appeared. The script goes through mWebView.post because WebView
            // methods must run on the WebView's thread, not the bridge thread.
            boolean guideVip = SharedPreferenceUtil.getInstance().getBoolean("PARENTS_GUIDEVIP", false);
            if (!guideVip) {
                SharedPreferenceUtil.getInstance().putBoolean("PARENTS_GUIDEVIP", true);
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:showNoviceGuide()");
                    }
                });
            }
        }

        @JavascriptInterface
        public void goTeacherNotice() {
            ARouter.getInstance().build("/family/activity").navigation();
        }

        @JavascriptInterface
        public void getMyFCB() {
            HbbShell2DetailActivity.showActivity(getActivity(), "0");
        }

        @JavascriptInterface
        public void goGoodsCity(String url) {
            PureH5Activity.showActivity(getActivity(), url, false);
        }

        /**
         * Only read when CODE_ALIPAYSUCCESS is handled, so the page must call this before a
         * payment finishes.
         */
        @JavascriptInterface
        public void payType(String type) {
            alipayType = type;
        }
    }

    /**
     * Installs navigation and load-state handling. shouldOverrideUrlLoading has two modes chosen
     * by urlShowType. On the child page it first offers each URL to the Alipay SDK's interceptor.
     * On any other page it opens every URL in WebH5Activity instead of this WebView. The error
     * callbacks and onPageFinished share isLoadingSuccess to choose between the error view and the
     * content.
     */
    private void webViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (TextUtils.equals(urlShowType, child_url_show)) {
                    PayTask alipay = new PayTask(getActivity());
                    KLog.d("mWebView", url);

                    // payInterceptorWithUrl returns whether the SDK took the URL as a payment.
                    // When it did, the callback reports the outcome later.
                    final boolean ex = alipay.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // 支付结果解析就是这个所以只要这个位置不为空，证明他刚握手支付完，
                            final String returnUrl = result.getReturnUrl();
                            String resultCode = result.getResultCode();
                            // A result counts as success only with a non-empty return URL and
                            // result code "9000". The page then steps back out of the payment
                            // page, and one second later mHandler tells it which purchase
                            // succeeded, based on alipayType. Any other result only steps back.
                            if (!TextUtils.isEmpty(returnUrl) && TextUtils.equals(resultCode, "9000")) {
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebviewGoBack();
                                        mHandler.sendEmptyMessageDelayed(CODE_ALIPAYSUCCESS, 1000);
                                    }
                                });

                            } else {
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        KLog.d("mWebView", "取消支付");
                                        mWebviewGoBack();
                                    }
                                });
                            }
                        }
                    });
                    KLog.e(ex + "---");
                    // An http or https URL that the SDK did not take and whose host differs from
                    // the child base host opens in WebH5Activity. Same-host links, other schemes
                    // and URLs the SDK did take all return false, so this WebView loads them
                    // itself. For example, a link to another domain leaves the page, while a link
                    // on the child host stays.
                    if (!ex && url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(CHILD_BASE_URL).getHost())) {
                        // another site's page opens in the web screen, away from the child page's bridge
                        WebH5Activity.showWebActivity(getActivity(), url);
                        return true;
                    }
                    return false;
                } else {
                    // In this mode every URL opens in WebH5Activity and true is returned on every
                    // path, so this WebView never navigates away from the CMS page. The
                    // classroom-live address is first rebuilt with the saved phone number.
                    preUrl = url;
                    KLog.d("mWebView", url);
                    // Splitting on "?" compares only the part before the query, so the same
                    // address with "?id=5" appended still matches.
                    if (url.split("\\?")[0].toString().equals("http://course.classroom.example/class/")) {
                        WebH5Activity.showWebActivity(getActivity(), WebviewSeting.buildClassRoomLiveUrl(url, userphone) + "");
                    } else {
                        WebH5Activity.showWebActivity(getActivity(), url);
                    }

                    if (url.startsWith("http") || url.startsWith("https")) {
                        return true;
                    }
                    return true;
                }


            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load first, then runs the same error display as onReceivedError: it
                // hides the progress bar, clears isLoadingSuccess and picks the network or load
                // message from the current connectivity.
                handler.cancel();
                super.onReceivedSslError(view, handler, error);

                progressBar.setVisibility(View.GONE);
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();


            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                KLog.d("mWebView", mUrl);
                progressBar.setVisibility(View.GONE);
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
                isLoadingSuccess = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.GONE);
                KLog.d("mWebView", url);
                if (isLoadingSuccess && NetworkUtils.isNetworkAvailable(getActivity()))
                    elayout.showContent();
            }
        });
    }

    private void publicVideoInfo(String user_id, String vip_section_id, String vip_course_id) {
        getNetUserVipInfo(user_id, vip_section_id, vip_course_id);
    }

    /**
     * Reloads the user's info through a new presenter, which receives a lifecycle transformer that
     * ends at DESTROY. UserInfoLoadCallback then resumes a pending video request or sends the user
     * to login.
     */
    private void loadUserInfo() {
        mUserPresenter = new UserPresenter(this.<FragmentEvent>bindUntilEvent(FragmentEvent.DESTROY));
        mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
    }

    /**
     * Stores the three ids, then asks the server whether the current student may record for this
     * section. The early return happens only when all three ids are empty, so one non-empty id is
     * enough to send the request. Reply code "1000" opens the recorder, "1015" shows the server
     * message in a dialog without a cancel button, any other code shows the message as a toast,
     * and an empty or missing code shows the generic error.
     */
    private void getNetUserVipInfo(String user_id, String vip_section_id, String vip_course_id) {
        userId = user_id;
        vipSectionId = vip_section_id;
        vipCourseId = vip_course_id;
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(vipSectionId) && TextUtils.isEmpty(vipCourseId)) {
            SingletonToastUtils.showToast(R.string.error_message);
            return;
        }

        ApiClassRoom apiClassRoom = RetrofitJihuiFactory.getRetrofit().create(ApiClassRoom.class);
        // Only userId and vipSectionId are sent; vipCourseId is kept for initVideoConfig.
        // ParentConstant.currentActiveStudent must be non-null here.
        apiClassRoom.getUserTaskInfo(userId, ParentConstant.currentActiveStudent.getUser_id(), vipSectionId).enqueue(new Callback<MemberUserTaskBean>() {
            @Override
            public void onResponse(Call<MemberUserTaskBean> call, Response<MemberUserTaskBean> response) {
                if (response == null || response.body() == null) {
                    SingletonToastUtils.showToast(R.string.error_message);
                } else {
                    if (response.body().getCode() == null || TextUtils.isEmpty(response.body().getCode())) {
                        SingletonToastUtils.showToast(R.string.error_message);
                    } else {
                        KLog.e(response.body().getCode());
                        if (TextUtils.equals(response.body().getCode(), "1000")) {

                            openSmallVideoPage();

                        } else if (TextUtils.equals(response.body().getCode(), "1015")) {
                            showCommonDialog(response.body().getMsg(), "", "");

                        } else {
                            SingletonToastUtils.showToast(response.body().getMsg());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberUserTaskBean> call, Throwable throwable) {
                // The generic toast appears only when showException returns false.
                if (!DataExceptionUtils.showException(throwable)) {
                    SingletonToastUtils.showToast(R.string.error_message);
                }
            }
        });
    }

    /**
     * After a user-info reload, onSuccess calls getNetUserVipInfo only if createVideo is set, and
     * clears the flag after the call. A failure clears the flag and starts LoginActivity with
     * NEW_TASK and CLEAR_TASK, which replaces the current activity stack.
     */
    private class UserInfoLoadCallback implements IUserInfoLoadCallback {

        @Override
        public void onSuccess() {
            if (createVideo) {
                getNetUserVipInfo(user_idstr, vip_section_idstr, vip_course_idstr);
                createVideo = false;
            }
        }

        @Override
        public void onFailed(Throwable exception) {
            createVideo = false;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * After a baby is created, loadUserInfo refreshes the user so UserInfoLoadCallback can
     * continue any pending video request. Errors that the integral module's DataExceptionUtils
     * does not handle become toasts: a TipException shows its own message, and anything else shows
     * a generic failure text.
     */
    private class CreateBabyCallback implements ICreateBabyCallback {
        @Override
        public void onSuccess() {
            SingletonToastUtils.showLongToast(R.string.toast_msg_create_baby_success);
            loadUserInfo();
        }

        @Override
        public void onFailed(Throwable exception) {
            createVideo = false;
            if (!com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils.showException(exception)) {
                if (exception instanceof TipException) {
                    SingletonToastUtils.showLongToast(exception.getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }

    /**
     * Shows a one-message dialog that a tap outside cannot close. path becomes the submit button
     * text, and a non-empty path also reveals the cancel button. recordType goes to the submit
     * listener. The dialog is shown before its text and listeners are set.
     */
    private void showCommonDialog(String text, final String path, final String recordType) {
        final CommonTextDialog commonTextDialog = new CommonTextDialog(getActivity());
        commonTextDialog.show();
        commonTextDialog.setCanceledOnTouchOutside(false);
        commonTextDialog.setCommonHintText(text);
        if (!TextUtils.isEmpty(path)) {
            commonTextDialog.setCancleVisibility(View.VISIBLE);
        }
        commonTextDialog.setCommonSubmitText(path);
        commonTextDialog.setCancleOnClickListener(new MsgCommonDialogCancelClickListener(this, commonTextDialog));
        commonTextDialog.setSubmitOnClickListener(new MsgCommonDialogSubmitClickListener(this, recordType, commonTextDialog));
    }

    /**
     * Keeps the window's fullscreen flags in step with orientation. Landscape, which
     * onShowCustomView requests, goes fullscreen and portrait leaves it. Each case clears the
     * opposite flag before adding its own.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the work that the JS bridge and the payment callback hand off. A Handler built
     * without a Looper binds to the thread that creates this fragment. The share cases read the
     * Bundle back with the same keys used to fill it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_SHARE:
                    Bundle bundle = msg.getData();
                    showShare(bundle.getString(TITLE), bundle.getString(DETAILID), bundle.getString(MHMID), bundle.getString(shareType));
                    break;
                case CODE_TASK_SHARE:
                    // bundle is the variable declared in the CODE_SHARE case, because all cases of
                    // a switch share one scope.
                    bundle = msg.getData();
                    showTaskShare(bundle.getString(SELECTID), bundle.getString(USERINFOID), bundle.getString(BABYID), bundle.getString(TASKMHMID), bundle.getString(TASKTITLE));
                    break;
                case CODE_ALIPAYSUCCESS:
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.equals(alipayType, "2")) {
                                        mWebView.loadUrl("javascript:androidAlipaySuccess()");
                                    } else if (TextUtils.equals(alipayType, "1")) {

                                        mWebView.loadUrl("javascript:androidVipSuccess()");
                                    }
                                }
                            });
                        }
                    });
                    break;
                default:
                    break;
            }
            // Runs for every message. Messages with no arguments or object set log 0/0 and null.
            KLog.d("chwdownload", msg.arg1 + "/" + msg.arg2 + ",状态:" + msg.obj);
        }
    };

    /**
     * Opens the share popup and gives both buttons a task link built from select_id, user_id and
     * baby_id, with title as the heading. The friends button passes 1 and the circle button passes
     * 2 to shareWebs. mhm_id fills the share_content format text.
     */
    private void showTaskShare(String select_id, final String user_id, final String baby_id, final String mhm_id, final String title) {
        sharePopipWindow.initPopupWindow();
        sharePopipWindow.setOnCilckView(new SharePopipWindow.onCilckView() {
            @Override
            public void onClickFriendsListeners() {
                ShareUtils.shareWebs(1, getActivity(), "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildTaskShareUrl(shareTaskUrl, select_id, user_id, baby_id), title,
                        String.format(getActivity().getString(R.string.share_content), mhm_id), bitmapUrl);
            }

            @Override
            public void onClickFriendsCircleListeners() {
                ShareUtils.shareWebs(2, getActivity(), "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildTaskShareUrl(shareTaskUrl, select_id, user_id, baby_id), title,
                        String.format(getActivity().getString(R.string.share_content), mhm_id), bitmapUrl);
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    private void showShare(final String title, final String uaid, final String mhm_id, final String type) {
        sharePopipWindow.initPopupWindow();
        sharePopipWindow.setOnCilckView(new SharePopipWindow.onCilckView() {
            @Override
            public void onClickFriendsListeners() {
                if (TextUtils.equals(type, "video")) {
                    ShareUtils.shareWebs(1, getActivity(), "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildShareUrl(shareVideorl, title, uaid, mhm_id), title,
                            String.format(getActivity().getString(R.string.share_content), mhm_id), bitmapUrl);
                } else if (TextUtils.equals(type, "audio")) {
                    ShareUtils.shareWebs(1, getActivity(), "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildShareUrl(shareUrl, title, uaid, mhm_id), title,
                            String.format(getActivity().getString(R.string.share_content), mhm_id), bitmapUrl);
                }
            }

            @Override
            public void onClickFriendsCircleListeners() {
                if (TextUtils.equals(type, "video")) {
                    ShareUtils.shareWebs(2, getActivity(), "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildShareUrl(shareVideorl, title, uaid, mhm_id), title,
                            String.format(getActivity().getString(R.string.share_content), mhm_id), bitmapUrl);
                } else if (TextUtils.equals(type, "audio")) {
                    ShareUtils.shareWebs(2, getActivity(), "YOUR_WECHAT_APP_ID", WebviewSeting.buildChildShareUrl(shareUrl, title, uaid, mhm_id), title,
                            String.format(getActivity().getString(R.string.share_content), mhm_id), bitmapUrl);
                }
            }
        });
    }

    /**
     * resumeTimers and pauseTimers act on every WebView in the process, not only this one, so each
     * pause in onPause is matched by the resume here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        mWebView.pauseTimers();
        super.onPause();
    }

    /**
     * Chrome client installed by loadUrl. It shows JavaScript alerts as native dialogs and moves
     * fullscreen video into mLayout. mCustomView and mCustomViewCallback hold at most one custom
     * view at a time: onShowCustomView sets them and onHideCustomView clears them.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * 支持js的警告框
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true tells the WebView this alert is handled here. The page waits until
            // result.confirm() runs from the OK button, and the dialog cannot be cancelled, so OK
            // is the only way to close it.
            AlertDialog.Builder b = new AlertDialog.Builder(MsgFragment.this.getActivity());
            b.setTitle(R.string.dialog_common_tips);
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok,
                    new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            b.setCancelable(false);
            b.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * 获取webview的标题
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        /**
         * 全屏播放配置
         */
        @Override
        public void onShowCustomView(View view,
                                     CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // If a custom view is already showing, the new one is refused at once through its own
            // callback and nothing else changes.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();

            // If the activity handles orientation changes itself, onConfigurationChanged then
            // switches the window to fullscreen.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when no custom view is showing, so a repeated hide does nothing.
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            // Any exception from the callback is swallowed, so the orientation is still reset to
            // portrait.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {

            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroyView() {
        mWebView.setVisibility(View.GONE);
        super.onDestroyView();
    }

    /**
     * Balances the EventBus registration made in registerListener, so events stop reaching this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each ReloadDataEvent repeats the whole server check and page load from getUrlData; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(ReloadDataEvent event) {
        getUrlData();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
    }

    /**
     * Only a forced refresh has an effect; it goes through reloadData. A non-forced event performs
     * no action, whatever the visibility or network state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void refreshView(RefreshCMSWebview refreshWebview) {
        if (refreshWebview.isForceReload) {
            reloadData(new ReloadDataEvent(true));
        } else {
            if (mIsVisibleToUser) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                }
            }
        }
    }

    /**
     * Picks the address loadUrl will open. When show equals child_url_show, it uses the child base
     * address with the saved phone added by buildClassRoomLiveUrl. Otherwise it uses the parent
     * CMS endpoint with "&source_platform=1" appended, which only forms a valid query if the
     * endpoint already has one.
     */
    private void resetUrl(String show) {
        userphone = ParentApplication.sp.getString("USERPHONE", "");
        if (TextUtils.equals(show, child_url_show)) {
            mUrl = WebviewSeting.buildClassRoomLiveUrl(CHILD_BASE_URL, userphone);
        } else {
            mUrl = UrlConstants.getParentCMSEndpoint() + "&source_platform=1";
        }

    }

    @Override
    public void onTabRepeatClick() {
    }

    /**
     * Opens the membership page in MyWebviewUrlActivity under the "WebUrl" extra. The URL is built
     * with the saved phone and has "&type=2" appended after the builder's result.
     */
    final void openVipActivity() {
        UmengEventUtils.onEvent(getActivity(), "mine_vip");
        Intent intent = new Intent(getActivity(), MyWebviewUrlActivity.class);
        intent.putExtra("WebUrl", WebviewSeting.buildMainOpenVipUrl("http://class.kidcourse.example/member/membership.html", ParentApplication.sp.getString("USERPHONE", "")) + "&type=2");
        getActivity().startActivity(intent);
    }

    /**
     * Waits 200 ms, then calls the page's postTaskSuccess and shows the completion dialog with the
     * event's message. The subscriber runs on the main thread, so the new Handler posts back to
     * it, and runOnUiThread runs its body at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void taskComplete(CompleteTaskEvent completeTaskEvent) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:postTaskSuccess()");
                        showTaskDialog(completeTaskEvent.getEventMsg());
                    }
                });
            }

        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void stopPlay(StopMusicMessage message) {
        // Already on the main thread, so runOnUiThread runs the script call immediately.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:stopPlay()");
            }
        });
    }

    /**
     * Follows the same pattern as taskComplete but waits 500 ms and calls the page's
     * elseGoVipCourse function.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void openVip(OpenChildVipEvent openChildVipEvent) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.e("elseGoVipCourse");
                        mWebView.loadUrl("javascript:elseGoVipCourse()");
                    }
                });
            }

        }, 500);
    }

    /**
     * Shows a dialog whose positive listener receives path. A non-null path also adds a cancel
     * button, so passing null leaves only the positive button.
     */
    protected void showNavTipDialog(int message, int btnText, final String path) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(message);
        dialog.setPositiveButton(btnText, new MsgNavTipPositiveClickListener(this, dialog, path));
        if (path != null) {
            //设置取消按钮
            dialog.setNegativeButton(R.string.btn_cancel, new MsgNavTipCancelClickListener(this, dialog));
        }
        dialog.show();
    }

    /**
     * Requests camera and audio permission, then sets the cache path and opens the recorder. On
     * grant, any throwable from that setup is printed and dropped, leaving the user on this screen
     * without a message. On denial, a toast lists the denied permissions, and if any is
     * permanently denied a dialog with settings and cancel buttons follows.
     */
    final void openSmallVideoPage() {
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .rationale(new AlbumRuntimeRationale(getString(R.string.album_permission_camera_rationale)))
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        try {
                            initSmallVideoPath(getActivity());
                            initVideoConfig();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String deniedText = TextUtils.join(",", Permission.transformText(getActivity(), permissions));
                        com.telvavex.hbb.android.common.utils.SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, deniedText));
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            showSettingDialog(R.string.permission_camera_denied);
                        }
                    }
                })
                .start();
    }

    /**
     * Once started, sets mCanReload back to true after five seconds. Its ticks do nothing.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    /**
     * Builds recorder settings for 360×480, non-fullscreen clips lasting from (int)(1.5 × 1000) =
     * 1500 ms to 15 × 1000 = 15000 ms, with at most 8 frames per second and a bitrate value of
     * 600000. After launching the recorder, it sets PublishVideoActivity's static publish fields,
     * including the three ids from getNetUserVipInfo. Those static values remain until the next
     * call overwrites them.
     */
    public void initVideoConfig() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(false)
                .smallVideoWidth(360)
                .smallVideoHeight(480)
                .recordTimeMax(15 * 1000)
                .recordTimeMin((int) (1.5 * 1000))
                .maxFrameRate(8)
                .videoBitrate(600000)
                .captureThumbnailsTime(1)
                .build();
        GlobalMediaRecorderActivity.goSmallVideoRecorder(getActivity(), PublishVideoActivity.class.getName(), config);
        PublishVideoActivity.sPublishType = 2;
        PublishVideoActivity.sPublishCreateTask = 1;
        PublishVideoActivity.publishUserId = userId;
        PublishVideoActivity.publishVipSectionId = vipSectionId;
        PublishVideoActivity.publishVipCourseId = vipCourseId;
    }

    /**
     * Points the recorder's cache at a "mabeijianxi" folder under the "video_file_dir" disk cache
     * directory, then initializes the recorder library. When DeviceUtils.isZte() is true and that
     * directory does not exist, "/sdcard/" in the path is swapped for "/sdcard-ext/". For example,
     * /sdcard/A/video_file_dir becomes /sdcard-ext/A/video_file_dir/mabeijianxi/. A path without
     * "/sdcard/" is left unchanged by replace.
     */
    public static void initSmallVideoPath(Context context) {
        File f = CacheFileUtils.getDiskCacheDir(context, "video_file_dir");
        if (DeviceUtils.isZte()) {
            if (f.exists()) {
                JianXiCamera.setVideoCachePath(f + "/mabeijianxi/");
            } else {
                JianXiCamera.setVideoCachePath(f.getPath().replace("/sdcard/", "/sdcard-ext/") + "/mabeijianxi/");
            }
        } else {
            JianXiCamera.setVideoCachePath(f + "/mabeijianxi/");
        }
        JianXiCamera.initialize(false, null);
    }

    /**
     * Shows a non-cancelable dialog with a settings button and a cancel button. Both listeners
     * receive this fragment and the dialog.
     */
    private void showSettingDialog(@StringRes int text) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(text)
                .setPositiveButton(R.string.permission_button_setting, new MsgPermissionSettingClickListener(this, dialog))
                .setNegativeButton(R.string.permission_button_cancel, new MsgPermissionCancelClickListener(this, dialog)).setCanCelable(false)
                .show();
    }

    /**
     * Skips null or empty content, so an event without a message shows no dialog. The submit
     * button opens HbbShell2DetailActivity and then dismisses the dialog if it is still showing.
     */
    private void showTaskDialog(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        final TaskCompleteDialog taskCompleteDialog = new TaskCompleteDialog(getActivity());
        taskCompleteDialog.show();
        taskCompleteDialog.setTitleText(content);
        taskCompleteDialog.setOnClickListener(new TaskCompleteDialog.onClickListener() {

            @Override
            public void setSubmitOnClick() {
                HbbShell2DetailActivity.showActivity(getActivity(), "0");
                if (taskCompleteDialog != null && taskCompleteDialog.isShowing()) {
                    taskCompleteDialog.dismiss();
                }
            }
        });
    }
}
