/*
 * Runs the app's process-wide setup when it starts. onCreate installs the crash handler first.
 * Unless isInUnitTests is overridden to return true, it then sets up the data layer, the router,
 * the indexed EventBus and Stetho. After that it starts push, analytics, Fresco, Vitamio,
 * connectivity events, the Dagger component and sharing, and starts the data collector only in the
 * main process. The instance registers on EventBus so that logOut gets login-conflict events,
 * clears the session and opens the login screen.
 */
package com.app.android.parents;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.VisibleForTesting;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.android.parents.base.MainUI;
import com.app.android.parents.base.presenter.LogPresenter;
import com.app.android.parents.base.service.GetUiIntentService;
import com.app.android.parents.base.service.GetUiPushService;
import com.app.android.parents.collector.CollectorUpServer;
import com.app.android.parents.dagger.component.AppComponent;
import com.app.android.parents.dagger.component.DaggerAppComponent;
import com.app.android.parents.loginandregister.view.activity.LoginActivity;
import com.app.cmandroid.common.CommonlibEventBusIndex;
import com.app.cmandroid.common.datacollect.CrashHandler;
import com.app.cmandroid.common.reactivenetwork.ConnectivityStatus;
import com.app.cmandroid.common.reactivenetwork.ReactiveNetwork;
import com.app.cmandroid.common.utils.AppUtils;
import com.app.cmandroid.common.utils.KLog;
import com.app.cmandroid.common.utils.ToolAvtivity;
import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.datacollector.config.CollectorConfig;
import com.app.cmandroid.commondata.datacollector.utils.AppLifecycleCallBacks;
import com.app.cmandroid.commondata.datacollector.utils.CollectorUtil;
import com.app.cmandroid.commondata.events.LoginConflictEvent;
import com.app.cmandroid.envconfigs.EnvConfigManager;
import com.app.cmandroid.serviceprovider.provider.DBProvider;
import com.app.cmandroid.sharelibrary.IShareCallback;
import com.app.cmandroid.sharelibrary.ShareUtils;
import com.app.data.common.AuthHelper;
import com.app.data.common.utils.DataLayerInitUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.stetho.Stetho;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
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

public class ParentApplication extends MultiDexApplication {
    /**
     * Latch for login-conflict handling. logOut sets it to true and this class never clears it, so
     * only the first conflict event in a process gets through.
     */
    public static AtomicBoolean sIsConflictLogin = new AtomicBoolean(false);
    public static String clientRole = "1";
    private AppComponent appComponent;
    private static ParentApplication instance;

    public static boolean isUpdate = false;

    /**
     * Filled from DataLayerInitUtil.checkIsLogin in initDataLayer, and set back to false by
     * clearUserDataOnLoginOut.
     */
    public boolean isLogin = false;
    private ReactiveNetwork reactiveNetwork;

