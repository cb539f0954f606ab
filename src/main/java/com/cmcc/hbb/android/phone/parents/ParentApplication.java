/*
 * Sets up the app's shared services from onCreate in a fixed order and keeps process-wide state in
 * static fields. Unless isInUnitTests returns true, it initializes the data layer, ARouter
 * databases, the default EventBus, push, analytics, network monitoring, Dagger and sharing, and it
 * starts the chat helper and collector in the main process only. Fresco is configured in every
 * case. The instance registers on EventBus so logOut can react to LoginConflictEvent, and
 * getResources holds the font scale at the default.
 */
package com.cmcc.hbb.android.phone.parents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.VisibleForTesting;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.config.CollectorConfig;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.AppLifecycleCallBacks;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.CollectorUtil;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.parents.base.MainUI;
import com.cmcc.hbb.android.phone.parents.base.presenter.LogPresenter;
import com.cmcc.hbb.android.phone.parents.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.parents.base.service.GetUiPushService;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.collector.CollectorUpServer;
import com.cmcc.hbb.android.phone.parents.dagger.component.AppComponent;
import com.cmcc.hbb.android.phone.parents.dagger.component.DaggerAppComponent;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.util.CacheUtil;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.stetho.Stetho;
import com.hx.hbb.phone.sharelibrary.IShareCallback;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.CommonlibEventBusIndex;
import com.telvavex.hbb.android.common.MyEventBusIndex;
import com.telvavex.hbb.android.common.datacollect.CrashHandler;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.reactivenetwork.ReactiveNetwork;
import com.telvavex.hbb.android.common.utils.AppUtils;
import com.telvavex.hbb.android.common.utils.ToolAvtivity;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.common.utils.DataLayerInitUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.vov.vitamio.Vitamio;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Parent顶级父类
 */

public class ParentApplication extends MultiDexApplication {
    /**
     * Thresholds compared with the saved version code in initDataLayer. A lower saved code clears
     * all cached user data, so with both at 1 only a saved code of 0 or below clears it.
     */
    public static final int TEST_ACCEPTANCE_CLEAR_DATA_VERSION_CODE = 1;
    public static final int PRODUCTION_CLEAR_DATA_VERSION_CODE = 1;

    /**
     * Lets only the first LoginConflictEvent act in logOut; this class sets it but never clears
     * it.
     */
    public static AtomicBoolean sIsConflictLogin = new AtomicBoolean(false);
    /**
     * Opened in onCreate and null until then, so static callers must not use it earlier.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor edit;
    /**
     * Decided in initDataLayer and reset to false by clearUserDataOnLoginOut.
     */
    public static boolean isLogin;
    public static CacheUtil mBaseCacheUtil;
    public static Context instance;
    public static String clientRole = "1";
    private ReactiveNetwork reactiveNetwork;
    /**
     * Built only in initAppComponent, so it stays null in unit-test mode unless setAppComponent
     * supplies one.
     */
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mBaseCacheUtil = CacheUtil.get(this);
        // 友盟初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 全局异常捕获
        catchGlobalException();
        // 初始化SharedPreferences Editor
        sp = getSharedPreferences("DAFENGCHE", 0);
        edit = sp.edit();
        // initDataLayer must run before initARouter, because it sets GlobalConstants.context,
        // which the first initDB call uses.
        if (!isInUnitTests()) {
            // 初始化数据层
            initDataLayer();
            //ARouter
            initARouter();
            // The default bus must be installed with both subscriber indexes before any
            // EventBus.getDefault() call, because the builder refuses to install a default once
            // one exists.
            EventBus.builder()
                    .addIndex(new CommonlibEventBusIndex())
                    .addIndex(new MyEventBusIndex())
                    .installDefaultEventBus();
            EventBus.getDefault().register(this);

            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(
                                    Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(
                                    Stetho.defaultInspectorModulesProvider(this))
                            .build());

            // 个推推送
            PushManager.getInstance().initialize(getApplicationContext(), GetUiPushService.class);
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetUiIntentService.class);

            // 友盟统计
            MobclickAgent.setDebugMode(false);
            // SDK在统计Fragment时，需要关闭Activity自带的页面统计，
            // 然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。
            MobclickAgent.openActivityDurationTrack(false);
            // Vitamio
            Vitamio.isInitialized(this);

