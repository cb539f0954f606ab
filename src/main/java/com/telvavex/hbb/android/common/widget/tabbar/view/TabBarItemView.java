/*
 * Draws one tab as a label with its icon above the text and a small badge dot on top, all inflated
 * from item_menu_bar into this frame. initTabItem must run first. It stores the TabBarItem that
 * setBadgeValue and exchangeTabDrawable read, then applies the icon, title, colour selector and
 * badge. Selection is passed on to the label, so its colour selector follows it.
 */
package com.telvavex.hbb.android.common.widget.tabbar.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

public class TabBarItemView extends FrameLayout{
    private TabBarItem mTabBarItem;

    private Context mContext;
    private TextView tvTabItem;
    private SquartTextView stvRedPoint;

    /**
     * True while the default icon is shown; only exchangeTabDrawable flips it.
     */
    private boolean mIsDefaultState = true;

    public TabBarItemView(@NonNull Context context) {
        this(context, null);
    }

    public TabBarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View.inflate(context, R.layout.item_menu_bar, this);
        initViews();
        initDatas();
    }

    private void initViews() {
        tvTabItem = (TextView) findViewById(R.id.cbTabItem);
        stvRedPoint = (SquartTextView) findViewById(R.id.stvRedPoint);
    }

    private void initDatas() {
        //设置红点的大小
        stvRedPoint.setSquartSize(9);
    }


    /**
     * 设置TabItem选择状态
     *
     * @param selected 选择状态
     */
    @Override
    public void setSelected(boolean selected) {
        // Only the label changes state. super is not called, so this frame's own selected flag
        // stays unchanged.
        tvTabItem.setSelected(selected);
    }

    /**
     * 设置TabItem按钮label值
     *
     * @param tabText TabItem label值
     */
    public void setTabText(@StringRes int tabText) {
        tvTabItem.setText(tabText);
    }

    /**
     * @param tabFgColor 文字颜色选择器资源
     */
    public void setTabTextColor(@ColorRes int tabFgColor) {
        //设置字体颜色的选择器
        tvTabItem.setTextColor(ContextCompat.getColorStateList(mContext, tabFgColor));
    }

    /**
     *
     * 图片状态切换
     */
    public void exchangeTabDrawable(){
        // Shows the state icon while the default is showing, and the default otherwise. The
        // TabBarItem constructor copies the default id into stateDrawableResId, so both icons are
        // the same unless the caller sets another one.
        int tabDrawable=mTabBarItem.defaultDrawableResId;
        if(this.mIsDefaultState){
            tabDrawable=mTabBarItem.stateDrawableResId;
        }
        this.mIsDefaultState=!this.mIsDefaultState;
        setTabDrawable(tabDrawable);
    }

    /**
     * 设置TabImage 值
     * @param tabDrawable 默认图状资源对象
     */
    public void setTabDrawable(@DrawableRes int tabDrawable) {
        Drawable drawable = ContextCompat.getDrawable(mContext, tabDrawable);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first. The icon goes in the top slot, above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTabItem.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 设置stvRedPoint值
     *
     * @param badgeValue 小标签的显示
     */
    public void setBadgeValue(int badgeValue) {
        if(badgeValue<=0){//隐藏红点
            stvRedPoint.setVisibility(GONE);
        }else {
            stvRedPoint.setVisibility(VISIBLE);

            // A value of 1 shows an empty dot, values from 2 to maxShowValue show the number, and
            // anything above shows "...". With the default cap of 99, 5 shows "5" and 120 shows
            // "...". This branch reads mTabBarItem, so initTabItem must have run.
            String content = "";
            if (badgeValue == 1) {//描红未读
                content = "";
            } else {
                content += badgeValue;
            }

            if (badgeValue > mTabBarItem.maxShowValue) {
                content = "...";
            }
            stvRedPoint.setText(content);
        }
    }

    /**
     * 初始化TabItem界面
     * @param tabBarItem 构建TabBar条目模型
     */
    public void initTabItem(TabBarItem tabBarItem) {
        // Assigned first because setBadgeValue reads maxShowValue from it.
        this.mTabBarItem = tabBarItem;
        setTabDrawable(mTabBarItem.defaultDrawableResId);    //设置图标的资源图片
        setTabText(mTabBarItem.titleResId);
        setTabTextColor(mTabBarItem.titleColorResId);   //设置文字的颜色
        setBadgeValue(mTabBarItem.badgeValue);
    }
}
