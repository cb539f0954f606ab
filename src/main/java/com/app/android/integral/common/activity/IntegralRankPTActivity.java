/*
 * Shows one ranking screen for the current client role. The title and the make-task label are
 * picked from GlobalConstants.client_role, and a ranking fragment built for that same role is put
 * into the flContainer frame. The title bar's back item and the make-task frame both just close
 * the activity.
 */
package com.app.android.integral.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral.common.base.activity.BaseIntegralActivity;
import com.app.android.integral.common.fragment.IntegralRankPTYFragment;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.widget.BaseTitleBar;

public class IntegralRankPTActivity extends BaseIntegralActivity {

    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;

    @BindView(R2.id.flMakeTask)
    FrameLayout flMakeTast;

    @BindView(R2.id.tvMakeTask)
    TextView tvMakeTask;

    @Override
    protected void initParams() {
        // Only defers to the base class; this screen reads no extra parameters of its own.
        super.initParams();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_integral_rank_pt;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // "1" = parent, "0" = teacher
        if ("1".equals(GlobalConstants.client_role)) {
            titleBar.addCenterText(R.string.title_rank_parent);
            tvMakeTask.setText(R.string.static_integral_rank_parent_make_task);
        } else if ("0".equals(GlobalConstants.client_role)) {
            titleBar.addCenterText(R.string.title_rank_teacher);
            tvMakeTask.setText(R.string.static_integral_rank_teacher_make_task);
        }

        Fragment fragment = IntegralRankPTYFragment.getFragment(GlobalConstants.client_role);

        FragmentManager fm = getSupportFragmentManager();

        // commit() only schedules the transaction, so the fragment attaches to flContainer after
        // initViews returns, not inside this call.
        fm.beginTransaction().add(R.id.flContainer, fragment).commit();
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemResId) {
                // Only the left_layout item is handled; taps on any other title bar item do
                // nothing.
                if (itemResId == R.id.left_layout) {
                    finish();
                }
            }
        });

        flMakeTast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The make-task frame starts no task screen; it only finishes this activity and
                // returns to the screen below it in the back stack.
                finish();
            }
        });
    }
}
