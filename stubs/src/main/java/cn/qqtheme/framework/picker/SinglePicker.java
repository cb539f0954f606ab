// Stand-in for the WheelPicker library (cn.qqtheme.framework, not served by any registry): a
// bottom dialog with a cancel/title/submit bar over one wheel of items.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

public class SinglePicker<T> {

    public interface OnWheelListener<T> {
        void onWheeled(int index, T item);
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    protected final Activity activity;
    protected final List<T> items;
    private Dialog dialog;
    private WheelView wheelView;
    private int selectedIndex;
    private int topBackgroundColor = 0xFFFFFFFF;
    private boolean topLineVisible = true;
    private int topLineHeight = 1;
    private CharSequence titleText = "";
    private int cancelTextColor = 0xFF0288CE;
    private int submitTextColor = 0xFF0288CE;
    private int cancelTextSize;
    private int submitTextSize;
    private int textColorFocus = 0xFF0288CE;
    private int textColorNormal = 0xFFBBBBBB;
    private int backgroundColor = 0xFFFFFFFF;
    private boolean canceledOnTouchOutside = true;
    private WheelView.DividerConfig dividerConfig;
    protected OnItemPickListener<T> onItemPickListener;
    protected OnWheelListener<T> onWheelListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /** The names stand in a column, which has no end to cycle past. */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setTopLineHeight(int height) {
        topLineHeight = height;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setTitleText(int textRes) {
        titleText = activity.getString(textRes);
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /**
     * Ignored in this stub, unlike the library, where this colour is used for the cancel and
     * submit texts while they are pressed.
     */
    public void setPressedTextColor(int color) {
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    /**
     * Only the colour is read, for the line under the bar when the top line shows, and the wheel
     * never gets the config; the library instead draws the wheel's divider lines from it.
     */
    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setOnWheelListener(OnWheelListener<T> listener) {
        onWheelListener = listener;
    }

    protected void onSubmit(int index, T item) {
        if (onItemPickListener != null) {
            onItemPickListener.onItemPicked(index, item);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        wheelView.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    private TextView barButton(CharSequence text, int color, int size) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        if (size > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private Dialog buildDialog() {
        Dialog pickerDialog = new Dialog(activity);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(topBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消", cancelTextColor, cancelTextSize);
        TextView title = barButton(titleText, 0xFF333333, 0);
        title.setGravity(Gravity.CENTER);
        TextView submit = barButton("确定", submitTextColor, submitTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(dividerConfig == null ? 0xFFDDDDDD : dividerConfig.getColor());
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));
        }

        wheelView = new WheelView(activity);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheelView.setTextColor(textColorFocus, textColorNormal);
        wheelView.setItems(labels);
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onWheeled(index, items.get(index));
                }
            }
        });
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                int index = wheelView.getSelectedIndex();
                selectedIndex = index;
                onSubmit(index, items.get(index));
            }
        });

        pickerDialog.setContentView(root);
        Window window = pickerDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return pickerDialog;
    }
}
