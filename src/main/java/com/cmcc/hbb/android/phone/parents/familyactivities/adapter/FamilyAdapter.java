/*
 * Feeds a load-more RecyclerView with FamilyActivityEntity rows, each inflated from
 * activity_family_item and bound to ItemViewHolder fields through ButterKnife. onBindHolder fills
 * in the date and the first course title. It then picks a course-resource layout for type 2, or
 * otherwise a family-activity layout whose star and texts depend on the status passed to the
 * constructor. Taps on the title, the row and the done area go to two listener interfaces set
 * through setters. swapData, addAll and clear change the backing list and call
 * notifyDataSetChanged, and getMin reports the last entry's update time.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter extends LoadMoreRecylerViewAdapter {
    /**
     * The constructor replaces this with the caller's list, so swapData, addAll and clear change
     * that same list object, not a private copy.
     */
    List<FamilyActivityEntity> infos = new ArrayList<>();
    private Context context;
    private Drawable drawableLeft;
    /**
     * Fixed per adapter by the constructor. For non-course rows, 1 selects the finished look and
     * any other value selects the waiting look.
     */
    private int mStatus;
    OnItemOptionsClickListener optionsClickListener;
    OnCourseTitleClickListener oncourseTitleClickListener;


    public FamilyAdapter(Context context, List<FamilyActivityEntity> infos, int status) {
        this.context = context;
        this.infos = infos;
        this.mStatus = status;
        // One Drawable instance is shared by every activity row's family_ifdone.
        // setCompoundDrawables draws it using its existing bounds, which is why the bounds are set
        // once here.
        drawableLeft = context.getResources().getDrawable(R.mipmap.camera);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());//必须设置图片大小，否则不显示
    }

    @Override
    public int getCount() {
        return infos != null ? infos.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_family_item, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        // Views are reused, so every branch below must set each view it touches. When courses is
        // non-empty but the first title is empty, the title, link and today views are hidden as
        // when there are no courses.
        final FamilyActivityEntity item = infos.get(position);
        final List<CourseEntity> courses = item.getCourses();
        final ItemViewHolder holder1 = (ItemViewHolder) holder;
        TextView family_class_name = holder1.family_class_name;
        String time = DateUtils.getFamilyExerciseCreateTime(context, item.getUpdated_at());
        holder1.famly_date.setText(time);
        if (courses.size() != 0) {
            if (courses.get(0).toString() != null && !"".equals(courses.get(0).getTitle())) {
                holder1.lianjie.setVisibility(View.VISIBLE);
                holder1.family_class_name.setVisibility(View.VISIBLE);
                holder1.family_class_name.setText(courses.get(0).getTitle());
                holder1.family_today.setVisibility(View.VISIBLE);
            } else {
                holder1.family_class_name.setVisibility(View.GONE);
                holder1.lianjie.setVisibility(View.GONE);
                holder1.family_today.setVisibility(View.GONE);
            }
        } else {
            holder1.family_class_name.setVisibility(View.GONE);
            holder1.lianjie.setVisibility(View.GONE);
            holder1.family_today.setVisibility(View.GONE);
        }

        // Type 2 rows take the course layout. setGone hides the checkbox, both layouts, the
        // divider view, today and the link icon, so today and lianjie stay hidden even when the
        // title check above made them visible. Any other type takes the activity layout.
        if (item.getType() == 2) {//课程资源
            setGone(holder1.family_syn, holder1.family_candone, holder1.view, holder1.family_activity, holder1.family_today, holder1.lianjie);
            setWhenIsCourse(holder1.famly_type, holder1.family_ifdone, holder1.family_class_name);
        } else {//家庭活动
            setWhenIsActivity(holder1.famly_type, holder1.family_syn, holder1.family_candone, holder1.family_activity, holder1.view, holder1.family_ifdone);
            holder1.family_class_content.setText(item.getContent());
            // Both branches give the title the same blue colour.
            family_class_name.setTextColor(context.getResources().getColor(R.color.hbb_secondary_blue_color));
            // Example: with mStatus 1 a row shows the yellow star, the already string in gray and
            // next on family_ifdone. With mStatus 0 or any other value it shows the gray star, the
            // waiting string in blue and now.
            if (mStatus == 1) {//已完成
                holder1.family_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.star_yellow));
                holder1.family_wating.setText(context.getResources().getString(R.string.already));
                holder1.family_wating.setTextColor(context.getResources().getColor(R.color.dark_gray_9999));
                holder1.family_ifdone.setText(context.getResources().getString(R.string.next));
            } else {//等待中
                holder1.family_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.star_gray));
                holder1.family_wating.setText(context.getResources().getString(R.string.wating));
                holder1.family_wating.setTextColor(context.getResources().getColor(R.color.hbb_secondary_blue_color));
                holder1.family_ifdone.setText(context.getResources().getString(R.string.now));
            }
        }
        //没有课程时，课程标题不可点击
        if (courses.size() != 0) {
            // The handler calls infos.get(position) at click time, with position fixed at bind
            // time, so it reports whichever entity sits at that index by then.
            family_class_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oncourseTitleClickListener.click(infos.get(position));
                }
            });
        }
        // Tapping the row area reports the item through onItemClick; nothing happens until a
        // listener has been set.
        holder1.family_realitive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionsClickListener != null) {
                    optionsClickListener.onItemClick(infos.get(position));
                }
            }
        });
        holder1.family_wipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionsClickListener != null) {
                    // The checkbox is read when family_wipe is pressed, so onDoneClick gets its
                    // checked state at that moment, not at bind time.
                    optionsClickListener.onDoneClick(holder1.family_syn.isChecked(), infos.get(position));
                }
            }
        });
    }

    /**
     * Activity variant: shows the activity-only views, puts the camera icon on the left of
     * family_ifdone, and places family_ifdone at the right edge, vertically centred, with a
     * 20-pixel right margin (setMargins takes pixels).
     */
    private void setWhenIsActivity(TextView famly_type, CheckBox family_syn, LinearLayout family_candone, LinearLayout family_activity, View view, TextView family_ifdone) {
        famly_type.setText(context.getString(R.string.from_familyactivity));
        family_syn.setVisibility(View.VISIBLE);
        family_candone.setVisibility(View.VISIBLE);
        family_activity.setVisibility(View.VISIBLE);

        view.setVisibility(View.VISIBLE);

        family_ifdone.setCompoundDrawables(drawableLeft, null, null, null);
        // New layout params replace the old ones on every bind, which undoes any centred placement
        // a course row left on a reused view.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(0, 0, 20, 0);
        family_ifdone.setLayoutParams(lp);
    }

    /**
     * Course variant: sets the label and the see text, removes the compound icon and centres
     * family_ifdone in its parent. The other course-only visibility changes come from setGone.
     */
    private void setWhenIsCourse(TextView famly_type, TextView family_ifdone, TextView family_class_name) {
        famly_type.setText(context.getString(R.string.classresourse));
        family_ifdone.setText(context.getResources().getString(R.string.see));
        family_ifdone.setCompoundDrawables(null, null, null, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        family_ifdone.setLayoutParams(lp);
        family_class_name.setTextColor(context.getResources().getColor(R.color.hbb_secondary_blue_color));
    }

    //家庭活动
    public interface OnItemOptionsClickListener {
        void onItemClick(FamilyActivityEntity item);

        void onDoneClick(boolean isedited, FamilyActivityEntity item);
    }

    //课程资源
    public interface OnCourseTitleClickListener {
        void click(FamilyActivityEntity item);
    }

    /**
     * The fields stay non-private because FamilyAdapter$ItemViewHolder_ViewBinding assigns and
     * clears them directly. ButterKnife.bind in the constructor fills all sixteen.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.famly_date)
        TextView famly_date;
        @BindView(R.id.family_class_name)
        TextView family_class_name;
        @BindView(R.id.family_class_content)
        TextView family_class_content;
        @BindView(R.id.family_wating)
        TextView family_wating;
        @BindView(R.id.family_ifdone)
        TextView family_ifdone;
        @BindView(R.id.family_today)
        TextView family_today;
        @BindView(R.id.famly_type)
        TextView famly_type;
        @BindView(R.id.family_star)
        ImageView family_star;
        @BindView(R.id.family_tab)
        ImageView family_tab;
        @BindView(R.id.lianjie)
        ImageView lianjie;
        @BindView(R.id.family_wipe)
        RelativeLayout family_wipe;
        @BindView(R.id.family_realitive)
        RelativeLayout family_realitive;
        @BindView(R.id.family_candone)
        LinearLayout family_candone;
        @BindView(R.id.family_view)
        View view;
        @BindView(R.id.family_activity)
        LinearLayout family_activity;
        @BindView(R.id.family_syn)
        CheckBox family_syn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hides the six given views in argument order and never shows them again. For other rows, the
     * title block and setWhenIsActivity make them visible again.
     */
    public void setGone(CheckBox isedit, LinearLayout famly_started, View view, LinearLayout shanchu, TextView fenxiang, ImageView centertab) {

        isedit.setVisibility(View.GONE);
        famly_started.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        shanchu.setVisibility(View.GONE);
        fenxiang.setVisibility(View.GONE);
        centertab.setVisibility(View.GONE);
    }

    public void swapData(List<FamilyActivityEntity> infos) {
        // Replaces the contents: a non-empty list is copied in after clearing, while null or empty
        // input leaves the adapter empty. Both paths refresh the view.
        if (infos != null && infos.size() != 0) {
            this.infos.clear();
            this.infos.addAll(infos);
            notifyDataSetChanged();
        } else {
            this.infos.clear();
            notifyDataSetChanged();
        }
    }

    public void addAll(List<FamilyActivityEntity> infos) {
        // Appends a page of entities; null or empty input is ignored and causes no refresh.
        if (infos != null && infos.size() != 0) {
            this.infos.addAll(infos);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.infos.clear();
        notifyDataSetChanged();
    }

    public String getMin() {
        // Returns the last entity's updated_at as text, taken in list order. For example, a last
        // entry with updated_at 1500 gives 1500, and an empty list gives 0.
        if (infos.size() != 0) {
            return "" + infos.get(infos.size() - 1).getUpdated_at();
        } else {
            return "0";
        }
    }

    /**
     * The click handlers read the listener fields only when tapped, so a listener set after
     * binding still receives later clicks.
     */
    public void setOnItemOptionsClickListener(OnItemOptionsClickListener listener) {
        this.optionsClickListener = listener;
    }

    public void setOnCourseTitleClickListener(OnCourseTitleClickListener listener) {
        this.oncourseTitleClickListener = listener;
    }
}
