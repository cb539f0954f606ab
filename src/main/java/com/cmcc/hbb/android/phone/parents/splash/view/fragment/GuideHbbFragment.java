/*
 * Shows one guide page: an image and, optionally, an enter button. getInstance packs the image
 * resource and the button flag into the fragment arguments, and initViews binds the views and
 * applies both values. registerListener makes the button open the main screen when
 * ParentApplication.isLogin is true, or the login screen otherwise, then finishes the host
 * activity.
 */
package com.cmcc.hbb.android.phone.parents.splash.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

public class GuideHbbFragment extends BaseHbbFragment {

    /**
     * The values are stored under the keys "image" and "isshow", and initViews reads those same
     * keys, so renaming either side breaks the page.
     */
    public static GuideHbbFragment getInstance(int resId, boolean showDesc) {
        GuideHbbFragment guideHbbFragment = new GuideHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image", resId);
        bundle.putBoolean("isshow", showDesc);
        guideHbbFragment.setArguments(bundle);
        return guideHbbFragment;
    }

    @BindView(R.id.ivGuideImg)
    ImageView ivGuideImg;

    @BindView(R.id.btnEnter)
    TextView btnEnter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this, getContentView());
        ivGuideImg.setImageResource(getArguments().getInt("image"));
        btnEnter.setVisibility(getArguments().getBoolean("isshow") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void registerListener() {
        btnEnter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 直接启动，不携带参数
                startActivity(new Intent(getActivity(), ParentApplication.isLogin ? MainActivity.class : LoginActivity.class));
                // Finishing the host activity removes the guide from the back stack, so pressing
                // Back on the next screen does not return here.
                getActivity().finish();
            }
        });
    }

    @Override
    public void bindData() {
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_guide;
    }
}
