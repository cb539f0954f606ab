/*
 * Runs the app's main screen: five tab fragments in a pager that cannot be swiped, a bottom tab
 * bar that drives it, a splash image with a countdown, an exercise popup and an in-app APK update.
 * initParams reads the requested tab, and initViews builds the splash views and the fragment list.
 * bindData turns that list into tab bar items, so initViews must have run before it.
 * registerListener links the pager to the tab bar and subscribes to EventBus. mHandler is shared
 * by the splash countdown and the update download: the download thread posts progress to it, and
 * on completion it installs the APK once the APK's signature matches this app's.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bugtags.library.Bugtags;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.PermissionNotifinaUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.parents.exercise.IExerciseView;
import com.cmcc.hbb.android.phone.parents.exercise.presenter.ExercisePresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.fragment.BabyContainerFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MsgFragment;
import com.cmcc.hbb.android.phone.parents.main.util.CacheUtil;
import com.cmcc.hbb.android.phone.parents.main.util.ImageLoaderGildeUtils;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitVersionUtils;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.version.VersionBean;
import com.cmcc.hbb.android.phone.parents.main.util.permissions.PermissionPageUtils;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.CommonTextDialog;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.UpdataVersionDialog;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.VersionUtils;
import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;
import com.hx.hbb.phone.hbbcommonlibrary.window.ExercisePopWin;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ToastUtils;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.view.TabBarItemGroup;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarListener;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabReClickListener;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ARouter route, so other modules can open this screen through the path "/main/index" as well as
 * through getIntent/showActivity.
 */