    public ParentApplication() {
    }

    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so getInstance already works in the init steps below.
        instance = this;
        // The crash handler is installed before everything else, so a crash in a later init step
        // already reaches it.
        this.catchGlobalException();
        if (!this.isInUnitTests()) {
            // Must come before initARouter, because it sets GlobalConstants.context, which
            // initARouter passes to initDB.
            this.initDataLayer();
            this.initARouter();
            // The indexed default bus must be installed before anything calls
            // EventBus.getDefault(), including the register call below. EventBus will not install
            // a default once one exists.
            EventBus.builder()
                    .addIndex(new CommonlibEventBusIndex())
                    .addIndex(new MyEventBusIndex())
                    .installDefaultEventBus();
            // Registers this instance so that logOut receives posted LoginConflictEvent objects on
            // the main thread.
            EventBus.getDefault().register(this);
            Stetho.initialize(Stetho.newInitializerBuilder(this).enableDumpapp(Stetho.defaultDumperPluginsProvider(this)).enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this)).build());
        }
        PushManager.getInstance().initialize(this.getApplicationContext(), GetUiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetUiIntentService.class);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false);
        Set<RequestListener> requestlisteners = new HashSet<>();
        requestlisteners.add(new RequestLoggingListener());
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).setRequestListeners(requestlisteners).build();
        Fresco.initialize(this, config);
        Vitamio.isInitialized(this);
        this.reactiveNetwork = new ReactiveNetwork();
        // Connectivity changes are watched on the io scheduler, delivered on the main thread
        // through MainUI, and posted again as ConnectivityStatus events for any subscriber.
        this.reactiveNetwork.observeConnectivity(this).observeOn((new MainUI()).getScheduler()).subscribeOn(Schedulers.io()).subscribe(new Action1<ConnectivityStatus>() {
            public void call(ConnectivityStatus connectivityStatus) {
                EventBus.getDefault().post(connectivityStatus);
            }
        });
        this.initAppComponent();
        UMShareAPI.get(this);
        this.initSharePlatform();
        // The collector starts only when the current process name equals the package name. An
        // empty name, or any other process of the app, skips it.
        String processName = AppUtils.getProcessName();
        if(!TextUtils.isEmpty(processName) && processName.equals(this.getPackageName())) {
            this.initCollector();
        }

    }

    private void initCollector() {
        // The collector settings are fixed here, and uploads go through CollectorUpServer.
        // AppLifecycleCallBacks is the same singleton that BaseParentsActivity feeds touch events
        // to.
        CollectorConfig collectorConfig = (new CollectorConfig.Buidler()).setIsShowLog(false).setCollectorType(2).setPollingTime(10000L).setLimitFileSize(512000L).setUpServer(new CollectorUpServer()).Build();
        CollectorUtil.getInstance().initCollector(this, collectorConfig).start();
        AppLifecycleCallBacks.getInstance().initLifecycle(this);
    }

    private void catchGlobalException() {
        CrashHandler.getInstance().init(this, "hbb_crash.log", new CrashHandler.OnLogSavedListener() {
            public void onLogSaved(String paramString1, String paramString2, String paramString3) {
            }
        });
    }

    private void initARouter() {
        ARouter.init(this);
        // The per-user database is opened only when a user id is already known at startup. Its
        // provider is looked up by its router path.
        if(!TextUtils.isEmpty(GlobalConstants.current_user_id)) {
            DBProvider dBProvider = (DBProvider)ARouter.getInstance().build("/integral_data/initdb").navigation();
            dBProvider.initDB(GlobalConstants.context, GlobalConstants.current_user_id);
        }

    }

    private void initDataLayer() {
        CommonConstants.sLogDebug = false;
        GlobalConstants.context = this;
        GlobalConstants.client_role = "1";
        EnvConfigManager.initConfig(this);
        this.isLogin = DataLayerInitUtil.checkIsLogin();
        DataLayerInitUtil.initDateLayer();
        DataLayerInitUtil.initDynamicConfig();
    }

    private void initAppComponent() {
        // getAppComponent returns null until this runs, near the end of onCreate.
        this.appComponent = DaggerAppComponent.create();
    }

    public AppComponent getAppComponent() {
        return this.appComponent;
    }

    @VisibleForTesting
    public void setAppComponent(AppComponent component) {
        this.appComponent = component;
    }

    /**
     * The cast throws ClassCastException if the application context is not a ParentApplication.
     */
    public static ParentApplication get(Context context) {
        return (ParentApplication)context.getApplicationContext();
    }

    /**
     * A subclass that returns true skips the data layer, router, EventBus setup and Stetho. Push,
     * Fresco, connectivity and the later steps still run.
     */
    protected boolean isInUnitTests() {
        return false;
    }

    public static ParentApplication getInstance() {
        return instance;
    }

    public void onTerminate() {
        super.onTerminate();
    }

    private void startStrictMode() {
        if(Build.VERSION.SDK_INT >= 9) {
            StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder()).detectAll().penaltyLog().build());
            StrictMode.setVmPolicy((new android.os.StrictMode.VmPolicy.Builder()).detectAll().penaltyLog().build());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void logOut(LoginConflictEvent loginConflictEvent) {
        // Check-then-set on the latch, so only the first conflict event gets past here. The latch
        // is set even when the app is in the background, and then nothing is cleared or shown for
        // that event.
        if(!sIsConflictLogin.get()) {
            sIsConflictLogin.set(true);
            // Session data is cleared and the login screen shown only while the app is in the
            // foreground.
            if(!ToolAvtivity.isApplicationBroughtToBackground(this)) {
                this.clearUserDataOnLoginOut();
                // Avoids stacking a second login screen when LoginActivity reports that it is
                // already showing. The user data is still cleared in that case.
                if(!LoginActivity.IS_CURRENTIN) {
                    Intent logoutIntent = new Intent(this, LoginActivity.class);
                    logoutIntent.putExtra("login_param", loginConflictEvent);
                    logoutIntent.addFlags(268435456);
                    logoutIntent.addFlags(32768);
                    this.startActivity(logoutIntent);
                }
            }
        }
    }

    /**
     * Logs out through AuthHelper, resets the env config and isLogin, and unbinds the push alias
     * for GlobalConstants.userId only when that id is non-empty.
     */
    public void clearUserDataOnLoginOut() {
        AuthHelper.getInstance().logout();
        EnvConfigManager.resetConfig(this);
        this.isLogin = false;
        if (!TextUtils.isEmpty(GlobalConstants.userId)) {
            PushManager.getInstance().unBindAlias(getApplicationContext(), GlobalConstants.userId, true);
        }
    }

    private void initSharePlatform() {
        // The WeChat id and secret are read through AppUtils.getMedaData under the keys
        // SHARE_WEIXIN_ID and SHARE_WEIXIN_SECRET.
        PlatformConfig.setWeixin(AppUtils.getMedaData(this, "SHARE_WEIXIN_ID"), AppUtils.getMedaData(this, "SHARE_WEIXIN_SECRET"));
        // Most callbacks only log the share step. onOpenShare instead passes its string to
        // LogPresenter.saveLog.
        ShareUtils.getInstance().setShareCallback(new IShareCallback() {
            public void onStart(String sourceType, SHARE_MEDIA platform) {
                KLog.d("app_share", "onStart");
            }

            public void onResult(String sourceType, SHARE_MEDIA platform) {
                KLog.d("app_share", "onResult");
            }

            public void onError(String sourceType, SHARE_MEDIA platform, Throwable throwable) {
                KLog.d("app_share", "onError:" + throwable.getMessage());
            }

            public void onCancel(String sourceType, SHARE_MEDIA platform) {
                KLog.d("app_share", "onCancel");
            }

            public void onOpenShare(String openShare) {
                LogPresenter logPresenter = new LogPresenter(null);
                logPresenter.saveLog(openShare);
            }
        });
    }

}
