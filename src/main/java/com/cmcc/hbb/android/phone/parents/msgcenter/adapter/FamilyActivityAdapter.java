/*
 * Shows message-center family-activity entries in a load-more RecyclerView and reports row taps to
 * a listener. The adapter keeps its own list of MsgCenterEntity items, and each mutator changes
 * that list and then sends the matching RecyclerView notification. Rows are inflated in
 * onCreateHolder, their views are wired by ButterKnife in BodyViewHolder, and bindData fills them
 * from the entity at the row's position. A long press reports OPT_TYPE_DELETE and a tap reports
 * OPT_TYPE_DETAIL, each with the entity and position captured at bind time.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FamilyActivityAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * Source-retained IntDef, so lint can check that only the two OPT_TYPE constants are passed as
     * onOpt's optType.
     */
    @IntDef({OPT_TYPE_DELETE,OPT_TYPE_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptType{};

    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_DETAIL = 2;
    /**
     * Incoming lists are copied into this list rather than stored, so later changes to a caller's
     * list do not affect the adapter.
     */
    private List<MsgCenterEntity> mDatas = new ArrayList<>();

    private Context mContext;

    protected OnItemOptListener mOnItemOptListener;

    public FamilyActivityAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_msgcenter_family_activity, parent, false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        bodyViewHolder.bindData(position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.stvRedPoint)
        SquartTextView stvRedPoint;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;
        @BindView(R.id.tvMsg)
        TextView tvMsg;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The red dot shows only for unread entries, the time view is hidden when operated_at is
         * zero or negative, and an empty or null operator_content falls back to the entity's
         * default string resource.
         */
        private void bindData(int position){
            MsgCenterEntity entity = mDatas.get(position);
            FrescoImageUtils.loadResImage(simpleDraweeView,entity.iconResId);
            if (entity.is_readed){
                stvRedPoint.setVisibility(View.GONE);
            }else {
                stvRedPoint.setVisibility(View.VISIBLE);
            }
            tvName.setText(entity.operator_name);
            tvClassName.setText(entity.class_name);
            if (entity.operated_at > 0){
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext,entity.operated_at));
            }else {
                tvOperatedAt.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(entity.operator_content)){
                tvMsg.setText(entity.defaultContentResId);
            }else {
                tvMsg.setText(entity.operator_content);
            }

            bindEvent(position,entity);
        }

        /**
         * Does nothing without a listener, so setOnItemOptListener must be called before rows are
         * bound for taps to be reported. The position and entity are captured when the row is
         * bound, so they stay accurate only if the row is rebound whenever the list shifts.
         */
        private void bindEvent(int position,MsgCenterEntity entity){
            if (mOnItemOptListener == null){
                return;
            }
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemOptListener.onOpt(entity,OPT_TYPE_DELETE,position);
                    return true;
                }
            });
            // repeated fast clicks are filtered by FastClickBlockAspect
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(entity,OPT_TYPE_DETAIL,position);
                }
            });
        }
    }

    public void swapData(List<MsgCenterEntity> list){
        mDatas.clear();
        // A null or empty list leaves the adapter empty but still notifies, so the view clears.
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<MsgCenterEntity> list){
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void add(int index,MsgCenterEntity entity){
        if (entity == null){
            return;
        }
        mDatas.add(index,entity);
        notifyItemInserted(index);
        // Rebinding from the index onward refreshes the positions captured by the click listeners
        // of the rows that moved down. For example, inserting at 0 into three rows shifts old rows
        // 0–2 to 1–3.
        notifyItemRangeChanged(index,getCount());
    }

    public void removeAt(int position){
        // Out-of-range positions are ignored, including every position on an empty list.
        if (position<0 || position> mDatas.size()-1){
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,getCount());
    }

    public void removeItemById(String id,String operatorId){
        // Matches are gathered first and removed afterward, because removing inside the for-each
        // loop would throw ConcurrentModificationException. Every entry matching both ids is
        // removed, not just the first.
        List<MsgCenterEntity> removedList = new ArrayList<>();
        for (MsgCenterEntity entity : mDatas){
            if (entity.item_id.equals(id) && entity.operator_id.equals(operatorId)){
                removedList.add(entity);
            }
        }
        mDatas.removeAll(removedList);
        notifyDataSetChanged();
    }

    public void setAllReaded(){
        for (MsgCenterEntity data : mDatas){
            data.is_readed = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since no unread entry is found.
     */
    public boolean isAllReaded(){
        for (MsgCenterEntity data : mDatas){
            if (!data.is_readed){
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the live backing list, and changes made through it send no notification to the
     * RecyclerView.
     */
    public List<MsgCenterEntity> getDatas(){
        return mDatas;
    }

    public void setOnItemOptListener(OnItemOptListener listener){
        mOnItemOptListener = listener;
    }

    public interface OnItemOptListener{
        void onOpt(MsgCenterEntity entity, @OptType int optType, int position);
    }
}
