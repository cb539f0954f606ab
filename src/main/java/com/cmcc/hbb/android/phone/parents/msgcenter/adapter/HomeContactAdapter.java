/*
 * Shows push messages as rows in a RecyclerView. Callers fill the list with swapData and change it
 * through removeItemById and setAllReaded, and each of these calls redraws every row with
 * notifyDataSetChanged. onBindViewHolder passes the position to BodyHolder.bindData, which reads
 * mDatas directly. It fills the avatar, name, time and content, shows or hides the red dot from
 * the read flag, and attaches click and long-click handlers. Those handlers forward the entity to
 * the registered OnItemOptListener as a detail or delete operation.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class HomeContactAdapter extends RecyclerView.Adapter<HomeContactAdapter.BodyHolder> {

    private Context mContext;
    /**
     * swapData copies entries into this list instead of keeping the caller's list, but the model
     * objects are shared, so setAllReaded changes the caller's models too.
     */
    private List<PushMsgModel> mDatas = new ArrayList<>();
    protected OnItemOptListener mOnItemOptListener;

    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_DETAIL = 2;

    @IntDef({OPT_TYPE_DELETE, OPT_TYPE_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptType {}


    public HomeContactAdapter(Context context) {
        this.mContext = context;
    }




    @Override
    public BodyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_msg_center_contactbook, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyHolder holder, int position) {
        holder.bindData(position);
    }


    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0.
        return mDatas.size() == 0 ? 0: mDatas.size();
    }



    /**
     * Returns false at the first model whose read flag is 0, and any other flag value counts as
     * read. An empty list gives true.
     */
    public boolean isAllReaded() {
        for (PushMsgModel model : mDatas) {
            if (model.getIs_readed() == 0) {
                return false;
            }
        }

        return true;
    }


    /**
     * Matches are collected first and removed after the loop, because removing inside the for-each
     * would throw ConcurrentModificationException. A row is removed only when both its item id and
     * its operator id match.
     */
    public void removeItemById(String chat_id, String sender_id) {
        List<PushMsgModel> newList = new ArrayList<>();
        for (PushMsgModel model : mDatas) {
            if (model.getItem_id().equals(chat_id) && model.getOperator_id().equals(sender_id)) {
                newList.add(model);
            }
        }
        mDatas.removeAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Sets the read flag to 1 on every model in memory, so the redraw hides every red dot and
     * isAllReaded then returns true.
     */
    public void setAllReaded() {
        for (PushMsgModel model : mDatas) {
            model.setIs_readed(1);
        }

        notifyDataSetChanged();

    }


    /**
     * The list is cleared first, so passing null or an empty list leaves the adapter empty instead
     * of keeping the old rows.
     */
    public void swapData(List<PushMsgModel> list) {
        mDatas.clear();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }

        notifyDataSetChanged();
    }


    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;

    }


    public interface OnItemOptListener {
        /**
         * type is OPT_TYPE_DELETE for a long click and OPT_TYPE_DETAIL for a click. position is
         * the adapter position when the row was bound.
         */
        void onOpt(PushMsgModel entity, @OptType int type, int position);
    }




    /**
     * This is an inner, non-static class, so it reads mDatas, mContext and mOnItemOptListener from
     * the enclosing adapter.
     */
    public class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        @BindView(R.id.stvRedPoint)
        SquartTextView stvRedPoint;

        @BindView(R.id.tvDisplayTitle)
        TextView tTvDisplayTitle;

        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;

        @BindView(R.id.ivMsgStatus)
        ImageView ivMsgStatus;

        @BindView(R.id.tvContent)
        TextView tvContent;

        public BodyHolder(View view) {
            super(view);
            // ButterKnife.bind finds HomeContactAdapter$BodyHolder_ViewBinding, which fills the
            // annotated fields from this row view.
            ButterKnife.bind(this, view);


        }

        private void bindData(final int position) {

            final PushMsgModel entity = mDatas.get(position);
            FrescoImageUtils.loadCircleImage(simpleDraweeView, entity.getOperator_name(), FileUrlUtils.getImageUrlWithDomain(entity.getOperator_avatar()));
            // The visibility is set in both branches because rows are recycled. Only flag 1 hides
            // the dot.
            if (entity.getIs_readed() == 1) {
                stvRedPoint.setVisibility(View.GONE);
            }else {
                stvRedPoint.setVisibility(View.VISIBLE);
            }
            tTvDisplayTitle.setText(entity.getOperator_name());
            tvCreateTime.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getOperated_at()));
            tvContent.setText(entity.getOperator_content());
            bindEvent(position, entity);
        }

        private void bindEvent(final int position, final PushMsgModel entity) {
            // The listener must be set before rows bind, because a row bound while it is null gets
            // no handlers until it is bound again.
            if (mOnItemOptListener == null) {
                return;
            }
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt( entity, OPT_TYPE_DELETE, position);
                    // Returning true consumes the long press, so the click handler does not also
                    // fire.
                    return true;
                }
            });

            // repeated fast clicks are filtered by FastClickBlockAspect
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt( entity, OPT_TYPE_DETAIL, position);

                }
            });


        }


    }
}
