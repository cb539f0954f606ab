/*
 * Shows a list of strings in a dimmed full-screen popup, reports the tapped string to a listener
 * and closes. The constructor inflates the container, binds a CenterMenuAdapter over the given
 * list and wires the listeners; each showPopupWindow call wraps that container in a new
 * PopupWindow shown below the parent view. Item taps and touches outside the list's vertical span
 * close the most recently shown window.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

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

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.hx.hbb.phone.hbbcommonlibrary.adapter.CenterMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class CenterMenuPopWin {

    private List<String> datas = new ArrayList<>();
    private Context context;
    private PopupWindow popupWindow;
    private ListView listView;
    private CenterMenuAdapter adapter;
    private LinearLayout ll_container;
    private OnItemSelectedListener onItemSelectedListener;

    public CenterMenuPopWin(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        findViews();
        initData();
        initEvent();
    }

    private void findViews() {
        ll_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_center_menu_layout, null);
        listView = (ListView) getViewById(R.id.listView);
    }

    private void initData() {
        adapter = new CenterMenuAdapter(context, R.layout.listitem_pop_menu, datas);
        listView.setAdapter(adapter);
    }

    private void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (onItemSelectedListener != null) {
                    // i is the row position looked up in datas, so a tap on the third row passes
                    // datas.get(2).
                    onItemSelectedListener.onItemSelected(datas.get(i));
                }
                popupWindow.dismiss();
            }
        });

        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int listViewTop = listView.getTop();
                int listViewBottom = listView.getBottom();
                // Container coordinates: with the list spanning y 400 to 900, a touch at y=950
                // closes the menu and one at y=600 does not.
                if (event.getY() < listViewTop || event.getY() > listViewBottom) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    public void showPopupWindow(View parentView) {
        popupWindow = new PopupWindow(ll_container,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        // 0x50000000 is black at alpha 0x50, or 80 of 255, dimming what lies behind the list.
        ColorDrawable cd = new ColorDrawable(0x50000000);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.update();
        popupWindow.showAsDropDown(parentView, 0, 0);
    }

    /**
     * Acts on the window made by the last showPopupWindow call, so one must come first.
     */
    public void dimissPopup() {
        popupWindow.dismiss();
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String str);

        void onDismiss();
    }

    /**
     * Unchecked cast to the caller's expected type; a mismatch fails with ClassCastException where
     * the result is used.
     */
    protected <T extends View> T getViewById(int id) {
        return (T) ll_container.findViewById(id);
    }
}
