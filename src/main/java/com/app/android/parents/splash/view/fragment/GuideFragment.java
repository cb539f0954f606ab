/*
 * Shows one guide page. The getInstance factory packs an image resource id and a flag into the
 * fragment arguments, and initViews reads them back to set the image and to show or hide the enter
 * button. That button's listener then leaves the guide. Create the fragment through getInstance,
 * because initViews reads the arguments without a null check.
 */
package com.app.android.parents.splash.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.MainActivity;
import com.app.android.parents.ParentApplication;
import com.app.android.parents.R;
import com.app.android.parents.loginandregister.view.activity.LoginActivity;
import com.app.phone.appcommonlibrary.base.fragment.BaseAppFragment;

/**
 * 引导页
 */
public class GuideFragment extends BaseAppFragment {
    @BindView(R.id.guide_image)
    ImageView guideImage;
    @BindView(R.id.comein_btn)
    TextView comeinBtn;

    public static GuideFragment getInstance(int img, boolean isshow) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image", img);
        bundle.putBoolean("isshow", isshow);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this, getContentView());
        guideImage.setImageResource(getArguments().getInt("image"));
        // The enter button appears only when the page was created with isshow true; otherwise it
        // is GONE and takes no space in the layout.
        comeinBtn.setVisibility(getArguments().getBoolean("isshow") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void registerListener() {
        comeinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen follows the application's login flag: true opens MainActivity
                // and false opens LoginActivity. finish() then closes the host activity, so Back
                // does not return to the guide.
                startActivity(new Intent(getActivity(), ParentApplication.getInstance().isLogin?MainActivity.class:LoginActivity.class));
                getActivity().finish();
            }
        });
    }

    @Override
    public void bindData() {

    }
}
