/*
 * Shows business exercise entries in a RecyclerView, with one row layout per entry, on top of
 * CommonBaseAdapter. The adapter supplies the layout and creates a ViewHolder. The holder fills
 * its views from an entity in bindData and attaches tap and long-press handlers in bindEvent. Both
 * handlers report through the enclosing adapter's mOnItemOptListener with an operation code. The
 * holder also reads that listener and mContext from the enclosing adapter, which is why it is an
 * inner, non-static class.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

import java.util.Calendar;

public class BusinessExeciseAdapter extends CommonBaseAdapter<BusinessExeciseEntity>{
    /**
     * The operation codes are distinct bits: TYPE_OPT_CLICK is 1 and TYPE_OPT_DEL is 1 << 1 = 2,
     * so a listener can tell them apart by equality or by mask.
     */
    public static final int TYPE_OPT_CLICK = 1;
    public static final int TYPE_OPT_DEL = 1 << 1;

    public BusinessExeciseAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // Every view type inflates the same row layout, and viewType is ignored both here and in
        // onCreateHolder.
        return R.layout.item_business_execise;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements IViewHolder<BusinessExeciseEntity> {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.view_execise_top)
        View viewExeciseTop;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvCenterMsg)
        TextView tvCenterMsg;
        @BindView(R.id.tvLable)
        TextView tvLable;
        @BindView(R.id.ivDetail)
        ImageView ivDetail;
        @BindView(R.id.llCenter)
        LinearLayout llCenter;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the generated ViewBinding class,
            // so every id listed above must exist in item_business_execise.
            ButterKnife.bind(this, view);
        }

        // Lets the separate click listener class reach the enclosing adapter's item listener.
        void onItemClick(View view, BusinessExeciseEntity entity, int position) {
            mOnItemOptListener.onOpt(view, entity, TYPE_OPT_CLICK, position);
        }

        @Override
        public void bindData(int position, BusinessExeciseEntity entity) {
            Calendar nowCalendar = Calendar.getInstance();
            String time= "";
            try {
                // operated_at is treated as epoch milliseconds. When DateUtils.isSameDay matches
                // it with now, DATE_FORMAT8 is used, and otherwise DATE_FORMAT9. If anything in
                // this block throws, time stays empty and the row shows no time.
                long opertor_time = entity.getOperated_at();
                Calendar itemCalendar = Calendar.getInstance();
                itemCalendar.setTimeInMillis(opertor_time);
                boolean isInTime  = DateUtils.isSameDay(nowCalendar,itemCalendar);
                if (isInTime){
                    time=DateUtils.toDate(opertor_time,DateUtils.DATE_FORMAT8);
                }else {
                    time=DateUtils.toDate(opertor_time,DateUtils.DATE_FORMAT9);
                }
            }catch (Exception e){

            }
            tvTime.setText(time);
            tvTitle.setText(entity.getTitle());
            tvCenterMsg.setText(entity.getContent());

            if(TextUtils.isEmpty(entity.getTag())){
//                利用改变视图的可见和不可得来完美解决复用问题
                tvLable.setVisibility(View.GONE);
            }else {
                tvLable.setText(entity.getTag());
                tvLable.setVisibility(View.VISIBLE);
            }
            // Both branches set the top view, the image and the llCenter background, so a recycled
            // row never keeps the other kind's look. setBackground exists only from API 16, so
            // older devices keep whatever background the layout already has.
            if (TextUtils.isEmpty(entity.getLogo_url())){
                viewExeciseTop.setVisibility(View.VISIBLE);
                simpleDraweeView.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    llCenter.setBackground(mContext.getResources().getDrawable(R.drawable.business_execise_center_notpic_shape));
                }
            }else {
                simpleDraweeView.setImageURI(entity.getLogo_url());
                viewExeciseTop.setVisibility(View.GONE);
                simpleDraweeView.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    llCenter.setBackground(mContext.getResources().getDrawable(R.drawable.business_execise_center_shape));
                }
            }

        }

        @Override
        public void bindImg(int position, BusinessExeciseEntity em) {

        }

        @Override
        public void bindEvent(final int position, final BusinessExeciseEntity entity) {
            // The listeners are replaced on each bind so that they capture this bind's entity and
            // position. The long-press handler returns true to consume the press, so the tap
            // handler does not also fire.
            itemView.setOnClickListener(new BusinessExeciseItemClickListener(this, entity, position));
            itemView.setOnLongClickListener(new View.OnLongClickListener(){
                @Override
                public boolean onLongClick(View view) {
                    mOnItemOptListener.onOpt(view, entity, TYPE_OPT_DEL, position);
                    return true;
                }
            });
        }
    }
}
