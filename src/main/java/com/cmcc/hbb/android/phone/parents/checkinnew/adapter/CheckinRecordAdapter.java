/*
 * Shows check-in records as rows, each giving the day and time, an optional photo, a label for the
 * record's type and a message built from the type and sign-in form. swapData replaces the stored
 * records and triggers a full redraw, and each bound row then reads its record by position through
 * the holder's bindData. Tapping a row's photo opens a full-screen preview of all that record's
 * images.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckinRecordAdapter extends RecyclerView.Adapter<CheckinRecordAdapter.BodyAdapter> {

    /**
     * Holds the adapter's own copy of the records. swapData clears and refills this list instead
     * of replacing it, so it is never null.
     */
    private  List<CheckinRecordEntity> mDatas = new ArrayList<>();
    Context mContext;
    private LayoutInflater mInflater;

    public CheckinRecordAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public BodyAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.kaoqin_listitem_checkin_record, parent, false);
            return new BodyAdapter(view);
    }

    @Override
    public void onBindViewHolder(BodyAdapter holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size() == 0 ? 0 : mDatas.size();
    }

    public class BodyAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTips)
        TextView tvTips;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvCheckinMsg)
        TextView tvCheckinMsg;

        public BodyAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position) {
            final CheckinRecordEntity entity = mDatas.get(position);
            // The cast requires the divider view to sit in a FrameLayout. Both branches set every
            // margin, so a recycled row drops the first row's 34 dp top gap and its tips text.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (position == 0) {
                params.setMargins(DpUtil.dip2px(mContext, 32),DpUtil.dip2px(mContext,  34), 0, 0);
                tvTips.setVisibility(View.VISIBLE);
            }else {
                params.setMargins(DpUtil.dip2px(mContext, 32), 0, 0, 0);
                tvTips.setVisibility(View.GONE);
            }
            view.setLayoutParams(params);

            Date date = DateUtils.formartToDate(entity.getAttendance_day(), DateUtils.DATE_FORMAT7);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String s = getTitleText(calendar)+" "+entity.getAttendance_time();
            tvTime.setText(s);
            // Only the first image is shown, and when there are none the photo view is hidden.
            if (entity.getImages().size()!=0) {
                sdvImage.setVisibility(View.VISIBLE);
                sdvImage.setImageURI(entity.getImages().get(0));
            }else{
                sdvImage.setVisibility(View.GONE);
            }
            setLabel(entity.getAttendance_type(), tvLabel);
            tvCheckinMsg.setText(getCheckinMsg(entity));
            bindEvent(position, entity);
        }

        private void bindEvent(int position, final CheckinRecordEntity entity) {
            final ArrayList<String> list = new ArrayList<>();
            if (entity.getImages().size()!=0) {
                list.addAll(entity.getImages());
            }

            sdvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the full URL list, the file names derived by getImagePath and a start
                    // index of 0, so the preview always opens at the first image.
                    BigImagePreviewActivity.start(mContext,list,getImagePath(list),0);
                }
            });
        }
    }
    /**
     * Reduces each path to its last segment, up to the first dot. For example, "a/b/photo.jpg"
     * gives "photo" and "a/b/photo" also gives "photo". A last segment made only of dots splits to
     * nothing and is skipped, so the result can be shorter than the input list.
     */
    final ArrayList<String> getImagePath(List<String> list){
        ArrayList<String> paths = new ArrayList<>();
        for (String path : list) {
            String[] splits = path.split("/");
            int length = splits.length;
            String s = splits[length - 1];
            String[] split = s.split("\\.");
            if (split.length!=0){
                paths.add(split[0]);
            }
        }
        return  paths;
    }

    /**
     * Types "1" and "4" share one background. Any other type sets nothing, so a recycled row keeps
     * the label it last showed.
     */
    private void setLabel(String status, TextView tvLabel) {
        if (status.equals("1")) {
            tvLabel.setText(R.string.msg_ruyuan);
            tvLabel.setBackgroundResource(R.drawable.shape_checkin_record_ruyuan);
        }else if(status.equals("2")){
            tvLabel.setText(R.string.msg_liyuan);
            tvLabel.setBackgroundResource(R.drawable.shape_checkin_record_liyuan);
        }else if(status.equals("4")){
            tvLabel.setText(R.string.msg_daka);
            tvLabel.setBackgroundResource(R.drawable.shape_checkin_record_ruyuan);
        }
    }

    /**
     * Picks a format string by type and, for types "1" and "2", also by sign-in form. Form "0"
     * fills in the creator's name before the current user name, while form "1" uses the user name
     * alone. An unmatched type or form returns an empty string.
     */
    private String getCheckinMsg(CheckinRecordEntity item) {
        String attendance_type = item.getAttendance_type();
        String sign_in_form = item.getSign_in_form();
        String format = "";
        if (attendance_type.equals("4")) {//打卡
            format = mContext.getString(R.string.format_checkin_record_daka, GlobalConstants.user_name);
        } else if (attendance_type.equals("1")) {//入园
            if (sign_in_form.equals("0")){
                //别人替孩子入园
                format = mContext.getString(R.string.format_checkin_record_buqian_ruyuan, item.getCreator_name(),GlobalConstants.user_name);
            }else if(sign_in_form.equals("1")){
                format = mContext.getString(R.string.format_checkin_record_ruyuan, GlobalConstants.user_name);
            }
        } else if (attendance_type.equals("2")) {//离园
            if (sign_in_form.equals("0")){
                format = mContext.getString(R.string.format_checkin_record_buqian_liyuan, item.getCreator_name(),GlobalConstants.user_name);
            }else if(sign_in_form.equals("1")){
                format = mContext.getString(R.string.format_checkin_record_liyuan,GlobalConstants.user_name);
            }
        }
        return format;
    }

    public String getTitleText(Calendar calendar) {
        // Calendar months count from zero, so March yields 2, and the +1 makes it 3.
        return mContext.getString(R.string.format_kaoqin_day, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void swapData(List<CheckinRecordEntity> data) {
        mDatas.clear();
        // Null or empty input leaves the list empty. Otherwise the elements are copied in, so
        // later changes to the caller's list are not seen until the next swap.
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }
}
