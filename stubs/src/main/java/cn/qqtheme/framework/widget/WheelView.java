// Stand-in for the WheelPicker library (cn.qqtheme.framework, not served by any registry): the
// wheel is a column of the items' names; tapping a name selects it, the selected one in the focus
// colour.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WheelView extends LinearLayout {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * Alpha and ratio are kept but never drawn, because this stub's wheel paints no divider lines,
     * unlike the library's wheel.
     */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;
        private float ratio = 0.1f;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public int getColor() {
            return color;
        }

        public int getAlpha() {
            return alpha;
        }

        public float getRatio() {
            return ratio;
        }
    }

    private int selectedIndex;
    private int focusColor = 0xFF0288CE;
    private int normalColor = 0xFFBBBBBB;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setItems(String[] items) {
        removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(items[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onSelected(index);
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setSelectedIndex(selectedIndex);
    }

    public void setTextColor(int focusColor, int normalColor) {
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? focusColor : normalColor);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }
}
