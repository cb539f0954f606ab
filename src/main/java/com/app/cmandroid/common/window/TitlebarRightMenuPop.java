/*
 * Shows a focusable popup that fills its parent window, with a half-transparent black backdrop and
 * a list of MenuItem rows, and reports which row was tapped. The constructor inflates the layout,
 * binds the list through the inner adapter and wires the listeners, so a caller only sets a
 * listener and calls a show method. Picking a row closes the popup and then passes the item at
 * that position, taken from the same list the adapter shows, to the listener. A touch on the
 * container outside the list's edges also closes it.
 */
package com.app.cmandroid.common.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.cmandroid.common.R;
import com.app.cmandroid.common.model.MenuItem;
import com.app.cmandroid.common.widget.WrapWidthListView;

import java.util.List;

public class TitlebarRightMenuPop {
    public Context mContext;
    public LinearLayout llContainer;
    public PopupWindow mPopupWindow;
    public LinearLayout view;
    public WrapWidthListView listView;
    /**
     * Shared by the adapter and the click handler, so a clicked position indexes straight into it.
     * When it is null the list shows no rows.
     */
    public List<MenuItem> list;
    /**
     * Optional; when it is null, picking a row still closes the popup but reports nothing.
     */
    public onItemSelectListener onItemSelectListener;

    public interface onItemSelectListener {
        void select(MenuItem menuItem);
    }

    public TitlebarRightMenuPop(Context Context, List<MenuItem> list){
        mContext = Context;
        this.list = list;

        findView();
        registerListener();
    }

    private void findView() {

        view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_titlebar_right_menu, null);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        listView =  (WrapWidthListView) view.findViewById(R.id.menu_listview);
        listView.setAdapter(new MyAdapter(list));

        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true);
        mPopupWindow.setFocusable(true);    //让UserLayout获得焦点，响应触摸事件
        mPopupWindow.setAnimationStyle(R.style.WindowFadeStyle);

        //半透明背景
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // The backdrop is black at about half opacity (alpha 0x80 of 0xFF), so the content behind
        // stays visible but dimmed.
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.update();

    }

    private void registerListener(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();
                if(onItemSelectListener!=null){
                    onItemSelectListener.select(list.get(position));
                }
            }
        });
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the touch point, taken relative to llContainer, with listView's edges,
                // taken relative to listView's parent. A point above, below, left or right of them
                // counts as outside.
                int top = listView.getTop();
                int bottom = listView.getBottom();
                int left = listView.getLeft();
                int right = listView.getRight();
                if (event.getY() < top || event.getY() > bottom || event.getX()<left || event.getX()>right) {
                    popDismiss();
                }
                // Returning false leaves the touch unconsumed, so it is still dispatched after the
                // check.
                return false;
            }
        });
    }

    public void showAsDropDown(View parent) {

        // Despite the name, this places the window at offset 0,0 with no gravity, after starting
        // the fade-in on the container.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.window_fade_in);
        llContainer.startAnimation(animation);
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    public void popDismiss(){
        mPopupWindow.dismiss();
    }


    public void showInCenter(View parent){
        // Centres the popup, without the container fade-in that showAsDropDown starts.
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setOnItemSelectListener(TitlebarRightMenuPop.onItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    class MyAdapter extends BaseAdapter{
        List<MenuItem> contents;

        public MyAdapter(List<MenuItem> list){
            contents = list;
        }
        @Override
        public int getCount() {
            return contents!=null?contents.size():0;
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
            View contentView = View.inflate(mContext, R.layout.item_menu_user,null);
            TextView textView = (TextView) contentView.findViewById(R.id.text);
            MenuItem menuItem = contents.get(position);
            textView.setText(menuItem.getContent());
            // A drawable id of 0 means the item has no icon. The else branch clears the icon
            // explicitly.
            if(menuItem.getDrawable()!=0) {
                Drawable drawable = mContext.getResources().getDrawable(menuItem.getDrawable());
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }else{
                textView.setCompoundDrawables(null, null, null, null);
            }
            textView.setCompoundDrawablePadding(20);
            return contentView;
        }
    }
}
