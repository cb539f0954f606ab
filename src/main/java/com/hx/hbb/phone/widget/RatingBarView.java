/*
 * Shows a horizontal row of star images and tracks how many are filled as a grade. The constructor
 * reads the styled attributes, then adds one clickable ImageView per star, each tagged with its
 * 1-based position, and applies the starting grade. A tap sets the grade to the tapped star's
 * position, or to 0 when that star is already the grade. invalidateGrade then repaints every star,
 * and the listener, if set, is told the new grade. onMeasure fixes the size from the star count,
 * star size and right padding.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.hx.hbb.phone.R;

/**
 * 星级评分控件
 *
 */

public class RatingBarView extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    private int mNumStart; // 组件的个数
    private int mBgImageStart; // 未评分图片
    private int mSelectImageStart; // 用户选中图片
    private int mStartSize; // 组件的大小
    private int mSelectedStart; // 开始选中数
    /**
     * Counter for star tags, incremented before use so the first star gets tag 1.
     */
    private int mStartId;

    private int mPadingRight; // 右边距
    private int mViewWidth; // 控件宽
    private int mViewHeight; // 控件高

    private onClickGradeListener clickGradeListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(HORIZONTAL);

        initData(attrs);
        initView();
    }

    private void initData(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        mStartId = 0;
        // Read as a plain integer and applied as right padding inside each star's fixed-size box.
        mPadingRight = ta.getInt(R.styleable.RatingBarView_starPadingRight, 10);
        mNumStart = ta.getInt(R.styleable.RatingBarView_starCount, 5);
        mStartSize = (int) ta.getDimension(R.styleable.RatingBarView_starImageSize, 100F);
        mBgImageStart = ta.getResourceId(R.styleable.RatingBarView_starEmpty, R.drawable.rating_bar_view_bgstart);
        mSelectImageStart = ta.getResourceId(R.styleable.RatingBarView_starFill, R.drawable.rating_bar_view_selectstart);
        mSelectedStart = ta.getInt(R.styleable.RatingBarView_starSelect, 0);

        // Clamps the starting grade, e.g. starSelect 7 with 5 stars becomes 5.
        if (mSelectedStart < 0) {
            mSelectedStart = 0;
        } else if (mSelectedStart > mNumStart) {
            mSelectedStart = mNumStart;
        }
    }

    private void initView() {
        for (int index = 0; index < mNumStart; index++) {
            createImageStart();
        }
        // setGrade ignores 0, so a starting grade of 0 leaves every star on the empty image set in
        // createImageStart.
        setGrade(mSelectedStart);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // E.g. size 100, 5 stars, padding 10 gives 500 - 10 = 490 wide, leaving out the last
        // star's right padding.
        mViewWidth = mStartSize * mNumStart - mPadingRight;
        mViewHeight = mStartSize;
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * 生成图片
     */
    private void createImageStart() {
        ImageView imgView = new ImageView(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Math.round(mStartSize), Math.round(mStartSize));
        imgView.setLayoutParams(lp);
        imgView.setOnClickListener(this);
        imgView.setPadding(0, 0, mPadingRight, 0);
        // The 1-based tag is what onClick reads as the grade and what invalidateGrade compares
        // against it.
        imgView.setTag(++mStartId);
        imgView.setImageResource(mBgImageStart);
        addView(imgView);
    }

    @Override
    public void onClick(View v) {
        int id = (Integer) v.getTag();

        // E.g. with grade 3, tapping star 3 gives 0 and tapping star 4 gives 4.
        mSelectedStart = (id == mSelectedStart) ? 0 : id;
        invalidateGrade();
        if (clickGradeListener != null) {
            clickGradeListener.onSelectGrade(v, mSelectedStart);
        }
    }

    /**
     * 设置评分等级
     */
    public void setGrade(int grade) {
        // Only 1..mNumStart is accepted; any other value leaves the grade and images unchanged.
        if (grade <= 0 || grade > mNumStart) {
            return;
        }
        mSelectedStart = grade;
        invalidateGrade(); // 手动评级
    }

    /**
     * 获取评分等级
     */
    public int getGrade() {
        return mSelectedStart;
    }

    /**
     * 控制评分控件是否可点击
     */
    public void setEnable(boolean isEnble) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setClickable(isEnble);
        }
    }

    /**
     * 清除评分记录
     */
    public void resetGrade() {
        // -1 is below every tag, so all stars show empty, and getGrade returns -1 until the next
        // change.
        mSelectedStart = -1;
        invalidateGrade();
    }

    /**
     * Removes every star and zeroes the count, so invalidateGrade loops zero times and the next
     * measure gives width and height 0.
     */
    public void clearGrade() {
        mSelectedStart = -1;
        mNumStart = 0;
        mPadingRight = 0;
        mBgImageStart = 0;
        mSelectImageStart = 0;
        mStartSize = 0;
        mStartId = 0;
        removeAllViews();
        requestLayout();
    }

    private void invalidateGrade() {
        // Assumes child i-1 is the star tagged i, which holds because stars are added in tag
        // order.
        for (int index = 1; index <= mNumStart; index++) {
            ImageView imgSelectStart = (ImageView) getChildAt(index - 1);
            imgSelectStart.setImageResource(((Integer) imgSelectStart.getTag()).intValue() <= mSelectedStart ? mSelectImageStart
                    : mBgImageStart);
        }
    }

    /**
     * Receives the tapped star and the grade after the tap, which is 0 when the selected star was
     * tapped again.
     */
    public interface onClickGradeListener {
        void onSelectGrade(View view, int grade);
    }

    /**
     * 设置回调
     */
    public void setClickGradeListener(onClickGradeListener listener) {
        clickGradeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
