/*
 * Activity that names its layout through onLayoutInflater for the base class, while ButterKnife
 * fills the title bar and tip text fields from that layout.
 */
package com.cmcc.hbb.android.phone.parents;

import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class JunitActivity extends BaseParentsActivity
{
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvTip)
    TextView tvTip;

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_junit_test;
    }
}
