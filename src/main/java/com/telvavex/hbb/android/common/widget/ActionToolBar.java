/*
 * Builds a title bar out of plain views: a vertical stack with a content frame of height barHeight
 * and a divider strip below it. Inside the frame, a centred section sits under a full-width row
 * that is split evenly into left and right sections. The add methods turn an ActionBuilder into a
 * TextView through createItem, append it to a section, and attach a click handler. That handler
 * reports the item's index in its section to whichever listener is registered at click time. Sizes
 * and colours are read from the toolbar style once, in the constructor, and act as defaults for
 * items whose builder leaves them at zero.
 */
package com.telvavex.hbb.android.common.widget;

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

import com.telvavex.hbb.android.common.R;

/**
 * 工具栏
 */
public class ActionToolBar extends LinearLayout {

    /**
     * Stored by initViews and used by createItem and the ActionBuilder shortcut methods.
     */
    private Context context;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private LinearLayout centerLayout;
    private LinearLayout bottomLayout;

    private OnLeftActionClickListener onLeftActionClickListener;
    private OnRightActionClickListener onRightActionClickListener;
    private OnCenterActionClickListener onCenterActionClickListener;

    private FrameLayout contentLayout;

    public ActionToolBar(Context context) {
        this(context, null);
    }

    public ActionToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化工具栏的style
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionToolBarStyleable, R.attr.ActionToolBarStyle, R.style.ActionToolBarStyle);
        // Values come from the XML attributes first, then the theme's ActionToolBarStyle
        // attribute, then the ActionToolBarStyle style. The literal defaults here are raw pixels,
        // used only when none of these supplies a value.
        barHeight = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarHeight, 52);
        background = a.getDrawable(R.styleable.ActionToolBarStyleable_toolbarBackground);

        titleTextSize = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarTitleTextSize, 18);
        itemTextSize = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarItemTextSize, 16);
        itemPadding = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarItemPadding, 12);

        textColor = a.getColor(R.styleable.ActionToolBarStyleable_toolbarTextColor, getResources().getColor(android.R.color.black));
        barDividerColor = a.getColor(R.styleable.ActionToolBarStyleable_toolbarDividerColor, getResources().getColor(android.R.color.black));
        barDividerHeight = a.getDimensionPixelSize(R.styleable.ActionToolBarStyleable_toolbarDividerHeight, 1);

        // Vertical orientation stacks the content frame above the divider strip.
        setOrientation(VERTICAL);
        setBackgroundDrawable(background);

        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, barDividerHeight));
        bottomLayout.setBackgroundColor(barDividerColor);
        bottomLayout.setOrientation(HORIZONTAL);

        addView(contentLayout);
        addView(bottomLayout);

        centerLayout = new LinearLayout(getContext());
        // Wrap-content width with centre gravity keeps the centre section in the middle of the
        // bar, whatever is on the left or right.
        FrameLayout.LayoutParams cParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        cParams.gravity = Gravity.CENTER;
        centerLayout.setLayoutParams(cParams);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(HORIZONTAL);

        LinearLayout containerLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        containerLayout.setLayoutParams(containerParams);
        containerLayout.setOrientation(HORIZONTAL);

        // The left/right row is added after the centre section, so the frame draws it above the
        // centre section.
        contentLayout.addView(centerLayout);
        contentLayout.addView(containerLayout);

        leftLayout = new LinearLayout(getContext());
        // Zero width with weight 1 gives the left and right sections half of the row each,
        // regardless of how wide their items are.
        leftLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        leftLayout.setOrientation(HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        rightLayout = new LinearLayout(getContext());
        rightLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        rightLayout.setOrientation(HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        containerLayout.addView(leftLayout);
        containerLayout.addView(rightLayout);
    }

    private int barHeight;
    private int textColor;
    private Drawable background;
    private int titleTextSize;
    private int itemTextSize;
    private int itemPadding;
    private int barDividerColor;
    private int barDividerHeight;

    public void addLeftActionIcon(@DrawableRes int iconRes) {
        addLeftAction(ActionBuilder.with(context).setIcon(iconRes));
    }

    public void addLeftActionText(@StringRes int textRes) {
        addLeftAction(ActionBuilder.with(context).setText(textRes));
    }

    public void addLeftAction(@DrawableRes int iconRes, @StringRes int textRes) {
        addLeftAction(ActionBuilder.with(context).setIcon(iconRes).setText(textRes));
    }

    public void addLeftAction(ActionBuilder builder) {
        // A text size of 0 means unset, so the item falls back to the style's itemTextSize.
        if (builder.getTextSize() == 0) {
            builder.setTextSize(itemTextSize);
        }

        TextView actionView = createItem(builder);
        // createItem may return an existing view found by id that is already in a section. It has
        // to be detached before addView, which throws for a child that still has a parent.
        ViewGroup viewGroup = (ViewGroup) actionView.getParent();
        if (viewGroup != null)
            viewGroup.removeView(actionView);

        // Clears the selectable background that createItem may have set, so left items show no
        // touch highlight, while right and centre items keep theirs.
        actionView.setBackground(null);
        leftLayout.addView(actionView);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time, so it reflects items added or removed
                // since this one. If no listener is set, nothing is reported.
                for (int i = 0; i < leftLayout.getChildCount(); i++) {
                    if (onLeftActionClickListener != null && v.equals(leftLayout.getChildAt(i))) {
                        onLeftActionClickListener.onItemClick(i);
                    }
                }
            }
        });
    }

    public void addRightActionIcon(@DrawableRes int iconRes) {
        addRightAction(ActionBuilder.with(context).setIcon(iconRes));
    }

    public void addRightActionText(@StringRes int textRes) {
        addRightAction(ActionBuilder.with(context).setText(textRes));
    }

    public void addRightAction(@DrawableRes int iconRes, @StringRes int textRes) {
        addRightAction(ActionBuilder.with(context).setIcon(iconRes).setText(textRes));
    }

    public void addRightAction(ActionBuilder builder) {
        if (builder.getTextSize() == 0) {
            builder.setTextSize(itemTextSize);
        }
        TextView actionView = createItem(builder);
        ViewGroup viewGroup = (ViewGroup) actionView.getParent();
        if (viewGroup != null)
            viewGroup.removeView(actionView);

        rightLayout.addView(actionView);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < rightLayout.getChildCount(); i++) {
                    if (onRightActionClickListener != null && v.equals(rightLayout.getChildAt(i))) {
                        onRightActionClickListener.onItemClick(i);
                    }
                }
            }
        });
    }

    public void setCenterText(@StringRes int textRes) {
        setCenterText(getContext().getString(textRes));
    }


    /**
     * Uses the fixed id center_layout, so a second call finds the existing title through
     * createItem, updates it and moves it to the end of the centre section instead of adding
     * another. setClickable(false) only skips the ripple background, because createItem still
     * marks the view clickable.
     */
    public void setCenterText(String title) {
        addCenterAction(ActionBuilder.with(context)
                .setId(R.id.center_layout)
                .setText(title)
                .setClickable(false)
                .setTextSize(titleTextSize));
    }

    public void addCenterAction(ActionBuilder builder) {
        if (builder.getTextSize() == 0) {
            builder.setTextSize(titleTextSize);
        }
        TextView actionView = createItem(builder);
        ViewGroup viewGroup = (ViewGroup) actionView.getParent();
        if (viewGroup != null)
            viewGroup.removeView(actionView);

        centerLayout.addView(actionView);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < centerLayout.getChildCount(); i++) {
                    if (onCenterActionClickListener != null && v.equals(centerLayout.getChildAt(i))) {
                        onCenterActionClickListener.onItemClick(i);
                    }
                }
            }
        });
    }

    /**
     * Removes every centre child, including a title added by setCenterText, before adding the
     * given view.
     */
    public void setCenterView(View view) {
        if (centerLayout.getChildCount() > 0) {
            centerLayout.removeAllViews();
        }
        centerLayout.addView(view);
    }

    private TextView createItem(ActionBuilder builder) {
        TextView item;
        // If a view with this id already exists anywhere under the toolbar, it is reused and
        // reconfigured instead of creating a new one. The cast assumes that view is a TextView.
        if (builder.getId() != 0 && findViewById(builder.getId()) != null) {
            item = (TextView) findViewById(builder.getId());
        } else {
            item = new TextView(context);
        }
        // LayoutParams here resolves to LinearLayout's, which matches the sections the item is
        // added to.
        item.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        item.setClickable(true);
        item.setGravity(Gravity.CENTER);
        item.setPadding(itemPadding, 0, itemPadding, 0);

        if (builder.getId() != 0) {
            item.setId(builder.getId());
        }

        if (builder.getTextColor() != 0) {
            item.setTextColor(builder.getTextColor());
        }

        if (builder.getTextSize() != 0) {
            // The size is applied in pixels, matching the values read with getDimensionPixelSize.
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTextSize());
        }

        if (builder.isClickable()) {
            // Resolves the theme's selectableItemBackground, so clickable items show touch
            // feedback.
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            Drawable backgroundDrawable = typedArray.getDrawable(0);
            typedArray.recycle();
            item.setBackgroundDrawable(backgroundDrawable);
        }

        // A colour of 0 counts as "not chosen" and falls back to the toolbar's textColor. This
        // means a fully transparent colour cannot be requested through the builder.
        if (builder.getTextColor() == 0) {
            item.setTextColor(textColor);
        } else {
            item.setTextColor(builder.getTextColor());
        }

        if (builder.getIcon() != null && builder.getText() != null) {
            Drawable drawable = builder.getIcon();
            // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
            // minimum size. The icon goes left of the text with a gap of itemPadding / 2, for
            // example 6 px when the padding is 12 px.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            item.setCompoundDrawables(drawable, null, null, null);
            item.setCompoundDrawablePadding(itemPadding / 2);
            item.setText(builder.getText());
        } else if (builder.getIcon() != null) {
            Drawable drawable = builder.getIcon();
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            item.setCompoundDrawables(drawable, null, null, null);
        } else {
            // With neither icon nor text, setText receives null and the item shows no text.
            item.setText(builder.getText());
        }
        return item;
    }

    public void setOnLeftActionClickListener(OnLeftActionClickListener onLeftActionClickListener) {
        this.onLeftActionClickListener = onLeftActionClickListener;
    }

    public void setOnCenterActionClickListener(OnCenterActionClickListener onCenterActionClickListener) {
        this.onCenterActionClickListener = onCenterActionClickListener;
    }

    public void setOnRightActionClickListener(OnRightActionClickListener onRightActionClickListener) {
        this.onRightActionClickListener = onRightActionClickListener;
    }

    public interface OnLeftActionClickListener {
        void onItemClick(int position);
    }

    public interface OnCenterActionClickListener {
        void onItemClick(int position);
    }

    public interface OnRightActionClickListener {
        void onItemClick(int position);
    }

    /**
     * Gathers one item's settings for createItem. An int field left at 0, or a null text or icon,
     * means "not set", and createItem applies its own default.
     */
    public static class ActionBuilder {
        private int id;
        private int textColor;
        private String text;
        private Drawable icon;
        private Context context;
        private int textSize;
        /**
         * Defaults to true, so items get the theme's touch background unless the caller turns it
         * off.
         */
        private boolean isClickable = true;

        public ActionBuilder(Context context) {
            this.context = context;
        }

        public static ActionBuilder with(Context context) {
            return new ActionBuilder(context);
        }

        public ActionBuilder setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * The string resource is resolved right away through the builder's context.
         */
        public ActionBuilder setText(@StringRes int txtId) {
            this.text = context.getString(txtId);
            return this;
        }

        public ActionBuilder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Takes a colour resource id and stores the resolved colour value.
         */
        public ActionBuilder setTextColor(@ColorRes int color) {
            this.textColor = context.getResources().getColor(color);
            return this;
        }

        /**
         * Expects pixels, because createItem applies the size with COMPLEX_UNIT_PX.
         */
        public ActionBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ActionBuilder setIcon(@DrawableRes int drawable) {
            this.icon = ContextCompat.getDrawable(context, drawable);
            return this;
        }

        public ActionBuilder setIcon(Drawable drawable) {
            this.icon = drawable;
            return this;
        }

        public ActionBuilder setClickable(boolean isClickable) {
            this.isClickable = isClickable;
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
}
