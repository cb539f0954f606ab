/*
 * Shows comments as a load-more list and picks one of two row layouts for each comment, depending
 * on whether it replies to another user. getItemType reads the comment at a position, and
 * onLayoutInflater turns that type into a layout. onCreateHolder wraps the row in a
 * BodyViewHolder, which fills in the text, the creator's avatar and a throttled tap on the
 * content.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 点评 评论
 */

public class ClassGroupCommentAdapter extends LoadMoreBaseAdapter<CommentsModel> {

    /**
     * Operation code passed to mOnItemOptListener when the content text is tapped.
     */
    private static final int OPT_TYPE_CLICK = 1;

    private static final int TYPE_COMMENT_DIRECT = 1;
    private static final int TYPE_COMMENT_INDIRECT = 2;

    public ClassGroupCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int type, View itemView) {
        return new BodyViewHolder(itemView);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // Any type other than TYPE_COMMENT_DIRECT gets the indirect layout, not only
        // TYPE_COMMENT_INDIRECT.
        if (viewType == TYPE_COMMENT_DIRECT) {
            return R.layout.listitem_classgroup_comment_direct;
        } else {
            return R.layout.listitem_classgroup_comment_indirect;
        }
    }

    @Override
    public int getItemType(int position) {
        CommentsModel entity = mDatas.get(position);

        // Example: a reply_to_user_id of "  " trims to empty, so the row is direct; "u1" makes it
        // indirect.
        return isDirectComment(entity) ? TYPE_COMMENT_DIRECT : TYPE_COMMENT_INDIRECT;
    }

    private boolean isDirectComment(CommentsModel entity) {
        // Calls trim on the id, so the model must return a non-null id or this throws
        // NullPointerException.
        return TextUtils.isEmpty(entity.getReply_to_user_id().trim());
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements LoadMoreBaseAdapter.IViewHolder<CommentsModel> {


        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvUser_display_name)
        TextView tvUserDisplayName;
        @BindView(R.id.tvReply_to_user_display_name)
        TextView tvReply_to_user_display_name;


        public BodyViewHolder(View holder) {
            super(holder);
            ButterKnife.bind(this, itemView);
        }

        public void bindEvent(final int position, final CommentsModel entity) {
            // throttleFirst passes the first tap in each 500 ms window and drops the rest. For
            // example, taps at 0, 200 and 600 ms deliver the ones at 0 and 600 ms.
            RxView.clicks(tvContent)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mOnItemOptListener.onOpt(tvContent, entity, OPT_TYPE_CLICK, position);
                        }
                    });
        }

        @Override
        public void bindData(int position, CommentsModel entity) {
            // Direct rows leave the reply-name view untouched, so it keeps whatever text it
            // already had.
            if (!isDirectComment(entity)) {
                tvReply_to_user_display_name.setText(entity.getReply_to_user_name());
            }

            tvUserDisplayName.setText(entity.getCreator_display_name());
            tvContent.setText(entity.getContent());
        }

        @Override
        public void bindImg(int position, CommentsModel entity) {
            // The avatar URL is built from the creator's avatar path through FileUrlUtils, and the
            // display name goes alongside it.
            FrescoImageUtils
                    .loadCircleImageWithBorder(simpleDraweeView
                            , entity.getCreator_display_name()
                            , FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
        }
    }
}
