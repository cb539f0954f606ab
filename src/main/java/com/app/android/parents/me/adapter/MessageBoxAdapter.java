/*
 * Shows message-box entries as rows with the sender's avatar and name, time, class name, content
 * and a reply summary, and passes a tapped row to one listener. It plugs into a load-more base
 * adapter by implementing onCreateHolder, onBindHolder and getCount instead of the usual
 * RecyclerView methods. The adapter owns its row list: swapData replaces it, addAll and add extend
 * it, removeAt and deleteDataById shrink it, and each change sends the matching notify call so the
 * view stays in step.
 */
package com.app.android.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.parents.R;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.data.mine.responseentity.MessageBoxEntity;
import com.app.data.mine.responseentity.MessageBoxReplyEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息盒子适配器
 */

public class MessageBoxAdapter extends LoadMoreRecylerViewAdapter {


    /**
     * Sent as optType to the listener when a row is tapped; it is the only type this adapter
     * sends.
     */
    public static final int OPT_TYPE_CLICK = 1;

    /**
     * Never reassigned, so swapData copies into it and callers of getDatas always see this same
     * live list.
     */
    private List<MessageBoxEntity> mDatas = new ArrayList<>();

    private Context mContext;

    protected OnItemOptListener mOnItemOptListener;

    public MessageBoxAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_message_box, parent, false);
        BodyViewHolder itemViewHolder = new BodyViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder itemViewHolder = (BodyViewHolder) holder;
        itemViewHolder.bindData(position);
    }

    /**
     * 获取条目数量
     */
    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 替换List并更新UI
     */
    public void swapData(List<MessageBoxEntity> datas) {
        // Clears first, so null or an empty list leaves the adapter empty; otherwise the given
        // rows are copied in and every row is redrawn.
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 批量添加
     */
    public void addAll(List<MessageBoxEntity> datas) {
        // Null or empty input is ignored and causes no redraw.
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void add(int position, MessageBoxEntity data) {
        if (data != null) {
            // After inserting, rows from position onward are rebound so the positions captured by
            // their click listeners match their new places.
            mDatas.add(position, data);
            notifyItemInserted(position);
            notifyItemRangeChanged(position, getCount());
        }
    }

    /**
     * 根据Id删除数据
     */
    public void deleteDataById(String id) {
        // Removes only the first row whose id equals the given id; with no match the list is
        // unchanged.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            MessageBoxEntity messageBoxEntity = mDatas.get(i);
            if (messageBoxEntity.get_id().equals(id)) {
                removeAt(i);
                break;
            }
        }
    }

    /**
     * 删除点击位置条目
     */
    public void removeAt(int position) {
        // Out-of-range positions are ignored: with 3 rows, -1 or 3 returns at once.
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rebinding the following rows refreshes the positions their click listeners captured.
        notifyItemRangeChanged(position, getCount());
    }

    public List<MessageBoxEntity> getDatas() {
        return mDatas;
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    /**
     * 条目点击事件回调接口
     */
    public interface OnItemOptListener {
        /**
         * 条目点击事件回调接口
         *
         * @param optType  本例中OPT_TYPE_CLICK为点击
         */
        void onOpt(MessageBoxEntity entity, int optType, int position);
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;

        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        @BindView(R.id.tvClassName)
        TextView tvClassName;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.tvReply)
        TextView tvReply;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 将这部分数据绑定到View中
         */
        private void bindData(int position) {
            MessageBoxEntity mailEntity = mDatas.get(position);
            // Avatar and name come from one of three sources, checked in this order: an anonymous
            // entry (is_anonymous 1) gets the fixed anonymous icon and label even when its creator
            // id equals GlobalConstants.userId; an entry with that creator id uses
            // GlobalConstants.user_name and user_avatar; any other uses the name and avatar
            // carried by the entry.
            if (mailEntity.getIs_anonymous() == 1) {
                FrescoImageUtils.loadResImage(simpleDraweeView, R.mipmap.ic_anonymous);
                tvCreatorDisplayName.setText(R.string.anonymous);
            } else if (GlobalConstants.userId.equals(mailEntity.getCreator_id())) {
                FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name,
                        FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                tvCreatorDisplayName.setText(GlobalConstants.user_name);
            } else {
                FrescoImageUtils.loadCircleImage(simpleDraweeView, mailEntity.getCreator_display_name(), mailEntity.getCreator_avatar());
                tvCreatorDisplayName.setText(mailEntity.getCreator_display_name());
            }
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, mailEntity.getCreated_at()));
            tvClassName.setText(mailEntity.getClass_name());
            tvContent.setText(mailEntity.getContent());
            List<MessageBoxReplyEntity> replyEntities = mailEntity.getReply();
            // A null or empty reply list shows the not-replied text; otherwise the reply count
            // fills the format string, so 3 replies formats it with 3.
            if (replyEntities == null || replyEntities.size() == 0) {
                tvReply.setText(R.string.message_box_not_reply);
            } else {
                tvReply.setText(String.format(mContext.getString(R.string.format_message_box_reply_count), replyEntities.size()));
            }
            bindEvent(position, mailEntity);
        }

        /**
         * 将这部分事件绑定到View中
         */
        private void bindEvent(int position, final MessageBoxEntity messageBoxEntity) {
            // Position and entity are captured at bind time, so a tap reports them as they were
            // when this row was last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a listener set after binding still receives taps.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(messageBoxEntity, OPT_TYPE_CLICK, position);
                    }
                }
            });
        }
    }


}
