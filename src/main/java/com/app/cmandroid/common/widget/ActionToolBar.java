/*
 * Toolbar that stacks a content row of height barHeight above a divider line, styled from
 * attributes read once in the constructor. The content row is a FrameLayout holding a centered
 * title section and, above it, a full-width row split evenly into left and right action sections.
 * Actions are described with ActionBuilder, turned into TextViews by createItem and appended to
 * one section. A click on any item reports its child index in that section to the matching
 * listener. Items with a builder id are looked up first, so re-adding the same id updates the
 * existing view.
 */
package com.app.cmandroid.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cmandroid.common.R;

public class ActionToolBar extends LinearLayout {

    /**
     * Set by initViews; used to build items and resolve builder resources.
     */
    private Context context;

    /**
     * Style values read in the constructor; sizes are in px.
     */
    private int barHeight;
    private Drawable background;
    private int titleTextSize;
    private int itemTextSize;
    private int itemPadding;
    private int textColor;
    private int barDividerColor;
    private int barDividerHeight;

    /**
     * Containers built once by initViews; the add and set methods only append to or clear them.
     */
    private FrameLayout contentLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private LinearLayout leftLayout;
    private LinearLayout bottomLayout;

    /**
     * Read at click time, so they can be set before or after items are added; null means clicks
     * are ignored.
     */
    private OnLeftActionClickListener onLeftActionClickListener;
    private OnRightActionClickListener onRightActionClickListener;
    private OnCenterActionClickListener onCenterActionClickListener;

    public ActionToolBar(Context context) {
        this(context, null);
    }

