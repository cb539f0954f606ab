/*
 * Shows one integral ranking for the current client role, with a title and make-task label chosen
 * by that role, and a make-task area that leads to the task screen. initViews picks the texts and
 * adds the ranking fragment to the container. registerListener wires up the back item and the
 * make-task click.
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

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.fragment.IntegralRankPTYFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class IntegralRankPTActivity extends BaseIntegralActivity {

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R2.id.tvMakeTask)
    TextView tvMakeTask;

    @BindView(R2.id.flMakeTask)
    FrameLayout flMakeTast;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_integral_rank_pt;
    }

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, IntegralRankPTActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The literal is compared first, so a null role gives false instead of throwing. Role "1"
        // gets the parent texts and "0" the teacher texts; any other value keeps whatever the
        // layout sets.
        if ("1".equals(GlobalConstants.client_role)) {
            titleBar.setTitle(R.string.title_rank_parent);
            tvMakeTask.setText(R.string.static_integral_rank_parent_make_task);
        } else if ("0".equals(GlobalConstants.client_role)) {
            titleBar.setTitle(R.string.title_rank_teacher);
            tvMakeTask.setText(R.string.static_integral_rank_teacher_make_task);
        }

        // The fragment receives the raw role string, whatever its value.
        // Added only on first creation; after recreation with a saved state the fragment manager
        // restores the existing one into the container.
        if (savedInstanceState == null) {
            Fragment fragment = IntegralRankPTYFragment.getFragment(GlobalConstants.client_role);
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, fragment).commit();
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // Only the title bar's left item is handled, and it closes the screen.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int resId) {
                if (resId == R.id.left_layout) {
                    finish();
                }
            }
        });

        flMakeTast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the task screen and finishes this one, so pressing back from the task
                // screen does not return to this ranking.
                IntegralTaskActivity.showActivity(IntegralRankPTActivity.this);
                finish();
            }
        });
    }
}
