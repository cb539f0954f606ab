/*
 * Wraps an OptionPicker that shows a wheel of strings. The constructor applies a fixed look, and
 * the setters pass straight through to the picker to override it. Picks and wheel moves reach the
 * caller through this class's own listener interfaces, which the inner picker callbacks forward to
 * whenever one is set. Selection can be set by index or by string, the string being looked up in
 * the same array the picker was built from.
 */
package com.hx.hbb.phone.widget;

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

/**
 * 目的：对WheelPicker封装
 */

public class WheelPickerPop {
    /**
     * Created once in the constructor and used by every method; getPicker hands it out for
     * settings not wrapped here.
     */
    private OptionPicker mPicker;
    private Context mContext;
    /**
     * Kept so setSelectedItem can map a string back to its index in the picker's list.
     */
    private String[] mData;
    /**
     * May stay null; the forwarding callbacks check it before each call.
     */
    private OnOptionListener mOptionListener;
    private OnWheelListener mWheelListener;

    public WheelPickerPop(Context context, @ArrayRes int data) {
        // Resolves the string array resource, then delegates to the array constructor.
        this(context,context.getResources().getStringArray(data));
    }

    public WheelPickerPop(Context context, String[] data) {
        mContext = context;
        mData = data;
        // The context is cast to Activity, so passing any other Context throws ClassCastException
        // here.
        mPicker = new OptionPicker((Activity) mContext,mData);
        mPicker.setCycleDisable(true);
        mPicker.setTopBackgroundColor(ContextCompat.getColor(mContext, R.color.wheelpicker_topbackgroundcolor));
        mPicker.setTopLineVisible(false);
        mPicker.setTitleText("");
        mPicker.setCancelTextColor(ContextCompat.getColor(mContext, R.color.wheelpicker_canceltextcolor));
        mPicker.setSubmitTextColor(ContextCompat.getColor(mContext, R.color.wheelpicker_submittextcolor));
        mPicker.setPressedTextColor(ContextCompat.getColor(mContext, R.color.wheelpicker_pressedtextcolor));
        mPicker.setCancelTextSize(18);
        mPicker.setSubmitTextSize(18);
        mPicker.setTextColor(
                ContextCompat.getColor(mContext, R.color.wheelpicker_textcolorfocus),
                ContextCompat.getColor(mContext, R.color.wheelpicker_textcolornormal));
        // Divider drawn in the divider color at alpha 140 out of 255, with a ratio of 1/8.
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(ContextCompat.getColor(mContext, R.color.wheelpicker_dividercolor));
        config.setAlpha(140);
        config.setRatio(1f/8f);
        mPicker.setDividerConfig(config);
        mPicker.setBackgroundColor(ContextCompat.getColor(mContext, R.color.wheelpicker_BackgroundColor));
        mPicker.setCanceledOnTouchOutside(true);
        
        // Done at the end of construction, so the forwarders are on the picker before the instance
        // is returned; listeners set later through setOptionListener or setWheelListener still
        // take effect because the forwarders read the fields at call time.
        registerListener();
    }

    private void registerListener() {
        mPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (null != mOptionListener) {
                    mOptionListener.onOptionPicked(index,item);
                }
            }
        });
        
        mPicker.setOnWheelListener(new OptionPicker.OnWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                if (null != mWheelListener) {
                    mWheelListener.onWheeled(index,item);
                }
            }
        });
    }

    public void setCycleDisable(boolean disabled) {
        mPicker.setCycleDisable(disabled);
    }

    public void setTopBackgroundColor(@ColorInt int color) {
        mPicker.setTopBackgroundColor(color);
    }

    public void setTopLineVisible(boolean topLineVisible) {
        mPicker.setTopLineVisible(topLineVisible);
    }

    public void setTitleText(@StringRes int textId) {
        mPicker.setTitleText(textId);
    }

    public void setCancelTextColor(@ColorInt int color) {
        mPicker.setCancelTextColor(color);
    }

    public void setSubmitTextColor(@ColorInt int color) {
        mPicker.setSubmitTextColor(color);
    }

    public void setPressedTextColor(int press) {
        mPicker.setPressedTextColor(press);
    }

    public void setTextColor(@ColorInt int focus, @ColorInt int normal) {
        mPicker.setTextColor(focus, normal);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        mPicker.setDividerConfig(config);
    }

    public void setBackgroundColor(@ColorInt int color) {
        mPicker.setBackgroundColor(color);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mPicker.setCanceledOnTouchOutside(cancel);
    }

    public void setTopLineHeight(int height) {
        mPicker.setTopLineHeight(height);
    }

    public void setCancelTextSize(@IntRange(from = 10,to=40) int size) {
        mPicker.setCancelTextSize(size);
    }

    public void setSubmitTextSize(@IntRange(from = 10,to=40) int size) {
        mPicker.setSubmitTextSize(size);
    }


    public void setSelectedIndex(int index) {
        // -1 is the not-found result of getIndexByItem, so an unknown item leaves the current
        // selection unchanged.
        if (index == -1){
            return;
        }
        mPicker.setSelectedIndex(index);
        // The wheel view may be null, in which case only the picker's index is set.
        WheelView wheelView = mPicker.getWheelView();
        if (null != wheelView) {
            wheelView.setSelectedIndex(index);
        }

    }

    public void setSelectedItem(String item) {
        // Example: with data {"A","B","A"}, "A" gives 0 because the first match wins, and "C"
        // gives -1, which setSelectedIndex ignores.
        int index = getIndexByItem(item);
        setSelectedIndex(index);
    }

    public void show() {
        mPicker.show();
    }

    public void dismiss() {
        // Guarded so calling dismiss on a picker that is not showing does nothing.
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

    /**
     * Linear scan using item.equals, so a null item throws NullPointerException; returns the first
     * matching index or -1.
     */
    private int getIndexByItem(String item) {
        int len = mData.length;
        for (int i = 0; i < len; i++) {
            if (item.equals(mData[i])) {
                return  i;
            }
        }
        return -1;
    }
    
    public interface OnOptionListener {
        void onOptionPicked(int index, String item);
    }

    /**
     * Adds nothing to the library's string wheel listener; it gives callers a type owned by this
     * class for setWheelListener.
     */
    public interface OnWheelListener extends SinglePicker.OnWheelListener<String> {

    }
}
