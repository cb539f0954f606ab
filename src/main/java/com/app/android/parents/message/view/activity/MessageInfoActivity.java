/*
 * Shows a contact's profile from a MessageInfo passed in the launching intent and lets the user
 * open the dialer for three phone numbers. initParams reads the extra and shows its text in a long
 * toast. initViews sets up the title bar and fills in the name and first number when the info is
 * present. registerListener wires the back item and the three phone icons.
 */
package com.app.android.parents.message.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.message.model.MessageInfo;
import com.app.cmandroid.common.widget.CircleImageView;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;

public class MessageInfoActivity extends BaseParentsActivity implements View.OnClickListener {

    @BindView(R.id.info_bar)
    BaseTitleBar info_bar;
    @BindView(R.id.info_image)
    CircleImageView info_image;
    @BindView(R.id.info_people_name)
    TextView info_people_name;
    @BindView(R.id.tv_name_father)
    TextView tv_name_father;
    @BindView(R.id.tv_name_family)
    TextView tv_name_family;
    @BindView(R.id.tv_mather)
    TextView tv_mather;
    @BindView(R.id.iv_phone_fahter)
    ImageView iv_phone_fahter;
    @BindView(R.id.iv_phone_family)
    ImageView iv_phone_family;
    @BindView(R.id.iv_phone_mather)
    ImageView iv_phone_mather;

    MessageInfo messageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The intent must carry a bundle extra named "bundle" that holds a MessageInfo under
        // "teacher". Without it, getSerializable or the toast call fails.
        messageInfo = (MessageInfo) getIntent().getBundleExtra("bundle").getSerializable("teacher");
        SingletonToastUtils.showLongToast(messageInfo.toString());
    }

    @Override
    protected void registerListener() {
        info_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int viewId) {
                switch (viewId) {
                    case R.id.left_layout:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        iv_phone_fahter.setOnClickListener(this);
        iv_phone_mather.setOnClickListener(this);
        iv_phone_family.setOnClickListener(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The left item's id R.id.left_layout is the one the title bar listener matches to finish
        // the screen.
        info_bar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        info_bar.addCenterText(R.id.center_layout, new TitleBarItem("个人资料"));
        info_bar.showDivider();

        if (messageInfo != null) {
            info_people_name.setText(messageInfo.nameTitle);
            // Only the father field gets a number. The family and mother fields keep whatever text
            // the layout gives them.
            tv_name_father.setText(messageInfo.mobile);
        }

    }


    @Override
    public void onClick(View v) {
        // Each phone icon dials the number shown in the text view that belongs to it.
        switch (v.getId()) {
            case R.id.iv_phone_fahter:
                tel(tv_name_father.getText().toString().trim());
                break;
            case R.id.iv_phone_family:
                tel(tv_name_family.getText().toString().trim());
                break;
            case R.id.iv_phone_mather:
                tel(tv_mather.getText().toString().trim());
                break;
        }
    }

    /**
     * Trims the number and builds a tel URI, so " 123 " becomes "tel:123". ACTION_DIAL opens the
     * dialer with the number filled in but does not place the call.
     */
    public void tel(String num) {
        Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num.trim()));
        // Starts the dialer in a new task.
        tel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(tel);
    }
}
