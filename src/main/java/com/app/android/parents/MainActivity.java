/*
 * Hosts the app's four main tabs in a pager that stays in step with a bottom radio group, and
 * starts the publish, video-recording and exercise flows from there. Callers choose the opening
 * tab with an int extra built by getIntent. onNewIntent also accepts a string tab index and a flag
 * that opens the publish window. Radio button tags hold page indices as strings, so
 * onCheckedChanged and the page listener translate in both directions. showTab is an EventBus
 * subscriber for Integer events; it is registered in registerListener and unregistered in
 * onDestroy.
 */
package com.app.android.parents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.base.utils.UpdateManager;
import com.app.android.parents.base.widget.BlackLighShape;
import com.app.android.parents.base.widget.HighLightBottomCallback;
import com.app.android.parents.base.widget.HighLightCenterCallback;
import com.app.android.parents.classmoment.presenter.ClassGroupPresenter;
import com.app.android.parents.classmoment.view.fragment.ClassgroupFragment;
import com.app.android.parents.exercise.IExerciseView;
import com.app.android.parents.exercise.presenter.ExercisePresenter;
import com.app.android.parents.find.view.activity.PureH5Activity;
import com.app.android.parents.find.view.fragment.FindFragment;
import com.app.android.parents.me.view.fragment.MyFragment;
import com.app.android.parents.msgcenter.fragment.MsgCenterFragment;
import com.app.android.parents.publish.view.activity.PublishActivity;
import com.app.android.parents.publish.view.activity.PublishVideoActivity;
import com.app.android.parents.publish.view.window.PublishActionWindow;
import com.app.cmandroid.common.adapter.SimpleFragmentAdapter;
import com.app.cmandroid.common.utils.SharedUtils;
import com.app.cmandroid.common.widget.CustomViewPager;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.constant.UrlConstants;
import com.app.cmandroid.filecache.filedownload.CacheFileUtils;
import com.app.phone.appcommonlibrary.event.RefreshWebview;
import com.app.phone.appcommonlibrary.model.ExerciseEntity;
import com.app.phone.appcommonlibrary.window.ExercisePopWin;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Pattern;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.MediaRecorderConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.view.HightLightView;

/**
 * 首页
 */
