/*
 * Opened through the route "/baby/smartlab". Shows two fragment pages in a pager with its own
 * paging turned off: AllBrandHbbFragment built with BRAND_EQUIPMENT_URL, then SmartLabHbbFragment.
 * PageTabView changes select pages by index, and the title bar's left item closes the screen.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.fragment.AllBrandHbbFragment;
import com.cmcc.hbb.android.phone.parents.smartlab.view.fragment.SmartLabHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/baby/smartlab")
public class SmartLabActivity extends BaseParentsActivity {


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.ptvTab)
    PageTabView ptvTab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_smartlab;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With paging off on the pager, page changes come from the tab listener in
        // registerListener.
        viewPager.setPagingEnabled(false);

        // List order fixes page indexes: 0 is the all-brand page and 1 is the smart-lab page. A
        // tab's index must match its page here.
        List<Fragment> fragmentList = new ArrayList<>();
        Fragment fragment1 = AllBrandHbbFragment.newInstence(EnvUrlConstants.BRAND_EQUIPMENT_URL);
        fragmentList.add(fragment1);
        Fragment fragment2 = SmartLabHbbFragment.newInstence();
        fragmentList.add(fragment2);

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int index) {
                // The tab index is used directly as the page index; for example, tab 1 shows
                // SmartLabHbbFragment.
                viewPager.setCurrentItem(index);
            }
        });
    }
}
