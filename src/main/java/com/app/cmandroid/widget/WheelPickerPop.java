/*
 * Wraps a single-column option picker from the cn.qqtheme library around an array of strings, and
 * the constructor applies a fixed look. The two inner callbacks are registered once and read the
 * listener fields when an event arrives, so setOptionListener and setWheelListener can be called
 * before or after show(). The setters pass overrides to the picker, and an item can be preselected
 * either by index or by matching its string.
 */
package com.app.cmandroid.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

public class WheelPickerPop {

    /**
     * The strings shown in the wheel; getIndexByItem searches this same array, so indexes from the
     * callbacks and from setSelectedIndex refer to it.
     */
    private Context mContext;
    private OptionPicker mPicker;
    private String[] mData;
    private OnOptionListener mOptionListener;
    private OnWheelListener mWheelListener;

    public WheelPickerPop(Context context, @ArrayRes int stringId) {
        this(context, context.getResources().getStringArray(stringId));
    }

    /**
     * The context must be an Activity because the picker is built from one; any other Context
     * fails the cast with a ClassCastException. Defaults set here: no cycling past the ends, no
     * top line, an empty title, text size 18 for cancel and submit, colours from resources, and
     * closing on a touch outside.
     */
    public WheelPickerPop(Context context, String[] data) {
        mContext = context;
        mData = data;
        mPicker = new OptionPicker((Activity) context, mData);
        mPicker.setCycleDisable(true);
        mPicker.setTopBackgroundColor(ContextCompat.getColor(context, R.color.wheelpicker_topbackgroundcolor));
        mPicker.setTopLineVisible(false);
        mPicker.setTitleText("");
        mPicker.setCancelTextColor(ContextCompat.getColor(context, R.color.wheelpicker_canceltextcolor));
        mPicker.setSubmitTextColor(ContextCompat.getColor(context, R.color.wheelpicker_submittextcolor));
        mPicker.setPressedTextColor(ContextCompat.getColor(context, R.color.wheelpicker_pressedtextcolor));
        mPicker.setCancelTextSize(18);
        mPicker.setSubmitTextSize(18);
        mPicker.setTextColor(
                ContextCompat.getColor(context, R.color.wheelpicker_textcolorfocus),
                ContextCompat.getColor(context, R.color.wheelpicker_textcolornormal)
        );
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(ContextCompat.getColor(context, R.color.wheelpicker_dividercolor));
        config.setAlpha(140);//线透明度
        config.setRatio(1.0f / 8);//线粗细
        mPicker.setDividerConfig(config);
        mPicker.setBackgroundColor(ContextCompat.getColor(context, R.color.wheelpicker_BackgroundColor));
        mPicker.setCanceledOnTouchOutside(true);
        registerListener();
    }

    private void registerListener() {
        // Passes the confirmed choice on; with no listener set, the pick does nothing.
        mPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (mOptionListener != null) {
                    mOptionListener.onOptionPicked(index, item);
                }
            }
        });
        // Passes wheel movement on in the same way, checking for a null listener first.
        mPicker.setOnWheelListener(new OptionPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                if (mWheelListener != null) {
                    mWheelListener.onWheeled(index, item);
                }
            }
        });
    }

    public void setCycleDisable(boolean cycleDisable) {
        mPicker.setCycleDisable(cycleDisable);
    }

    public void setTopBackgroundColor(@ColorInt int topBackgroundColor) {
        mPicker.setTopBackgroundColor(topBackgroundColor);
    }

    public void setTopLineVisible(boolean topLineVisible) {
        mPicker.setTopLineVisible(topLineVisible);
    }

    public void setTitleText(@StringRes int textRes) {
        mPicker.setTitleText(textRes);
    }

    public void setCancelTextColor(@ColorInt int cancelTextColor) {
        mPicker.setCancelTextColor(cancelTextColor);
    }

    public void setSubmitTextColor(@ColorInt int submitTextColor) {
        mPicker.setSubmitTextColor(submitTextColor);
    }

    public void setPressedTextColor(int pressedTextColor) {
        mPicker.setPressedTextColor(pressedTextColor);
    }

    public void setTextColor(@ColorInt int textColorFocus, @ColorInt int textColorNormal) {
        mPicker.setTextColor(textColorFocus, textColorNormal);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        mPicker.setDividerConfig(config);
    }

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        mPicker.setBackgroundColor(backgroundColor);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        mPicker.setCanceledOnTouchOutside(flag);
    }

    public void setTopLineHeight(int topLineHeightPixels) {
        mPicker.setTopLineHeight(topLineHeightPixels);
    }

    public void setCancelTextSize(@IntRange(from = 10, to = 40) int cancelTextSize) {
        mPicker.setCancelTextSize(cancelTextSize);
    }

    public void setSubmitTextSize(@IntRange(from = 10, to = 40) int submitTextSize) {
        mPicker.setSubmitTextSize(submitTextSize);
    }

    /**
     * An index of -1 is ignored. That is the value getIndexByItem returns when no string matches,
     * so setSelectedItem with an unknown string leaves the selection as it was.
     */
    public void setSelectedIndex(int index) {
        if (index != -1) {
            mPicker.setSelectedIndex(index);
            //同时更新已创建的WheelView的选中项
            WheelView wheelView = mPicker.getWheelView();
            if (wheelView != null) {
                wheelView.setSelectedIndex(index);
            }
        }
    }

    public void setSelectedItem(String item) {
        setSelectedIndex(getIndexByItem(item));
    }

    public void show() {
        mPicker.show();
    }

    /**
     * Calling this while the picker is not showing does nothing.
     */
    public void dismiss() {
        if (mPicker.isShowing()) {
            mPicker.dismiss();
        }
    }

    public OptionPicker getPicker() {
        return mPicker;
    }

    public void setOptionListener(OnOptionListener optionListener) {
        mOptionListener = optionListener;
    }

    public void setWheelListener(OnWheelListener wheelListener) {
        mWheelListener = wheelListener;
    }

    public interface OnOptionListener {
        void onOptionPicked(int index, String item);
    }

    /**
     * Adds no methods; it only fixes the library's generic wheel listener to String items, so
     * onWheeled receives the index and the string.
     */
    public interface OnWheelListener extends SinglePicker.OnWheelListener<String> {
    }

    /**
     * Linear search by equals, where the first match wins when strings repeat: for "A", "B", "A"
     * the item "A" gives 0. The item must not be null, because equals is called on it.
     */
    private int getIndexByItem(String item) {
        for (int i = 0, length = mData.length; i < length; i++) {
            if (item.equals(mData[i])) {
                return i;
            }
        }
        return -1;
    }
}