@Route(path = "/main/index")
public class MainActivity extends BaseParentsActivity implements ITabBarListener, View.OnClickListener {
    @BindView(R.id.tabBarItemGroup)
    TabBarItemGroup tabBarItemGroup;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.count_img)
    ImageView count_img;
    /**
     * Shown and hidden together with count_img and text_count by setVisibview.
     */
    @BindView(R.id.count_img1)
    ImageView count_img_background;
    /**
     * Container that startAnim scales and fades when the splash is skipped; onClick checks its
     * running animation.
     */
    @BindView(R.id.rel_count)
    RelativeLayout rel_count;
    @BindView(R.id.text_count)
    TextView text_count;

    /**
     * 退出APP计时
     */
    private long mExitTime;
    /**
     * 选中 TAB
     */
    private int mSelectTabIndex = 0;
    /**
     * 跳转主页面到指定TAB的参数
     */
    private static final String PARAM_SELECT_TAB_INDEX = "param_select_tab_index";
    /**
     * Fragment
     */
    private List<Fragment> mFragments;
    /**
     * Fragment 适配器
     */
    private SimpleFragmentAdapter mFragmentAdapter;

    /**
     * 运营页倒计时秒数
     */
    private int countIndex = 5;
    private boolean isUpload = false;
    private boolean isLoad = false;

    /**
     * 跳转到主页面
     */
    public static Intent getIntent(Context context) {
        // Defaults to tab 0, which is HomeFragment in the order built by initViews.
        return getIntent(context, 0);
    }

    public static void showActivity(Context context, int tabIndex) {
        context.startActivity(getIntent(context, tabIndex));
    }

    /**
     * tabIndex selects a pager page by position, 0 to 4 in the order the fragments are added in
     * initViews.
     */
    public static Intent getIntent(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(PARAM_SELECT_TAB_INDEX, tabIndex);
        return intent;
    }

    /**
     * Assigned in initViews, so it points at the most recently created main screen and lets other
     * code reach it statically.
     */
    public static MainActivity instance;

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when an existing instance is brought forward; a missing extra falls back to tab 0
        // rather than keeping the current tab.
        mSelectTabIndex = intent.getIntExtra(PARAM_SELECT_TAB_INDEX, 0);
        viewPager.setCurrentItem(mSelectTabIndex);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The field's initial value (0) is the default, so an intent without the extra opens the
        // first tab.
        mSelectTabIndex = getIntent().getIntExtra(PARAM_SELECT_TAB_INDEX, mSelectTabIndex);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        instance = this;
        //设置缓存中是否存在缓存图片，若没有则直接后续不进行初始化
        String uiselect = ParentApplication.sp.getString(CacheUtil.CACHE_LOADING_UI, "");
        KLog.e(uiselect);
        // The splash shows only when the loading-UI preference holds exactly the
        // CACHE_HOMEBANNER_IMG key string; the flag is then emptied so it does not trigger again
        // on its own.
        if (uiselect != null && !TextUtils.isEmpty(uiselect) && TextUtils.equals(uiselect, CacheUtil.CACHE_HOMEBANNER_IMG)) {

            ParentApplication.edit.putString(CacheUtil.CACHE_LOADING_UI, "");
            try {
                // If starting the splash throws, the splash views are hidden so the tabs are
                // reachable.
                initCacheData();
            } catch (Exception e) {
                setVisibview(true);
            }
        } else {
            // No splash requested: keep the splash views hidden.
            setDecorView(false);
            setVisibview(true);
        }

        // The add order fixes the tab positions (0 Home, 1 CMS, 2 baby container, 3 messages, 4
        // mine). getIntent, showTab, onActivityResult and the tab bar items built in bindData all
        // use these positions.
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new CMSFragment());
        // The false argument is passed straight to BabyContainerFragment.createFragment.
        mFragments.add(BabyContainerFragment.createFragment(false));
        mFragments.add(new MsgFragment());
        mFragments.add(new MineFragment());
        mFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), mFragments);
        // Turns off the edge glow the pager would otherwise show.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);//这么设置是为了去除ViewPager滑动的时候有波浪效果
        // Tabs change only through the tab bar or code, not by swiping.
        viewPager.setPagingEnabled(false);//限制其不能滑动
        // A limit of size - 1 (4 here) keeps every page alive, so switching tabs does not destroy
        // and recreate fragments.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(mFragmentAdapter);
        viewPager.setCurrentItem(mSelectTabIndex);

        // The exercise popup is anchored to the tab bar; its listener is set in registerListener
        // and its data arrives from exerciseProc.
        mExercisePopWin = new ExercisePopWin(this, tabBarItemGroup, 2);
    }

    /**
     * 设置运营页图片以及webview
     */

    private void initCacheData() {
        // Posting with a 0 ms delay runs the splash setup on a later pass of the main loop, after
        // initViews has finished building the pager.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // An empty cached image path means there is nothing to show, so the splash views
                // are hidden instead.
                String uiselect = ParentApplication.sp.getString(CacheUtil.CACHE_HOMEBANNER_IMG, "");
                if (uiselect != null && !TextUtils.isEmpty(uiselect)) {
                    setDecorView(true);
                    // The label starts at countIndex (5 gives "跳过 5s"). The CODE_ADVERTIS message
                    // then counts it down once a second in mHandler.
                    text_count.setText("跳过 " + countIndex + "s");
                    Message msg = mHandler.obtainMessage(CODE_ADVERTIS);
                    mHandler.sendMessageDelayed(msg, 1000);

                    ImageLoaderGildeUtils.display(MainActivity.this, count_img, uiselect);
                } else {
                    setDecorView(false);
                    setVisibview(true);
                }
            }

            ;
        }, 0);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the image hides the splash. If a banner URL is cached, that page opens with
            // "&phone=" and the stored USERPHONE appended, so the cached URL is expected to
            // already carry a query string. The countdown keeps running and still calls startAnim
            // when it reaches 0.
            case R.id.count_img:
                setDecorView(false);
                setVisibview(true);
                String uiselect = ParentApplication.sp.getString(CacheUtil.CACHE_HOMEBANNER_URL, "");
                if (uiselect != null && !TextUtils.isEmpty(uiselect)) {
                    Intent intent = new Intent(MainActivity.this, MyWebviewUrlActivity.class);
                    intent.putExtra("WebUrl", uiselect + "&phone=" + ParentApplication.sp.getString("USERPHONE", ""));
                    startActivity(intent);
                } else {

                    // With no URL, the tap only has an effect while the skip animation is running.
                    // It stops the animation and clears every pending mHandler message, including
                    // any queued download progress.
                    if (rel_count.getAnimation() != null) {
                        rel_count.clearAnimation();
                        setVisibview(true);
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }
                break;
            case R.id.text_count:
                // A tap on the skip label plays the shrink-away animation, whose end hides the
                // splash.
                startAnim();
                break;
        }
    }

    private void startAnim() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The splash scales from 1.0 to 1.2 around its centre and fades from 1.0 to 0.5
                // over 1000 ms. The set shares one interpolator because of the true argument, and
                // fillAfter holds the last frame until the views are hidden.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(alphaAnimation);
                set.addAnimation(scaleAnimation);
                set.setDuration(1000);
                set.setRepeatCount(0);
                set.setFillAfter(true);
                rel_count.startAnimation(set);

                // The listener can be attached after startAnimation because the animation only
                // begins on the next frame, before onAnimationStart/onAnimationEnd can fire.
                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setDecorView(false);
                        setVisibview(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

    }

    /**
     * true sets all three splash views to GONE, revealing the tabs; false makes them visible.
     */
    private void setVisibview(boolean isShow) {
        if (isShow) {
            count_img_background.setVisibility(View.GONE);
            count_img.setVisibility(View.GONE);
            text_count.setVisibility(View.GONE);
        } else {
            count_img_background.setVisibility(View.VISIBLE);
            count_img.setVisibility(View.VISIBLE);
            text_count.setVisibility(View.VISIBLE);
        }

    }

    private void setDecorView(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @Override
    protected void registerListener() {

        super.registerListener();
        // Registration lets showTab receive SelectIndexEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the tab bar highlight in step when the page changes from code, for example
                // from showTab or onNewIntent.
                tabBarItemGroup.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabBarItemGroup.setOnItemClickListener(new TabBarItemGroup.OnItemClickListener() {
            @Override
            public void onClick(int currentSelectedIndex, int newSelectIndex) {

                // Tapping the selected tab again is forwarded to the fragment only if it
                // implements ITabReClickListener; otherwise the tap does nothing.
                if (currentSelectedIndex == newSelectIndex) {
                    Fragment fragment = mFragments.get(newSelectIndex);
                    if (fragment instanceof ITabReClickListener) {
                        ((ITabReClickListener) fragment).onTabRepeatClick();
                    }
                } else {
                    // false switches the page without a smooth scroll.
                    viewPager.setCurrentItem(newSelectIndex, false);
                }
            }
        });
        mExercisePopWin.setClickExerciseListener(new ExercisePopWin.onClickExerciseListener() {
            @Override
            public void onClickExercise(ExerciseEntity exerciseEntity, final int gotoPager) {
                // Opens the exercise link with the parent parameters added. A gotoPager other than
                // -1 then switches the main screen to that tab 500 ms later through showTab.
                PureH5Activity.showActivity(MainActivity.this,
                        UrlConstants.buildUrlWithParentParams(exerciseEntity.url), false);
                if (gotoPager != -1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTab(new SelectIndexEvent(gotoPager));
                        }
                    }, 500);
                }

            }
        });
    }

    /**
     * Asks the user to open settings: the positive button dismisses the dialog and hands off to
     * PermissionNotifinaUtils.startNatifition; the negative button only dismisses it.
     */
    private void showSettingDialog(@StringRes int message) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog
                .setMessage(message)
                .setPositiveButton(R.string.permission_button_setting, new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        PermissionNotifinaUtils.startNatifition(MainActivity.this);
                    }
                })
                .setNegativeButton(R.string.permission_button_cancel, new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Attaches the current user name and id to Bugtags reports.
        Bugtags.setUserData("userName", GlobalConstants.user_name);
        Bugtags.setUserData("currentUserId", GlobalConstants.current_user_id);
        List<TabBarItem> items = new ArrayList<>();
        // Every fragment must implement ITabBarItemProvider or the cast throws. Items are added in
        // pager order, so tab index equals page index.
        for (Fragment fragment : mFragments) {
            TabBarItem tabBarItem = ((ITabBarItemProvider) fragment).providerTabBarItem();
            items.add(tabBarItem);
        }
        tabBarItemGroup.setBarItems(items);
        tabBarItemGroup.setCurrentTab(mSelectTabIndex);
        // The presenter is bound to the DESTROY lifecycle event, so its network results stop once
        // the screen is destroyed.
        mExercisePresenter = new ExercisePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        exerciseProc();
        // Update checking here goes through UpdateManager; the dialog and download code further
        // down is a separate path started by intentVersion.
        checkUpdate();
        // count_img_background has no case in onClick, so tapping it does nothing.
        count_img_background.setOnClickListener(this);
        count_img.setOnClickListener(this);
        text_count.setOnClickListener(this);
    }

    private void checkUpdate() {
        UpdateManager updateManager = new UpdateManager(this);
        // 检查软件更新
        updateManager.checkUpdate(true);
    }

    /**************************************
     * 运动鼓励
     ********************/
    private ExercisePopWin mExercisePopWin;
    private ExercisePresenter mExercisePresenter;

    private void exerciseProc() {
        // On success the popup is refreshed with the returned exercise data; no failure callback
        // is handled here.
        mExercisePresenter.getExerciseFromNet(GlobalConstants.userId, new IExerciseView() {
            @Override
            public void onSuccess(ExerciseEntity datas) {
                /**
                 * 刷新运动鼓励弹窗
                 * */
                mExercisePopWin.showExercise(datas);
            }
        });
    }

    /**
     * CODE_NOTHING and CODE_SET pick what showCommonDialog's confirm button does; CODE_ADVERTIS is
     * the splash countdown message, kept apart from UPDATA_PROGRESS (3) and UPDATA_TRUE (4).
     */
    private static final int CODE_NOTHING = 200;
    private static final int CODE_SET = 100;
    private static final int CODE_ADVERTIS = 1000;
    /**
     * Request code matched in onRequestPermissionsResult for the storage request made by the
     * update dialog.
     */
    private static final int REQUEST_PERMISSION_CODE = 2;

    /**
     * Both storage permissions are requested together, but only the write permission is checked
     * before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share and login callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A result code of 3 from any started screen switches to tab 1 (CMSFragment).
        if (resultCode == 3) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Filled by intentVersion; downloadAPK dismisses the dialog and stops if it is still empty.
     */
    private String downloadUrl = "";
    private final int UPDATA_PROGRESS = 3;
    private final int UPDATA_TRUE = 4;

    private void intentVersion() {
        // Queries version info with fixed arguments and the current access token; the callback
        // runs on the main thread through Retrofit.
        RetrofitVersionUtils.getRetrofit().create(RetrofitApiService.class).getVersionData("1074", "2", "1", GlobalConstants.access_token).enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {

                if (response != null && response.body() != null) {

                    VersionBean bean = response.body();
                    // return_code is turned into a string, so only a value printing as "0"
                    // continues.
                    if (!TextUtils.equals(bean.getReturn_code() + "", "0")) {
                        return;
                    }

                    if (bean.getData() != null) {
                        // Only compareVersion returning 1 against "3.1.3" shows the update dialog.
                        // mVersion_name then becomes "1" (compareTo + ""), so the APK is saved as
                        // mSavePath/1.
                        int compareTo = VersionUtils.compareVersion(bean.getData().getVersion(), "3.1.3");
                        if (compareTo == 1) {
                            mVersion_name = compareTo + "";
                            downloadUrl = bean.getData().getAppDownloadUrl();
                            showUpdataVersion(bean.getData().getContent());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {

                ToastUtils.showTextToast(MainActivity.this, getString(R.string.app_text_updata_loadfailed));
            }
        });
    }

    public int getTabBarVisiblity() {
        return tabBarItemGroup.getVisibility();
    }

    public void setButtomBarVisiblity(final int visiblity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the value 10000 hides the tab bar; any other value shows it. Posting to the
                // UI thread makes this callable from any thread.
                if (visiblity == 10000) {
                    tabBarItemGroup.setVisibility(View.GONE);
                } else {
                    tabBarItemGroup.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Used as the download file name by downloadAPK and installAPK; the two must agree or
     * installAPK finds no file.
     */
    private String mVersion_name = "1.0";
    UpdataVersionDialog updataVersionDialog;
    CommonTextDialog commonTextDialog;
    /**
     * Stops the download loop; set when the network drops or from the retry button, and cleared
     * before a retry.
     */
    boolean mIsCancel = false;
    /**
     * true while no download is running; both update dialog buttons ignore taps while it is false.
     */
    private boolean mVersionFocus = true;
    /**
     * Percentage written by the download thread and read by mHandler for the progress bar.
     */
    private int mProgress;
    /**
     * External storage root plus "fengchedownload", set by downloadAPK and read by installAPK.
     */
    private String mSavePath;

    private void showUpdataVersion(String content) {

        updataVersionDialog = new UpdataVersionDialog(this);
        updataVersionDialog.show();
        updataVersionDialog.setText(content);
        updataVersionDialog.setOnClickView(new UpdataVersionDialog.onClickView() {
            @Override
            public void onCancleOnClickListener() {
                // During a download mVersionFocus is false, so cancel is ignored and the dialog
                // stays open.
                if (mVersionFocus) {
                    if (updataVersionDialog.isShowing()) {
                        updataVersionDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSubmitOnClickListener() {
                if (mVersionFocus) {
                    // Above LOLLIPOP the write permission is checked first. If it is missing, the
                    // download waits for onRequestPermissionsResult; otherwise it starts at once.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                        } else {
                            updataVersionDialog.setVisibility(View.VISIBLE);
                            downloadAPK();
                        }
                    } else {
                        updataVersionDialog.setVisibility(View.VISIBLE);
                        downloadAPK();
                    }
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                // Any denied entry shows the dialog whose confirm button (CODE_SET) opens the
                // permission settings page, and no download starts.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showCommonDialog(R.string.dialog_updata_version, CODE_SET);
                    return;
                }
            }
            // 所有权限均已授予，只下载一次
            if (permissions.length > 0) {
                downloadAPK();
            }
        }
    }

    /**
     * 下载新版本
     */
    final void downloadAPK() {
        // Network and file I/O run on a new thread; progress and completion return through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 判断SD卡是否存在，并且是否具有读写权限
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        if (TextUtils.isEmpty(downloadUrl)) {
                            if (updataVersionDialog != null && updataVersionDialog.isShowing()) {
                                updataVersionDialog.dismiss();
                            }
                            return;
                        }
                        // 获得存储卡的路径
                        String sdpath = Environment.getExternalStorageDirectory() + "/";
                        mSavePath = sdpath + "fengchedownload";

                        // 创建下载目录，在存储卡下
                        File file = new File(mSavePath);
                        // 判断文件目录是否存在
                        if (!file.exists()) {
                            file.mkdir();
                        }

                        URL url = new URL(downloadUrl);
                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();

                        // 获取文件大小
                        InputStream is = conn.getInputStream();
                        // The total size in bytes, used only for the percentage; a server that
                        // reports no size leaves this without a usable total.
                        int length = conn.getContentLength();

                        // Each download overwrites the same file name under mSavePath.
                        File apkFile = new File(mSavePath, mVersion_name);

                        FileOutputStream fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        // After a network loss, continue re-tests the loop condition, which is now
                        // false, so the loop ends. adainDownload then offers a retry on the UI
                        // thread.
                        while (!mIsCancel) {
                            if (!NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                                mIsCancel = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adainDownload();
                                    }
                                });
                                continue;
                            }
                            mIsCancel = false;

                            // Marks the download as running so the dialog buttons stop responding.
                            mVersionFocus = false;

                            int numread = is.read(buffer);
                            count += numread;
                            // 计算进度条的当前位置
                            mProgress = (int) (((float) count / length) * 100);
                            // 更新进度条
                            mHandler.sendEmptyMessage(UPDATA_PROGRESS);

                            // 下载完了
                            if (numread < 0) {
                                mHandler.sendEmptyMessage(UPDATA_TRUE);
                                break;
                            }
                            // 写入文件
                            fos.write(buffer, 0, numread);

                        }// 点击取消就停止下载.

                        fos.close();
                        is.close();
                    }

                } catch (Exception e) {
                    // Any failure resets mVersionFocus on the UI thread so the dialog buttons work
                    // again, and shows the load-failed toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVersionFocus = true;
                            ToastUtils.showTextToast(MainActivity.this, getString(R.string.app_text_updata_loadfailed));
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Created during construction on the main thread, so messages are handled there and can touch
     * views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_ADVERTIS:
                    // Starting from 5, ticks show 4s, 3s, 2s, 1s, then 0s, and the fifth tick
                    // calls startAnim, about five seconds after the splash appears.
                    countIndex--;
                    text_count.setText("跳过 " + countIndex + "s");
                    if (countIndex > 0) {
                        Message msg1 = mHandler.obtainMessage(CODE_ADVERTIS);
                        mHandler.sendMessageDelayed(msg1, 1000);
                    } else {
                        startAnim();
                    }
                    break;
                case UPDATA_PROGRESS:
                    if (updataVersionDialog != null) {
                        updataVersionDialog.setProgress(mProgress);
                        updataVersionDialog.setProgressText(mProgress + "%");
                    }
                    break;

                case UPDATA_TRUE:
                    // Install runs before the dialog is dismissed; installAPK may end the process
                    // shortly after.
                    installAPK();
                    if (updataVersionDialog != null && updataVersionDialog.isShowing())
                        updataVersionDialog.dismiss();
                    break;


            }
        }
    };


    protected void installAPK() {
        File apkfile = new File(mSavePath, mVersion_name);
        // Nothing happens if the file is missing or its signature does not match the installed
        // app.
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedAsThisApp(apkfile)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(MainActivity.this, "com.welririo.parents.provider", apkfile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        startActivity(intent);

        // The process exits 200 ms later, after startActivity has been dispatched to the
        // installer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 200);

    }

    /**
     * Accepts the APK only when it parses, has this app's package name and has a non-empty
     * signature array equal element by element to the installed one. Any exception counts as a
     * mismatch.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Confirm with CODE_SET opens the permission page and leaves the dialog open; any other action
     * just dismisses. Cancel always dismisses.
     */
    final void showCommonDialog(int resId, final int action) {
        commonTextDialog = new CommonTextDialog(this);
        commonTextDialog.show();
        commonTextDialog.setCommonHintText(resId);
        commonTextDialog.setCancleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (commonTextDialog.isShowing()) {
                    commonTextDialog.dismiss();
                }
            }
        });

        commonTextDialog.setSubmitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (action != CODE_SET) {
                    if (commonTextDialog.isShowing()) {
                        commonTextDialog.dismiss();
                    }
                } else {
                    new PermissionPageUtils(MainActivity.this).jumpPermissionPage();
                }
            }
        });
    }

    /**
     * Shows the retry control when the network is gone. With a network, retry hides it and
     * restarts downloadAPK from the beginning, overwriting the partial file. Without one, it keeps
     * the download stopped and shows the network error dialog.
     */
    private void adainDownload() {
        if (updataVersionDialog != null) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                updataVersionDialog.setAdainVisibility(View.VISIBLE);
            }
            updataVersionDialog.setAgain(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                        mIsCancel = true;
                        showCommonDialog(R.string.netword_erroes, CODE_NOTHING);
                    } else {
                        updataVersionDialog.setAdainVisibility(View.GONE);
                        mIsCancel = false;
                        downloadAPK();
                    }
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus stops delivering to this instance first.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBadgeValueChanged(int tabIndex, int badgeValue) {
        // Badge updates from fragments go straight to the tab bar at the same index.
        tabBarItemGroup.setBadgeValue(tabIndex, badgeValue);
    }

    @Override
    public void onExchangeTabDrawable(int tabIndex) {
        tabBarItemGroup.exchangeTabDrawable(tabIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void showTab(SelectIndexEvent event) {
        int index = event.index;
        viewPager.setCurrentItem(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: presses at 0 ms and 1500 ms exit the app; presses at 0 ms and 2500 ms only
            // show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                SingletonToastUtils.showToast(R.string.app_exittime_parents);
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                // finish() is followed by ending the whole process, not just this screen.
                System.exit(0);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int onLayoutInflater() {
        // Layout that supplies the views bound by the @BindView fields.
        return R.layout.activity_main;
    }

}
