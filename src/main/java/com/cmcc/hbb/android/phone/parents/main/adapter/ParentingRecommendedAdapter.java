/*
 * Supplies the rows of a parenting recommendation list on top of LoadMoreBaseAdapter, whose items
 * are FeaturesEntity records. getItemType sends position 0 to the features title row and every
 * later position to a feature item row. onLayoutInflater and onCreateHolder turn a type into a
 * layout and a holder that implements bindData, bindImg and bindEvent. A NewestEntity, kept apart
 * from the item list, feeds the newest-items holder. setNewestData and updateFeaturesTopData both
 * refresh position 0.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestExpertEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestSessionEntity;

public class ParentingRecommendedAdapter extends LoadMoreBaseAdapter<FeaturesEntity> {

    /**
     * The values only need to be distinct, since onLayoutInflater and onCreateHolder branch on
     * them.
     */
    private static final int TYPE_HEAD_NEWEST = 1;//新鲜事
    private static final int TYPE_HEAD_FEATURES_TOP = 2;//特色 title
    private static final int TYPE_BODY_FEATURES = 3;//特色 item

    /**
     * Null until setNewestData is called; the newest holder collapses its row while it is null.
     */
    private NewestEntity mNewestEntity;

    public ParentingRecommendedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getHeaderCount() {
        // One header row, matching the title that getItemType places at position 0.
        return 1;
    }

    @Override
    public int getItemType(int position) {
        // For example, position 0 yields TYPE_HEAD_FEATURES_TOP (2), and position 5 yields
        // TYPE_BODY_FEATURES (3).
        if (position == 0) {
            return TYPE_HEAD_FEATURES_TOP;
        }
        return TYPE_BODY_FEATURES;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        if (viewType == TYPE_HEAD_NEWEST) {
            return R.layout.listitem_baby_recommend_topic;
        } else if (viewType == TYPE_HEAD_FEATURES_TOP) {
            return R.layout.listitem_baby_recommend_today_top;
        }
        // Any type other than the two header types, including TYPE_BODY_FEATURES, uses the feature
        // item layout.
        return R.layout.listitem_baby_recommend_today;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        if (viewType == TYPE_HEAD_NEWEST) {
            return new NewestViewHolder(view);
        } else if (viewType == TYPE_HEAD_FEATURES_TOP) {
            return new TodayTopViewHolder(view);
        }
        return new TodayBody(view);
    }

    /**
     * 新鲜事
     */
    class NewestViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCenterMsg)
        TextView tvCenterMsg;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.sdvExpert_avatar)
        SimpleDraweeView sdvExpert_avatar;
        @BindView(R.id.tvExertDesc)
        TextView tvExertDesc;
        @BindView(R.id.tvExpertName)
        TextView tvExpertName;
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvExertContentMsg)
        TextView tvExertContentMsg;
        private View rootView;

        public NewestViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; it must run before bindData touches them.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        @Override
        public void bindData(int position, Object data) {
            // With no entity, the row keeps its position but is shrunk to zero height, so it takes
            // no space.
            if (mNewestEntity == null) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = 0;
                rootView.setLayoutParams(layoutParams);
                return;
            }
            // Size is restored on each bind, because a recycled holder may carry the zero height
            // set above.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(layoutParams);
            tvTitle.setText(mNewestEntity.getTitle());
            tvCenterMsg.setText(mNewestEntity.getDesc());
            // Prefixing with "" makes a String, so the count is shown as text and not taken as a
            // resource id by setText(int).
            tvComment.setText("" + mNewestEntity.getVisit_count());
            tvLike.setText("" + mNewestEntity.getThumbup_count());
            NewestSessionEntity newestSessionEntity = mNewestEntity.getSession();
            NewestExpertEntity newestExpertEntity = newestSessionEntity.getExpert();
            tvExpertName.setText(newestExpertEntity.getName());
            // The expert avatar is loaded as a bordered circle from the expert's name and avatar.
            FrescoImageUtils.loadCircleImageWithBorder(sdvExpert_avatar,
                    newestExpertEntity.getName(),
                    newestExpertEntity.getAvatar());
            tvExertDesc.setText(newestSessionEntity.getTitle());
            tvClassName.setText(newestExpertEntity.getTitle());
            tvExertContentMsg.setText(newestExpertEntity.getDesc());
        }

        @Override
        public void bindImg(int position, Object data) {
            if (mNewestEntity == null && mNewestEntity == null)
                return;
        }

        @Override
        public void bindEvent(int position, Object data) {
            if (mNewestEntity == null)
                return;
        }
    }

    class TodayTopViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
        private View rootView;

        public TodayTopViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        @Override
        public void bindData(int position, Object data) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // mDatas is the inherited item list. With no features, the title row collapses to zero
            // height; otherwise it fills the width and wraps its content.
            if (mDatas.isEmpty()) {
                layoutParams.height = 0;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            rootView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindImg(int position, Object data) {

        }

        @Override
        public void bindEvent(int position, Object data) {

        }
    }

    /**
     * 特色
     */
    class TodayBody extends RecyclerView.ViewHolder implements IViewHolder<FeaturesEntity> {

        @BindView(R.id.tvTitile)
        TextView tvTitile;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public TodayBody(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, FeaturesEntity data) {
            // Only text is set here; the picture is loaded separately in bindImg from the entity's
            // URL.
            tvTitile.setText(data.getTitle());
            tvContent.setText(data.getContent());
        }

        @Override
        public void bindImg(int position, FeaturesEntity data) {
            FrescoImageUtils.loadImage(simpleDraweeView, data.getUrl());
        }

        @Override
        public void bindEvent(int position, FeaturesEntity data) {

        }

    }

    public void setNewestData(NewestEntity newestEntity) {
        // Position 0 is notified so that the row at that position is bound again with the new
        // entity.
        mNewestEntity = newestEntity;
        notifyItemChanged(0);
    }

    /**
     * Refreshes position 0, where getItemType places the features title.
     */
    public void updateFeaturesTopData() {
        notifyItemChanged(0);
    }

    public boolean isCanScroll() {
        // For example, with no feature items and no newest entity this returns false; either one
        // alone makes it true.
        return (getDataSize() != 0) || mNewestEntity != null;
    }
}
