/*
 * Combines a decrement button, an editable number field and an increment button into a horizontal
 * counter whose value stays between a lower and an upper limit. Button clicks and typed text both
 * go through toValue. toValue clamps the number, writes it back into the field and enables each
 * button only while a step in its direction is still possible. The field's text watcher also sees
 * its own writes, so it ignores text that already equals the stored value. After each change the
 * registered listener, if any, receives the new value.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 点击数值加减的组合控件
 */

public class AmountView extends LinearLayout {
    private Context mContext;

    /**
     * 固定限值
     */
    private int mMixValue;
    private int mMaxValue;

    /**
     * 当前的数值
     */
    private int mValue;

    private TextView TvUp;
    private TextView TvDown;
    private EditText etShow;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;

        setOrientation(HORIZONTAL);

        View.inflate(context, R.layout.layout_amount_view, this);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // Relies on the inflated layout placing the decrement view first, the field second and the
        // increment view third; another order fails on these casts.
        TvDown = (TextView) getChildAt(0);
        etShow = (EditText) getChildAt(1);
        TvUp = (TextView) getChildAt(2);

        initData(attrs);
        initListener();

        // Runs after the listeners are attached, so the XML value is clamped and the buttons'
        // enabled states are set; the watcher fires here but returns at once because the text
        // matches mValue.
        toValue(this.mValue);
    }

    private void initData(AttributeSet attrs) {
        TypedArray typedArray = this.mContext.obtainStyledAttributes(attrs, R.styleable.AmountView);

        this.mMaxValue = typedArray.getInt(R.styleable.AmountView_maxValue, 5);
        this.mMixValue = typedArray.getInt(R.styleable.AmountView_mixValue, 0);
        this.mValue = typedArray.getInt(R.styleable.AmountView_value, 0);

        typedArray.recycle();
    }

    private void initListener() {
        // Steps down by one, drops focus and hides the keyboard left open by typing, then reports
        // the clamped value; the up button below mirrors this.
        this.TvDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                downAmount();
                etShow.clearFocus();
                etShow.setSelection(("" + mValue).length());
                closeKeyboard(mContext, v);

                if (clickAmountListener != null) {
                    clickAmountListener.downValue(v, mValue);
                }
            }
        });

        this.TvUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                upAmount();
                etShow.clearFocus();
                etShow.setSelection(("" + mValue).length());
                closeKeyboard(mContext, v);

                if (clickAmountListener != null) {
                    clickAmountListener.upValue(v, mValue);
                }
            }
        });

        this.etShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String show = s.toString().trim();
                int value;

                // An emptied field is reset to 0 directly, without clamping to the limits, and
                // reported through downValue; writing "0" re-enters this watcher, which then stops
                // at the equality check.
                if (TextUtils.isEmpty(show)) {
                    mValue = 0;
                    etShow.setText("" + mValue);
                    etShow.setSelection(("" + mValue).length());

                    if (clickAmountListener != null) {
                        clickAmountListener.downValue(etShow, mValue);
                    }

                    return;
                }

                // Text that is not a valid int, such as a number too long for int, falls back to
                // the current value and so is dropped by the check below.
                try {
                    value = Integer.parseInt(show);
                } catch (Exception e) {
                    value = mValue;
                }

                // This check also stops the re-entry caused by setText inside toValue, since that
                // text already equals mValue.
                if (value < 0 || mValue == value) {
                    return;
                }

                // Typed values go through toValue, which clamps them to the range and updates the
                // buttons' enabled state.
                toValue(value);
                etShow.setSelection(("" + mValue).length());

                // Typed changes report through upValue whatever their direction. Example with
                // limits 0 and 5: typing 9 clamps to 5, the field shows 5 and upValue receives 5.
                if (clickAmountListener != null) {
                    clickAmountListener.upValue(etShow, mValue);
                }
            }
        });
    }

    /**
     * 设置最大的限制
     */
    public void setMaxValue(int maxValue) {
        // If the new maximum is below the minimum, the two swap roles: with minimum 2,
        // setMaxValue(1) leaves minimum 1 and maximum 2. The current value is not reclamped until
        // the next toValue call.
        if (maxValue < mMixValue) {
            int temp = mMixValue;

            mMixValue = maxValue;
            maxValue = temp;
        }

        this.mMaxValue = maxValue;
    }

    /**
     * 设置最小限制
     */
    public void setMinValue(int minValue) {
        // Mirror of setMaxValue: with maximum 5, setMinValue(8) leaves minimum 5 and maximum 8.
        if (minValue > mMaxValue) {
            int temp = mMaxValue;

            mMaxValue = minValue;
            minValue = temp;
        }

        this.mMixValue = minValue;
    }

    /**
     * 设置具体的当前值
     */
    public void setValue(int value) {
        toValue(value);
    }

    /**
     * 设置是否可用
     *
     * @param isEnable
     */
    public void setEnable(boolean isEnable) {
        TvDown.setEnabled(isEnable);
        TvUp.setEnabled(isEnable);
        etShow.setEnabled(isEnable);
    }

    /**
     * 数值加一
     */
    private void upAmount() {
        toValue(mValue + 1);
    }

    /**
     * 数值减一
     */
    private void downAmount() {
        toValue(mValue - 1);
    }

    /**
     * 设置具体的当前数值，限制在最小和最大值之间
     *
     * @param amount
     */
    private void toValue(int amount) {
        // If the minimum exceeds the maximum, the maximum check runs last and wins.
        if (amount < mMixValue) {
            amount = mMixValue;
        }

        if (amount > mMaxValue) {
            amount = mMaxValue;
        }

        mValue = amount;

        // Setting the text fires the field's watcher, which returns because the parsed text equals
        // mValue.
        etShow.setText("" + mValue);

        // A button is disabled exactly at its limit; at value 5 with maximum 5 only the up button
        // is off.
        TvDown.setEnabled(mValue > mMixValue);
        TvUp.setEnabled(mValue < mMaxValue);
    }

    /**
     * 关闭键盘
     *
     * @param context context
     * @param v       EditText 或者是带覆盖层的控件
     */
    public static void closeKeyboard(Context context, View v) {
        // Hides the soft keyboard for the window that holds v; any attached view in that window
        // works, here the clicked button.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * onClickAmountListener 的重要回调
     */
    public interface onClickAmountListener {
        /**
         * 当增加数量时的具体数值回调
         *
         * @param view  增加对象
         * @param value 当前控件的数值
         */
        void upValue(View view, int value);

        /**
         * 当减少数量时的具体数值回调
         *
         * @param view  减少对象
         * @param value 当前控件的数值
         */
        void downValue(View view, int value);
    }

    private onClickAmountListener clickAmountListener;

    public void setClickAmountListener(onClickAmountListener clickAmountListener) {
        this.clickAmountListener = clickAmountListener;
    }
}
