/*
 * Hosts one class-group fragment chosen by a numeric label_type: 2 gets the notification fragment
 * and any other value gets the fragment built with that value, while 1 to 4 also pick the centered
 * title. initParams resolves the label and sets the title; initViews then uses the same value to
 * add the fragment to flContainer.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.fragment.BaseClassGroupFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.ClassGroupGroupupECWFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.ClassGroupNotificationFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

@Route(path = "/baby/class_group")
public class ClassGroupActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    private int mLabelType;

    @Override
    protected void initParams() {
        super.initParams();
        try {
            // label_type comes as a string extra or, when that is empty or missing, from the query
            // of a URI string stored under another extra; both paths end in Integer.parseInt.
            String labelType = getIntent().getStringExtra("label_type");
            if (TextUtils.isEmpty(labelType)) {
                Uri uri = Uri.parse(getIntent().getStringExtra("NTeRQWvye18AkPd6G"));
                mLabelType = Integer.parseInt(uri.getQueryParameter("label_type"));
            } else {
                mLabelType = Integer.parseInt(labelType);
            }
        } catch (Exception e) {
            // Any failure, such as a missing URI extra or a non-numeric value, requests finish();
            // mLabelType keeps 0, and initTitle below still runs and shows title_empty.
            finish();
        }

        // initTitle uses titleBar, so the views must already be bound when initParams runs.
        initTitle();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class_group;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        BaseClassGroupFragment fragment;
        // Only 2 goes to the notification fragment; 0 from a failed parse reaches the else branch.
        if (mLabelType == 2) {
            fragment = (BaseClassGroupFragment) ClassGroupNotificationFragment.getFragment();
        } else {
            fragment = (BaseClassGroupFragment) ClassGroupGroupupECWFragment.getFragment(mLabelType);
        }

        // An already attached fragment is shown rather than added a second time.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.flContainer, fragment);
        } else {
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int pos) {
                if (pos == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    private void initTitle() {
        // Values other than 1 to 4 keep this title_empty default.
        int string = R.string.title_empty;
        switch (mLabelType) {
            case 2:
                string = R.string.list_title_class_notification;
                break;
            case 3:
                string = R.string.list_title_class_course_plan;
                break;
            case 4:
                string = R.string.list_title_class_weekly_cookbook;
                break;
            case 1:
                string = R.string.list_title_class_exciting_moment;
                break;
        }

        titleBar.addCenterText(string);

    }
}
