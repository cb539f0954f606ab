/*
 * Lays tab views out in a horizontal row of equal-width slots and tracks one selected tab by its
 * tag ID. setBarItems can insert a zero-height spacer into the given list. buildTabBar then
 * creates a TabBarItemView for each real item, stores it in mItemViewMap under its tagId, and
 * selects the first real tab. Badge, icon and selection calls all find tabs through that map. A
 * tap first passes the previous and the tapped tag IDs to the listener and only then moves the
 * selection.
 */
package com.telvavex.hbb.android.common.widget.tabbar.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabBarItemGroup extends LinearLayout {
    private OnItemClickListener mItemClickListener;
    /**
     * Holds only real tabs. Spacers are not added, so the badge and icon setters ignore
     * TAG_ID_NONE.
     */
    private Map<Integer, TabBarItemView> mItemViewMap;
    /**
     * Despite the name, this and mLastSelectedIndex hold tag IDs, not positions in the row.
     */
    private int mCurrentSelectedIndex; // 当前选中Tab
    private int mLastSelectedIndex;
    private Context mContext;


    public TabBarItemGroup(Context context) {
        this(context, null);
    }

    public TabBarItemGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBarItemGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setGravity(Gravity.CENTER);
        setClickable(true);
        setOrientation(HORIZONTAL);
        mItemViewMap = new HashMap<>();
    }

    public void setBarItems(List<TabBarItem> barItems) {
        setBarItems(barItems, -1);
    }

    /**
     * 构建TabBar
     *
     * @param barItems
     * @param scribePos 中间占位的pos
     */
    public void setBarItems(List<TabBarItem> barItems, int scribePos) {
        if (barItems != null && !barItems.isEmpty()) {
            if (scribePos != -1) {
                final int size = barItems.size();
                // scribePos may equal size, which appends the spacer after the last tab; any other
                // out-of-range value adds no spacer. The insert changes the caller's list: 4 items
                // with scribePos 2 become 5 entries, with the spacer third.
                if (scribePos >= 0 && scribePos <= size) {
                    TabBarItem placeholder = new TabBarItem(); //也放入临时占位Tab
                    placeholder.tagId = TabBarItem.TAG_ID_NONE;
                    barItems.add(scribePos, placeholder);
                }
            }
            buildTabBar(barItems);
        }
    }

    public void setBadgeValue(int tagId, int badgeValue) {
        final TabBarItemView tbi = mItemViewMap.get(tagId);
        if (tbi != null) {
            tbi.setBadgeValue(badgeValue);
        }
    }

    public void exchangeTabDrawable(int tagId) {
        final TabBarItemView tbi = mItemViewMap.get(tagId);
        if (tbi != null) {
            tbi.exchangeTabDrawable();
        }
    }

    /**
     * 设置Tab选中
     *
     * @param tagId tab唯一ID
     */
    public void setCurrentTab(int tagId) {
        this.mCurrentSelectedIndex = tagId;
        // tagId must already be a key in mItemViewMap. Deselecting before selecting keeps the tab
        // selected when the same tab is chosen again.
        mItemViewMap.get(mLastSelectedIndex).setSelected(false);
        mItemViewMap.get(mCurrentSelectedIndex).setSelected(true);
        this.mLastSelectedIndex=mCurrentSelectedIndex;
    }

    /**
     * 构建TabBar
     *
     * @param barItems 构建TabBar模型
     */
    private void buildTabBar(List<TabBarItem> barItems) {
        if (barItems != null && !barItems.isEmpty()) {
            mItemViewMap.clear();
            for (TabBarItem item : barItems) {
                // Width 0 with weight 1 splits the row evenly among all children, spacers
                // included. For example, 4 tabs plus one spacer each take a fifth.
                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                params.weight = 1; //设置均分权重占比

                View view;
                if (item.tagId != TabBarItem.TAG_ID_NONE) {
                    TabBarItemView tbi = new TabBarItemView(mContext);
                    tbi.initTabItem(item); //初始化Tablayout
                    view = tbi;
                    // A repeated tagId replaces the earlier view in the map, although both views
                    // are still added to the row.
                    mItemViewMap.put(item.tagId, tbi);
                    registerListener(item.tagId, tbi);
                } else {
                    //占位的
                    view = new View(mContext);
                    params.height = 0; //占位View高度为0，不显示内容
                }
                view.setLayoutParams(params);
                addView(view);
            }
            // The first item becomes selected; if it is the spacer (scribePos 0), the item after it
            // is selected instead.
            final TabBarItem item = barItems.get(barItems.get(0).tagId == TabBarItem.TAG_ID_NONE ? 1 : 0);
            mCurrentSelectedIndex = mLastSelectedIndex = item.tagId;
            mItemViewMap.get(mCurrentSelectedIndex).setSelected(true);
        }
    }

    /**
     * 注册点击事件监听
     *
     * @param tagId 模拟当前点击事件的item唯一标识
     * @param view  代理监听事件
     */
    private void registerListener(final int tagId, TabBarItemView view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // A tap on the tab that is already selected sends the same ID twice, so the
                    // listener can tell it is a repeat click.
                    if(tagId==mLastSelectedIndex){
                        mItemClickListener.onClick(tagId,tagId);
                    }else{
                        mItemClickListener.onClick(mLastSelectedIndex, tagId);//设置点击事件监听

                    }
                }
                // Runs after the listener, so during the callback mLastSelectedIndex still holds
                // the old selection.
                setCurrentTab(tagId);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int lastTagId, int tagId);
    }
}
