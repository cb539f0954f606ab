/*
 * Shows a screen whose only work, once views are initialised, is to start the frame animation held
 * by the ivLoading image.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;

/**
 * 顶部加载动画Activity
 */
public class TopLoadingActivity extends BaseParentsActivity{

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_top_loading;
    }

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast requires the image's drawable to be an AnimationDrawable. Any other drawable
        // throws ClassCastException, and a missing one makes start fail.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();

    }

}
