/*
 * Lists home-news push messages through CommonBaseAdapter, which gets its row layout from
 * onLayoutInflater and its holder from onCreateHolder. The holder binds its views with
 * ButterKnife. It shows the operation time only when that time is positive and shows a string
 * resource when the content is empty. On a long click it reports the entity to the inherited
 * listener as a delete.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeNewsAdapter extends CommonBaseAdapter<PushMsgModel> {

    public HomeNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.listitem_msgcenter_home_news;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CommonBaseAdapter.IViewHolder<PushMsgModel> {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        @BindView(R.id.tvMsg)
        TextView tvMsg;

        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bindImg(int position, PushMsgModel entity) {

        }

        @Override
        public void bindData(int position, PushMsgModel entity) {

            long operated_at = entity.getOperated_at();
            // A zero or negative time hides the label, and GONE also hides a time left over from a
            // recycled row.
            if (operated_at > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, operated_at));

            }else {
                tvOperatedAt.setVisibility(View.GONE);

            }

            String operator_content = entity.getOperator_content();
            // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
            // string.
            if (TextUtils.isEmpty(operator_content)) {
                tvMsg.setText(R.string.list_empty_home_news);
            }else {
                tvMsg.setText(operator_content);

            }
        }

        @Override
        public void bindEvent(final int position, final PushMsgModel entity) {

            // The listener also gets the pressed view, and returning true consumes the long press
            // so that no click follows it.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_DELETE, position);
                    return true;
                }
            });
        }
    }

    /**
     * Delete is the only valid operation type for this adapter's listener calls. The annotation is
     * kept only in source, so it is checked by lint and not at runtime.
     */
    @IntDef({OPT_TYPE_DELETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptType {}
    /**
     * This value matches HomeContactAdapter.OPT_TYPE_DELETE, which is also 1.
     */
    public static final int OPT_TYPE_DELETE = 0x1;


}