            // Connectivity changes are watched on the io scheduler and handed over on the MainUI
            // scheduler. Each change is then posted to EventBus as a ConnectivityStatus.
            reactiveNetwork = new ReactiveNetwork();
            reactiveNetwork.observeConnectivity(this)
                    .observeOn(new MainUI().getScheduler())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<ConnectivityStatus>() {
                        @Override
                        public void call(final ConnectivityStatus connectivityStatus) {
                            EventBus.getDefault().post(connectivityStatus);
                        }
                    });
            initAppComponent();
            UMShareAPI.get(this);
            initSharePlatform();

            // Only the process whose name equals the package name initializes HuanXinHelper and
            // the collector. Other processes, and an empty name, skip both.
            String processName = AppUtils.getProcessName();
            if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
                HuanXinHelper.getInstance().init(this);

                initCollector();
            }
        }

        // Runs even in unit-test mode; Fresco gets downsampling and a request logging listener.
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());
        // 图片缓存
        Fresco.initialize(this,
                ImagePipelineConfig.newBuilder(this)
                        .setDownsampleEnabled(true)
                        .setRequestListeners(requestListeners)
                        .build());
        //Butterknife
        ButterKnife.setDebug(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale triggers getResources, which resets the configuration before
        // the superclass handles the change.
        if (newConfig.fontScale != 1) {// 非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Any scale other than 1 is replaced by a default Configuration, so a system setting of
        // 1.3 still renders at 1.0. This check repeats on every call.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1)
        { // 非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();// 设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    private void initCollector() {
        // Polls every 10 * 1000 = 10000 ms and starts an upload once the file reaches 512 * 1000 =
        // 512000 bytes, with CollectorUpServer doing the upload.
        CollectorConfig collectorConfig = new CollectorConfig.Buidler()
                .setIsShowLog(false)//是否开启日志
                .setCollectorType(2)//设置采集类型
                .setPollingTime(10 * 1000L)//设置轮训时间 单位为毫秒
                .setLimitFileSize(512 * 1000L)//触发上传文件最大值 单位为字节
                .setUpServer(new CollectorUpServer())//上传服务的实现
                .Build();

        CollectorUtil.getInstance()
                .initCollector(this, collectorConfig)
                .start()
        ;
        AppLifecycleCallBacks.getInstance().initLifecycle(this);
    }

    private void catchGlobalException() {
        // Set up early in onCreate, ahead of the preferences and data layer. Each saved crash is
        // committed as an ErrorEntity, with error_two as desc and error_one as infos. The upload
        // path and both texts are then sent, joined by newlines, through LogPresenter.
        CrashHandler.getInstance().init(this, "hbb_crash.log",
                new CrashHandler.OnLogSavedListener() {

                    @Override
                    public void onLogSaved(String uploadPath, String error_one, String error_two) {
                        ErrorEntity errorEntity = new ErrorEntity();
                        errorEntity.desc = error_two;
                        errorEntity.infos = error_one;
                        CollectorUtil.getInstance().commitError(errorEntity, null);
                        new LogPresenter(null).sendLogToDingding(uploadPath + "\n" + error_one + "\n" + error_two);
                    }
                });
    }

    /**
     * ARouter must be initialized before the provider lookups below. The databases are set up only
     * when a current user id is known. After init, that id is stored in
     * DataDbInit.mInitedCurrentUserId.
     */
    private void initARouter() {
        ARouter.init(this);
        if (!TextUtils.isEmpty(GlobalConstants.current_user_id)) {
            ((DBProvider) ARouter.getInstance().build("/commondata_database/initcommondata").navigation()).initDB(GlobalConstants.context, GlobalConstants.current_user_id);
            ((DBProvider) ARouter.getInstance().build("/integral_data/initdb").navigation()).initDB(getApplicationContext(), GlobalConstants.current_user_id);
            DataDbInit.getInstance().init(getApplicationContext(), GlobalConstants.current_user_id);
            DataDbInit.mInitedCurrentUserId = GlobalConstants.current_user_id;
        }
    }

    private void initDataLayer() {
        // The context and client role set here are read by later steps such as initARouter.
        CommonConstants.sLogDebug = BuildConfig.DEBUG;
        GlobalConstants.context = this;
        GlobalConstants.client_role = "1";
        // 环境配置
        int savedVersionCode = EnvConfigManager.getSavedVersionCode(this);
        String packageName = AppUtils.getPackageName(this);
        boolean isGreaterRequestedEnvironment, isSwitchProductionData;
        // 如果是测试、验收版：
        isGreaterRequestedEnvironment = packageName.endsWith("test") || packageName.endsWith("acceptance");
        isGreaterRequestedEnvironment = isGreaterRequestedEnvironment && savedVersionCode < TEST_ACCEPTANCE_CLEAR_DATA_VERSION_CODE;

        isSwitchProductionData = packageName.endsWith("parent");
        isSwitchProductionData = isSwitchProductionData && savedVersionCode < PRODUCTION_CLEAR_DATA_VERSION_CODE;

        // Example: a package ending in test with saved code 0 gives true and clears the data,
        // while a saved code of 1 gives false. A package ending in parent is checked the same way
        // against the production threshold.
        isGreaterRequestedEnvironment=isGreaterRequestedEnvironment||isSwitchProductionData;

        EnvConfigManager.initConfig(this);
        // When clearing, the login check, the data-layer init and the dynamic config are all
        // skipped for this launch.
        if (isGreaterRequestedEnvironment) {
            isLogin = false;
            UserDataUtils.clearAllCacheData(this);
        } else {
            isLogin = DataLayerInitUtil.checkIsLogin();

            DataLayerInitUtil.initDateLayer();

            DataLayerInitUtil.initDynamicConfig(GlobalConstants.userId);
        }

    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.create();
    }

    private void initSharePlatform() {
        // 微信AppID与secret从meta-data读取
        PlatformConfig.setWeixin(AppUtils.getMedaData(this, "SHARE_WEIXIN_ID"),
                AppUtils.getMedaData(this, "SHARE_WEIXIN_SECRET"));
        Config.DEBUG = BuildConfig.DEBUG;
        // 分享
        ShareUtils.getInstance().setShareCallback(new IShareCallback() {
            @Override
            public void onStart(String platform, SHARE_MEDIA share_media) {

            }

            // Only opening a share is acted on, by saving its text through LogPresenter.
            @Override
            public void onOpenShare(String text) {
                new LogPresenter(null).saveLog(text);
            }

            @Override
            public void onResult(String response, SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(String response, SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(String response, SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * Get the dagger component
     *
     * @return the dagger component
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @VisibleForTesting
    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Casts the application context, so a context from another Application class causes a
     * ClassCastException.
     */
    public static ParentApplication get(Context context) {
        return (ParentApplication) context.getApplicationContext();
    }

    /**
     * Returns the context stored in onCreate, or null before onCreate runs.
     */
    public static Context getInstance() {
        return instance;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void startStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        }
    }

    /**
     * Runs on the main thread for each LoginConflictEvent, but only the first one acts. In the
     * foreground, user data is cleared and, unless LoginActivity is already showing, it starts in
     * a new task that replaces the existing one, with the event as login_param. In the background
     * nothing else happens, but the flag stays set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOut(LoginConflictEvent event) {
        if (sIsConflictLogin.get()) {
            return;
        }
        sIsConflictLogin.set(true);

        if (!ToolAvtivity.isApplicationBroughtToBackground(this)) {
            clearUserDataOnLoginOut();
            if (!LoginActivity.IS_CURRENTIN) {
                final Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("login_param", event);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            return;
        }
    }

    /**
     * Logs out through AuthHelper, resets the environment config and marks the user as logged out.
     */
    public void clearUserDataOnLoginOut() {
        AuthHelper.getInstance().logout();
        EnvConfigManager.resetConfig(this);
        isLogin = false;
    }

    /**
     * 判断测试环境
     *
     * @return 是否是测试
     */
    protected boolean isInUnitTests() {
        // Always false here. A subclass can return true to skip the data, routing and third-party
        // setup in onCreate.
        return false;
    }
}
