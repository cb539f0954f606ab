/*
 * Shows a full-screen popup with a grid of three publish actions: take photo, album and take
 * video. The constructor inflates the layout, makes the popup focusable and dismissable by outside
 * touch, then builds the grid in initView and installs the touch handler in registerListener,
 * which reads the grid initView assigned. Callers react to a chosen action by passing a listener
 * to setOnItemClickListener, which forwards it to that grid.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.publish.adapter.PublishActionAdapter;

public class PublishActionWindow extends PopupWindow {

    private Context context;
    private View window;
    LinearLayout action_layout;
    // adapters
    private PublishActionAdapter adapter;
    // views
    private GridView actionGrid;

    public PublishActionWindow(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's layout params are not applied; the popup size
        // is set explicitly below.
        this.window = LayoutInflater.from(context).inflate(R.layout.window_publish_action, null);
        // 绑定layout
        this.setContentView(window);
        // 设置宽高
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.WindowFadeStyle);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A fully transparent background (alpha 0), so the popup adds no visible backdrop of its
        // own.
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        ButterKnife.bind(this, window);
        initView();
        registerListener();
    }

    public void initView() {
        adapter = new PublishActionAdapter();
        actionGrid = (GridView) window.findViewById(R.id.action_grid);

        action_layout = (LinearLayout) window.findViewById(R.id.action_layout);

        actionGrid.setAdapter(adapter);
        Animation controller = AnimationUtils.loadAnimation(context,
                R.anim.bottomtoshow);
        LayoutAnimationController lac = new LayoutAnimationController(controller);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Each grid cell starts its bottomtoshow animation half an animation duration after the
        // previous one, in child order.
        lac.setDelay(0.5f);
        actionGrid.setLayoutAnimation(lac);
        adapter.add(new PublishActionAdapter.PublishAction(R.drawable.icon_take_photo, R.string.take_photo));
        adapter.add(new PublishActionAdapter.PublishAction(R.drawable.icon_select_photo, R.string.album));
        adapter.add(new PublishActionAdapter.PublishAction(R.drawable.icon_popwin_publish_small_video, R.string.take_video));
    }

    public void registerListener() {
        // 监听window的触摸事件
        window.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 判断是否点击到功能列表
                int top = actionGrid.getTop();
                int bottom = actionGrid.getBottom();
                if (event.getY() < top || event.getY() > bottom) {
                    // 如果点击其他地方，关闭窗口
                    dismiss();
                }
                // Returning false leaves the event unconsumed, so the root view's own touch
                // handling still runs.
                return false;
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // The grid is assigned by initView during construction, so this works on any constructed
        // window.
        actionGrid.setOnItemClickListener(onItemClickListener);
    }
}
