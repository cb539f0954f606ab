/*
 * Lists teachers in a RecyclerView, one row per TeacherEntity, each with a circular avatar, a
 * display name and a phone icon. swapBodyDatas replaces the adapter's own copy of the list and
 * redraws. onBindViewHolder fills each row from that copy. When a listener is already set, it
 * routes taps on the row to OnItemOptListener with OPT_TYPE_CLICK and taps on the phone icon with
 * OPT_TYPE_CALL. Set the listener before rows are bound, because rows bound earlier get no click
 * handlers.
 */
package com.cmcc.hbb.android.phone.parents.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. swapBodyDatas adds the caller's elements into it, so later
     * additions or removals in the caller's list are not shown.
     */
    private List<TeacherEntity> bodyDatas = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    OnItemOptListener mOnItemOptListener;

    /**
     * These values are passed as optType: 1 for a tap on the whole row, 2 for a tap on the phone
     * icon.
     */
    public static final int OPT_TYPE_CLICK = 1;
    public static final int OPT_TYPE_CALL = 2;

    public MessageAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.listitem_message_type3, null);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        final TeacherEntity teacherEntity = bodyDatas.get(position);
        bodyViewHolder.tv_name.setText(teacherEntity.getUser_display_name());
        FrescoImageUtils.loadCircleImage(
                bodyViewHolder.iv_headImg, teacherEntity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(teacherEntity.getUser_avatar()));

        // The position is captured at bind time, so a callback reports the position the row had
        // when it was last bound.
        final int pos = position;
        if (mOnItemOptListener != null) {
            bodyViewHolder.iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onBodyOpt(teacherEntity, OPT_TYPE_CALL, pos);
                }
            });

            bodyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onBodyOpt(teacherEntity, OPT_TYPE_CLICK, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bodyDatas == null ? 0 : bodyDatas.size();
    }

    public void swapBodyDatas(List<TeacherEntity> datas) {
        // A null or empty list is ignored and the current rows stay shown. For example, swapping
        // in an empty list while three teachers are shown still leaves three rows.
        if (datas != null && datas.size() > 0) {
            bodyDatas.clear();
            bodyDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_headImg)
        SimpleDraweeView iv_headImg;
        @BindView(R.id.iv_phone)
        ImageView iv_phone;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemOptListener {
        void onBodyOpt(TeacherEntity teacherEntity, int optType, int pos);
    }


}
