/*
 * Supplies LoadMoreBaseAdapter with one row layout and one holder for message-center detail lists.
 * The holder's bindData receives a position and a MsgCenterEntity, then fills in an icon, an
 * optional operator name, an optional time and a message. A tap and a long press both go to the
 * inherited mOnItemOptListener through onOpt, which also receives the touched view. The two are
 * told apart only by the OPT_TYPE constants at the end of the class.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

/**
 * msg center detail 基础适配器
 *
 */
public class BaseMsgCenterDetailListAdapter extends LoadMoreBaseAdapter<MsgCenterEntity> {
    public BaseMsgCenterDetailListAdapter(Context context) {
        super(context);
        // bindData uses mContext to format the time text.
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View itemView) {
        return new BaseMsgCenterDetailListAdapter.BodyViewHolder(itemView);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // There is only a default branch, so every viewType gets the same row layout.
        switch (viewType) {
            default:return R.layout.recycleitem_base_msg_center_detail;
        }
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements LoadMoreBaseAdapter.IViewHolder<MsgCenterEntity> {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.tvOperator_name)
        TextView tvOperator_name;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, MsgCenterEntity entity) {
            FrescoImageUtils.loadResImage(simpleDraweeView, entity.iconResId);
            // A missing operator name hides its view instead of leaving an empty line.
            if (TextUtils.isEmpty(entity.operator_name)) {
                tvOperator_name.setVisibility(View.GONE);
            } else {
                tvOperator_name.setVisibility(View.VISIBLE);
                tvOperator_name.setText(entity.operator_name);
            }
            // A zero or negative timestamp counts as absent and hides the time view.
            if (entity.operated_at > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.operated_at));
            } else {
                tvOperatedAt.setVisibility(View.GONE);
            }
            // Falls back to the entity's string resource when the server text is null or empty.
            if (TextUtils.isEmpty(entity.operator_content)) {
                tvMsg.setText(entity.defaultContentResId);
            } else {
                tvMsg.setText(entity.operator_content);
            }
            bindEvent(position,entity);
        }

        @Override
        public void bindImg(int position, MsgCenterEntity entity) {

        }

        @Override
        public void bindEvent(final int position, final MsgCenterEntity entity){
            // Without a listener no handlers are set, so the listener has to be registered before
            // rows bind.
            if (null == mOnItemOptListener) {
                return;
            }
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press reports OPT_TYPE_DELETE and returns true, so no tap follows it.
                    mOnItemOptListener.onOpt(v,entity,OPT_TYPE_DELETE,position);
                    return true;
                }
            });
            // repeated clicks are filtered by FastClickBlockAspect
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A tap goes through the same onOpt callback, and only OPT_TYPE_DETAIL
                        // tells it apart from a long press.
                        mOnItemOptListener.onOpt(v,entity,OPT_TYPE_DETAIL,position);
                    } catch(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * These are the two codes passed as optType to onOpt, one for a long press and one for a tap.
     */
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_DETAIL = 2;

}
