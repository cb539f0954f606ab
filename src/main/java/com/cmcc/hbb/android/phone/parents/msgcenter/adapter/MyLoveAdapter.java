/*
 * Renders PushMsgModel records as rows of a single layout. Each row shows the operator's name and
 * round avatar, a time formatted by DateUtils, and a preview: the summary text when present,
 * otherwise the summary cover image. The base adapter supplies the context and the item-option
 * listener. ViewHolder splits its work into text (bindData), images (bindImg) and click wiring
 * (bindEvent). A row click reaches the listener as TYPE_OPT_CLICK together with that row's entity
 * and position.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

public class MyLoveAdapter extends CommonBaseAdapter<PushMsgModel> {

    /**
     * Option code passed to the listener's onOpt for a plain row click.
     */
    public static final int TYPE_OPT_CLICK = 1;

    public MyLoveAdapter(Context context){
        super(context);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // Every view type maps to this one layout, and onCreateHolder likewise ignores viewType.
        return R.layout.listitem_mylike;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements IViewHolder<PushMsgModel>
    {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.reply_image)
        SimpleDraweeView replyImage;
        @BindView(R.id.reply_text)
        TextView replyText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, final PushMsgModel entity) {

            userName.setText(entity.getOperator_name());
            // The same left-side icon is set on every bind, whatever the entity, and the other
            // three sides are cleared.
            content.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.banjiquan_dianzan_sel,0,0,0);
            long opratedTime=entity.getOperated_at();
            time.setText(DateUtils.getClassmomentCreateTime(mContext,opratedTime));

            // Hidden first because holders are recycled. Without this reset, a row with no summary
            // would keep the visible text of the row previously bound to it.
            replyText.setVisibility(View.GONE);
            String replyTextStr=entity.getSummary_content();
            if(!TextUtils.isEmpty(replyTextStr)){
                replyText.setVisibility(View.VISIBLE);
                replyText.setText(replyTextStr);
            }
        }

        @Override
        public void bindImg(int position, PushMsgModel entity) {

            FrescoImageUtils.loadCircleImage(userImage,entity.getOperator_name(),FileUrlUtils.getImageUrlWithDomain(entity.getOperator_avatar()));

            String replyTextStr=entity.getSummary_content();
            String replyImageStr=entity.getSummary_cover();
            // The image shows only when the summary text is empty and a cover exists. Text "ok"
            // with cover "a.jpg" shows the text only; empty text with "a.jpg" shows the image;
            // both empty shows neither. Resetting to GONE first stops a recycled row from showing
            // an earlier row's image.
            replyImage.setVisibility(View.GONE);
            if(TextUtils.isEmpty(replyTextStr)){
                if(!TextUtils.isEmpty(replyImageStr)){
                    replyImage.setVisibility(View.VISIBLE);
                    FrescoImageUtils.loadImage(replyImage,FileUrlUtils.getImageUrlWithDomain(entity.getSummary_cover()));
                }
            }
        }

        @Override
        public void bindEvent(final int position, final PushMsgModel entity) {

            // A new listener is built on each bind to capture this row's entity and position,
            // replacing the one left from the holder's previous row.
            itemView.setOnClickListener(new MyLoveItemClickListener(this, entity, position));
        }

        // Forwards an item click to the adapter's listener
        void onItemClick(View v, PushMsgModel entity, int position) {
            // The entity and position are the ones captured at bind time, not read again from the
            // adapter.
            mOnItemOptListener.onOpt(v,entity,TYPE_OPT_CLICK,position);
        }
    }
}
