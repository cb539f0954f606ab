/*
 * Shows attendance records in a RecyclerView as a timeline with the newest day first. Each list
 * item is a wrapper, and only the first entity of each wrapper is read, both for sorting and for
 * display. Every mutator (addAll, swapData, addData) changes the list, re-sorts it by that
 * entity's attendance day and refreshes the whole view. For attended days that have photos,
 * onBindViewHolder attaches an ImageClickListener. The listener opens BigImagePreviewActivity with
 * those photos and casts the adapter's context to Activity for the transition.
 */
package com.cmcc.hbb.android.phone.parents.checkin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.ViewHolder> {

    Context context;
    /**
     * One row per wrapper, kept in descending day order by sort(). Each wrapper must hold at least
     * one entity, because get(0) is read without a check.
     */
    private List<AttendanceEntityWrapper> list = new ArrayList<>();

    public CheckInAdapter(Context context) {
        this.context = context;
    }

    /**
     * 追加数据并重新排序
     */
    public void addAll(List<AttendanceEntityWrapper> wrapperList) {
        // The new items are appended and the whole list is re-sorted, so the order the caller
        // passes them in does not matter.
        list.addAll(wrapperList);
        sort();
        notifyDataSetChanged();
    }

    /**
     * 置旧数据为空，重新赋值
     */
    public void swapData(List<AttendanceEntityWrapper> wrapperList) {
        // A null or empty argument leaves the list cleared, and the notify below still runs so the
        // screen empties.
        list.clear();
        if (wrapperList != null && wrapperList.size() > 0) {
            list.addAll(wrapperList);
            sort();
        }
        notifyDataSetChanged();
    }

    /**
     * 考勤更新
     */
    public void addData(AttendanceEntity entity) {
        if (entity == null) {
            return;
        }
        // The single entity is wrapped so it fits the wrapper-per-row model, and the sort below
        // places it by its attendance day.
        AttendanceEntityWrapper wrapper = new AttendanceEntityWrapper();
        wrapper.setDate(entity.getAttendance_day());
        List<AttendanceEntity> entities = new ArrayList<>();
        entities.add(entity);
        wrapper.setAttendanceEntities(entities);
        list.add(wrapper);
        sort();
        notifyDataSetChanged();
    }

    /**
     * 对数据按时间顺序进行重新排列(降序)
     */
    private void sort() {
        Collections.sort(list, new Comparator<AttendanceEntityWrapper>() {
            @Override
            public int compare(AttendanceEntityWrapper o1, AttendanceEntityWrapper o2) {
                // Returns 0 for equal days, so their relative order is kept.
                long t1 = DateUtils.getTimeMillisByDate(o1.getAttendanceEntities().get(0).getAttendance_day());
                long t2 = DateUtils.getTimeMillisByDate(o2.getAttendanceEntities().get(0).getAttendance_day());
                // Higher millis, meaning a later day, come first: with t1 = 2000 and t2 = 1000
                // this returns -1, so o1 goes before o2.
                return t1 > t2 ? -1 : (t1 < t2 ? 1 : 0);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_checkin_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //根据当前的位置设置上下两截线的展示（第一条不显示上面的线，最后一条不显示下面的线）
        holder.startLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // With a single row, both this and the line above hide their connector, so no line is
        // drawn.
        holder.endLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        //根据考勤的类型，显示不同的图标
        AttendanceEntity entity = list.get(position).getAttendanceEntities().get(0);
        // Leading zeros are stripped from the month and day before formatting without the year.
        String date = DateUtils.formatDatewithNoYear(changeDate(entity.getAttendance_day()));

        holder.tv_attendance_day.setText(date);
        ImageView iv_icon = holder.iv_attendance_type;
        // The green icon and dark text are set as defaults first because holders are recycled. The
        // attended branch relies on these defaults and does not set its own icon or color.
        iv_icon.setImageResource(R.mipmap.kaoqin_details_icon_greenhot);

        TextView textView = holder.tv_attendance_type;
        textView.setTextColor(ContextCompat.getColor(context, R.color.drak_text_color));

        int attendanceType = entity.getAttendance_type();
        entity.getLeave_type();

        // Type 0 and type 3 each get their own label, color and icon, and any other value is
        // treated as attended.
        if (attendanceType == 0) {
            textView.setText("未签到");
            textView.setTextColor(ContextCompat.getColor(context, R.color.red_text_color));
            iv_icon.setImageResource(R.mipmap.kaoqin_details_icon_redhot);

            holder.imageRight.setVisibility(View.GONE);
            // Rows with no photos hide the arrow image and are marked not clickable.
            holder.view.setClickable(false);
        } else if (attendanceType == 3) {
            textView.setText("请假");
            textView.setTextColor(ContextCompat.getColor(context, R.color.drak_text_color));
            iv_icon.setImageResource(R.mipmap.kaoqin_details_icon_orangehot);

            holder.imageRight.setVisibility(View.GONE);
            holder.view.setClickable(false);

        } else {
            textView.setText("出勤");
            // A fresh list is built per binding, so each listener holds its own copy of the photo
            // URLs.
            ArrayList urls = new ArrayList<>();
            List<String> images = entity.getImages();
            if (images == null || images.size() == 0) {
                holder.imageRight.setVisibility(View.GONE);
                holder.view.setClickable(false);
            } else {
                urls.addAll(images);
                holder.imageRight.setVisibility(View.VISIBLE);
                holder.view.setOnClickListener(new ImageClickListener(urls, entity));
            }
        }
    }

    /**
     * Opens the full-screen preview for one attendance entry's photos, starting at the first, with
     * the entry's full date passed as the title extra.
     */
    class ImageClickListener implements View.OnClickListener {
        final ArrayList urls;
        final AttendanceEntity attendanceEntity;

        ImageClickListener(ArrayList urls, AttendanceEntity attendanceEntity) {
            this.urls = urls;
            this.attendanceEntity = attendanceEntity;
        }

        @Override
        @FastClickBlock
        public void onClick(View v) {
            // Without a network, only the dialog is shown and no preview opens, even when the
            // paths are local.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                DialogUtils.showNoNetworkDialog(context);
                return;
            }

            // Only the first URL is tested, and that result sets the source for the whole list. If
            // it is a file path, source is 1; otherwise it is 2.
            boolean isLocalPath = StringUtils.isFilePath((String) urls.get(0));
            Intent intent = new Intent(context, BigImagePreviewActivity.class);
            // source: 1 为本地图片，2 为网络图片
            intent.putStringArrayListExtra("preview_list", urls)
                    .putExtra("position", 0)
                    .putExtra("ifshowtitlebar", DateUtils.formatDatewithYear(changeDate(attendanceEntity.getAttendance_day())))
                    .putExtra("source", isLocalPath ? 1 : 2);
            // The context must be an Activity, because the next line casts it to apply the
            // scale-in transition.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
        }
    }

    /**
     * Replaces every "-0" in the string with "-", so a month or day written as -05 becomes -5. The
     * date must be non-null.
     */
    public String changeDate(String date) {
        String newDate = date;
        if (newDate.contains("-0")) {
            newDate = newDate.replace("-0", "-");
        }
        return newDate;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_attendance_day)
        TextView tv_attendance_day;

        @BindView(R.id.tv_attendance_type)
        TextView tv_attendance_type;

        @BindView(R.id.start_line)
        View startLine;

        @BindView(R.id.end_line)
        View endLine;

        @BindView(R.id.iv_attendance_type)
        ImageView iv_attendance_type;

        @BindView(R.id.image_right)
        ImageView imageRight;

        /**
         * Holds the item's root view, which takes the click listener and the clickable flag for
         * the whole row.
         */
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
