/*
 * Draws a row of page dots, choosing a selected or unselected bitmap for each and centring the row
 * in the view. Sizes start as dp constants, and initView converts them to pixels once. XML
 * attributes can replace both images. Call setTotalPage before setCurrentPage, because a page is
 * accepted only when it is below the total.
 */
package com.telvavex.hbb.android.common.widget;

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

import com.telvavex.hbb.android.common.R;

public class PageIndicatorView extends View {
	/**
	 * -1 means no dot is selected; setTotalPage(0) also sets it back to -1.
	 */
	private int mCurrentPage = -1;
	private int mTotalPage = 0; 
	private int mIconWidth = 8;
	private int mIconHeight = 8;
	private int mSpace = mIconWidth;
	/**
	 * mSpace and mHeight are computed from the dp value 8 before conversion, so the default height
	 * is 16 dp. At density 2 that gives 16 px icons, 16 px gaps and a 32 px height.
	 */
	private int mHeight = mIconWidth + mSpace;
	
	private int mSelectedImg = R.mipmap.icon_pointer_selected;
	private int mUnSelectedImg = R.mipmap.icon_pointer;
	
	public PageIndicatorView(Context context) {
		super(context);
		initView();
	}
	
	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
		mSelectedImg = a.getResourceId(R.styleable.PageIndicatorView_selectedImg, mSelectedImg);
		mUnSelectedImg = a.getResourceId(R.styleable.PageIndicatorView_unSelectedImg, mUnSelectedImg);
		a.recycle();
	}
	
	private void initView() {
		mIconWidth = dp2px(mIconWidth);
		mIconHeight = dp2px(mIconHeight);
		mSpace = dp2px(mSpace);
		mHeight = dp2px(mHeight);
	}
	
	public int dp2px(float dpValue) {
		float scale = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
		// 0.5 = 5.0, which gives 5.
		return (int) (dpValue * scale + 0.5f);
	}
	
	public void setTotalPage(int pages) {
		this.mTotalPage = pages;
		// Shrinking the total moves the selection to the last page, so page 4 with 3 pages becomes
		// 2; this method does not request a redraw.
		if (mCurrentPage >= mTotalPage) {
			mCurrentPage = mTotalPage - 1;
		}
	}
	
	public int getCurrentPage() {
		return mCurrentPage;
	}
	
	public void setCurrentPage(int page) {
		// Out-of-range pages are ignored without error, and an unchanged page does not redraw.
		if (page < 0 || page >= mTotalPage) {
			return;
		}
		if (mCurrentPage != page) {
			mCurrentPage = page;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Only an exact height from the parent replaces mHeight; otherwise the dp-based default is
		// used.
		if (modeHeight == MeasureSpec.EXACTLY) {
			mHeight = sizeHeight;
		} 
		setMeasuredDimension(widthMeasureSpec, mHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		Rect rect = new Rect();
		getDrawingRect(rect);
		// The dots and gaps are centred: at width 200 px, three 16 px icons and two 16 px gaps
		// span 80 px, so the first dot starts at 60.
		int startX = (rect.width() - (mIconWidth * mTotalPage + mSpace * (mTotalPage - 1))) / 2;
		int startY = (rect.height() - mIconHeight) / 2;
		for(int i = 0; i < mTotalPage; i++) {
			int img = mUnSelectedImg;
			if (i == mCurrentPage) {
				img = mSelectedImg;
			}
			Rect rectDst = new Rect();
			rectDst.left = startX;
			rectDst.top = startY;
			rectDst.right = startX + mIconWidth;
			rectDst.bottom = startY + mIconHeight;
			// Each dot's bitmap is decoded from resources on every draw and scaled into rectDst.
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), img);
			canvas.drawBitmap(bmp, null, rectDst, paint);
			startX += mIconWidth + mSpace;
		}
	}
}
