/*
 * Hosts one main-tab fragment on its own screen, picked by intent extras, under a title bar that
 * fades in as content scrolls. `initParams` reads the tab index and the publish-popup flag.
 * `initViews` then uses them to choose the fragment and its title text. `onScrolled` later shows
 * that stored title, so it depends on `initViews` having run first. The title bar's left item
 * closes the screen.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.fragment.BabyContainerFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * 添加一个积分活动入口
 */
@Route(path = "/integral_task_parent/main")
public class MainForIntegralActivity extends BaseParentsActivity implements RefreshStickyNavLayout.OnScrollListener{

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.vLine)
    View vLine;

    private String mTitle;
    public int mSelectTabIndex = 0;
    private boolean mIsOpenPublishPopwin;


    @Override
    protected void initParams() {
        super.initParams();
        String indexStr = getIntent().getStringExtra("select_tab_index");
        if (!TextUtils.isEmpty(indexStr)) {
            // A missing or empty extra keeps index 0, which gives the home tab. Any other
            // non-numeric text makes `parseInt` throw `NumberFormatException`.
            mSelectTabIndex = Integer.parseInt(indexStr);
        }
        // Only the exact string "1" turns the flag on. The flag is passed on only when the baby
        // tab is chosen.
        mIsOpenPublishPopwin = "1".equals(getIntent().getStringExtra("is_open_publish_popwin"));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Fragment fg;
        titleBar.setBackgroundBg(R.drawable.shape_transparent);
        // Index 1 maps to baby, 2 to CMS and 4 to mine. Every other value, including 0 and 3,
        // falls through to home.
        if (mSelectTabIndex == 1) {
            BabyContainerFragment babyFragment = new BabyContainerFragment();
            fg = BabyContainerFragment.createFragment(mIsOpenPublishPopwin);
            mTitle = getString(R.string.tab_baby);
        } else if (mSelectTabIndex == 2) {
            fg = new CMSFragment();
            mTitle = getString(R.string.tab_cms);
        } else if (mSelectTabIndex == 4) {
            fg = new MineFragment();
            mTitle = getString(R.string.tab_mine);
        } else {
            fg = new HomeFragment();
            mTitle = getString(R.string.tab_home);
        }
        // The fragment is added only when none has already been restored into the container.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, fg).commit();
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                if (itemId == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_main_for_integral;
    }

    @Override
    public void onScrolled(RefreshStickyNavLayout scrollView, int dy) {
        // The drawable is fetched again on every scroll callback, given an alpha for the current
        // offset, and then installed as the bar background.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.img_titlebar_bg);
        // With a 120px bar, dy up to 40 gives a transparent bar, no title and a hidden line, and
        // dy above 60 gives an opaque bar with the title. dy of 50 lands in the middle band: ratio
        // 50/120 ≈ 0.417, alpha 106. If the bar height is still 0, any positive dy takes the
        // opaque branch, so the middle division never runs with height 0.
        if (dy <= 0 || dy <= titleBar.getHeight() / 3) { //设置标题的背景颜色
            drawable.setAlpha(0);
            vLine.setAlpha(0);
            titleBar.setTitle("");
            vLine.setVisibility(View.GONE);
        } else if (dy > titleBar.getHeight() / 2) { //滚动到一半的高度
            drawable.setAlpha(255);
            vLine.setAlpha(1.0f);
            titleBar.setTitle(mTitle);
        } else {
            // The ratio is taken against the full height, so the middle band never goes past 0.5
            // (alpha 127). The title text is left as it was.
            float ratio = dy * 1f / titleBar.getHeight();
            int alpha = (int) (ratio * 255);
            drawable.setAlpha(alpha);
            vLine.setAlpha(ratio);
            vLine.setVisibility(View.VISIBLE);
        }
        titleBar.setBackgroundBg(drawable);
    }



}
