/*
 * Shows a personal-info screen built from R.layout.activity_personal, returned by
 * onLayoutInflater. initViews fills the title bar with a back icon, a centered title and a
 * divider. registerListener wires the clicks: the bar's left item closes the activity, and two
 * rows share this activity as their click listener. In onClick, one row shows a long toast and the
 * other opens ChangePasswordActivity through the base class's swipe-back launcher.
 */
package com.app.android.parents.me.view.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.settings.view.activity.ChangePasswordActivity;
import com.app.cmandroid.common.widget.CircleImageView;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;

public class PersonalActivity extends BaseParentsActivity implements View.OnClickListener{

    /**
     * View fields are assigned by PersonalActivity_ViewBinding from the inflated layout and set
     * back to null by its unbind, so they are usable only while bound.
     */
    @BindView(R.id.personal_bar)
    BaseTitleBar personal_bar;
    @BindView(R.id.personal_change)
    LinearLayout personal_change;
    /**
     * The field name differs from its id, persinal_image, and the binding looks the view up by
     * that id.
     */
    @BindView(R.id.persinal_image)
    CircleImageView user_image;
    @BindView(R.id.personal_name)
    TextView personal_name;
    @BindView(R.id.personal_class)
    TextView personal_class;
    @BindView(R.id.personal_changepwd)
    LinearLayout personal_changepwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The left item's id, R.id.left_layout, must match the case in the bar's click switch
        // below, or the back icon stops closing the screen.
        personal_bar.addLeftItem(R.id.left_layout,new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        personal_bar.addCenterText(R.id.center_layout,new TitleBarItem(getResources().getString(R.string.personal)));
        personal_bar.showDivider();
    }

    @Override
    protected void registerListener() {
        personal_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int id) {
                // Ids other than left_layout are ignored, so the center title does nothing when
                // clicked.
                switch (id){
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        // Both rows dispatch to onClick, which tells them apart by view id.
        personal_change.setOnClickListener(this);
        personal_changepwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.personal_change:
                SingletonToastUtils.showLongToast("更换头像");
                break;
            case R.id.personal_changepwd:
                // The password screen is launched on top of this one without finishing it, so
                // going back returns here.
                startParallaxSwipeBackActivty(this,new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }
}
