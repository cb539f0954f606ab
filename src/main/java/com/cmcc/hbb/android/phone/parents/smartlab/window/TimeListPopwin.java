/*
 * Builds a full-screen, focusable popup that lists the enabled time slots of a VideoListEntity as
 * a two-column grid, or shows a hint with no list when no entity is given. Each constructor stores
 * its arguments and then calls findView, which inflates pop_timelist and picks a layout by whether
 * entity is null, so entity must be set before findView runs. registerListener then adds touch
 * handlers on two nested boxes, so a touch outside the inner content dismisses the popup.
 * showInCenter displays the popup and mpopDismiss closes it, and the inner adapter reads the slot
 * list straight from the entity.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.window;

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

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.GridSpacingItemDecoration;
import com.telvavex.hbb.data.smartlab.responseentity.OptionEntity;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

/**
 * Time List for Smart Lab
 */

public class TimeListPopwin {

    private LinearLayout view;
    private Activity activity;
    private PopupWindow popupWindow;
    private RelativeLayout rlContent;
    private RecyclerView recyclerView;
    private LinearLayout llContainer,llContent;
    private TextView tvClass, tvTitle;
    private TimeListAdapter adapter;
    /**
     * Null when the popup is built with the one-argument constructor, which makes findView choose
     * the no-time layout.
     */
    private VideoListEntity entity;

    public TimeListPopwin(Activity activity, VideoListEntity entity){
        this.activity = activity;
        this.entity = entity;
        findView();
        registerListener();
    }

    /**
     * Leaves entity null, so the popup shows the hint text instead of a list.
     */
    public TimeListPopwin(Activity activity){
        this.activity = activity;
        findView();
        registerListener();
    }

    private void findView() {
        view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.pop_timelist,null);
        recyclerView = (RecyclerView)view. findViewById(R.id.recyclerView);
        tvClass = (TextView)view.findViewById(R.id.tvClass);
        tvTitle = (TextView)view.findViewById(R.id.tvTitle);
        rlContent = (RelativeLayout)view. findViewById(R.id.rlContent);
        llContainer = (LinearLayout) view.findViewById(R.id.llContainer);
        llContent = (LinearLayout) view.findViewById(R.id.llContent);

        if(null != entity){
            setHasTimeConfig();
        }else{
            setNoTimeConfig();
        }

        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window; the
        // last argument makes it focusable.
        popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setAnimationStyle(R.style.popShowStyle);
        // ARGB 0x50000000 is black at alpha 0x50 out of 0xFF, which dims what lies behind the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setFocusable(true);
        popupWindow.update();
    }

    private void registerListener() {
        // A touch that lands outside rlContent's box dismisses the popup; for example, if
        // rlContent spans y 300 to 900, a touch at y 1000 closes it. Returning false leaves the
        // event unconsumed.
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = rlContent.getTop();
                int bottom = rlContent.getBottom();
                int left = rlContent.getLeft();
                int right = rlContent.getRight();
                if (event.getY() < height || event.getY() > bottom || event.getX() < left || event.getX() > right) {
                    mpopDismiss();
                }

                return false;
            }
        });

        // Applies the same test one level in: a touch inside rlContent but outside llContent's box
        // also dismisses the popup.
        rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = llContent.getTop();
                int bottom = llContent.getBottom();
                int left = llContent.getLeft();
                int right = llContent.getRight();
                if (event.getY() < height || event.getY() > bottom || event.getX() < left || event.getX() > right) {
                    mpopDismiss();
                }

                return false;
            }
        });

    }

    private void setHasTimeConfig() {
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new TimeListAdapter(entity);
        // With two columns, slots fill left to right in pairs; auto-measure lets the grid size
        // itself to its items.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        // Adds 10 dp of spacing between items in the two columns, converted to pixels for this
        // activity's density.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DpUtil.dip2px(activity, 10), true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        tvClass.setText(entity.getLabel());
    }

    private void setNoTimeConfig() {
        recyclerView.setVisibility(View.GONE);
        // The hint replaces the label and is shown in green at 16 sp, since setTextSize takes sp
        // by default.
        tvClass.setText(activity.getString(R.string.msg_notime_hint));
        tvClass.setTextColor(ContextCompat.getColor(activity, R.color.primaryGreen));
        tvClass.setTextSize(16);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setMargins takes raw pixels, so these margins are not scaled by screen density.
        lp.setMargins(150,145,150,90);
        tvClass.setLayoutParams(lp);
        tvTitle.setVisibility(View.GONE);
    }

    /**
     * Sets the alpha of the given activity's whole window, from 0 for transparent to 1 for opaque.
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void mpopDismiss() {
        popupWindow.dismiss();
    }

    public void showInCenter(View parent) {
        // parent only supplies the window to attach to; the popup is centred with no offset.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Binds one text row for each enabled option of the entity it was built with.
     */
    class TimeListAdapter extends RecyclerView.Adapter<TimeListAdapter.TimeViewHolder>{

        private LayoutInflater inflater;
        private VideoListEntity entity;

        public TimeListAdapter(VideoListEntity entity){
            this.entity = entity;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.pop_item_time,parent,false);
            return new TimeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TimeViewHolder holder, int position) {
            OptionEntity optionEntity = entity.getEnable_options().get(position);
            // Joins start and end with an em dash, so a slot from 09:00 to 10:00 reads
            // 09:00—10:00.
            StringBuffer sb = new StringBuffer(optionEntity.getStart_at());
            holder.tvTime.setText(sb.append("—").append(optionEntity.getEnd_at()));
        }

        @Override
        public int getItemCount() {
            // A null option list counts as zero items, so RecyclerView does not ask
            // onBindViewHolder for any position.
            return entity.getEnable_options() == null ? 0 : entity.getEnable_options().size();
        }

        public class TimeViewHolder extends RecyclerView.ViewHolder{

            TextView tvTime;

            public TimeViewHolder(View itemView) {
                super(itemView);
                // The text view is looked up once per created row, so binding only has to set the
                // text.
                tvTime = (TextView)itemView.findViewById(R.id.tvTime);
            }
        }
    }


}
