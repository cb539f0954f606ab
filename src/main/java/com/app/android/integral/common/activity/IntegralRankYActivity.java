/*
 * Shows the teacher and parent rankings as two fixed pages of a pager that cannot be swiped. Page
 * 0 holds the ranking fragment for role "0" and page 1 the one for role "1". Two tab labels switch
 * pages, and each click selects its own tab and deselects the other, so the highlighted tab
 * follows the visible page. The title bar's back item and the make-task frame close the activity.
 */
package com.app.android.integral.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral.common.base.activity.BaseIntegralActivity;
import com.app.android.integral.common.fragment.IntegralRankPTYFragment;
import com.app.cmandroid.common.adapter.SimpleFragmentAdapter;
import com.app.cmandroid.common.widget.CustomViewPager;
import com.app.cmandroid.widget.BaseTitleBar;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankYActivity extends BaseIntegralActivity {

    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;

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

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The teacher tab starts selected because the pager opens on page 0, the teacher ranking.
        tvTeacherRank.setSelected(true);
        tvParentRank.setSelected(false);

        // OVER_SCROLL_NEVER removes the edge glow at either end of the two pages.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With paging turned off, the tab listeners in registerListener are meant to be the way
        // between pages, and they keep the tab selection in step with setCurrentItem.
        viewPager.setPagingEnabled(false);

        // page 0: teacher ranking ("0"), page 1: parent ranking ("1")
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IntegralRankPTYFragment.getFragment("0"));
        fragments.add(IntegralRankPTYFragment.getFragment("1"));
        // The list order fixes the page indexes, so it must stay teacher then parent to match
        // setCurrentItem(0) and setCurrentItem(1) in the tab listeners.
        SimpleFragmentAdapter<Fragment> adapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemResId) {
                if (itemResId == R.id.left_layout) {
                    finish();
                }
            }
        });

        tvTeacherRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tabs are set on every click, so exactly one stays selected even when the
                // tab that is already active is tapped again.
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
                // As on the single-role ranking screen, make-task only finishes this activity.
                finish();
            }
        });
    }

}