    public ActionToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values come from the XML, then the theme's ActionToolBarStyle attribute, then the
        // ActionToolBarStyle style. The numeric fallbacks are raw px, so 52 means 52 px, not dp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionToolBarStyleable, R.attr.ActionToolBarStyle, R.style.ActionToolBarStyle);
        barHeight = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarHeight, 52);
        background = a.getDrawable(R.styleable.ActionToolBarStyleable_toolbarBackground);
        titleTextSize = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarTitleTextSize, 18);
        itemTextSize = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarItemTextSize, 16);
        itemPadding = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarItemPadding, 12);
        textColor = a.getColor(R.styleable.ActionToolBarStyleable_toolbarTextColor, getResources().getColor(android.R.color.black));
        barDividerColor = a.getColor(R.styleable.ActionToolBarStyleable_toolbarDividerColor, getResources().getColor(android.R.color.black));
        barDividerHeight = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarDividerHeight, 1);
        // Vertical so the content row sits above the divider.
        setOrientation(VERTICAL);
        setBackgroundDrawable(background);
        initViews(context);
    }


    private void initViews(Context context) {
        this.context = context;
        //整个bar的内容view
        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        //bar的底线
        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barDividerHeight));
        bottomLayout.setBackgroundColor(barDividerColor);
        bottomLayout.setOrientation(HORIZONTAL);
        addView(contentLayout);
        addView(bottomLayout);
        //bar的center的默认text内容
        centerLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams centerLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centered across the whole bar, however wide the left and right items grow.
        centerLayoutParam.gravity = Gravity.CENTER;
        centerLayout.setLayoutParams(centerLayoutParam);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(HORIZONTAL);
        //绘制左右action的父控件
        LinearLayout actionMainLayout = new LinearLayout(getContext());
        actionMainLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionMainLayout.setOrientation(HORIZONTAL);
        contentLayout.addView(centerLayout);
        // Added after centerLayout, so it draws on top and gets touches first. Its containers are
        // not clickable, so taps that miss a left or right item fall through to the center
        // section.
        contentLayout.addView(actionMainLayout);
        //左action的父控件
        leftLayout = new LinearLayout(getContext());
        // Zero width with weight 1 on both sides gives each side half of the bar.
        leftLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        leftLayout.setOrientation(HORIZONTAL);
        leftLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        //右action的父控件
        rightLayout = new LinearLayout(getContext());
        rightLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        rightLayout.setOrientation(HORIZONTAL);
        rightLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        //将左右父控件添加到action父控件上面
        actionMainLayout.addView(leftLayout);
        actionMainLayout.addView(rightLayout);
    }

    /**
     * 给左边区域添加icon的item
     *
     * @param leftIconResId
     */
    public void addLeftActionIcon(@DrawableRes int leftIconResId) {
        ActionToolBar.ActionBuilder builder = ActionToolBar.ActionBuilder.with(context).setIcon(leftIconResId);
        addLeftAction(builder);
    }

    /**
     * 给左边区域添加text的item
     *
     * @param leftTextResId
     */
    public void addLeftActionText(@StringRes int leftTextResId) {
        ActionToolBar.ActionBuilder builder = ActionToolBar.ActionBuilder.with(context).setText(leftTextResId);
        addLeftAction(builder);
    }

    /**
     * 给左边区域添加icon+text的item
     *
     * @param leftIconResId
     * @param leftTextResId
     */
    public void addLeftAction(@DrawableRes int leftIconResId, @StringRes int leftTextResId) {
        ActionToolBar.ActionBuilder builder = ActionToolBar.ActionBuilder.with(context).setIcon(leftIconResId).setText(leftTextResId);
        addLeftAction(builder);
    }

    /**
     * 给左边区域添加icon+text的item
     *
     * @param builder
     */
    public void addLeftAction(ActionToolBar.ActionBuilder builder) {
        // A text size of 0 means unset, so the bar's item size applies; the builder is changed in
        // place.
        if (builder.getTextSize() == 0) {
            builder.setTextSize(itemTextSize);
        }
        TextView itemView = createItem(builder);
        // An item reused by id is still in a section, so it is detached first; re-adding moves it
        // to the end of this section.
        ViewGroup tempcontent = (ViewGroup) itemView.getParent();
        if (tempcontent != null) {
            tempcontent.removeView(itemView);
        }
        // Left items lose the selectable background createItem gave them, so they show no press
        // feedback.
        itemView.setBackground(null);
        leftLayout.addView(itemView);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the clicked view's index among the left children at click time: with
                // items A, B, C, a tap on B gives 1. Each item gets its own listener, but each
                // scans the whole section.
                for (int i = 0; i < leftLayout.getChildCount(); i++) {
                    if (onLeftActionClickListener != null) {
                        if (v.equals(leftLayout.getChildAt(i))) {
                            onLeftActionClickListener.onItemClick(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * 给右边区域添加icon的item
     *
     * @param rightIconResId
     */
    public void addRightActionIcon(@DrawableRes int rightIconResId) {
        ActionToolBar.ActionBuilder builder = ActionToolBar.ActionBuilder.with(context).setIcon(rightIconResId);
        addRightAction(builder);
    }

    /**
     * 给右边区域添加text的item
     *
     * @param rightTextResId
     */
    public void addRightActionText(@StringRes int rightTextResId) {
        ActionToolBar.ActionBuilder builder = ActionToolBar.ActionBuilder.with(context).setText(rightTextResId);
        addRightAction(builder);
    }

    /**
     * 给右边区域添加icon+text的item
     *
     * @param rightIconResId
     * @param rightTextResId
     */
    public void addRightAction(@DrawableRes int rightIconResId, @StringRes int rightTextResId) {
        ActionToolBar.ActionBuilder builder = ActionToolBar.ActionBuilder.with(context).setIcon(rightIconResId).setText(rightTextResId);
        addRightAction(builder);
    }

    /**
     * 给右边区域添加icon+text的item
     *
     * @param builder
     */
    public void addRightAction(ActionToolBar.ActionBuilder builder) {
        if (builder.getTextSize() == 0) {
            builder.setTextSize(itemTextSize);
        }
        TextView itemView = createItem(builder);
        ViewGroup tempcontent = (ViewGroup) itemView.getParent();
        if (tempcontent != null) {
            tempcontent.removeView(itemView);
        }
        // Unlike left items, right items keep the selectable background. Indexes count from the
        // first child, which is the leftmost in this section.
        rightLayout.addView(itemView);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < rightLayout.getChildCount(); i++) {
                    if (onRightActionClickListener != null) {
                        if (v.equals(rightLayout.getChildAt(i))) {
                            onRightActionClickListener.onItemClick(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * 给center区域添加text的item
     *
     * @param centerTextResId
     */
    public void setCenterText(@StringRes int centerTextResId) {
        // The string is resolved now, so later locale changes do not update the title.
        setCenterText(getContext().getString(centerTextResId));
    }

    /**
     * 给center区域添加text的item
     *
     * @param text
     */
    public void setCenterText(String text) {
        // The fixed center_layout id makes createItem reuse the existing title, so repeated calls
        // replace its text instead of adding another view. setClickable(false) only withholds the
        // press background; addCenterAction still attaches a click listener.
        ActionToolBar.ActionBuilder builder = ActionToolBar.ActionBuilder.with(context)
                .setId(R.id.center_layout)
                .setText(text)
                .setClickable(false)
                .setTextSize(titleTextSize);
        addCenterAction(builder);
    }

    /**
     * 给center区域添加icon+text的item
     *
     * @param builder
     */
    public void addCenterAction(ActionToolBar.ActionBuilder builder) {
        if (builder.getTextSize() == 0) {
            builder.setTextSize(titleTextSize);
        }
        TextView itemView = createItem(builder);
        ViewGroup tempcontent = (ViewGroup) itemView.getParent();
        if (tempcontent != null) {
            tempcontent.removeView(itemView);
        }
        centerLayout.addView(itemView);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < centerLayout.getChildCount(); i++) {
                    if (onCenterActionClickListener != null) {
                        if (v.equals(centerLayout.getChildAt(i))) {
                            onCenterActionClickListener.onItemClick(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * 给center区域添加custom的item
     *
     * @param itemView
     */
    public void setCenterView(View itemView) {
        // Clears the whole center, including a title from setCenterText. A title set afterwards is
        // created anew and appended after itemView.
        if (centerLayout.getChildCount() > 0) {
            centerLayout.removeAllViews();
        }
        centerLayout.addView(itemView);
    }

    /**
     * 创建action的item
     *
     * @param builder
     * @return
     */
    private TextView createItem(ActionToolBar.ActionBuilder builder) {
        // A non-zero id that matches a view in this toolbar's tree returns that view, which must
        // be a TextView or the cast fails; otherwise a new TextView is made. Layout, padding and
        // colors are then reapplied to either.
        TextView item;
        if (builder.getId() != 0) {
            View itemTemp = findViewById(builder.getId());
            if (itemTemp != null) {
                item = (TextView) findViewById(builder.getId());
            } else {
                item = new TextView(context);
            }
        } else {
            item = new TextView(context);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(layoutParams);
        // Every item is made clickable here; builder.isClickable only decides whether it gets the
        // theme's selectable background below.
        item.setClickable(true);
        item.setGravity(Gravity.CENTER);
        item.setPadding(itemPadding, 0, itemPadding, 0);
        if (builder.getId() != 0) {
            item.setId(builder.getId());
        }
        // The block after the background settles the color again; a builder color of 0
        // (transparent black) counts as unset and gets the bar's textColor.
        if (builder.getTextColor() != 0) {
            item.setTextColor(builder.getTextColor());
        }
        if (builder.getTextSize() != 0) {
            // Applied as raw px, with no density or font scaling: the default 16 gives 16 px text.
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTextSize());
        }
        if (builder.isClickable()) {
            // Resolves the current theme's selectable background, then recycles the TypedArray
            // right after reading it.
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            typedArray.recycle();
            item.setBackgroundDrawable(backgroundDrawable);
        }

        if (builder.getTextColor() == 0) {
            item.setTextColor(textColor);
        } else {
            item.setTextColor(builder.getTextColor());
        }

        // The icon sits left of the text with half the item padding between them, 6 px with the
        // default 12.
        if (builder.getIcon() != null && builder.getText() != null) {
            Drawable icon = builder.getIcon();
            // setCompoundDrawables draws with the bounds as given, so they must be set first or
            // the icon is not drawn at its size.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            item.setCompoundDrawables(icon, null, null, null);
            item.setCompoundDrawablePadding(itemPadding / 2);
            item.setText(builder.getText());
        } else if (builder.getIcon() != null) {
            Drawable icon = builder.getIcon();
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            item.setCompoundDrawables(icon, null, null, null);
        } else {
            // With neither icon nor text, the text is set to null and the item shows empty.
            item.setText(builder.getText());
        }
        return item;
    }

    /**
     * Holds one item's settings; zero and null fields mean unset. Resource-id setters resolve
     * against the context at once, so the context must be valid when they are called.
     */
    public static class ActionBuilder {
        private String text;
        private Drawable icon;
        private int id;
        private int textColor;
        private int textSize;
        private boolean isClickable = true;
        private Context context;

        public ActionBuilder(Context context) {
            this.context = context;
        }

        public static ActionToolBar.ActionBuilder with(Context context) {
            ActionToolBar.ActionBuilder builder = new ActionToolBar.ActionBuilder(context);
            return builder;
        }

        public ActionToolBar.ActionBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public ActionToolBar.ActionBuilder setText(@StringRes int resId) {
            text = context.getString(resId);
            return this;
        }

        public ActionToolBar.ActionBuilder setText(String text) {
            this.text = text;
            return this;
        }


        /**
         * Takes a color resource id, not a color value, and resolves it immediately.
         */
        public ActionToolBar.ActionBuilder setTextColor(@ColorRes int textColor) {
            this.textColor = context.getResources().getColor(textColor);
            return this;
        }

        /**
         * In px; 0 keeps the section's default size.
         */
        public ActionToolBar.ActionBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }


        public ActionToolBar.ActionBuilder setIcon(@DrawableRes int resId) {
            icon = ContextCompat.getDrawable(context, resId);
            return this;
        }

        public ActionToolBar.ActionBuilder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Affects only the press background; createItem makes the item clickable either way.
         */
        public ActionToolBar.ActionBuilder setClickable(boolean clickable) {
            isClickable = clickable;
            return this;
        }

        public String getText() {
            return text;
        }

        public Drawable getIcon() {
            return icon;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public boolean isClickable() {
            return isClickable;
        }

        public int getId() {
            return id;
        }
    }


    /**
     * position is the item's child index in the left section, counting from its leftmost item.
     */
    public interface OnLeftActionClickListener {
        void onItemClick(int position);
    }

    public interface OnCenterActionClickListener {
        void onItemClick(int position);
    }

    public interface OnRightActionClickListener {
        void onItemClick(int position);
    }

    public void setOnLeftActionClickListener(OnLeftActionClickListener onItemClickListener) {
        this.onLeftActionClickListener = onItemClickListener;
    }

    public void setOnCenterActionClickListener(OnCenterActionClickListener onItemClickListener) {
        this.onCenterActionClickListener = onItemClickListener;
    }

    public void setOnRightActionClickListener(OnRightActionClickListener onItemClickListener) {
        this.onRightActionClickListener = onItemClickListener;
    }
}
