/*
 * Drives a RecyclerView list with one header row at position 0, followed by recommendation items
 * from mDatas, where each item is either a "features" or a "newest" entry. For each row,
 * getItemType picks a type code, then onLayoutInflater and onCreateHolder map that code to a
 * layout and a holder. Each holder's bindData, bindImg and bindEvent fill the views and pass
 * clicks to mOnItemOptListener with an operation code. When there is no data, showEmpty inserts a
 * placeholder entry of the empty type.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestExpertEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestSessionEntity;

public class CommendAdapter extends LoadMoreBaseAdapter<CommendEntity> {
    /**
     * getItemType returns getCommendType() unchanged for data rows, so an entity's commend type
     * must equal one of these codes. TYPE_HEAD at 100 is kept apart from them.
     */
    private static final int TYPE_NEWEST = 0;
    private static final int TYPE_FEATURES = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_HEAD = 100;

    /**
     * Operation codes passed to mOnItemOptListener.onOpt, telling the listener which kind of item
     * was clicked.
     */
    public static final int OPT_TYPE_FEATURES_CLICK = 1;///Recommend today item click
    public static final int OPT_TYPE_NEWEST_CLICK = 2;///Recommend topic item click

    public CommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // Data rows sit one past the header. For example, adapter position 3 reads mDatas index 2.
        int realPos = position - getHeaderCount();
        return mDatas.get(realPos).getCommendType();
    }

    @Override
    public int getHeaderCount() {
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int itemType, View itemView) {
        if (itemType == TYPE_FEATURES) {
            return new FeaturesViewHolder(itemView);
        } else if (itemType == TYPE_NEWEST) {
            return new NewestViewHolder(itemView);
        } else if (itemType == TYPE_HEAD) {
            return new CommendTopViewHolder(itemView);
        } else if (itemType == TYPE_EMPTY) {
            return new CommendEmptyViewHolder(itemView);
        }
        return null;
    }

    /**
     * Adds the placeholder only when mDatas is empty, so a second call adds no duplicate. Its
     * entity payload is null, which is fine because CommendEmptyViewHolder reads nothing.
     */
    public void showEmpty() {
        if (mDatas.size() > 0) {
            return;
        }
        add(new CommendEntity(TYPE_EMPTY, null));
        notifyDataSetChanged();
    }

    public boolean isShowingEmpty() {
        // Reports true when getDataSize() gives one and the first entry of mDatas has the empty
        // type.
        return getDataSize() == 1 && mDatas.get(0).getCommendType() == TYPE_EMPTY;
    }

    @Override
    protected int onLayoutInflater(int itemType) {
        // The codes here mirror onCreateHolder, so each type's layout matches the view ids its
        // holder binds. Any other code returns 0.
        if (itemType == TYPE_FEATURES) {
            return R.layout.listitem_baby_recommend_today;
        } else if (itemType == TYPE_NEWEST) {
            return R.layout.listitem_baby_recommend_topic;
        } else if (itemType == TYPE_HEAD) {
            return R.layout.listitem_baby_parenting_recommended_header;
        } else if (itemType == TYPE_EMPTY) {
            return R.layout.listitem_baby_recommend_empty;
        }
        return 0;
    }

    class FeaturesViewHolder extends RecyclerView.ViewHolder implements IViewHolder<CommendEntity> {
        @BindView(R.id.recommendTop)
        LinearLayout llRecommendTop;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvTitile)
        TextView tvTitile;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public FeaturesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindImg(int position, CommendEntity data) {
            // The entity's payload must be a FeaturesEntity, or this cast throws.
            FeaturesEntity entity = (FeaturesEntity) data.getEntity();
            FrescoImageUtils.loadImage(simpleDraweeView, entity.getCover());
        }

        @Override
        public void bindEvent(final int position, final CommendEntity entity) {
            // position and entity are captured at bind time, and the listener receives those
            // values when clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @FastClickBlock
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_FEATURES_CLICK, position);
                }
            });
        }

        @Override
        public void bindData(int position, CommendEntity entity) {
            // Holders are recycled, so the header is reset to hidden first. Otherwise a reused
            // view could keep it visible.
            llRecommendTop.setVisibility(View.GONE);
            // the section header shows only on the first item of a run of the same type
            int lastTypeItemIndex = position - getHeaderCount() - 1;
            if (lastTypeItemIndex >= 0) {
                if (mDatas.get(lastTypeItemIndex).getCommendType() != entity.getCommendType()) {
                    llRecommendTop.setVisibility(View.VISIBLE);
                }
            } else {
                llRecommendTop.setVisibility(View.VISIBLE);
            }
            FeaturesEntity data = (FeaturesEntity) entity.getEntity();
            tvTitile.setText(data.getTitle());
            String content = data.getContent();
            tvContent.setText(content);
        }
    }

    class NewestViewHolder extends RecyclerView.ViewHolder implements IViewHolder<CommendEntity> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCenterMsg)
        TextView tvCenterMsg;
        @BindView(R.id.tvTag)
        TextView tvTag;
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


        public NewestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Nothing to load here. This holder loads its avatar inside bindData.
         */
        @Override
        public void bindImg(int position, CommendEntity data) {
        }

        @Override
        public void bindEvent(final int position, final CommendEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @FastClickBlock
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_NEWEST_CLICK, position);
                }
            });
        }

        @Override
        public void bindData(int position, CommendEntity entity) {
            // The payload must be a NewestEntity that has a session with an expert, since the next
            // lines read all three.
            NewestEntity item = (NewestEntity) entity.getEntity();
            tvTitle.setText(item.getTitle());
            tvCenterMsg.setText(item.getDesc());
            //专家信息
            NewestSessionEntity entitySssion = item.getSession();
            NewestExpertEntity itemExpert = entitySssion.getExpert();
            tvExpertName.setText(itemExpert.getName());
            FrescoImageUtils.loadCircleImageWithBorder(sdvExpert_avatar, itemExpert.getName(), itemExpert.getAvatar());
            tvClassName.setText(itemExpert.getTitle());

            tvExertContentMsg.setText(entitySssion.getTitle());
        }
    }

    /**
     * Holder for the header row. Its layout is used as inflated, so all three bind methods do
     * nothing.
     */
    class CommendTopViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
        public CommendTopViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindImg(int position, Object data) {
        }

        @Override
        public void bindEvent(int position, Object data) {
        }

        @Override
        public void bindData(int position, Object data) {
        }
    }

    /**
     * Holder for the placeholder added by showEmpty. It shows its layout as is and ignores the
     * null payload.
     */
    class CommendEmptyViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
        public CommendEmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindImg(int position, Object data) {
        }

        @Override
        public void bindEvent(int position, Object data) {
        }

        @Override
        public void bindData(int position, Object data) {
        }


    }
}
