/*
 * Shows a selectable list as a drop-down inside a full-screen, focusable PopupWindow with a
 * transparent background. The constructor inflates the layout, then sizes the list and builds the
 * adapter and window, then wires the listeners; that order matters because the listeners use the
 * window and views created first. Tapping a row, or calling checkedItem, marks the matching rows
 * selected, clears the others, refreshes the adapter and reports the item to the
 * OnItemSelectedListener, and a row tap also closes the window. A touch outside the list's edges
 * closes it too, and each dismissal is forwarded to the listener's onDismiss.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.hx.hbb.phone.hbbcommonlibrary.adapter.CommonSelectAdapter;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectPopWin {

    public interface OnItemSelectedListener {
        void onItemSelected(SelectItem selectItem);

        void onDismiss();
    }

    /**
     * Color resource ids offered for the selectedColor argument, which is handed on to
     * CommonSelectAdapter.
     */
    public static final int ORANGE_COLOR_ON_SELECTED = R.color.orange_color_on_selected;
    public static final int GREEN_COLOR_ON_SELECTED = R.color.green_color_on_selected;

    private Context context;
    private LinearLayout ll_container;
    private PopupWindow popupWindow;
    private List<SelectItem> datas = new ArrayList<>();
    private ListView lv_filterDate;

    private OnItemSelectedListener onItemSelectedListener;

    private View view;
    private CommonSelectAdapter adapter;
    private int selectedColor;
    /**
     * List width in dp; initData converts it to pixels with ScreenUtils.dip2px.
     */
    private int widthDp;

    public CommonSelectPopWin(Context context, List<SelectItem> datas, int selectedColor, int widthDp) {
        this.context = context;
        this.datas = datas;
        this.selectedColor = selectedColor;
        this.widthDp = widthDp;
        findViews();
        initData();
        initEvent();
    }

    private void findViews() {
        ll_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_common_select_layout, null);

        lv_filterDate = getViewById(R.id.lv_filterDate);
        view = getViewById(R.id.view);
    }

    private void initData() {
        // Only the list gets the fixed width, while the window spans its whole parent, so touches
        // beside the list still reach ll_container's touch listener.
        ViewGroup.LayoutParams layoutParams = lv_filterDate.getLayoutParams();
        layoutParams.width = ScreenUtils.dip2px(context, widthDp);
        lv_filterDate.setLayoutParams(layoutParams);

        //设置适配器
        adapter = new CommonSelectAdapter(context, R.layout.listitem_common_select, datas, selectedColor);
        lv_filterDate.setAdapter(adapter);

        //设置窗口大小
        popupWindow = new PopupWindow(ll_container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //设置动画
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        //背景色
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.update();
    }

    /**
     * Installs a new adapter over the new list; later row taps and checkedItem positions index
     * into this list, not the old one.
     */
    public void swapDatas(List<SelectItem> datas) {
        this.datas = datas;
        adapter = new CommonSelectAdapter(context, R.layout.listitem_common_select, datas, selectedColor);
        lv_filterDate.setAdapter(adapter);
    }

    /**
     * 选中指定条目
     *
     * @param position
     */
    public void checkedItem(int position) {
        // With no listener set this does nothing, not even updating the selection, and unlike a
        // row tap it leaves the window open. position must lie within datas, or List.get throws.
        if (onItemSelectedListener != null) {
            SelectItem item = datas.get(position);
            boolean needChange = updateItemSelectedStatus(item);
            if (needChange) {
                adapter.notifyDataSetChanged();
            }
            onItemSelectedListener.onItemSelected(item);
        }
    }

    private void initEvent() {
        lv_filterDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemSelectedListener != null) {
                    SelectItem item = datas.get(position);
                    boolean needChange = updateItemSelectedStatus(item);
                    if (needChange) {
                        adapter.notifyDataSetChanged();
                    }
                    onItemSelectedListener.onItemSelected(item);
                }
                // Dismisses whether or not a listener is set, which in turn fires the dismiss
                // listener registered below.
                popupWindow.dismiss();
            }
        });

        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These edges are relative to the list's parent, while the event coordinates are
                // relative to ll_container; any touch beyond them closes the window.
                int y = lv_filterDate.getTop();
                int y2 = lv_filterDate.getBottom();
                int x = lv_filterDate.getLeft();
                int x2 = lv_filterDate.getRight();

                if (event.getY() < y || event.getY() > y2 || event.getX() < x || event.getX() > x2) {
                    popupWindow.dismiss();
                }
                // Returning false leaves the event unconsumed.
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onDismiss();
                }
            }
        });
    }

    /**
     * Selects every item equal to item, clears all others and reports whether any matched. For
     * example, datas [A, B, C] with item B leaves only B selected, count is 1, so the caller
     * refreshes the adapter.
     */
    private boolean updateItemSelectedStatus(SelectItem item) {
        int count = 0;
        for (SelectItem selectItem : datas) {
            if (selectItem.equals(item)) {
                count++;
                selectItem.isSelected = true;
            } else {
                selectItem.isSelected = false;
            }
        }
        return count > 0;
    }

    public void showPopupWindow(View parentView, int gravity) {
        showPopupWindow(parentView, gravity, 0, 0);
    }

    public void showPopupWindow(View parentView, int gravity, int offsetX, int offsetY) {
        // On API 24 and later the height is limited to the space below the anchor: with
        // heightPixels 1920 and the anchor's visible bottom at 300, the window becomes 1620 px
        // high.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parentView.getGlobalVisibleRect(visibleFrame);
            int height = parentView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        view.setVisibility(View.GONE);
        //设置显示在哪个父控件正下方
        popupWindow.showAsDropDown(parentView, offsetX, offsetY);
        //加载popupwindow的子列表view动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.down_in);
        lv_filterDate.startAnimation(animation);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Unchecked cast: the type comes from the assignment, so a mismatched view type fails with
     * ClassCastException where the result is used.
     */
    protected <T extends View> T getViewById(int viewId) {
        return (T) ll_container.findViewById(viewId);
    }
}
