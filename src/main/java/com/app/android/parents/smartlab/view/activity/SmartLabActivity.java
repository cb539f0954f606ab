/*
 * Brand entry screen with two fragment pages in a CustomViewPager with paging disabled. Page 0 is
 * AllBrandFragment loaded with BRAND_EQUIPMENT_URL, and page 1 is SmartLabFragment. The title
 * bar's center is a custom view holding a radio group. registerListener attaches the handler that
 * reads the checked button's tag as a page index and jumps to that page, so this tab bar is the
 * only way to change pages.
 */
package com.app.android.parents.smartlab.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.smartlab.view.fragment.AllBrandFragment;
import com.app.android.parents.smartlab.view.fragment.SmartLabFragment;
import com.app.cmandroid.common.adapter.SimpleFragmentAdapter;
import com.app.cmandroid.common.widget.CustomViewPager;
import com.app.cmandroid.envconfigs.constant.EnvUrlConstants;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释  品牌入口activity
 */
public class SmartLabActivity extends BaseParentsActivity {
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    /**
     * These radio controls sit in the title view inflated in initViews, not in the activity
     * layout, so they are looked up by hand there.
     */
    private RadioGroup radioGroup;
    private RadioButton radioMyBrand;
    private RadioButton radioAllBrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_smartlab;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Passing titleBar as the parent gives the view its layout params without attaching it;
        // addCenterView below attaches it.
        View centerView = getLayoutInflater().inflate(R.layout.title_smart_lab, titleBar, false);
        radioGroup = (RadioGroup) centerView.findViewById(R.id.radio_group);
        radioMyBrand = (RadioButton) centerView.findViewById(R.id.radio_my_brand);
        radioAllBrand= (RadioButton) centerView.findViewById(R.id.radio_all_brand);

        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_titlebar_back)));
        titleBar.addCenterView(R.id.center_layout, centerView);
        titleBar.showDivider();

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With swiping disabled, page changes come only from the radio handler in
        // registerListener.
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(0);
        // A limit of 3 covers both pages, so neither fragment is destroyed when the other is
        // shown.
        viewPager.setOffscreenPageLimit(3);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AllBrandFragment.newInstence(EnvUrlConstants.BRAND_EQUIPMENT_URL));
        fragmentList.add(SmartLabFragment.newInstence());
        SimpleFragmentAdapter<Fragment> adapter = new SimpleFragmentAdapter<Fragment>(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        Log.d("brand", EnvUrlConstants.BRAND_EQUIPMENT_URL+"---");
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {

                // The tag must be a String holding a page index: "1" selects SmartLabFragment. A
                // button with no tag is ignored, and a non-numeric tag makes parseInt throw.
                RadioButton childAt = (RadioButton) radioGroup.findViewById(checkId);

                if (childAt.getTag() != null) {
                    int position = Integer.parseInt((String) childAt.getTag());
                    // Passing false switches pages without the scroll animation.
                    viewPager.setCurrentItem(position, false);
                }
            }
        };
        radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }
}