@Route(path = "/main/index")
public class MainActivity extends BaseParentsActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Each button whose tag is a numeric string maps to one pager page. The group's listener and
     * the pager's page listener keep the two in step.
     */
    @BindView(R.id.index_rado_group)
    RadioGroup radioGroup;
    @BindView(R.id.index_viewpager)
    CustomViewPager customViewPager;
    private UpdateManager updateManager;
    private SimpleFragmentAdapter adapter;
    /**
     * Tab to show, 0 to 3 in the fragment order built in initViews. It is read from launch extras
     * in initParams and onNewIntent.
     */
    public int mSelectTabIndex = 0;
    private PublishActionWindow publishWindow;
    private ExercisePresenter mExercisePresenter;
    private HighLight mHighLight;
    private boolean mIfShowGuide;
    /**
     * PARAM_TAB_INDEX carries the index as a string and is read only in onNewIntent.
     * PARAM_SELECT_TAB_INDEX carries it as an int and is read in both initParams and onNewIntent.
     * PARAM_SHOW_EXERCISE_POPWIN holds the flag that opens the publish window.
     */
    private static final String PARAM_TAB_INDEX = "select_tab_index";
    private static final String PARAM_SHOW_EXERCISE_POPWIN = "is_open_publish_popwin";
    private static final String PARAM_SELECT_TAB_INDEX="param_select_tab_index";
    private ExercisePopWin mExercisePopWin;

    /**
     * Index 1 is MsgCenterFragment in the pager order built in initViews.
     */
    public static void showMsgCenter(Context context) {
        MainActivity.showActivity(context, 1);
    }

    public static void showActivity(Context context, int selectTabIndex) {
        Intent intent = getIntent(context, selectTabIndex);
        context.startActivity(intent);
    }

    public static Intent getIntentForMsgCenter(Context context) {
        Intent intent = getIntent(context, 1);
        return intent;
    }

    /**
     * All the static launch helpers build their intent here. selectTabIndex should be 0 to 3 to
     * match the four pages.
     */
    public static Intent getIntent(Context context, int selectTabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(PARAM_SELECT_TAB_INDEX, selectTabIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ParentApplication.isUpdate is static and checkUpdate sets it to true, so this runs once
        // per process rather than once per activity creation.
        if (!ParentApplication.isUpdate) {
            checkUpdate();
        }
        // exerciseProc dereferences mExercisePresenter and mExercisePopWin, which are assigned
        // only in initViews, so initViews must already have run.
        exerciseProc();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_index;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The stored flag defaults to true when it has never been written. The guide's
        // OnRemoveCallback writes false.
        mIfShowGuide = SharedUtils.getBoolean(this, "param_if_showguide", true);
        mIfShowGuide=false;//不再显示guide
        if (hasFocus && mIfShowGuide) {
            showHighLight();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Starts from tab 0, so a new intent with neither extra lands on the first tab rather than
        // on the previous selection. Example: string "2" with no int extra gives 2. String "7"
        // fails isTabIndex and gives 0. An int extra of 3 wins over any string, because
        // getIntExtra uses the string result only as its default.
        mSelectTabIndex = 0;
        String selectTabIndex = intent.getStringExtra(PARAM_TAB_INDEX);
        if (!TextUtils.isEmpty(selectTabIndex) && isTabIndex(selectTabIndex)) {
            mSelectTabIndex = Integer.parseInt(selectTabIndex);
        }
        mSelectTabIndex = intent.getIntExtra(PARAM_SELECT_TAB_INDEX, mSelectTabIndex);
        customViewPager.setCurrentItem(mSelectTabIndex);
        // Only the exact string "1" opens the window. Null or any other value leaves it closed.
        String isOpenPublishPopwin = intent.getStringExtra(PARAM_SHOW_EXERCISE_POPWIN);
        if ("1".equals(isOpenPublishPopwin)) {
            openPublishPopwin();
        }
    }

    /**
     * matches() requires the whole string to be one digit from 0 to 3, so "12", " 1" and "-1" are
     * rejected, and parseInt in onNewIntent can't fail.
     */
    private boolean isTabIndex(String tabIndex) {
        Pattern pattern = Pattern.compile("[0-3]");
        return pattern.matcher(tabIndex).matches();
    }


    private void checkUpdate() {
        ParentApplication.isUpdate = true;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // Only the int extra is read here, unlike onNewIntent. Without it, mSelectTabIndex keeps
        // its current value, which is 0 on first creation.
        mSelectTabIndex = intent.getIntExtra(PARAM_SELECT_TAB_INDEX, mSelectTabIndex);
    }

    private void exerciseProc() {
        // The popup appears only when the presenter calls onSuccess; no other outcome is handled
        // here.
        mExercisePresenter.getExerciseFromNet(GlobalConstants.userId, new IExerciseView() {
            @Override
            public void onSuccess(ExerciseEntity exerciseEntity) {
                mExercisePopWin.showExercise(exerciseEntity);
            }
        });
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        publishWindow = new PublishActionWindow(this);
        // The first button is checked before the fragments exist. The requested tab is applied
        // later, in registerListener.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        Fragment[] fragments = new Fragment[]{
                new ClassgroupFragment(),
                new MsgCenterFragment(),
                new FindFragment(),
                new MyFragment()
        };
        adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPagingEnabled(true);
        // With four pages, a limit of 3 keeps every fragment alive beside the current one, so
        // switching tabs doesn't recreate them.
        customViewPager.setOffscreenPageLimit(3);
        customViewPager.setAdapter(adapter);
        // bindUntilEvent ties the presenter's requests to this activity's lifecycle and ends them
        // at DESTROY.
        mExercisePresenter = new ExercisePresenter(bindUntilEvent(ActivityEvent.DESTROY));

        mExercisePopWin = new ExercisePopWin(this, radioGroup, 2);

    }

    @Override
    protected void registerListener() {
        EventBus.getDefault().register(this);
        radioGroup.setOnCheckedChangeListener(this);
        // A touch listener runs before the button's own click handling, so getCurrentItem still
        // reports the page from before the tap. Tapping Find while already on page 2 posts
        // RefreshWebview, which FindFragment receives. Tapping it from another page only switches
        // tabs.
        radioGroup.findViewById(R.id.index_find).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (customViewPager.getCurrentItem() == 2) {
                        EventBus.getDefault().post(new RefreshWebview());
                    }
                }
                // Returning false passes the event on to the radio button, so the check and the
                // page switch still happen.
                return false;
            }
        });
        publishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 open PublishActivity with mode 1 or 2 and request codes 1 or
                // 2. Position 2 sets up the video cache and starts recording. The window is
                // dismissed for any position.
                if (position == 0) {
                    Intent intent = new Intent(MainActivity.this, PublishActivity.class)
                            .putExtra("mode", 1);
                    startActivityForResult(intent, 1);
                } else if (position == 1) {
                    Intent intent = new Intent(MainActivity.this, PublishActivity.class)
                            .putExtra("mode", 2);
                    startActivityForResult(intent, 2);
                } else if (position == 2) {
                    // The cache path has to be set before initVideoConfig starts the recorder.
                    initSmallVideoPath(MainActivity.this);
                    initVideoConfig();
                }

                publishWindow.dismiss();
            }
        });
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 2 checks the button tagged "2", and buttons without a
                // tag are skipped. A tag that isn't a number makes parseInt throw. Checking a
                // button fires onCheckedChanged, which sets the pager to the same page.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    RadioButton button = (RadioButton) radioGroup.getChildAt(i);
                    if (button.getTag() != null && Integer.parseInt((String) button.getTag()) == position) {
                        radioGroup.check(button.getId());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The requested tab is set once the pager has its adapter, which ignores an earlier call,
        // and the listener above is registered, so the tab's radio button is checked with it.
        customViewPager.setCurrentItem(mSelectTabIndex);

        mExercisePopWin.setClickExerciseListener(new ExercisePopWin.onClickExerciseListener() {
            @Override
            public void onClickExercise(ExerciseEntity entity, final int gotoPager) {
                PureH5Activity.showActivity(MainActivity.this,
                        UrlConstants.getExerciseCMSEndpoint(entity.url), false);
                // A gotoPager of -1 keeps the current tab. Any other value switches tabs through
                // showTab 500 ms after the page opens.
                if (gotoPager != -1) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTab(gotoPager);
                        }
                    },500);
                }
            }
        });
    }

    private void openPublishPopwin() {
        // The window is centred over the content view and shifted 100 pixels down.
        publishWindow.showAtLocation(findViewById(R.id.content), Gravity.CENTER, 0, 100);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = (RadioButton) findViewById(checkedId);
        if (button.getTag() != null) {
            // Passing false switches the page without the smooth scroll. Untagged buttons don't
            // move the pager.
            customViewPager.setCurrentItem(Integer.parseInt((String) button.getTag()), false);
        }
    }


    @OnClick(R.id.index_post)
    public void onPushClick() {
        // The window opens when funControll returns false, or when the class moments config has no
        // publish entry, or when functionControll returns false for that entry's strategy. It
        // stays shut only when funControll is true and functionControll returns true for the
        // publish strategy that is present.
        ClassGroupPresenter classGroupPresenter = new ClassGroupPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        boolean ifhasClass = classGroupPresenter.funControll();
        if (!ifhasClass) {
            openPublishPopwin();
        } else if (GlobalConstants.parentDynamicConfigEntity.getClass_monments().getPublish() != null) {
            boolean ifHasPublishFunc = DynamicPresenter.functionControll(
                    GlobalConstants.parentDynamicConfigEntity.getClass_monments().getPublish().getStrategy(), this);
            if (!ifHasPublishFunc) {
                openPublishPopwin();
            }
        } else {
            openPublishPopwin();
        }
    }


    /**
     * Receives any Integer posted on the default EventBus, on the main thread. The delayed
     * exercise callback also calls it directly. The index goes straight to the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTab(Integer tabIndex) {
        customViewPager.setCurrentItem(tabIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK so its own callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 3 from any started activity, whatever the request code, returns to tab 0.
        if (resultCode == 3) {
            customViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in registerListener, so a destroyed activity no longer
        // receives Integer events.
        EventBus.getDefault().unregister(this);
    }

    public void initVideoConfig() {
        // Records at 480 by 360 and 8 to 20 frames per second. A clip lasts from 1.5 s (1.5 * 1000
        // = 1500 ms after the int cast) up to 10 s (10000 ms). The finished recording is handed to
        // PublishVideoActivity.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())
                .setMediaBitrateConfig(new AutoVBRMode(28))
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(10 * 1000)
                .maxFrameRate(20)
                .minFrameRate(8)
                .captureThumbnailsTime(1)
                .recordTimeMin((int) (1.5 * 1000))
                .build();
        MediaRecorderActivity.goVideoPlayActivity(this, PublishVideoActivity.class.getName(), config);
    }

    public static void initSmallVideoPath(Context context) {
        // The cache path and debug mode are set before initialize so the camera library starts
        // with them. The method is static, so any context can call it.
        File file = CacheFileUtils.getDiskCacheDir(context, "video_file_dir");
        VCamera.setVideoCachePath(file.toString());
        VCamera.setDebugMode(false);
        VCamera.initialize(context);
    }

    /**
     * Moves to the next highlight while more remain. Otherwise it removes the guide, which fires
     * the OnRemoveCallback.
     */
    public void clickKnown(View view) {
        if (mHighLight.isShowing() && mHighLight.isNext()) {
            mHighLight.next();
        } else {
            remove(null);
        }
    }

    public void remove(View view) {
        // mHighLight is assigned only in showHighLight, so that method must have run first.
        mHighLight.remove();
    }

    private void showHighLight() {

        // The guide has two steps: a circle around the post button, then a masked shape under the
        // title bar. autoRemove(false) keeps the mask up until clickKnown or remove ends it.
        mHighLight = new HighLight(this)
                .autoRemove(false)
                .intercept(true)//true拦截事件，false不影响后面layout的事件
                .maskColor(ContextCompat.getColor(this, R.color.black_transparent_50))
                .enableNext()
                .addHighLight(R.id.index_post, R.layout.layout_hightlight, new HighLightCenterCallback(0), new CircleLightShape())
                .addHighLight(R.id.title_bar, R.layout.layout_hightlight1, new HighLightBottomCallback(0), new BlackLighShape(ContextCompat.getColor(this, R.color.black_transparent_50)))
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                        // Persisting false means later reads in onWindowFocusChanged no longer
                        // return the default true.
                        SharedUtils.setBoolean(MainActivity.this,"param_if_showguide",false);
                    }
                })
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(HightLightView hightLightView) {
                    }
                });
        // Prevents a second overlay from being shown on top of one already visible.
        if (!mHighLight.isShowing()) {
            mHighLight.show();
        }
    }


}
