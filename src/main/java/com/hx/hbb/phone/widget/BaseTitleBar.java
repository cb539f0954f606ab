/*
 * Builds a title bar from left, center and right slot containers and a divider line, all inflated
 * from one layout. The constructor copies styled attributes into fields, then init() uses them to
 * place a back icon, a title and a right action text. Each add method clears its slot before
 * building new views, so a slot holds one item at a time. Left and right items go through addItem,
 * which wraps text and icon in a clickable LinearLayout. Clicks reach onClick, which passes the
 * clicked view's id to the single OnItemClickListener.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

/**
 * 描述: 标题栏 <br>
 */
public class BaseTitleBar extends LinearLayout implements View.OnClickListener {
    /**
     * Receives the bar and the id of the clicked view: a wrapper, title or center container id set
     * by the add methods, which callers match against the ids they passed in.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseTitleBar titleBar, int resId);
    }

    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private View dividerView;

    private OnItemClickListener onItemClickListener;

    private boolean mShowBackBtn = true;
    private boolean mShowDivider = true;
    private String mTitleText;
    private String mActionText;

    /**
     * Horizontal padding on each side of a left or right item; half of it separates an item's icon
     * from its text.
     */
    private int barItemPadding;
    /**
     * Used only as the minimum width of each left or right item, so a lone icon still gets a tap
     * area at least this wide.
     */
    private int mBarHeight;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults come from the theme attribute baseTitleBarStyle and then the style
        // toolBarStyle; the defStyleAttr argument only goes to super.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarStyleable, R.attr.baseTitleBarStyle, R.style.toolBarStyle);
        mShowBackBtn = a.getBoolean(R.styleable.TitleBarStyleable_showBackBtn, true);
        mShowDivider = a.getBoolean(R.styleable.TitleBarStyleable_showDivider, true);
        mTitleText = a.getString(R.styleable.TitleBarStyleable_titleText);
        mActionText = a.getString(R.styleable.TitleBarStyleable_actionText);
        // The fallbacks 52 and 20 are taken as pixels, because getDimensionPixelSize returns its
        // default unconverted.
        mBarHeight = a.getDimensionPixelSize(R.styleable.TitleBarStyleable_barHeight, 52);
        barItemPadding = a.getDimensionPixelSize(R.styleable.TitleBarStyleable_barItemPadding, 20);
        a.recycle();
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_base_title_bar, this);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        centerLayout = (LinearLayout) findViewById(R.id.ll_center);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        dividerView = findViewById(R.id.v_line);
        // The back icon uses the default left id, so a tap on it reports R.id.left_layout.
        if (mShowBackBtn) {
            addLeftItem(new TitleBarItem(getCompatDrawable(R.mipmap.icon_back)));
        }
        if (mShowDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            addCenterText(mTitleText);
        }
        if (!TextUtils.isEmpty(mActionText)) {
            addRightItem(mActionText);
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
     * The container takes the given id and becomes clickable. A tap beside the text reports that
     * id, while a tap on the text reports the item's own id: R.id.center_text for the String
     * overloads.
     */
    public void addCenterText(int id, TitleBarItem item) {
        centerLayout.removeAllViews();
        centerLayout.setId(id);
        centerLayout.addView(createTitle(item, 0, R.style.ToolBarTitleStyle));
        centerLayout.setOnClickListener(this);
    }

    /**
     * The view gets no listener here; taps it does not consume fall to the container and report
     * id.
     */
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

    public void addRightItem(int id, TitleBarItem item) {
        rightLayout.removeAllViews();
        addItem(rightLayout, id, item);
    }

    /**
     * Wraps the item in a centered horizontal LinearLayout that fills the bar's height and is the
     * click target reporting id. Text comes first when item.getStart() is 1; otherwise the icon
     * comes first. The second part gets half of barItemPadding as its left gap, e.g. 10 pixels for
     * 20. Empty text or a null icon adds no view for that part.
     */
    private void addItem(ViewGroup viewGroup, int id, TitleBarItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setMinimumWidth(mBarHeight);
        layout.setPadding(barItemPadding, 0, barItemPadding, 0);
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
     * Takes the item's id when it is non-zero but sets no listener, so a tap falls through to the
     * clickable wrapper and reports the wrapper's id.
     */
    private ImageView createIcon(TitleBarItem item, int start) {
        ImageView icon = new ImageView(getContext());
        if (item.getId() != 0) {
            icon.setId(item.getId());
        }
        icon.setImageDrawable(item.getIcon());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setPadding(start, 0, 0, 0);
        return icon;
    }

    /**
     * A non-zero item id makes the text its own click target, reporting that id instead of the
     * wrapper's. colorRes wins over stateColorRes; with neither, the color from textStyle stays.
     * Long text is cut to one line with an ending ellipsis.
     */
    private TextView createTitle(TitleBarItem item, int start, int textStyle) {
        TextView title = new TextView(getContext());
        if (item.getId() != 0) {
            title.setId(item.getId());
            title.setOnClickListener(this);
        }
        title.setTextAppearance(getContext(), textStyle);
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

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(BaseTitleBar.this, view.getId());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
