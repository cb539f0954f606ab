/*
 * Shows message-box entries as rows in a load-more RecyclerView list. swapData() replaces the
 * adapter's own list and triggers a full redraw. Each created row is a BodyViewHolder, and binding
 * reads the model at the row's position from that list. A row takes one of three looks: anonymous,
 * reply from the principal, or the current user's own message.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.me.models.MessageBoxDetailModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxDetailAdapter extends LoadMoreRecylerViewAdapter {

    private Context mContext;

    /**
     * The list is created here and refilled in place by swapData(), so the caller's list is copied
     * and never held.
     */
    private List<MessageBoxDetailModel> mDatas = new ArrayList<>();
    public MessageBoxDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout parameters.
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_message_box_detail, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        // The position is used directly as an index into mDatas, so getCount() must match that
        // list's size.
        bodyViewHolder.bindData(position);
    }


    @Override
    public int getCount() {
        // The item count is the size of mDatas, or 0 when that list is empty.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Passing null or an empty list leaves the adapter empty. For example, after showing 5 items,
     * swapData(null) clears all 5 and the list redraws with 0 rows.
     */
    public void swapData(List<MessageBoxDetailModel> dataList) {
        this.mDatas.clear();
        if (dataList != null && dataList.size() > 0) {
            mDatas.addAll(dataList);
        }
        // The whole data set changes at once, so the adapter requests a full refresh rather than
        // item-level updates.
        notifyDataSetChanged();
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

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindData(int position) {
            MessageBoxDetailModel model = mDatas.get(position);
            // is_anonymous == 1 is checked first, so an anonymous entry shows the anonymous icon
            // and name even when reply_id is also set.
            if (model.is_anonymous == 1) {
                FrescoImageUtils.loadResImage(simpleDraweeView, R.mipmap.ic_anonymous);
                tvCreatorDisplayName.setText(R.string.anonymous);
                tvClassName.setText(model.class_name);
            } else if (!TextUtils.isEmpty(model.reply_id)) {
                FrescoImageUtils.loadResImage(simpleDraweeView, R.mipmap.img_page_empty_logo);
                tvCreatorDisplayName.setText(R.string.message_box_reply_role_principal);
                tvClassName.setText(model.school_name);
            } else {
                // For the user's own message, the name and avatar come from GlobalConstants, the
                // signed-in user's values, rather than from the model's creator fields.
                FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                tvCreatorDisplayName.setText(GlobalConstants.user_name);
                tvClassName.setText(model.class_name);
            }
            // The time and content are set after the branch, so they are filled the same way for
            // all three row kinds.
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, model.created_at));
            tvContent.setText(model.content);
        }
    }

}
