/*
 * Builds a three-part title bar from a bundled layout: a left slot for back and close buttons, a
 * centre slot holding the title text with an optional icon, a right slot for an action item, and a
 * divider line below. The constructor reads styled attributes into fields, then init() inflates
 * the layout and fills each slot from those fields. Later setters either change a field and
 * rebuild a slot, or swap a slot's children directly. Views that get a click listener from the bar
 * route taps to onClick, which passes only the tapped view's id to one OnItemClickListener.
 */
package com.app.cmandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import com.app.cmandroid.widget.model.TitleBarItem;

/**
 * 自定义Title Bar
 */

public class ColorTitleBar extends LinearLayout implements View.OnClickListener {

    // title bar 左边返回按钮是否显示
    private boolean mShowBackBtn = true;

    // title bar 左边关闭按钮是否显示
    private boolean mShowCloseBtn = false;

    // title bar 底部分割线是否显示
    private boolean mShowDivider = false;

    // 状态栏是否透明
    private boolean mTranslucentStatusBar = true;

    // 标题
    private String mTitleText;

    // 标题图标
    private Drawable titleIcon;

    // 右边文字按钮
    private String mActionText;

    /**
     * Slot containers and the outer background container, looked up once in init(); every add and
     * set method below relies on them, and the constructors always run init() first.
     */
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private View dividerView;
    private LinearLayout llContainer;
    private LinearLayout llContent;

    /**
     * The current centre icon and title views, found by id each time initCenterItem rebuilds the
     * centre slot, so a reference taken from a getter points to a removed view after a rebuild.
     */
    private ImageView ivTitleIcon;
    private TextView tvTitle;

    /**
     * Pixel gap used as the right padding of each left or right item wrapper; half of it separates
     * an item's icon from its text.
     */
    private int barItemPadding;

