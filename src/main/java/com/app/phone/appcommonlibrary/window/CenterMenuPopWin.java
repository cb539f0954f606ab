/*
 * Menu of strings shown in a list inside a full-screen popup that it builds and owns. The
 * constructor inflates the layout, then creates the adapter and popup, then wires the listeners,
 * in that order because each step uses fields the previous one set. Picking a row reports its
 * string and closes the popup; every close, including that one, then reports onDismiss to the same
 * listener.
 */
package com.app.phone.appcommonlibrary.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.phone.appcommonlibrary.R;
import com.app.phone.appcommonlibrary.adapter.CenterMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class CenterMenuPopWin {

    private Context context;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * The constructor replaces this with the caller's list, the same object handed to the adapter
     * and read by the click handler.
     */
    private List<String> datas = new ArrayList<>();

    private PopupWindow popupWindow;
    private ListView listView;
    private LinearLayout ll_container;

    private CenterMenuAdapter adapter;

    public CenterMenuPopWin(Context mContext, List<String> mDatas){
        this.context = mContext;
        this.datas = mDatas;
        findViews();
        initData();
        initEvent();
    }

    private void findViews(){
        ll_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_center_menu_layout, null);
        listView = getViewById(R.id.listView);
    }

    private void initData(){
        adapter = new CenterMenuAdapter(context, R.layout.listitem_pop_menu, datas);
        listView.setAdapter(adapter);
        // The last argument makes the popup focusable at creation; MATCH_PARENT on both sides
        // makes it cover the screen, so outside touches land on ll_container.
        popupWindow = new PopupWindow(ll_container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setFocusable(true);// menu菜单获得焦点 如果没有获得焦点menu菜单中的控件事件无法响应
        // 设置动画效果
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // ARGB colour with alpha 0x50, a translucent black over the screen behind the menu.
        ColorDrawable bgColorDrawable = new ColorDrawable(0x50000000);
        popupWindow.setBackgroundDrawable(bgColorDrawable);
        popupWindow.update();
    }

    private void initEvent(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(onItemSelectedListener != null){
                    // position indexes datas directly, e.g. row 2 reports datas.get(2); the
                    // listener is told before the popup closes.
                    onItemSelectedListener.onItemSelected(datas.get(position));
                }
                popupWindow.dismiss();
            }
        });

        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = listView.getTop();
                int bottom = listView.getBottom();
                // Touches above the list top or below its bottom close the menu; with a list
                // spanning 300 to 900, y 200 or 950 closes it.
                if (event.getY() < top || event.getY() > bottom) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(onItemSelectedListener != null){
                    onItemSelectedListener.onDismiss();
                }
            }
        });
    }

    public void showPopupWindow(View parent, int gravity){
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    public void dimissPopup(){
        popupWindow.dismiss();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Unchecked cast: T comes from the assignment target, so a wrong type fails with
     * ClassCastException where the result is used.
     */
    protected <T extends View> T getViewById(int id) {
        return (T) ll_container.findViewById(id);
    }

    public interface OnItemSelectedListener{
        void onItemSelected(String selectBean);
        void onDismiss();
    }
}
