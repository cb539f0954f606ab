/*
 * Pull-to-refresh header: inflates a layout with a loading image and a tip label, binds both, and
 * keeps the image's frame animation. Each of the three state calls sets the tip text; a position
 * change also stops the animation and a refresh starts it.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;

public class TopLoadingView extends RelativeLayout {
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTip)
    TextView tvTip;

    private AnimationDrawable mLoadingDrawable;

    public TopLoadingView(Context context) {
        this(context, null);
    }

    public TopLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_top_loading, this);
        // Must follow inflation, since the bound views exist only once the layout is added.
        ButterKnife.bind(this);
        // The layout's image drawable must be an AnimationDrawable, or this cast fails.
        mLoadingDrawable= (AnimationDrawable) ivLoading.getDrawable();
    }

    /**
     * 当位置发生改变时
     */
    public void onPositionChange(float f) {
        tvTip.setText("下拉可以刷新");
        mLoadingDrawable.stop();
    }

    /**
     * 准备释放刷新
     */
    public void onReleaseRefresh() {
        tvTip.setText("松开立即刷新");
    }

    /**
     * 刷新头部
     */
    public void onRefresh() {
        tvTip.setText("正在刷新数据中...");
        mLoadingDrawable.start();
    }

}
