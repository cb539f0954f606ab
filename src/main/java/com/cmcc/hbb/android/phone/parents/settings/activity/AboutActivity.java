/*
 * Shows the about screen: the app version text, a title bar whose back item closes the screen, and
 * an introduction row that opens a web page. Views are bound by AboutActivity_ViewBinding,
 * listeners are set in registerListener, and bindData fills in the version.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class AboutActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.llIntroduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                // Only the left title-bar item is handled; other item ids are ignored.
                switch (itemId) {
                    case R.id.left_layout: {
                        finish();
                        break;
                    }
                }
            }
        });
        llIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The introduction address is read from UrlConstants at click time and opened in
                // PureH5Activity with false as its third argument.
                String parentIntroductionEndpoint = UrlConstants.getParentIntroductionEndpoint();
                PureH5Activity.showActivity(AboutActivity.this, parentIntroductionEndpoint, false);
            }
        });
    }

    @Override
    protected void bindData() {
        UpdateManager manager = new UpdateManager(this);
        // The format string gets two arguments in this order: version name, then version code,
        // both read through UpdateManager.
        String versionShow = String.format(getString(R.string.format_about_version), manager.getVersionName(), manager.getVersionCode());
        tvVersion.setText(versionShow);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_about;
    }
}
