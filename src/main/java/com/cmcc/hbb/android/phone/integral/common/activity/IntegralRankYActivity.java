/*
 * Shows the teacher and parent integral rankings as two pages of a view pager, switched only by
 * the two tab labels, plus a make-task area that opens the task screen. initViews sets the
 * starting tab and builds both pages. registerListener keeps the tab selection and the pager page
 * in step.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.fragment.IntegralRankPTYFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankYActivity extends BaseIntegralActivity {

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R2.id.tvTeacherRank)
    TextView tvTeacherRank;

    @BindView(R2.id.tvParentRank)
    TextView tvParentRank;

    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R2.id.flMakeTask)
    FrameLayout flMakeTask;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_integral_rank_y;
    }

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, IntegralRankYActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The teacher tab starts selected because the pager opens on page 0, the teacher ranking.
        tvTeacherRank.setSelected(true);
        tvParentRank.setSelected(false);

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Swiping is disabled, so the tab click handlers are the only way to change pages, and the
        // selected tab cannot drift from the page on screen.
        viewPager.setPagingEnabled(false);
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order fixes the tab mapping: index 0 is the fragment for role "0" (teacher tab) and
        // index 1 the fragment for role "1" (parent tab).
        fragmentList.add(IntegralRankPTYFragment.getFragment("0"));
        fragmentList.add(IntegralRankPTYFragment.getFragment("1"));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int resId) {
                if (resId == R.id.left_layout) {
                    finish();
                }
            }
        });

        tvTeacherRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab sets both selection flags, so exactly one tab looks selected, and then
                // moves the pager to its matching page index.
                tvTeacherRank.setSelected(true);
                tvParentRank.setSelected(false);
                viewPager.setCurrentItem(0);
            }
        });

        tvParentRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTeacherRank.setSelected(false);
                tvParentRank.setSelected(true);
                viewPager.setCurrentItem(1);
            }
        });

        flMakeTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after opening the task screen means pressing back from it does not
                // come here.
                IntegralTaskActivity.showActivity(IntegralRankYActivity.this);
                finish();
            }
        });
    }
}
