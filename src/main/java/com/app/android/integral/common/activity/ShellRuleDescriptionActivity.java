/*
 * Shows a fixed rule description layout whose title bar back item closes the screen; the class is
 * marked deprecated, and ShellDetailActivity's help icon opens a web page instead.
 */
package com.app.android.integral.common.activity;

import butterknife.BindView;

import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral.common.base.activity.BaseIntegralActivity;
import com.app.cmandroid.widget.BaseTitleBar;

/**
 * 贝壳规则说明
 */
@Deprecated
public class ShellRuleDescriptionActivity extends BaseIntegralActivity
{
    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_rule_desc;
    }

    @Override
    protected void registerListener()
    {
        super.registerListener();
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int id)
            {
                // Only the left (back) item is handled; other title bar ids are ignored.
                if (id == R.id.left_layout)
                {
                    finish();
                }
            }
        });
    }
}
