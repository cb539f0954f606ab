/*
 * A horizontal title bar with three slots (left, center and right), inflated from a layout, plus a
 * divider line that can be shown or hidden. The constructor first reads styled attributes into
 * fields, and only then does init build the default back button, title and action text from them.
 * Each add method clears its slot before adding, so a slot holds one item at a time. Items are
 * given ids, and every click goes through onClick to a single OnItemClickListener as the id of the
 * clicked view.
 */
package com.app.cmandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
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

import com.app.cmandroid.widget.model.TitleBarItem;

public class BaseTitleBar extends LinearLayout implements View.OnClickListener {

    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private View dividerView;

    private OnItemClickListener onItemClickListener;

    /**
     * Defaults used until the constructor overwrites them from attributes; init reads these, so it
     * must run after they are set.
     */
    private boolean mShowBackBtn = true;
    private boolean mShowDivider = true;
    private String mTitleText;
    private String mActionText;
    /**
     * Stored in pixels; the fallbacks 52 and 20 given to getDimensionPixelSize are raw pixels, not
     * dp, and apply only when neither the XML nor the styles supply a value.
     */
    private int mBarHeight;

    private int barItemPadding;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values come from the XML attributes first, then from the theme's baseTitleBarStyle, then
        // from toolBarStyle; defStyleAttr goes to the superclass but is not used for this lookup.
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.TitleBarStyleable, R.attr.baseTitleBarStyle, R.style.toolBarStyle);
        mShowBackBtn = typedArray.getBoolean(R.styleable.TitleBarStyleable_showBackBtn, true);
        mShowDivider = typedArray.getBoolean(R.styleable.TitleBarStyleable_showDivider, true);
        mTitleText = typedArray.getString(R.styleable.TitleBarStyleable_titleText);
        mActionText = typedArray.getString(R.styleable.TitleBarStyleable_actionText);

        mBarHeight = typedArray.getDimensionPixelSize(R.styleable.TitleBarStyleable_barHeight, 52);
        barItemPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarStyleable_barItemPadding, 20);

        // Recycled before init because every value needed has already been copied into fields.
        typedArray.recycle();

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_base_title_bar, this);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        centerLayout = (LinearLayout) findViewById(R.id.ll_center);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        dividerView = findViewById(R.id.v_line);

        // The default back icon goes through addLeftItem, so it sits in a wrapper with id
        // left_layout, and a tap on it reports that id to the listener.
        if (mShowBackBtn)
            addLeftItem(new TitleBarItem(getCompatDrawable(R.mipmap.icon_titlebar_back)));

        if (mShowDivider)
            dividerView.setVisibility(View.VISIBLE);
        else
            dividerView.setVisibility(View.GONE);

        // Missing or empty XML text adds nothing, leaving the center or right slot empty.
        if (!TextUtils.isEmpty(mTitleText))
            addCenterText(mTitleText);

        if (!TextUtils.isEmpty(mActionText))
            addRightItem(mActionText);
    }

    public void addLeftItem(@StringRes int leftTextResId) {
        addLeftItem(getContext().getString(leftTextResId));
    }

    public void addLeftItem(String leftText) {
        addLeftItem(new TitleBarItem(leftText));
    }

    public void addLeftItem(TitleBarItem titleBarItem) {
        addLeftItem(R.id.left_layout, titleBarItem);
    }

    /**
     * Replaces whatever the left slot held, including the default back button.
     */
    public void addLeftItem(int layoutId, TitleBarItem titleBarItem) {
        leftLayout.removeAllViews();
        addItem(leftLayout, layoutId, titleBarItem);
    }

    public void addLeftView(View view) {
        leftLayout.removeAllViews();
        leftLayout.addView(view);
    }

    public void addCenterText(@StringRes int titleTextResId) {
        addCenterText(getContext().getString(titleTextResId));
    }

    public void addCenterText(String title) {
        addCenterText(new TitleBarItem(R.id.center_text, title));
    }

    public void addCenterText(TitleBarItem titleBarItem) {
        addCenterText(R.id.center_layout, titleBarItem);
    }

    /**
     * The center container takes layoutId and the click listener, so a tap on empty center space
     * reports layoutId. A title with a non-zero id, such as center_text from the String overload,
     * gets its own listener in createTitle and reports that id instead.
     */
    public void addCenterText(int layoutId, TitleBarItem titleBarItem) {
        centerLayout.removeAllViews();
        centerLayout.setId(layoutId);
        centerLayout.addView(createTitle(titleBarItem, 0, R.style.ToolBarTitleStyle));
        centerLayout.setOnClickListener(this);
    }

    /**
     * Unlike addCenterText, the view is added as given, with no text styling, and taps on it reach
     * the container's listener unless the view handles them itself.
     */
    public void addCenterView(int layoutId, View view) {
        centerLayout.removeAllViews();
        centerLayout.setId(layoutId);
        centerLayout.addView(view);
        centerLayout.setOnClickListener(this);
    }

    public void addRightItem(@StringRes int actionTextResId) {
        addRightItem(getContext().getString(actionTextResId));
    }

    public void addRightItem(String actionText, @ColorRes int colorRes) {
        addRightItem(new TitleBarItem(actionText, colorRes));
    }

    /**
     * The text view's id is fixed to right_text here, so the listener can tell the text apart from
     * its right_layout wrapper.
     */
    public void addRightItem(@StringRes int actionText, @ColorRes int stateColorRes) {
        addRightItem(new TitleBarItem(R.id.right_text, getContext().getString(actionText), stateColorRes));
    }

    public void addRightItem(int id, String actionText, @ColorRes int stateColorRes) {
        addRightItem(new TitleBarItem(id, actionText, stateColorRes));
    }

    public void addRightItem(String actionText) {
        addRightItem(new TitleBarItem(actionText));
    }

    public void addRightItem(TitleBarItem titleBarItem) {
        addRightItem(R.id.right_layout, titleBarItem);
    }

    public void addRightItem(int layoutId, TitleBarItem titleBarItem) {
        rightLayout.removeAllViews();
        addItem(rightLayout, layoutId, titleBarItem);
    }

    /**
     * Wraps the item in a clickable LinearLayout with id layoutId, at least mBarHeight wide and
     * padded by barItemPadding on both sides, then places the icon and text inside it. A missing
     * icon or empty text is skipped, so an item with neither leaves an empty clickable box.
     */
    private void addItem(ViewGroup parent, int layoutId, TitleBarItem item) {

        final LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setMinimumWidth(mBarHeight);
        layout.setPadding(barItemPadding, 0, barItemPadding, 0);
        layout.setId(layoutId);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(HORIZONTAL);
        layout.setLayoutParams(lp);
        layout.setOnClickListener(this);

        parent.addView(layout);

        // start == 1 puts the text before the icon
        if (item.getStart() == 1) {
            if (!TextUtils.isEmpty(item.getText()))
                layout.addView(createTitle(item, 0, R.style.ToolBarMenuTextStyle));

            // The second child gets half of barItemPadding as left padding to space it from the
            // first; with the default of 20 px that is a 10 px gap.
            if (item.getIcon() != null)
                layout.addView(createIcon(item, barItemPadding / 2));

        } else {
            // Any other start value puts the icon first, and the gap goes on the text.
            if (item.getIcon() != null)
                layout.addView(createIcon(item, 0));

            if (!TextUtils.isEmpty(item.getText()))
                layout.addView(createTitle(item, barItemPadding / 2, R.style.ToolBarMenuTextStyle));
        }
    }

    /**
     * The icon takes the item's id when it is non-zero but gets no click listener, so taps on it
     * fall through to the wrapper and report the wrapper's layoutId.
     */
    private ImageView createIcon(TitleBarItem item, int leftPadding) {
        ImageView view = new ImageView(getContext());
        if (item.getId() != 0)
            view.setId(item.getId());
        view.setImageDrawable(item.getIcon());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setPadding(leftPadding, 0, 0, 0);
        return view;
    }

    private TextView createTitle(TitleBarItem titleBarItem, int leftPadding, int textStyleId) {
        TextView tv = new TextView(getContext());
        // Only text with a non-zero id is clickable on its own; text with id 0 stays unclickable,
        // so taps on it reach the enclosing container.
        if (titleBarItem.getId() != 0) {
            tv.setId(titleBarItem.getId());
            tv.setOnClickListener(this);
        }

        // Below API 23 the Context overload is used, because the single-argument setTextAppearance
        // exists only from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            tv.setTextAppearance(getContext(), textStyleId);
        else tv.setTextAppearance(textStyleId);

        // Colors are set after the text appearance so that they override the style's color.
        // colorRes wins over stateColorRes, and when both are 0 the style's color stays.
        if (titleBarItem.getColorRes() != 0)
            tv.setTextColor(ContextCompat.getColor(getContext(), titleBarItem.getColorRes()));
        else if (titleBarItem.getStateColorRes() != 0)
            tv.setTextColor(ContextCompat.getColorStateList(getContext(), titleBarItem.getStateColorRes()));
        tv.setPadding(leftPadding, 0, 0, 0);
        // Long text stays on one line and is cut with an ellipsis at the end.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setText(titleBarItem.getText());
        return tv;
    }

    private Drawable getCompatDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    private int getCompatColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public void showDivider() {
        dividerView.setVisibility(View.VISIBLE);
    }

    public void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    public void setBackgroundTransparnet() {
        setBackgroundColor(getCompatColor(android.R.color.transparent));
    }

    /**
     * Receives clicks from the item wrappers, the clickable texts and the center container, and
     * passes on only the view id; when no listener is set, clicks are ignored.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(this, v.getId());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * id is the id of the tapped view, for example left_layout for the default back button or
     * right_layout for an action added without a custom layout id.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseTitleBar titleBar, int id);
    }
}
