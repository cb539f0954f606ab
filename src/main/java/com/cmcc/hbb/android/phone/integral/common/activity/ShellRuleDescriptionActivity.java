/*
 * Static screen for the shell rules description, drawn entirely from its layout; it is marked
 * deprecated, and its only behaviour is closing when the title bar's left item is clicked.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.welririo.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

/**
 * @Description: 贝壳规则说明
 */
@Deprecated
public class ShellRuleDescriptionActivity extends BaseIntegralActivity {

    /**
     * Bound from the layout by ShellRuleDescriptionActivity_ViewBinding before registerListener
     * uses it.
     */
    @BindView(R.id.titleBar)   BaseTitleBar titleBar;

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.integral.R.layout.activity_rule_desc;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemType) {
                // Only the left item is handled; clicks on any other title bar item do nothing.
                if(itemType == com.cmcc.hbb.android.phone.integral.R.id.left_layout) {
                    finish();
                }
            }
        });
    }
}
