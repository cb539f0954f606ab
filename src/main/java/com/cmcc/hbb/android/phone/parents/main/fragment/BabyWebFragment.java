/*
 * Hosts the baby tab: supplies the tab bar entry (icon, label, text colour) and inflates the
 * container layout, while its lifecycle overrides only defer to BaseHbbFragment.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;

import org.greenrobot.eventbus.EventBus;

public class BabyWebFragment extends BaseHbbFragment implements ITabBarItemProvider {

    private TabBarItem mTabBarItem;

    @Override
    public TabBarItem providerTabBarItem() {
        // A new TabBarItem is built and cached in mTabBarItem on each call.
        mTabBarItem = new TabBarItem(1, R.drawable.sel_tab_baby, R.string.tab_baby, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus before the base class runs its own destroy step.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_baby_container;
    }
}
