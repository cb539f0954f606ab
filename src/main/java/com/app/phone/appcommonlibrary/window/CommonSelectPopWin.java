/*
 * Shows SelectItem entries in a full-screen, transparent popup dropped below an anchor view, with
 * a single selection highlighted by CommonSelectAdapter in a caller-chosen color. The constructor
 * inflates the layout, sizes the list to a dp width, builds the adapter and window, then wires
 * events. That order matters, because initData needs the list view and initEvent needs the window.
 * A row tap, or a call to checkedItem, marks that item selected, clears the others, refreshes the
 * adapter and notifies the listener; a row tap also dismisses the window. Touches outside the
 * list's bounds dismiss it, and each dismissal reports onDismiss to the listener if one is set.
 */
package com.app.phone.appcommonlibrary.window;

import android.content.Context;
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

import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.phone.appcommonlibrary.R;
import com.app.phone.appcommonlibrary.adapter.CommonSelectAdapter;
import com.app.phone.appcommonlibrary.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectPopWin {
    private Context context;
    private LinearLayout ll_container;
    private ListView lv_filterDate;
    private PopupWindow popupWindow;
    private int selectedColor;
    /**
     * Read by the adapter and the click handlers alike; row positions index into this list.
     */
    private List<SelectItem> datas = new ArrayList<>();
    private CommonSelectAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Color resource ids that callers can pass as selectedColor.
     */
    public static final int ORANGE_COLOR_ON_SELECTED = R.color.orange_color_on_selected;
    public static final int GREEN_COLOR_ON_SELECTED = R.color.green_color_on_selected;
    /**
     * List width in dp, converted to pixels with ScreenUtils.dip2px in initData.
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
    }

    private void initData() {
        // Only the width of the inflated list's existing layout params is replaced; the height
        // comes from the layout file.
        ViewGroup.LayoutParams layoutParams = lv_filterDate.getLayoutParams();
        layoutParams.width = ScreenUtils.dip2px(context, widthDp);
        lv_filterDate.setLayoutParams(layoutParams);
        adapter = new CommonSelectAdapter(context, R.layout.listitem_common_select, datas, selectedColor);
        lv_filterDate.setAdapter(adapter);

        // The final true makes the window focusable at construction.
        popupWindow = new PopupWindow(ll_container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        // A fully transparent background, so only the list itself is drawn over the screen.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
    }

    /**
     * The field and the adapter are both replaced, so the list shows and clicks read the same
     * instance.
     */
    public void swapDatas(List<SelectItem> datas) {
        this.datas = datas;
        adapter = new CommonSelectAdapter(context, R.layout.listitem_common_select, datas, selectedColor);
        lv_filterDate.setAdapter(adapter);
    }

    /**
     * Selects a row from code; unlike a row tap it does not dismiss the window. When no listener
     * is set it does nothing, not even the highlight. position must be a valid index into datas.
     */
    public void checkedItem(int position) {
        if (onItemSelectedListener != null) {
            SelectItem currentSelectedItem = datas.get(position);
            boolean flag = updateItemSelectedStatus(currentSelectedItem);
            if (flag) {
                adapter.notifyDataSetChanged();
            }
            onItemSelectedListener.onItemSelected(currentSelectedItem);
        }
    }

    private void initEvent() {
        lv_filterDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemSelectedListener != null) {
                    SelectItem currentSelectedItem = datas.get(position);
                    boolean flag = updateItemSelectedStatus(currentSelectedItem);
                    if (flag) {
                        adapter.notifyDataSetChanged();
                    }
                    onItemSelectedListener.onItemSelected(currentSelectedItem);
                }
                // Dismisses after every row tap, even when no listener is set.
                popupWindow.dismiss();
            }
        });

        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop, getBottom, getLeft and getRight are relative to the list's parent, so
                // comparing them with the container's touch coordinates assumes the list sits
                // directly in ll_container.
                int top = lv_filterDate.getTop();
                int bottom = lv_filterDate.getBottom();
                int left = lv_filterDate.getLeft();
                int right = lv_filterDate.getRight();
                if (event.getY() < top || event.getY() > bottom || event.getX() < left || event.getX() > right) {
                    popupWindow.dismiss();
                }
                // Returning false leaves the touch unconsumed, so it is still dispatched as usual.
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
     * Goes through every item and sets isSelected to the result of equals against the chosen item.
     * It returns true if any item matched, and callers refresh the adapter only then.
     */
    private boolean updateItemSelectedStatus(SelectItem currentSelectedItem) {
        boolean flag = false;
        for (SelectItem item : datas) {
            if (item.equals(currentSelectedItem)) {
                item.isSelected = true;
                flag = true;
            } else {
                item.isSelected = false;
            }
        }
        return flag;
    }

    public void showPopupWindow(View parent, int grivate) {
        // On API 24 and above, the height is the screen height minus the anchor's visible bottom;
        // for example, a 1920 px screen with the anchor ending at 300 px gives a 1620 px window.
        // Below API 24, the match-parent height set at construction is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // 7.0 以上
            Rect rect = new Rect();

            // 获取锚点控件的位置信息
            parent.getGlobalVisibleRect(rect);

            // 设置高度为锚点控件下方的剩余屏幕高度
            popupWindow.setHeight(parent.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            popupWindow.showAsDropDown(parent, 0, 0);

        } else {
            // 7.0 以下
            popupWindow.showAsDropDown(parent, 0, 0);
        }
        // The drop-in animation runs on the list only, after the window is shown.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.down_in);
        lv_filterDate.startAnimation(animation);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Unchecked cast: T is inferred from the assignment target, so a view of the wrong type fails
     * with ClassCastException at that assignment.
     */
    protected <T extends View> T getViewById(int id) {
        return (T) ll_container.findViewById(id);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(SelectItem selectedItem);

        void onDismiss();
    }

}
