/*
 * Draws one icon per page in a horizontally centred row, using the selected image for the current
 * page and the other image for the rest. Sizes start in dp and initView converts them to pixels
 * once; setTotalPage and setCurrentPage keep the current index within the page count.
 */
package com.app.cmandroid.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.app.cmandroid.common.R;

public class PageIndicatorView extends View{

    private int mCurrentPage = -1;
    private int mTotalPage = 0;
    private int mIconWidth = 8;
    private int mIconHeight = 8;
    private int mSpace = 8;// 页面之间的间距
    /**
     * Computed from the dp value before conversion, so it is 16dp, which initView converts to
     * pixels.
     */
    private int mHeight = mIconHeight +8;// 控件的高度，默认是图片的高度加8
    private int mSelectedImg = R.mipmap.icon_pointer_selected;
    private int mUnSelectedImg = R.mipmap.icon_pointer;

    public PageIndicatorView(Context context) {
        super(context);
        initView();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Layout attributes may replace either icon; a missing attribute keeps the default image.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        mSelectedImg = a.getResourceId(R.styleable.PageIndicatorView_selectedImg, mSelectedImg);
        mUnSelectedImg = a.getResourceId(R.styleable.PageIndicatorView_unSelectedImg, mUnSelectedImg);
        a.recycle();
    }

    private void initView()
    {
        // Must run only once, since each call multiplies the values by the density again.
        mIconWidth = dp2px(mIconWidth);
        mIconHeight = dp2px(mIconHeight);
        mSpace = dp2px(mSpace);
        mHeight = dp2px(mHeight);
    }

    public int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setTotalPage(int pageNum) // 设置总的页数
    {
        mTotalPage = pageNum;
        // Pulls the current index back into range when pages are removed; with zero pages it
        // becomes -1 and no icon is selected.
        if (mCurrentPage >= mTotalPage) {
            mCurrentPage = mTotalPage -1;
        }

    }

    public int getCurrentPage() // 获得当前页
    {
        return mCurrentPage;
    }

    /**
     * Ignores indexes out of range and the one already shown, so it repaints only on a real
     * change.
     */
    public void setCurrentPage(int pageIndex) { if(pageIndex >= 0 && pageIndex < mTotalPage && mCurrentPage != pageIndex) {mCurrentPage = pageIndex; invalidate();}}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                // 精确
                mHeight = heightSize;
                break;
        }

        setMeasuredDimension(widthMeasureSpec, mHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        Rect r = new Rect();
        getDrawingRect(r);

        //计算所有icon的总宽度
        int x = (r.width() - ((mIconWidth * mTotalPage) +
                (mSpace * (mTotalPage -1)))) / 2;

        int y = (r.height() - mIconHeight) / 2;

        for (int i = 0; i < mTotalPage; i++) {
            int resid = mUnSelectedImg;
            if( i == mCurrentPage)
                resid = mSelectedImg;

            Rect r1 = new Rect();
            r1.left = x;
            r1.top = y;
            r1.right = r1.left + mIconWidth;
            r1.bottom = r1.top + mIconHeight;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), resid);
            canvas.drawBitmap(bmp, null, r1, paint);
            x = x + mIconWidth + mSpace;
        }
    }

}