    /**
     * Single receiver for all clicks reported by onClick; while it is null, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ColorTitleBar(Context context) {
        this(context, null);
    }

    public ColorTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes missing from the layout XML fall back to the baseTitleBarStyle theme attribute
     * and then to the toolBarStyle style; the defStyleAttr argument only reaches the superclass.
     * The fields must be filled before init(), because init() builds the slots from them. Example:
     * with no barItemPadding set and a density of 3.0, the padding becomes dip2px(10) = 30 px.
     */
    public ColorTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarStyleable, R.attr.baseTitleBarStyle,
                R.style.toolBarStyle);
        mShowBackBtn = a.getBoolean(R.styleable.TitleBarStyleable_showBackBtn, true);
        mShowCloseBtn = a.getBoolean(R.styleable.TitleBarStyleable_showCloseBtn, false);
        mShowDivider = a.getBoolean(R.styleable.TitleBarStyleable_showDivider, false);
        mTitleText = a.getString(R.styleable.TitleBarStyleable_titleText);
        titleIcon = a.getDrawable(R.styleable.TitleBarStyleable_titleIcon);
        mActionText = a.getString(R.styleable.TitleBarStyleable_actionText);
        barItemPadding = a.getDimensionPixelSize(R.styleable.TitleBarStyleable_barItemPadding, dip2px(10));
        mTranslucentStatusBar = a.getBoolean(R.styleable.TitleBarStyleable_translucentStatusBar, true);
        // Returns the TypedArray to the system pool, so no attribute may be read after this line.
        a.recycle();

        init();
    }

    private void init() {
        // Inflates into the bar itself, so the layout's children exist before the lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_color_title_bar, this);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        centerLayout = (LinearLayout) findViewById(R.id.ll_center);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        dividerView = findViewById(R.id.v_line);

        initLeftItem();

        // 设置分割线是否显示
        if (mShowDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

        initCenterItem();

        // The right slot is filled only when actionText was given; a null or empty string leaves
        // it empty.
        if (!TextUtils.isEmpty(mActionText)) {
            addRightItem(mActionText);
        }
    }

    /**
     * 设置Title背景
     *
     * @param bgDrawableResId
     */
    public void setBackgroundBg(@DrawableRes int bgDrawableResId) {
        setBackgroundBg(ContextCompat.getDrawable(getContext(), bgDrawableResId));
    }

    /**
     * 设置Title背景
     *
     * @param backgroundBg
     */
    public void setBackgroundBg(Drawable backgroundBg) {
        // A null drawable leaves the current background unchanged instead of clearing it.
        if (backgroundBg == null) {
            return;
        }
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable;
        // either way the drawable goes on the inner container, not on the bar itself.
        if (Build.VERSION.SDK_INT < 16) {
            llContainer.setBackgroundDrawable(backgroundBg);
        } else {
            llContainer.setBackground(backgroundBg);
        }
    }

    /**
     * 设置标题栏文字
     *
     * @param titleResId
     */
    public void setTitle(@StringRes int titleResId) {
        String title = getContext().getString(titleResId);
        setTitle(title);
    }

    /**
     * 设置标题栏文字
     *
     * @param title
     */
    public void setTitle(String title) {
        // Also stores the text, so a later rebuild of the centre slot, for example through
        // setTitleIcon, keeps this title.
        mTitleText = title;
        tvTitle.setText(title);
    }

    /**
     * 设置标题Icon
     *
     * @param titleIconDrawableResId
     */
    public void setTitleIcon(@DrawableRes int titleIconDrawableResId) {
        titleIcon = getCompatDrawable(titleIconDrawableResId);
        // 如果icon不为空,则需要重新设置.居中文字有可能和Icon在一起了
        initCenterItem();
    }

    public ImageView getTitelIconView() {
        return ivTitleIcon;
    }

    /**
     * 获取中间title
     *
     * @return
     */
    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * With an icon, the text and icon sit side by side, with a 4 dp gap before the icon. Without
     * one, only the text is shown, and the centre container gets the center_layout id and a click
     * listener. In both cases the text view carries the center_text id, which is what lets tvTitle
     * be found by that id afterwards.
     */
    public void initCenterItem() {
        if (titleIcon != null) {
            TitleBarItem titleTextItem = new TitleBarItem(R.id.center_text, mTitleText);
            TitleBarItem titleIconItem = new TitleBarItem(R.id.center_icon, titleIcon);
            addCenterItem(titleTextItem, titleIconItem);
            ivTitleIcon = (ImageView) findViewById(R.id.center_icon);
        } else {
            addCenterText(mTitleText);
        }

        tvTitle = (TextView) findViewById(R.id.center_text);
    }


    /**
     * 设置是否显示左边返回按钮，关闭按钮
     *
     * @param showBackBtn
     * @param showCloseBtn
     */
    public void setLeftItem(boolean showBackBtn, boolean showCloseBtn) {
        mShowBackBtn = showBackBtn;
        mShowCloseBtn = showCloseBtn;

        // Rebuilds the left slot at once from the new flags.
        initLeftItem();
    }

    /**
     * 初始化左边Item
     */
    public void initLeftItem() {
        // Four cases. Both flags give back then close, with ids left_layout and left_layout2. One
        // flag gives that single icon under left_layout. Neither flag clears the slot. Each add
        // call empties the slot first, so calling this again never stacks buttons.
        if (mShowBackBtn && mShowCloseBtn) {
            TitleBarItem backItem = new TitleBarItem(getCompatDrawable(R.mipmap.icon_titlebar_back));
            TitleBarItem closeItem = new TitleBarItem(getCompatDrawable(R.mipmap.icon_titlebar_close));
            addLeftItem(backItem, closeItem);
        } else if (mShowBackBtn) {
            addLeftItem(new TitleBarItem(getCompatDrawable(R.mipmap.icon_titlebar_back)));
        } else if (mShowCloseBtn) {
            addLeftItem(new TitleBarItem(getCompatDrawable(R.mipmap.icon_titlebar_close)));
        } else {
            leftLayout.removeAllViews();
        }
    }

    /**
     * 添加Left的TextView
     *
     * @param leftTextResId
     */
    public void addLeftItem(@StringRes int leftTextResId) {
        addLeftItem(getContext().getString(leftTextResId));
    }

    /**
     * 添加Left的TextView
     *
     * @param leftText
     */
    public void addLeftItem(String leftText) {
        addLeftItem(new TitleBarItem(leftText));
    }

    /**
     * 添加Left的TextView
     *
     * @param item
     */
    public void addLeftItem(TitleBarItem item) {
        addLeftItem(R.id.left_layout, item);
    }

    /**
     * 添加Left的Item
     *
     * @param parentLayoutId
     * @param item
     */
    public void addLeftItem(int parentLayoutId, TitleBarItem item) {
        // Replaces rather than appends: any earlier left content, including the back button, is
        // removed.
        leftLayout.removeAllViews();
        addItem(leftLayout, parentLayoutId, item);
    }

    /**
     * 添加左边两个Item 如只需要返回关闭按钮
     *
     * @param backItem
     * @param closeItem
     */
    public void addLeftItem(TitleBarItem backItem, TitleBarItem closeItem) {
        leftLayout.removeAllViews();
        addItem(leftLayout, R.id.left_layout, backItem);
        addItem(leftLayout, R.id.left_layout2, closeItem);
    }

    /**
     * The view is added as is, with no wrapper and no click listener from this bar.
     */
    public void addLeftView(View view) {
        leftLayout.removeAllViews();
        leftLayout.addView(view);
    }

    /**
     * 添加中间Item的TextView
     *
     * @param titleTextResId
     */
    public void addCenterText(@StringRes int titleTextResId) {
        addCenterText(getContext().getString(titleTextResId));
    }

    /**
     * 添加中间Item的TextView
     *
     * @param titleText
     */
    public void addCenterText(String titleText) {
        addCenterText(new TitleBarItem(R.id.center_text, titleText));
    }

    /**
     * 添加中间Item的TextView
     *
     * @param item
     */
    public void addCenterText(TitleBarItem item) {
        addCenterText(R.id.center_layout, item);
    }

    /**
     * 添加中间Item的TextView
     *
     * @param parentLayoutId
     * @param item
     */
    public void addCenterText(int parentLayoutId, TitleBarItem item) {
        // The centre container takes parentLayoutId and the click listener, so a tap in the slot
        // outside the text reports that id. The text view reports its own item id when it has one.
        centerLayout.removeAllViews();
        centerLayout.setId(parentLayoutId);
        centerLayout.addView(createTitle(item, 0, R.style.ToolBarTitleStyle));
        centerLayout.setOnClickListener(this);
    }

    /**
     * 添加中间Item的TextView，右边Icon
     *
     * @param titleTextItem
     * @param titleIconItem
     */
    public void addCenterItem(TitleBarItem titleTextItem, TitleBarItem titleIconItem) {
        // Unlike addCenterText, this leaves the centre container's id and click listener as they
        // were; only the text and icon views report clicks, and only when their items carry an id.
        centerLayout.removeAllViews();
        centerLayout.addView(createTitle(titleTextItem, 0, R.style.ToolBarTitleStyle));
        centerLayout.addView(createIcon(titleIconItem, dip2px(4)));
    }

    /**
     * 添加中间自定义的View
     *
     * @param parentLayoutId
     * @param view
     */
    public void addCenterView(int parentLayoutId, View view) {
        // The bar sets no listener on the custom view itself; taps that reach the container report
        // parentLayoutId.
        centerLayout.removeAllViews();
        centerLayout.setId(parentLayoutId);
        centerLayout.addView(view);
        centerLayout.setOnClickListener(this);
    }

    /**
     * 添加右边的TextView
     *
     * @param actionTextResId
     */
    public void addRightItem(@StringRes int actionTextResId) {
        addRightItem(getContext().getString(actionTextResId));
    }

    /**
     * 添加右边的TextView
     *
     * @param actionText
     */
    public void addRightItem(String actionText, @ColorRes int colorRes) {
        addRightItem(new TitleBarItem(actionText, colorRes));
    }

    /**
     * 添加右边的TextView
     *
     * @param actionText
     */
    public void addRightItem(@StringRes int actionText, @ColorRes int stateColorRes) {
        addRightItem(new TitleBarItem(R.id.right_text, getContext().getString(actionText), stateColorRes));
    }

    public void addRightItem(int id, String actionText, @ColorRes int stateColorRes) {
        addRightItem(new TitleBarItem(id, actionText, stateColorRes));
    }

    /**
     * 添加右边的TextView
     *
     * @param actionText
     */
    public void addRightItem(String actionText) {
        addRightItem(new TitleBarItem(actionText));
    }

    /**
     * 添加右边的TextView
     *
     * @param item
     */
    public void addRightItem(TitleBarItem item) {
        addRightItem(R.id.right_layout, item);
    }

    /**
     * 添加右边的Item
     *
     * @param parentLayoutId
     * @param item
     */
    public void addRightItem(int parentLayoutId, TitleBarItem item) {
        // Replaces any earlier right content, so only one item wrapper is shown at a time.
        rightLayout.removeAllViews();
        addItem(rightLayout, parentLayoutId, item);
    }

    /**
     * Wraps one item in a horizontal, centred LinearLayout that fills the bar's height, takes the
     * given id, reports clicks and has barItemPadding on its right. getStart() sets the child
     * order: 1 puts the text first and the icon after a gap of barItemPadding / 2, and any other
     * value puts the icon first. Empty text or a null icon leaves that child out. Example: at
     * density 2.0 the default padding is 20 px, so text and icon are 10 px apart.
     */
    private void addItem(ViewGroup parentLayout, int id, TitleBarItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setPadding(0, 0, barItemPadding, 0);
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setLayoutParams(params);
        parent.setOnClickListener(this);
        parentLayout.addView(parent);

        // start为1时文字在前、图标在后，否则图标在前
        if (item.getStart() == 1) {
            if (!TextUtils.isEmpty(item.getText())) {
                parent.addView(createTitle(item, 0, R.style.ToolBarMenuTextStyle));
            }
            if (item.getIcon() != null) {
                parent.addView(createIcon(item, barItemPadding / 2));
            }
        } else {
            if (item.getIcon() != null) {
                parent.addView(createIcon(item, 0));
            }
            if (!TextUtils.isEmpty(item.getText())) {
                parent.addView(createTitle(item, barItemPadding / 2, R.style.ToolBarMenuTextStyle));
            }
        }
    }

    private ImageView createIcon(TitleBarItem item, int paddingLeft) {
        ImageView iv = new ImageView(getContext());
        // Only an item with a non-zero id gets its own id and listener; otherwise the view is not
        // clickable, and a tap falls through to the enclosing clickable wrapper. When an item
        // carries an id, its text and icon views both take it.
        if (item.getId() != 0) {
            iv.setId(item.getId());
            iv.setOnClickListener(this);
        }

        iv.setImageDrawable(item.getIcon());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(paddingLeft, 0, 0, 0);

        return iv;
    }

    private TextView createTitle(TitleBarItem item, int paddingLeft, int textAppearance) {
        TextView tv = new TextView(getContext());
        if (item.getId() != 0) {
            tv.setId(item.getId());
            tv.setOnClickListener(this);
        }

        // Before API 23, setTextAppearance is available only in the form that takes a Context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tv.setTextAppearance(getContext(), textAppearance);
        } else {
            tv.setTextAppearance(textAppearance);
        }

        // A plain colour takes precedence over a colour state list; with neither, the colour from
        // the text appearance stays.
        if (item.getColorRes() != 0) {
            tv.setTextColor(ContextCompat.getColor(getContext(), item.getColorRes()));
        } else if (item.getStateColorRes() != 0) {
            tv.setTextColor(ContextCompat.getColorStateList(getContext(), item.getStateColorRes()));
        }

        // Text stays on one line and is cut with an ellipsis at the end when it does not fit.
        tv.setPadding(paddingLeft, 0, 0, 0);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setText(item.getText());
        return tv;
    }

    private Drawable getCompatDrawable(int drawableResId) {
        return ContextCompat.getDrawable(getContext(), drawableResId);
    }

    private int getCompatColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    public void showDivider() {
        dividerView.setVisibility(View.VISIBLE);
    }

    public void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    public void setBackgroundTransparnet() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }


    /**
     * Converts dp to pixels, rounding positive values to the nearest pixel: 10 dp at density 1.33
     * gives 13.3, plus 0.5 gives 13.8, which truncates to 13.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns its size in pixels.
     */
    private int getStatusBarHeight() {
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getContext().getResources().getDimensionPixelSize(resourceId);

        return height;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v.getId());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bar and the tapped view's id, for example left_layout for the back button.
     */
    public interface OnItemClickListener {

        void onItemClick(ColorTitleBar titleBar, int viewId);

    }

}
