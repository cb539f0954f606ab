/*
 * Builds a vertical list of rows from Item objects, each row inflated from a layout with an icon
 * and a label, with a bottom margin under every row except the last. setDatas rebuilds all rows,
 * and a tap on a row passes its Item to the registered listener.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

import java.util.List;

public class MyLinearLayout extends LinearLayout {

    /**
     * 4dp, converted to pixels once in initData.
     */
    private int mItemMargin = 4;

    private OnItemClickListener mOnItemClickListener;

    public static interface OnItemClickListener {
        public void onItemClicked(Item item);
    }

    public static class Item {
        public String itemText;
        public String itemLink;
        /**
         * itemLink is not shown; it only reaches the listener along with the item.
         */
        public @DrawableRes int itemDrawableResId;

        public Item() { }

        public Item(String itemText, String itemLink, @DrawableRes int itemDrawableResId) {
            this.itemText = itemText;
            this.itemLink = itemLink;
            this.itemDrawableResId = itemDrawableResId;
        }
    }

    public MyLinearLayout(Context context) {
        super(context);
        initData();
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        setOrientation(VERTICAL);
        mItemMargin = ScreenUtils.dip2px(getContext(), mItemMargin);
    }

    public void setDatas(List<Item> items) {
        // Old rows are removed first, so a null or empty list clears the view.
        removeAllViews();

        if (items != null && items.size() != 0) {
            int count = items.size();
            for (int i = 0;i < count; ++i) {
                Item item = items.get(i);
                // The last row is flagged so that no gap is added below it.
                LinearLayout itemView = createItem(item, i == count - 1);
                this.addView(itemView);
            }
        }
    }

    private LinearLayout createItem(final Item item, boolean isLast) {
        // Inflating with this view as parent but without attaching gives the row LinearLayout
        // layout params, which the margin code below casts to.
        LinearLayout llContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.my_linear_layout_item, this, false);

        ImageView ivImg = (ImageView) llContainer.findViewById(R.id.iv_img);
        TextView tvText = (TextView) llContainer.findViewById(R.id.tv_text);

        ivImg.setImageResource(item.itemDrawableResId);
        tvText.setText(item.itemText);

        if (!isLast) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)llContainer.getLayoutParams();
            layoutParams.bottomMargin = mItemMargin;
            llContainer.setLayoutParams(layoutParams);
        }

        // The listener is read at tap time, so a listener set after setDatas still receives
        // clicks.
        llContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(item);
                }
            }
        });
        return llContainer;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
