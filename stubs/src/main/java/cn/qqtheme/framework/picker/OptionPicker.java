// Stand-in for the WheelPicker library (cn.qqtheme.framework, not served by any registry): a
// single wheel of texts.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Arrays;

public class OptionPicker extends SinglePicker<String> {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public interface OnWheelListener extends SinglePicker.OnWheelListener<String> {
    }

    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity, Arrays.asList(items));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        super.setOnWheelListener(listener);
    }

    @Override
    protected void onSubmit(int index, String item) {
        super.onSubmit(index, item);
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(index, item);
        }
    }
}
