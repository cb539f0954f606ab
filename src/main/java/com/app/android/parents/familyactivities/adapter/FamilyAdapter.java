/*
 * Feeds a load-more RecyclerView with family activity entries held in infos. onCreateHolder
 * inflates one item layout per row, and onBindHolder fills it with the date and the first course
 * title. It then applies either a course look (type "2") or an activity look whose star and texts
 * depend on status "1". Clicks go to two listener interfaces set from outside. swapData, addAll
 * and clear change infos and call notifyDataSetChanged, while getMin reads the updated_at of the
 * last entry. Because holders are recycled, visibility, the compound drawable and layout params
 * are set in both branches.
 */
package com.app.android.parents.familyactivities.adapter;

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

import com.app.android.parents.R;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.domain.teaching.responseentity.CourseEntity;
import com.app.domain.teaching.responseentity.FamilyActivityEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter extends LoadMoreRecylerViewAdapter {
    /**
     * Replaced by the constructor's list, which the adapter then uses and mutates directly rather
     * than copying.
     */
    private List<FamilyActivityEntity> infos = new ArrayList<>();
    private Context context;
    /**
     * Camera icon shown left of family_ifdone on activity rows; its bounds are set once in the
     * constructor.
     */
    private Drawable drawableLeft;
    private OnItemOptionsClickListener optionsClickListener;
    /**
     * Not null-checked at click time, so it must be set before a course title is tapped.
     */
    private OnCourseTitleClickListener oncourseTitleClickListener;

    public FamilyAdapter(Context context, List<FamilyActivityEntity> list) {
        this.context = context;
        this.infos = list;
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to
        // its minimum size or the icon draws with empty bounds.
        drawableLeft = context.getResources().getDrawable(R.mipmap.camera);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return infos != null ? infos.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_family_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int i) {
        final FamilyActivityEntity familyActivity = infos.get(i);
        // getCourses must not return null, since size() is called on the result below.
        final List<CourseEntity> courseEntities = familyActivity.getCourses();

        ItemViewHolder holder1;
        holder1 = (ItemViewHolder) holder;
        final TextView className = holder1.family_class_name;
        final ItemViewHolder vh = holder1;

        // 不管是活动还是课程,都显示时间
        String date = DateUtils.getFamilyExerciseCreateTime(context, familyActivity.getUpdated_at());
        vh.famly_date.setText(date);

        // 显示第一个课程的名称
        if (courseEntities.size() != 0) {
            // The text test runs against getTitle, while the null test runs against toString().
            // With an empty title and a non-empty list, the title, link icon and today tag are
            // hidden.
            if (courseEntities.get(0).toString() != null && !"".equals(courseEntities.get(0).getTitle())) {
                // Example: first course titled "Math" makes the link icon, title and today tag
                // visible; a type "2" entry then hides the icon and tag again further down.
                vh.lianjie.setVisibility(View.VISIBLE);
                vh.family_class_name.setVisibility(View.VISIBLE);
                vh.family_class_name.setText(courseEntities.get(0).getTitle());
                vh.family_today.setVisibility(View.VISIBLE);
            } else {
                vh.family_class_name.setVisibility(View.GONE);
                vh.lianjie.setVisibility(View.GONE);
                vh.family_today.setVisibility(View.GONE);
            }
        } else {
            // With no courses the title pieces are hidden, and no title click listener is attached
            // further down.
            vh.family_class_name.setVisibility(View.GONE);
            vh.lianjie.setVisibility(View.GONE);
            vh.family_today.setVisibility(View.GONE);
        }

        // 普通的活动,课程
        if ("2".equals(familyActivity.getType())) {
            // Runs after the title block, so on course rows the today tag and link icon end up
            // hidden even when a title exists; only the title stays visible.
            setGone(vh.family_syn, vh.family_candone, vh.view, vh.family_activity, vh.family_today, vh.lianjie);
            setWhenIsCourse(vh.famly_type, vh.family_ifdone, vh.family_class_name);
        } else {
            // Activity rows restore the views that the course branch hides and reattach the icon,
            // since this holder may last have shown a course.
            setWhenIsActivity(vh.famly_type, vh.family_syn, vh.family_candone, vh.family_activity, vh.view, vh.family_ifdone);
            vh.family_class_content.setText(familyActivity.getContent());
            // Resets the title color that setWhenIsCourse turns gray on course rows.
            className.setTextColor(context.getResources().getColor(R.color.text_lianjie_color));

            // Status "1" shows the yellow star and finished texts; any other value, including
            // null, gets the gray star and waiting texts.
            if ("1".equals(familyActivity.getStatus())) {
                vh.family_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.star_yellow));
                vh.family_wating.setText(context.getResources().getString(R.string.already));
                vh.family_wating.setTextColor(context.getResources().getColor(R.color.dark_gray_9999));
                vh.family_ifdone.setText(context.getResources().getString(R.string.next));
            } else {
                vh.family_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.star_gray));
                vh.family_wating.setText(context.getResources().getString(R.string.wating));
                vh.family_wating.setTextColor(context.getResources().getColor(R.color.primaryColor));
                vh.family_ifdone.setText(context.getResources().getString(R.string.now));
            }
        }

        // 有课程列表
        if (courseEntities.size() != 0) {
            // Captures this binding's courseEntities, so a tap sends the url of the first course
            // of the entry bound at that time.
            className.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oncourseTitleClickListener.click(courseEntities.get(0).getUrl());
                }
            });
        }

        // 点击事件监听
        vh.family_realitive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsClickListener != null) {
                    // i is the bound position, but infos is read at tap time, so the entry passed
                    // is whichever sits at that index when tapped.
                    optionsClickListener.onItemClick(infos.get(i));
                }
            }
        });

        vh.family_wipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsClickListener != null) {
                    // Passes the checkbox state as read at tap time together with the entry.
                    optionsClickListener.onDoneClick(vh.family_syn.isChecked(), infos.get(i));
                }
            }
        });
    }

    /**
     * Fields are non-private so the binding class in the same package can assign them;
     * ButterKnife.bind in the constructor fills them all.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.famly_date)
        TextView famly_date;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the activity-only views and puts the camera icon on family_ifdone, then gives it new
     * params: right-aligned, vertically centered, with a 20 px right margin.
     */
    private void setWhenIsActivity(TextView famly_type, CheckBox family_syn, LinearLayout family_candone, LinearLayout family_activity, View view, TextView family_ifdone) {
        famly_type.setText(context.getString(R.string.from_familyactivity));
        family_syn.setVisibility(View.VISIBLE);
        family_candone.setVisibility(View.VISIBLE);
        family_activity.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        family_ifdone.setCompoundDrawables(drawableLeft, null, null, null);
        // Fresh params on each bind replace whatever setWhenIsCourse set earlier on a recycled
        // holder.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(0, 0, 20, 0);
        family_ifdone.setLayoutParams(layoutParams);
    }

    /**
     * Course look: "see" text, no icon and ifdone centered in its parent; the activity branch
     * undoes the gray title color.
     */
    private void setWhenIsCourse(TextView famly_type, TextView family_ifdone, TextView family_class_name) {
        famly_type.setText(context.getString(R.string.classresourse));
        family_ifdone.setText(context.getResources().getString(R.string.see));
        family_ifdone.setCompoundDrawables(null, null, null, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        family_ifdone.setLayoutParams(layoutParams);
        family_class_name.setTextColor(context.getResources().getColor(R.color.dimGray_3));
    }

    /**
     * Hides the six views that only activity rows or the title block show.
     */
    public void setGone(final CheckBox family_syn, LinearLayout family_candone, View view, LinearLayout family_activity, TextView family_today, ImageView lianjie) {
        family_syn.setVisibility(View.GONE);
        family_candone.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        family_activity.setVisibility(View.GONE);
        family_today.setVisibility(View.GONE);
        lianjie.setVisibility(View.GONE);
    }

    /**
     * A non-empty list replaces the contents after clearing, while null or empty just clears; both
     * branches notify.
     */
    public void swapData(List<FamilyActivityEntity> list) {
        if (list != null && list.size() != 0) {
            infos.clear();
            infos.addAll(list);
            notifyDataSetChanged();
        } else {
            infos.clear();
            notifyDataSetChanged();
        }
    }

    public void addAll(List<FamilyActivityEntity> list) {
        // Appends; a null or empty list is ignored and no notify is sent.
        if (list != null && list.size() != 0) {
            infos.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Also empties the caller's list, since infos is that list.
        infos.clear();
        notifyDataSetChanged();
    }

    public String getMin() {
        // Example: with three entries it returns the third's updated_at as a string via + ""; with
        // none it returns "0".
        return infos.size() != 0 ? infos.get(infos.size() - 1).getUpdated_at() + "" : "0";
    }

    public void setOnItemOptionsClickListener(OnItemOptionsClickListener optionsClickListener) {
        // null is allowed, because item and done clicks check for it.
        this.optionsClickListener = optionsClickListener;
    }

    public void setOnCourseTitleClickListener(OnCourseTitleClickListener oncourseTitleClickListener) {
        this.oncourseTitleClickListener = oncourseTitleClickListener;
    }

    public interface OnCourseTitleClickListener {
        /**
         * Receives the first course's url when a course title is tapped.
         */
        void click(String url);
    }

    public interface OnItemOptionsClickListener {
        /**
         * done is the family_syn checkbox state at tap time.
         */
        void onDoneClick(boolean done, FamilyActivityEntity familyActivityEntity);

        /**
         * Called for taps on the family_realitive area.
         */
        void onItemClick(FamilyActivityEntity c);
    }

}
