/*
 * Hosts one child fragment in flContainer, choosing a create-baby screen or the baby screen
 * depending on whether StudentDataUtils reports no baby. initViews builds the first child, and
 * registerListener subscribes to EventBus. Each ReloadDataEvent is handled 500 ms later: the child
 * is either rebuilt at once, or a flag is set so onFragmentVisible rebuilds it the next time the
 * tab is shown. mNotHasBaby records which kind of child is shown, and comparing it with a fresh
 * check picks between those two paths.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.fragments.BaseFragment;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家长端 宝宝 Fragment 的容器 （此类主要为了完成 无宝宝和有宝宝 切换界面）
 */

public class BabyContainerFragment extends BaseHbbFragment implements ITabBarItemProvider {
    private Fragment mFragment;

    private final Handler mHandler = new Handler();

    /**
     * Which kind of child is currently shown; true means the create-baby screen.
     */
    private boolean mNotHasBaby = false;
    /**
     * Set when a non-forced reload found no change, and cleared by the next onFragmentVisible.
     */
    private boolean mIsNeedReloadData = false;

    //是否打开发布消息弹窗
    private boolean mIsOpenPublishPopwin;

    private TabBarItem mTabBarItem;

    @Override
    public TabBarItem providerTabBarItem() {
        mTabBarItem = new TabBarItem(3, R.drawable.sel_tab_find, R.string.tab_find, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    public static Fragment createFragment(boolean isOpenPublishPopwin) {
        BabyContainerFragment fragment = new BabyContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_open_publish_popwin", isOpenPublishPopwin);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_baby_container;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Requires the arguments set by createFragment, otherwise getArguments() returns null
        // here.
        mIsOpenPublishPopwin = getArguments().getBoolean("is_open_publish_popwin");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        UmengEventUtils.onEvent(getActivity(),"discover");
        replaceFragment();

    }

    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        // A pending reload takes the place of forwarding visibility, so the newly built child is
        // not notified on this call.
        if (mIsNeedReloadData) {
            mIsNeedReloadData = false;
            replaceFragment();
            return;
        }

        if (mFragment != null) {
            ((BaseFragment) mFragment).onFragmentVisible();
        }


    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops any reloadData runnable still waiting, so it cannot replace the child after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void replaceFragment() {
        if (StudentDataUtils.isNotHasBaby()){
            mNotHasBaby = true;
            mFragment = CreateBabyFragment.createFragment(false);
        } else {
            mNotHasBaby = false;
            mFragment = BabyFragment.createFragment(mIsOpenPublishPopwin);
        }
        // Allowing state loss lets a delayed reload swap the child even after the host's state was
        // saved.
        getFragmentManager().beginTransaction().replace(R.id.flContainer, mFragment).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(final ReloadDataEvent event) {
        // The decision is postponed 500 ms and runs on the main-thread handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean notHasBaby = StudentDataUtils.isNotHasBaby();

                // Example: for a non-forced event with BabyFragment shown (mNotHasBaby false)
                // while a baby still exists, only the flag is set; if the check now finds no baby,
                // true differs from false and the child is rebuilt immediately.
                if (!event.isForceReload && mNotHasBaby == notHasBaby) {
                    //如果不是强制刷新,而且加载前后状态一致,则等到下次可见时再重新加载
                    mIsNeedReloadData = true;
                } else {
                    //如果是强制刷新,或者加载前后的状态不一致,则立即重新加载
                    replaceFragment();
                }
            }
        }, 500);

    }
}
