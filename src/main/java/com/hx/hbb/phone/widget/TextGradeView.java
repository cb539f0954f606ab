/*
 * Shows a list of strings as checkable text cells that wrap into rows, and reports single or
 * multiple selection through two listeners. addInfos and each setter rebuild the children from
 * mInfos, adding one placeholder cell after them, then request a new layout. onMeasure packs the
 * cells into rows and records one RowMsg per row in mRowMsgs, which onLayout reads to place them,
 * so layout depends on the preceding measure. Clicks, setSelect and setClearSelect all go through
 * changeSelectState, which keeps text colours in step with the checked states and notifies the
 * listener for the current mode.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.hx.hbb.phone.R;

import java.util.ArrayList;
import java.util.List;

public class TextGradeView extends ViewGroup implements View.OnClickListener {

	private List<String> mInfos;// 内容信息
	/**
	 * Holds the 1-based tags of checked cells in child order; it is cleared and refilled on every
	 * multi-mode change and handed to the listener as this same list.
	 */
	private List<Integer> mMultis;// 存储多选的选中项
	/**
	 * Refilled by each onMeasure and consumed in order by onLayout.
	 */
	private List<RowMsg> mRowMsgs;// 每一行横向摆放的信息
	private Context mContext;// 上下文
	/**
	 * Acts as the vertical gap between rows: measure and layout both add it to the height of the
	 * first cell of the next row.
	 */
	private int mRowHeight;// 每行的行高
	private int mNumTextGride;// 文字格子的个数
	private int mTextSize;// 文字的大小
	/**
	 * The placeholder cell holds this many copies of one character, so its width sets a floor for
	 * the common width.
	 */
	private int mSigleTextNum;// 占位格子的文字个数 大于0时所有格子统一为最大宽度
	/**
	 * Any other value is added after each cell while packing and used unchanged as every row's
	 * step.
	 */
	private int mFixedSpacing;// 固定间距 -1 平均分配空间
	private boolean mIsSigleSelect;// 样式 是单选还是多选

	public TextGradeView(Context context) {
		this(context, null);
	}

	public TextGradeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextGradeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initData(attrs);
		initView();
	}

	/**
	 * step is the horizontal gap onLayout adds after each cell of the row.
	 */
	class RowMsg {
		public int numGrade;// 当前行有几个文字格子
		public int step;// 当前行的间隔长度
	}// 每一行的横向摆放信息实体类

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width resolved here is kept; the height is replaced by the row total below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mRowMsgs.clear();
		int widthMeasure = getMeasuredWidth();
		int heightMeasure = 0;
		int maxWidth = 0;
		// Includes the placeholder at index mNumTextGride. The guard skips measuring when there
		// are no info cells, including before addInfos has created any children.
		for (int i = 0; i < mNumTextGride + 1; i++) {
			if (mNumTextGride<=0) {
				break;
			}
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			if (child.getMeasuredWidth() > maxWidth) {
				maxWidth = child.getMeasuredWidth();
			}
		}
		// Only when a placeholder length is set: every info cell gets the widest measured width
		// and is measured again.
		for (int i = 0; i < mNumTextGride; i++) {
			if (mSigleTextNum<=0) {
				break;
			}
			View child = getChildAt(i);
			((CheckBox) child).setWidth(maxWidth);
			measureChild(child, maxWidth, child.getMeasuredHeight());
		}
		int tempX = 0;
		int numGrideInRow = 0;
		// Greedy packing: a cell joins the row while running width plus spacing plus its width
		// fits. With width 300, spacing -1 and cells 80 wide: 80, 160 and 240 fit, the fourth
		// would reach 320, so the row closes with 3 cells and step (300 - 240) / 2 = 30, giving
		// 80+30+80+30+80 = 300; the fourth starts the next row at 80.
		for (int i = 0; i < mNumTextGride; i++) {
			View child = getChildAt(i);
			Log.e("TAG", child.getMeasuredWidth() + ", " + child.getMeasuredHeight());
			if (tempX+(mFixedSpacing==-1?0:mFixedSpacing)+child.getMeasuredWidth() <= widthMeasure) {
				tempX += (child.getMeasuredWidth()+(mFixedSpacing==-1?0:mFixedSpacing));
				numGrideInRow++;
			} else {
				RowMsg rowMsg = new RowMsg();
				// A one-cell row gets step 0, which also avoids dividing by zero.
				rowMsg.step =  mFixedSpacing==-1?(((numGrideInRow - 1) == 0) ? 0 : (widthMeasure - tempX)
						/ ( numGrideInRow - 1)):mFixedSpacing;
				rowMsg.numGrade = numGrideInRow;
				// Each break adds the gap plus the height of the cell that starts the new row; the
				// first row's height comes from the final cell below.
				heightMeasure += (mRowHeight + child.getMeasuredHeight());
				tempX = child.getMeasuredWidth();
				numGrideInRow = 1;
				mRowMsgs.add(rowMsg);
			}
			// The final cell always closes the last row, whether it joined a row or just started
			// one.
			if (i == mNumTextGride - 1) {
				heightMeasure += ( child.getMeasuredHeight());
				RowMsg rowMsg = new RowMsg();
				rowMsg.numGrade =  numGrideInRow;
				rowMsg.step =  mFixedSpacing==-1?((numGrideInRow - 1) == 0 ? 0 : (widthMeasure - tempX)
						/ ( numGrideInRow - 1)):mFixedSpacing;
				mRowMsgs.add(rowMsg);
			}
		}

		setMeasuredDimension(widthMeasure, heightMeasure);
		Log.e("TAG", "height = " + heightMeasure);
		Log.e("TAG", "widthMeasure = " + widthMeasure);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// m counts cells placed in the current row and n indexes mRowMsgs; once m reaches the
		// row's count the cell moves down and starts row n+1 at the left edge.
		int m = 0;
		int n = 0;
		int tempX = 0;
		int tempY = 0;
		RowMsg rowMsg = null;
		for (int i = 0; i < mNumTextGride; i++) {
			View child = getChildAt(i);
			// mRowMsgs must hold the rows measured for these same cells, or get(n) can run past
			// its end.
			rowMsg = mRowMsgs.get(n);
			if (rowMsg != null) {
				if (m >= rowMsg.numGrade) {
					tempY += (mRowHeight + child.getMeasuredHeight());
					n++;
					rowMsg = mRowMsgs.get(n);
					tempX = 0;
					m = 0;
				}
				child.layout(tempX, tempY, tempX + child.getMeasuredWidth(), tempY + child.getMeasuredHeight());
				tempX = tempX + child.getMeasuredWidth() + rowMsg.step;
			}
			m++;
		}
	}

	private void initView() {

	}

	private void initData(AttributeSet attrs) {
		mNumTextGride = 0;
		mInfos = new ArrayList<String>();
		mMultis = new ArrayList<>();
		mRowMsgs = new ArrayList<RowMsg>();
		mTextSize = 14;
		mRowHeight = 10;
		mSigleTextNum = 0;
		mIsSigleSelect = false;
		mFixedSpacing = -1;
	}

	/**
	 * Builds mNumTextGride+1 cells: one per info, then the placeholder. Tags are 1-based
	 * positions, the values listeners receive. The placeholder is never laid out, since onLayout
	 * stops at mNumTextGride.
	 */
	private void createTextGrade() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mSigleTextNum; i++) {
			sb.append("占");
		}
		String sigleText = sb.toString();
		for (int i = 0; i < mNumTextGride + 1; i++) {
			CheckBox checkbox = new CheckBox(mContext);
			checkbox.setGravity(Gravity.CENTER);
			// A transparent button drawable hides the check mark, leaving the selector background
			// to show the state.
			checkbox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
			checkbox.setBackgroundResource(R.drawable.bg_textgradeview_selector);
			checkbox.setTag(i+1);
			checkbox.setText(i < mNumTextGride ? mInfos.get(i) : sigleText);
			checkbox.setTextSize(mTextSize);
			checkbox.setTextColor(mContext.getResources().getColor(R.color.yellow_ff8));
			checkbox.setOnClickListener(this);
			addView(checkbox);
		}

	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	/**
	 * When clear is false, infos are added after the earlier ones. Either way all grades are
	 * created again, with one placeholder.
	 */
	public void addInfos(List<String> infos, boolean clear) {
		// Old children go first, so rebuilt cells start unchecked.
		removeAllViews();
		if (clear) {
			mInfos.clear();
		}
		mInfos.addAll(infos);
		mNumTextGride = mInfos.size();
		createTextGrade();
		// 必须重新设置onmeasure和onlayout
		requestLayout();
		refreshDrawableState();
	}

	public void setGradeTextSize(int textSize) {
		this.mTextSize = textSize;
		// The copy matters: addInfos clears mInfos before adding from its argument, so passing
		// mInfos itself would leave it empty.
		List<String> newInfos = new ArrayList<String>();
		newInfos.addAll(mInfos);
		addInfos(newInfos, true);
	}

	public void setFixedSpacing(int fiexdSpacing) {
		this.mFixedSpacing = fiexdSpacing;
		// Same copy-and-rebuild as setGradeTextSize.
		List<String> newInfos = new ArrayList<String>();
		newInfos.addAll(mInfos);
		addInfos(newInfos, true);
	}
	
	public void setSigleTextNum(int sigleTextNum) {
		this.mSigleTextNum = sigleTextNum;
		List<String> newInfos = new ArrayList<String>();
		newInfos.addAll(mInfos);
		addInfos(newInfos, true);
	}

	public void setSelectMode(boolean isSigleSelect) {
		this.mIsSigleSelect = isSigleSelect;
		// Rebuilding here also drops every current check.
		List<String> newInfos = new ArrayList<String>();
		newInfos.addAll(mInfos);
		addInfos(newInfos, true);
	}

	public void setRowHeight(int rowHeight) {
		this.mRowHeight = rowHeight;
		List<String> newInfos = new ArrayList<String>();
		newInfos.addAll(mInfos);
		addInfos(newInfos, true);
	}

	public void setEnable(boolean enable) {
		// Covers every child, placeholder included.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setEnabled(enable);
		}
	}

	public void setClickSigleTextGradeListener(onClickSigleTextGradeListener clickSigleTextGradeListener) {
		this.clickSigleTextGradeListener = clickSigleTextGradeListener;
	}

	public void setClickMultiTextGradeListener(onClickMultiTextGradeListener clickMultiTextGradeListener) {
		this.clickMultiTextGradeListener = clickMultiTextGradeListener;
	}

	private onClickSigleTextGradeListener clickSigleTextGradeListener;
	private onClickMultiTextGradeListener clickMultiTextGradeListener;

	/**
	 * The cell selected in single mode, or null when none is.
	 */
	private View proClickView = null;

	@Override
	public void onClick(View v) {
		changeSelectState(v);
	}

	private void changeSelectState(View v) {
		// The CheckBox has already toggled itself before onClick; the loops below override that so
		// at most one cell stays checked.
		if (mIsSigleSelect) {
			// A second click on the selected cell unchecks every cell and reports position 0.
			if (proClickView != null && proClickView.equals(v)) {// 当点击同一个itemView的时候 取消选择
				for (int i = 0; i < mNumTextGride; i++) {
					CheckBox child = (CheckBox) getChildAt(i);
					child.setChecked(false);
					child.setTextColor(mContext.getResources().getColor(R.color.yellow_ff8));
				}

				if (clickSigleTextGradeListener != null) {
					clickSigleTextGradeListener.clickSigleTextGrade(v, 0);// 当没有选择对位0
				}
				proClickView = null;
				return;
			} else {
				proClickView = v;
				for (int i = 0; i < mNumTextGride; i++) {
					View child = getChildAt(i);
					((CheckBox) child).setChecked(v.equals(child));
					((CheckBox) child).setTextColor(v.equals(child) ? Color.WHITE
							: mContext.getResources().getColor(R.color.yellow_ff8));
				}
				if (clickSigleTextGradeListener != null) {
					clickSigleTextGradeListener.clickSigleTextGrade(v, (Integer) v.getTag());
				}
				return;
			}
		}
		// Multi mode keeps the states the clicks left and rebuilds the whole selection list in
		// child order.
		mMultis.clear();
		for (int i = 0; i < mNumTextGride; i++) {
			View child = getChildAt(i);
			CheckBox checkBox = (CheckBox) child;
			if (checkBox.isChecked()) {
				mMultis.add((Integer) child.getTag());
				((CheckBox) child).setTextColor(Color.WHITE);
			} else {
				((CheckBox) child).setTextColor(mContext.getResources().getColor(R.color.yellow_ff8));
			}
		}
		if (clickMultiTextGradeListener != null) {
			clickMultiTextGradeListener.checkMultiTextGrade(mMultis);
		}
	}

	/**
	 *  设置选中position
	 * */
	public void setSelect(int position){
		// Positions are 1-based, matching the tags; 0 and anything above the cell count are
		// ignored.
		if (position<=0||position>mNumTextGride) {
			return;
		}
		((CheckBox)getChildAt(position-1)).setChecked(true);
		// This goes through the click path. In single mode, the already selected position stays
		// selected, since a click on it would clear it.
		if (!mIsSigleSelect || !getChildAt(position-1).equals(proClickView)) {
			changeSelectState(getChildAt(position-1));
		}
		refreshDrawableState();
	}
	/**
	 *  清除position的选中状态
	 * */
	public void setClearSelect(int position){
		// Same 1-based range check as setSelect.
		if (position<=0||position>mNumTextGride) {
			return;
		}
		((CheckBox)getChildAt(position-1)).setChecked(false);
		// In single mode only the selected position is cleared, through the click path; a click on
		// another position would select it.
		if (!mIsSigleSelect || getChildAt(position-1).equals(proClickView)) {
			changeSelectState(getChildAt(position-1));
		}
		refreshDrawableState();
	}

	/**
	 * position is the 1-based tag of the selected cell, or 0 after the selection is cleared.
	 */
	public interface onClickSigleTextGradeListener {
		public void clickSigleTextGrade(View v, int position);
	}

	public interface onClickMultiTextGradeListener {
		/**
		 * pos is the shared mMultis list, replaced in place at the next change.
		 */
		public void checkMultiTextGrade(List<Integer> pos);
	}
}
