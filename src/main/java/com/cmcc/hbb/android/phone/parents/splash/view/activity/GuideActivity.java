/*
 * Shows three full-screen onboarding images in a ViewPager, each page a GuideHbbFragment built
 * from one mipmap image. initViews builds the pages in display order and hands them to a
 * SimpleFragmentAdapter.
 */
package com.cmcc.hbb.android.phone.parents.splash.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.splash.view.fragment.GuideHbbFragment;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseParentsActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Page order follows list order; only the third page is created with true as its second
        // argument.
        List<GuideHbbFragment> lists = Arrays.asList(
                GuideHbbFragment.getInstance(R.mipmap.img_image_guide1, false),
                GuideHbbFragment.getInstance(R.mipmap.img_image_guide2, false),
                GuideHbbFragment.getInstance(R.mipmap.img_image_guide3, true));
        // The adapter uses the support fragment manager, so the pages are held as fragments of
        // this activity.
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), lists);
        viewPager.setAdapter(adapter);
    }

}
