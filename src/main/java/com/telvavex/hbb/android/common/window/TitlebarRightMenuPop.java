/*
 * Shows MenuItem rows in a popup that fills the window over a translucent backdrop and reports the
 * chosen item to one listener. The constructor builds the views and the popup in findView before
 * registerListener wires handlers onto them. Choosing a row closes the popup and then passes that
 * row's item to the listener; touching the container outside the list only closes it.
 * showAsDropDown also fades the container in, while showInCenter does not.
 */
package com.telvavex.hbb.android.common.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.model.MenuItem;
import com.telvavex.hbb.android.common.widget.WrapWidthListView;

import java.util.List;

public class TitlebarRightMenuPop {
    public PopupWindow mPopupWindow;
    public Context mContext;
    public LinearLayout view;
    public List<MenuItem> list;
    public onItemSelectListener onItemSelectListener;
    public WrapWidthListView listView;
    public LinearLayout llContainer;

    public TitlebarRightMenuPop(Context mContext, List<MenuItem> list) {
        this.mContext = mContext;
        this.list = list;
        findView();
        registerListener();

    }

    private void findView() {
        // Inflated with no parent, so the root's own layout params are not applied; the popup size
        // set below decides its extent.
        view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_titlebar_right_menu, null);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        listView = (WrapWidthListView) view.findViewById(R.id.menu_listview);

        listView.setAdapter(new MyAdapter(list));
        // MATCH_PARENT on both axes makes the popup cover the whole window, so the list sits
        // inside a full-screen dimmed area; the last argument makes it focusable.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        // ARGB color with alpha 0x80 over black, drawn behind the layout as a half-transparent
        // dim.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.update();
    }

    private void registerListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so the listener runs with the menu already
                // closed; the position indexes the same list the adapter shows.
                mPopupWindow.dismiss();
                if (onItemSelectListener != null) {
                    onItemSelectListener.select(list.get(position));
                }
            }
        });

        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The list bounds are in its parent's coordinates while event X and Y are relative
                // to llContainer, so the test lines up only when the list's parent is llContainer.
                int top = listView.getTop();
                int bottom = listView.getBottom();
                int left = listView.getLeft();
                int right = listView.getRight();

                // a touch outside the menu list closes the popup
                if (event.getY() < top
                        || event.getY() > bottom
                        || event.getX() < left
                        || event.getX() > right) {
                    popDismiss();
                }
                // Returning false leaves the touch unconsumed, so the container still handles it
                // after this check.
                return false;
            }
        });
    }

    /**
     * Places the popup at offset 0,0 with no gravity rather than below the given view; the view
     * only supplies the window to attach to. The fade-in runs on the container as the popup
     * appears.
     */
    public void showAsDropDown(View view) {
        Animation showAnim = AnimationUtils.loadAnimation(mContext, R.anim.window_fade_in);
        llContainer.startAnimation(showAnim);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    public void popDismiss() {
        mPopupWindow.dismiss();
    }

    public void showInCenter(View view) {
        mPopupWindow.showAtLocation(view,Gravity.CENTER,0,0);

    }

    class MyAdapter extends BaseAdapter {
        List<MenuItem> contents;

        public MyAdapter(List<MenuItem> contents) {
            this.contents = contents;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
            return contents == null ? 0 : contents.size();
        }

        @Override
        public Object getItem(int position) {
            return contents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_menu_user, null);
            TextView textView = (TextView) view.findViewById(R.id.text);
            MenuItem data = contents.get(position);
            textView.setText(data.getContent());
            // A drawable id of 0 means no icon. setCompoundDrawables draws nothing without bounds,
            // hence setBounds at the drawable's minimum size; the else branch clears any icon.
            if (data.getDrawable() != 0) {
                Drawable drawable = mContext.getResources().getDrawable(data.getDrawable());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
            textView.setCompoundDrawablePadding(20);
            return view;
        }
    }

    public void setOnItemSelectListener(TitlebarRightMenuPop.onItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface onItemSelectListener {
        void select(MenuItem item);
    }
}
