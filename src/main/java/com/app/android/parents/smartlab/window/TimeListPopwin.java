/*
 * Shows a full-screen popup that lists the enabled time ranges of a video list entity, or shows a
 * hint message when no entity is given. Each constructor stores the activity and the optional
 * entity, then calls findView. findView inflates the layout, picks one of two setups depending on
 * whether the entity is null, and builds the PopupWindow. registerListener then adds touch
 * handlers that close the popup on taps outside the content area. The inner adapter reads the
 * entity's enabled options to fill a two-column grid, and callers use showInCenter and mpopDismiss
 * to open and close it.
 */
package com.app.android.parents.smartlab.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.android.parents.R;
import com.app.cmandroid.common.utils.DpUtil;
import com.app.cmandroid.common.utils.GridSpacingItemDecoration;
import com.app.data.smartlab.responseentity.OptionEntity;
import com.app.data.smartlab.responseentity.VideoListEntity;

import java.util.List;

//代表有效的时间段
public class TimeListPopwin {
    private Activity activity;

    private PopupWindow popupWindow;
    private RecyclerView recyclerView;

    /**
     * Null when the popup is built with the one-argument constructor; findView uses that null to
     * choose the no-schedule setup.
     */
    private VideoListEntity entity;
    private TimeListAdapter adapter;
    private TextView tvClass;
    private TextView tvTitle;

    private LinearLayout view;
    private RelativeLayout rlContent;
    private LinearLayout llContainer;
    private LinearLayout llContent;

    //有配置时间表时的页面
    public TimeListPopwin(Activity activity, VideoListEntity entity) {
        // The entity must be assigned before findView runs, because findView checks it to choose
        // between the list and the hint.
        this.activity = activity;
        this.entity = entity;
        findView();
        registerListener();
    }

    //没有配置时间表时的页面
    public TimeListPopwin(Activity activity) {
        this.activity = activity;
        findView();
        registerListener();
    }

    private void findView() {
        // Inflated without a parent, so the PopupWindow created below becomes the only container
        // for this root view.
        view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.pop_timelist,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvClass = (TextView) view.findViewById(R.id.tvClass);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        rlContent = (RelativeLayout) view.findViewById(R.id.rlContent);

        llContainer = (LinearLayout) view.findViewById(R.id.llContainer);
        llContent = (LinearLayout) view.findViewById(R.id.llContent);

        if (entity != null) {
            setHasTimeConfig();
        } else {
            setNoTimeConfig();
        }

        // Sized to match the parent in both directions and focusable, so the translucent
        // background covers the whole screen and the popup receives key input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popShowStyle);
        //PopupWindow window 设置了背景色之后可以响应back键
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setFocusable(true);

        //更新popupWindow的状态
        popupWindow.update();
    }

    private void registerListener() {

        ////点击内容以外的view,dismiss popwin
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to llContainer and are compared with rlContent's
                // bounds inside it; a touch outside those bounds dismisses the popup.
                int top = rlContent.getTop();
                int bottom = rlContent.getBottom();
                int left = rlContent.getLeft();
                int right = rlContent.getRight();
                // For example, if rlContent spans y 200 to 900, a touch at y 150 or y 950
                // dismisses the popup, while a touch at y 500 passes through.
                if (event.getY() < top || event.getY() > bottom || event.getX() < left || event.getX() > right) {
                    mpopDismiss();
                }

                // Returning false leaves the event unconsumed, so it can still reach other views.
                return false;
            }
        });

        rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The same check one level deeper: a touch inside rlContent but outside llContent
                // also dismisses the popup.
                int top = llContent.getTop();
                int bottom = llContent.getBottom();
                int left = llContent.getLeft();
                int right = llContent.getRight();
                if (event.getY() < top || event.getY() > bottom || event.getX() < left || event.getX() > right) {
                    mpopDismiss();
                }

                return false;
            }
        });
    }

    //有配置时间列表的视图
    private void setHasTimeConfig() {

        recyclerView.setVisibility(View.VISIBLE);

        adapter = new TimeListAdapter(entity);
        // Two columns with auto-measure on, so the RecyclerView can size itself to its items
        // inside the popup.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        // Spacing of 10dp, converted to pixels for the current screen density, between the cells
        // of the two-column grid.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DpUtil.dip2px(activity, 10), true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        tvClass.setText(entity.getLabel());
    }

    //未配置时间列表的视图
    private void setNoTimeConfig() {
        recyclerView.setVisibility(View.GONE);
        tvClass.setText(activity.getString(R.string.msg_notime_hint));
        tvClass.setTextColor(ContextCompat.getColor(activity, R.color.primaryColor));
        // A plain float size is read as scaled pixels, so this sets 16sp.
        tvClass.setTextSize(16);

        LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // Margins are raw pixels in left, top, right, bottom order, so how large they look depends
        // on the screen density.
        lp.setMargins(150,145,150,90);
        tvClass.setLayoutParams(lp);

        tvTitle.setVisibility(View.GONE);
    }

    /**
     * A non-static inner class, so it can use the outer activity to build its inflater; it keeps
     * its own reference to the same entity.
     */
    class TimeListAdapter extends RecyclerView.Adapter<TimeListAdapter.TimeViewHolder> {
        private VideoListEntity entity;
        private LayoutInflater inflater;

        public TimeListAdapter(VideoListEntity entity) {
            this.entity = entity;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public TimeListAdapter.TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.pop_item_time, parent, false);
            return new TimeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TimeListAdapter.TimeViewHolder holder, final int position) {
            // Each row shows the start time, a dash, then the end time; an option with start 08:00
            // and end 09:30 shows 08:00—09:30.
            List<OptionEntity> entities = entity.getEnable_options();
            OptionEntity entity = entities.get(position);
            StringBuffer buffer = new StringBuffer(entity.getStart_at());
            holder.tvTime.setText(buffer.append("—").append(entity.getEnd_at()));
        }

        @Override
        public int getItemCount() {
            // A null option list counts as zero rows, so onBindViewHolder is not called for it.
            return entity.getEnable_options() == null ? 0 : entity.getEnable_options().size();
        }

        public class TimeViewHolder extends RecyclerView.ViewHolder {
            TextView tvTime;

            public TimeViewHolder(View itemView) {
                super(itemView);
                tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            }
        }
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        // Changes the alpha of the given activity's whole window, not the popup's; 1.0 is opaque
        // and lower values fade the window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //关闭popWin
    public void mpopDismiss() {
        popupWindow.dismiss();
    }


    public void showInCenter(View parent) {
        // Placed at the center of the window that holds parent, with no offset; parent only
        // identifies that window.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
