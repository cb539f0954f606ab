/*
 * Shows one contact's profile screen and lets the user dial numbers. initParams pulls a
 * MessageInfo from the intent's "bundle" extra under the key "teacher". initViews fills the name
 * and mobile text from it, and registerListener wires the back item and three phone icons. Each
 * icon dials whatever text its paired TextView holds, through tel.
 */
package com.cmcc.hbb.android.phone.parents.message.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.message.model.MessageInfo;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.widget.CircleImageView;

/**
 * 人员信息
 */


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
    /**
     * Set in initParams and read by initViews; the null check there shows data only when it was
     * set.
     */
    MessageInfo messageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The launching intent must carry a Bundle under "bundle"; without it the getSerializable
        // call throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        messageInfo = (MessageInfo) bundle.getSerializable("teacher");
        SingletonToastUtils.showLongToast(messageInfo.toString());

    }

    @Override
    protected void registerListener() {
        info_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int resId) {
                // Only the left back item is handled; other title bar ids do nothing.
                switch (resId) {
                    case R.id.left_layout:
                        finish();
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
        info_bar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        info_bar.addCenterText(R.id.center_layout, new TitleBarItem("个人资料"));
        info_bar.showDivider();
        if (messageInfo != null) {
            info_people_name.setText(messageInfo.nameTitle);
            // tv_name_father shows the mobile number, which is what the iv_phone_fahter icon
            // dials.
            tv_name_father.setText(messageInfo.mobile);
        }

    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_teacher_info;
    }

    @FastClickBlock
    @Override
    public void onClick(View v) {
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
            default:
                break;
        }
    }

    public void tel(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
        // FLAG_ACTIVITY_NEW_TASK starts it in a new task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
