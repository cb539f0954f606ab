/*
 * Screen at route /family/activity that lists family activities under two tabs. Setup creates one
 * FamilyActivityFragment for each status value, 0 and 1, and puts them in a view pager with
 * swiping turned off. Pages therefore change only through the tab view, whose listener jumps
 * straight to the matching page. The title bar's left item closes the screen.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.cmcc.hbb.android.phone.parents.familyactivities.fragment.FamilyActivityFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/family/activity")
public class FamilyTabActivity extends BaseParentsActivity{
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.ptvTab)
    PageTabView ptvTab;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * One status per tab, in order: tab index 0 shows status 0 and tab index 1 shows status 1.
     */
    private Integer[] mStatus = new Integer[]{0, 1};
    private List<Fragment> mFragments;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // initData uses viewPager, so it runs after the base setup.
        initData();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_tab;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int titleItemId) {
                switch (titleItemId) {
                    // Only the left title item acts, closing the screen; any other item id is
                    // ignored.
                    case R.id.left_layout:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int tabIndex) {
                // false skips the scroll animation. The tab index maps straight to a page index
                // because the fragments were added in mStatus order.
                viewPager.setCurrentItem(tabIndex,false);
            }
        });
    }

    private void initData(){
        mFragments=new ArrayList<>();
        // Builds one fragment per status in array order, giving 2 fragments for the 2 values.
        for (Integer status : mStatus) {
            mFragments.add(FamilyActivityFragment.newInstance(status));
        }
        SimpleFragmentAdapter adapter=new SimpleFragmentAdapter(getSupportFragmentManager(),mFragments);
        viewPager.setAdapter(adapter);
        // With paging disabled, swiping cannot move the pager, so the tab view is the only way to
        // switch pages.
        viewPager.setPagingEnabled(false);
    }
}
