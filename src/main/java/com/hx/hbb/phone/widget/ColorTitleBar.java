/*
 * Builds a title bar with a container whose background can be set, an optional icon beside the
 * title, back and close buttons in the left slot, and a top margin for a translucent status bar.
 * The constructor copies styled attributes into fields. init() inflates the layout, then
 * initLeftItem and initCenterItem build the slots from those fields; the public setters change a
 * field and call the same builders again. initCenterItem keeps tvTitle and ivTitleIcon pointing at
 * the views it made, and clicks reach onClick, which hands the view id to one OnItemClickListener.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hx.hbb.phone.widget.model.TitleBarItem;

public class ColorTitleBar extends LinearLayout implements View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(ColorTitleBar titleBar, int resId);
    }

    private LinearLayout llContainer;
    private LinearLayout llContent;
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private View dividerView;

    private TextView tvTitle;
    private ImageView ivTitleIcon;

    private OnItemClickListener onItemClickListener;

    private boolean mShowBackBtn = true;      // 显示返回按钮
    private boolean mShowCloseBtn = false;    // 显示关闭图标
    private boolean mShowDivider = false;

    /**
     * When true on KitKat and later, init() pushes the content row down by the status bar height.
     */
    private boolean mTranslucentStatusBar = true;   // 是否为透明状态栏

    private @DrawableRes
    int mBackIconResId = R.drawable.icon_titlebar_back;     // 返回按钮图标
    private @DrawableRes
    int mCloseIconResId = R.drawable.icon_titlebar_close;   // 关闭按钮图标

    private String mTitleText;
    /**
     * When non-null, initCenterItem shows this icon to the right of the title.
     */
    private Drawable titleIcon;
    private String mActionText;

    private int barItemPadding;

    public ColorTitleBar(Context context) {
        this(context, null);
    }

    public ColorTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarStyleable, R.attr.baseTitleBarStyle, R.style.toolBarStyle);
        mShowBackBtn = a.getBoolean(R.styleable.TitleBarStyleable_showBackBtn, true);
        mShowCloseBtn = a.getBoolean(R.styleable.TitleBarStyleable_showCloseBtn, false);
        mShowDivider = a.getBoolean(R.styleable.TitleBarStyleable_showDivider, false);
        mTitleText = a.getString(R.styleable.TitleBarStyleable_titleText);
        titleIcon = a.getDrawable(R.styleable.TitleBarStyleable_titleIcon);
        mActionText = a.getString(R.styleable.TitleBarStyleable_actionText);
        // The fallback is 10dp converted by dip2px, e.g. 20 pixels at density 2.0.
        barItemPadding = a.getDimensionPixelSize(R.styleable.TitleBarStyleable_barItemPadding, dip2px(10));
        mTranslucentStatusBar = a.getBoolean(R.styleable.TitleBarStyleable_translucentStatusBar, true);
        a.recycle();
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_color_title_bar, this);
        llContainer = (LinearLayout) findViewById(R.id.llTitleBarContainer);
        llContent = (LinearLayout) findViewById(R.id.llTitleBarContent);
        leftLayout = (LinearLayout) findViewById(R.id.llTitleBarLeft);
        centerLayout = (LinearLayout) findViewById(R.id.llTitleBarCenter);
        rightLayout = (LinearLayout) findViewById(R.id.llTitleBarRight);
        dividerView = findViewById(R.id.vTitleBarLine);

        // Builds the left slot from mShowBackBtn and mShowCloseBtn. The setters rebuild slots
        // through the fields assigned just above, so they need init() to have run.
        initLeftItem();

        if (mShowDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

        initCenterItem();

        if (!TextUtils.isEmpty(mActionText)) {
            addRightItem(mActionText);
        }

        // Sets a top margin on llContent equal to the system status bar height. The params are
        // cast to LinearLayout.LayoutParams, so llContent must sit inside a LinearLayout in the
        // inflated layout.
        if (mTranslucentStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                params.setMargins(0, getStatusBarHeight(), 0, 0);
                llContent.setLayoutParams(params);
            }
        }
    }

    public void setBackgroundBg(@DrawableRes int resId) {
        setBackgroundBg(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * A null drawable keeps the current background. The background goes on llContainer, not on the
     * bar itself. Before Jelly Bean the older setBackgroundDrawable is used, because setBackground
     * arrived in API 16.
     */
    public void setBackgroundBg(Drawable drawable) {
        if (drawable != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                llContainer.setBackgroundDrawable(drawable);
            } else {
                llContainer.setBackground(drawable);
            }
        }
    }

    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getString(resId));
    }

    /**
     * Changes the current title view in place and stores the text, so a later rebuild, e.g. from
     * setTitleIcon, keeps it.
     */
    public void setTitle(String title) {
        mTitleText = title;
        tvTitle.setText(title);
    }

    /**
     * Rebuilds the whole center slot so the new icon appears beside the current title.
     */
    public void setTitleIcon(@DrawableRes int resId) {
        titleIcon = getCompatDrawable(resId);
        initCenterItem();
    }

    public ImageView getTitelIconView() {
        return ivTitleIcon;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * With an icon, builds title and icon side by side with ids R.id.center_text and
     * R.id.center_icon; without one, falls back to addCenterText, whose String overload also uses
     * R.id.center_text. So tvTitle is found either way, while ivTitleIcon is only replaced when an
     * icon exists. The icon path leaves the container's id and listener as they were.
     */
    public void initCenterItem() {
        if (titleIcon != null) {
            addCenterItem(new TitleBarItem(R.id.center_text, mTitleText),
                    new TitleBarItem(R.id.center_icon, titleIcon));
            ivTitleIcon = (ImageView) findViewById(R.id.center_icon);
        } else {
            addCenterText(mTitleText);
        }
        tvTitle = (TextView) findViewById(R.id.center_text);
    }

    public void setLeftItem(boolean showBackBtn, boolean showCloseBtn) {
        mShowBackBtn = showBackBtn;
        mShowCloseBtn = showCloseBtn;
        initLeftItem();
    }

    public void setBackIcon(@DrawableRes int resId) {
        mBackIconResId = resId;
        initLeftItem();
    }

    public void setCloseIcon(@DrawableRes int resId) {
        mCloseIconResId = resId;
        initLeftItem();
    }

    /**
     * With both buttons shown, back and close get ids R.id.left_layout and R.id.left_layout2, so a
     * listener can tell them apart. A single button uses R.id.left_layout, whether it is back or
     * close. With neither, the slot is emptied.
     */
    public void initLeftItem() {
        if (mShowBackBtn && mShowCloseBtn) {
            addLeftItem(new TitleBarItem(getCompatDrawable(mBackIconResId)),
                    new TitleBarItem(getCompatDrawable(mCloseIconResId)));
        } else if (mShowBackBtn) {
            addLeftItem(new TitleBarItem(getCompatDrawable(mBackIconResId)));
        } else if (mShowCloseBtn) {
            addLeftItem(new TitleBarItem(getCompatDrawable(mCloseIconResId)));
        } else {
            leftLayout.removeAllViews();
        }
    }

    public void addLeftItem(@StringRes int id) {
        addLeftItem(getContext().getString(id));
    }

    public void addLeftItem(String text) {
        addLeftItem(new TitleBarItem(text));
    }

    public void addLeftItem(TitleBarItem item) {
        addLeftItem(R.id.left_layout, item);
    }

    public void addLeftItem(int id, TitleBarItem item) {
        leftLayout.removeAllViews();
        addItem(leftLayout, id, item);
    }

    /**
     * Fixes the ids of both wrappers, whatever ids the items carry.
     */
    public void addLeftItem(TitleBarItem item1, TitleBarItem item2) {
        leftLayout.removeAllViews();
        addItem(leftLayout, R.id.left_layout, item1);
        addItem(leftLayout, R.id.left_layout2, item2);
    }

    public void addLeftView(View view) {
        leftLayout.removeAllViews();
        leftLayout.addView(view);
    }

    public void addCenterText(@StringRes int id) {
        addCenterText(getContext().getString(id));
    }

    public void addCenterText(String text) {
        addCenterText(new TitleBarItem(R.id.center_text, text));
    }

    public void addCenterText(TitleBarItem item) {
        addCenterText(R.id.center_layout, item);
    }

    /**
     * The container takes id and becomes clickable, while taps on the text report the item's own
     * id.
     */
    public void addCenterText(int id, TitleBarItem item) {
        centerLayout.removeAllViews();
        centerLayout.setId(id);
        centerLayout.addView(createTitle(item, 0, R.style.ToolBarTitleStyle));
        centerLayout.setOnClickListener(this);
    }

    /**
     * Title and icon are separated by 4dp, applied as the icon's left padding.
     */
    public void addCenterItem(TitleBarItem titleItem, TitleBarItem iconItem) {
        centerLayout.removeAllViews();
        centerLayout.addView(createTitle(titleItem, 0, R.style.ToolBarTitleStyle));
        centerLayout.addView(createIcon(iconItem, dip2px(4)));
    }

    public void addCenterView(int id, View view) {
        centerLayout.removeAllViews();
        centerLayout.setId(id);
        centerLayout.addView(view);
        centerLayout.setOnClickListener(this);
    }

    public void addRightItem(@StringRes int text) {
        addRightItem(getContext().getString(text));
    }

    public void addRightItem(String text, @ColorRes int colorRes) {
        addRightItem(new TitleBarItem(text, colorRes));
    }

    public void addRightItem(@StringRes int text, @ColorRes int colorRes) {
        addRightItem(new TitleBarItem(R.id.right_text, getContext().getString(text), colorRes));
    }

    public void addRightItem(int id, String text, @ColorRes int colorRes) {
        addRightItem(new TitleBarItem(id, text, colorRes));
    }

    public void addRightItem(String text) {
        addRightItem(new TitleBarItem(text));
    }

    public void addRightItem(TitleBarItem item) {
        addRightItem(R.id.right_layout, item);
    }

    /**
     * Clearing first keeps a single right item, so calling addRightItem twice leaves only the
     * second.
     */
    public void addRightItem(int id, TitleBarItem item) {
        rightLayout.removeAllViews();
        addItem(rightLayout, id, item);
    }

    /**
     * Sets no minimum width and pads only the right side by barItemPadding, so items in a row are
     * spaced by it. Text comes first when item.getStart() is 1, otherwise the icon does. The
     * second part gets half the padding as a left gap, e.g. 5 pixels for 10.
     */
    private void addItem(ViewGroup viewGroup, int id, TitleBarItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setPadding(0, 0, barItemPadding, 0);
        layout.setId(id);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(params);
        layout.setOnClickListener(this);
        viewGroup.addView(layout);
        // 根据标志位先后设置内容、图片
        if (item.getStart() == 1) {
            if (!TextUtils.isEmpty(item.getText())) {
                layout.addView(createTitle(item, 0, R.style.ToolBarMenuTextStyle));
            }
            if (item.getIcon() != null) {
                layout.addView(createIcon(item, barItemPadding / 2));
            }
        } else {
            if (item.getIcon() != null) {
                layout.addView(createIcon(item, 0));
            }
            if (!TextUtils.isEmpty(item.getText())) {
                layout.addView(createTitle(item, barItemPadding / 2, R.style.ToolBarMenuTextStyle));
            }
        }
    }

    /**
     * A non-zero id makes the icon its own click target reporting that id, e.g. R.id.center_icon
     * for the title icon. CENTER_CROP fills the view and may cut the drawable's edges.
     */
    private ImageView createIcon(TitleBarItem item, int start) {
        ImageView icon = new ImageView(getContext());
        if (item.getId() != 0) {
            icon.setId(item.getId());
            icon.setOnClickListener(this);
        }
        icon.setImageDrawable(item.getIcon());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setPadding(start, 0, 0, 0);
        return icon;
    }

    /**
     * A non-zero item id makes the text its own click target. Below API 23 the context overload
     * sets the text appearance, since the one-argument form does not exist there. colorRes wins
     * over stateColorRes; with neither, the style's color stays.
     */
    private TextView createTitle(TitleBarItem item, int start, int textStyle) {
        TextView title = new TextView(getContext());
        if (item.getId() != 0) {
            title.setId(item.getId());
            title.setOnClickListener(this);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            title.setTextAppearance(getContext(), textStyle);
        } else {
            title.setTextAppearance(textStyle);
        }
        if (item.getColorRes() != 0) {
            title.setTextColor(getCompatColor(item.getColorRes()));
        } else if (item.getStateColorRes() != 0) {
            title.setTextColor(ContextCompat.getColorStateList(getContext(), item.getStateColorRes()));
        }
        title.setPadding(start, 0, 0, 0);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setSingleLine(true);
        title.setText(item.getText());
        return title;
    }

    private Drawable getCompatDrawable(@DrawableRes int imgId) {
        return ContextCompat.getDrawable(getContext(), imgId);
    }

    @ColorInt
    private int getCompatColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public void showDivider() {
        dividerView.setVisibility(VISIBLE);
    }

    public void hideDivider() {
        dividerView.setVisibility(GONE);
    }

    public void setBackgroundTransparnet() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    /**
     * 根据dp转像素值
     *
     * @param dipValue dp值
     * @return 像素值
     */
    public int dip2px(float dipValue) {
        // Scales by screen density and adds 0.5 before truncating, so positive values round to the
        // nearest pixel: 4dp at density 1.5 gives 6.5, stored as 6.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private int getStatusBarHeight() {
        // Looks up the platform dimen by name. If it is absent the id is 0, and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getContext().getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(ColorTitleBar.this, view.getId());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
