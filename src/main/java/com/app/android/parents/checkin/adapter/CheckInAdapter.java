/*
 * Feeds a RecyclerView with one row per attendance day, kept newest first. Callers fill the shared
 * list through addAll, swapData or addData. Each of these re-sorts the list and refreshes the
 * whole view. onBindViewHolder reads only the first entity of each wrapper, draws the timeline
 * ends, and picks a label, color and dot icon from the attendance type. For present days with
 * images, the row opens a full-screen preview, which needs the context to be an Activity because
 * the click handler casts it.
 */
package com.app.android.parents.checkin.adapter;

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

import com.app.android.parents.R;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.commonalbum.imagepreview.BigImagePreviewActivity;
import com.app.domain.attendance.models.AttendanceEntity;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.phone.appcommonlibrary.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list in display order; sort() reorders it in place after every insert, so existing
     * positions can shift whenever data is added.
     */
    private List<AttendanceEntityWrapper> list = new ArrayList<AttendanceEntityWrapper>();

    public CheckInAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current rows rather than replacing them, so a day already shown can appear
     * twice.
     */
    public void addAll(List<AttendanceEntityWrapper> values) {
        this.list.addAll(values);
        sort();
        this.notifyDataSetChanged();
    }

    /**
     * A null or empty argument leaves the list empty but still refreshes, which clears the view.
     */
    public void swapData(List<AttendanceEntityWrapper> datas) {
        list.clear();
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
            sort();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Wraps one entity as a single-day wrapper dated by its attendance day and sorts it into
     * place; null input is ignored and triggers no refresh.
     */
    public void addData(AttendanceEntity data) {
        if (data != null) {
            AttendanceEntityWrapper wrapper = new AttendanceEntityWrapper();
            wrapper.setDate(data.getAttendance_day());
            // This local name shadows the field, which is why the insert below must go through
            // this.list.
            List<AttendanceEntity> list = new ArrayList<AttendanceEntity>();
            list.add(data);
            wrapper.setAttendanceEntities(list);
            this.list.add(wrapper);
            sort();
            this.notifyDataSetChanged();
        }
    }

    // 按考勤日期倒序排列
    private void sort() {
        // Every wrapper must hold at least one entity, or get(0) throws during sorting.
        Collections.sort(list, new Comparator<AttendanceEntityWrapper>() {
            @Override
            public int compare(AttendanceEntityWrapper o1, AttendanceEntityWrapper o2) {
                // Returns 0 for equal dates; the result relies on DateUtils parsing the first
                // entity's attendance_day.
                long t1 = DateUtils.getTimeMillisByDate(o1.getAttendanceEntities().get(0).getAttendance_day());
                long t2 = DateUtils.getTimeMillisByDate(o2.getAttendanceEntities().get(0).getAttendance_day());
                // With t1 = 200 and t2 = 100 this returns -1, so the later o1 sorts first;
                // branching instead of casting t2 - t1 to int keeps large millisecond gaps from
                // overflowing.
                return t1 > t2 ? -1 : (t1 < t2 ? 1 : 0);
            }

        });
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind from the row's views; view keeps the
     * item root so onBindViewHolder can set its click listener and clickability.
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

        //将view传递到外部
        View view;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before any onBindViewHolder call reads
            // it.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_checkin_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Hides the connector above the first row and below the last so the timeline stops at its
        // ends; with 3 rows, row 0 hides startLine, row 2 hides endLine, and row 1 shows both.
        holder.startLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.endLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        AttendanceEntityWrapper entity = list.get(position);
        final AttendanceEntity attendanceEntity = entity.getAttendanceEntities().get(0);
        //将与数据库中的日期写法改成app中的写法
        String checkinDate = DateUtils.formatDatewithNoYear(changeDate(attendanceEntity.getAttendance_day()));
        holder.tv_attendance_day.setText(checkinDate);
        final ImageView iv_attendance_type = holder.iv_attendance_type;
        // Defaults are reset on every bind because holders are reused, so a recycled row does not
        // keep the red or orange styling of an earlier day.
        iv_attendance_type.setImageResource(R.mipmap.kaoqin_details_icon_greenhot);
        final TextView tv_attendance_type = holder.tv_attendance_type;
        tv_attendance_type.setTextColor(ContextCompat.getColor(context, R.color.drak_text_color));

        // Type 0 is shown as not checked in, in red; type 3 is shown as leave; any other value is
        // shown as present.
        final int attendanceType = attendanceEntity.getAttendance_type();
        attendanceEntity.getLeave_type();
        if (attendanceType == 0) {
            tv_attendance_type.setText("未签到");
            tv_attendance_type.setTextColor(ContextCompat.getColor(context, R.color.red_text_color));
            iv_attendance_type.setImageResource(R.mipmap.kaoqin_details_icon_redhot);
            holder.imageRight.setVisibility(View.GONE);
            holder.view.setClickable(false);
        } else if (attendanceType == 3) {
            tv_attendance_type.setText("请假");
            tv_attendance_type.setTextColor(ContextCompat.getColor(context, R.color.drak_text_color));
            iv_attendance_type.setImageResource(R.mipmap.kaoqin_details_icon_orangehot);
            holder.imageRight.setVisibility(View.GONE);
            holder.view.setClickable(false);
        } else {
            tv_attendance_type.setText("出勤");
            // A fresh copy captured by the click handler, so the handler keeps this row's images
            // even after the holder is rebound.
            final ArrayList<String> urls = new ArrayList<>();

            List<String> checkinUrls = attendanceEntity.getImages();

            // Clearing the listener stops a recycled row from opening an earlier row's preview.
            if (checkinUrls == null || checkinUrls.size() == 0) {
                holder.imageRight.setVisibility(View.GONE);
                holder.view.setOnClickListener(null);
                holder.view.setClickable(false);
                //没图，点击无效果
            } else {
                urls.addAll(checkinUrls);
                holder.imageRight.setVisibility(View.VISIBLE);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            DialogUtils.showNoNetworkDialog(context);
                        } else {
                            // Only the first URL decides whether the whole list is treated as
                            // local files (source 1) or network images (source 2).
                            boolean isFile = StringUtils.isFilePath(urls.get(0));

                            // source: 1 本地图片, 2 网络图片
                            Intent intent = new Intent(context, BigImagePreviewActivity.class);
                            intent.putStringArrayListExtra("preview_list", urls)
                                    .putExtra("position", 0)
                                    .putExtra("ifshowtitlebar", DateUtils.formatDatewithYear(changeDate(attendanceEntity.getAttendance_day())))
                                    .putExtra("source", isFile ? 1 : 2);

                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
                        }

                    }
                });
            }
        }
    }

    /**
     * Strips a zero after each hyphen: "-07-09" becomes "-7-9", while "-10" is left alone because
     * only "-0" matches. A null argument throws on contains.
     */
    public String changeDate(String stirng) {
        if (stirng.contains("-0")) {
            String replace = stirng.replace("-0", "-");
            return replace;
        }
        return stirng;
    }

    @Override
    public int getItemCount() {
        // Counts day wrappers, not the entities inside them.
        return list == null ? 0 : list.size();
    }
}
