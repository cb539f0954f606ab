/*
 * Shows up to six family-member tiles, each one sixth of the screen wide. Index 0 is labelled as
 * the current user, the following tiles show each member's relation, and when there are fewer than
 * six members one extra invite tile follows the last. getItemCount and isShowInvite apply the same
 * MAX_FAMILY_MEMBER_COUNT rule, so the extra slot and its invite label, icon and click handling
 * line up. Only the invite tile reports clicks to mOnItemOptListener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;

public class BabyTopFamilyMemberAdapter extends CommonBaseAdapter<FamilyMemberModel> {

    private static final int MAX_FAMILY_MEMBER_COUNT = 6;
    private int mItemWidth;

    public BabyTopFamilyMemberAdapter(Context context) {
        super(context);
        mItemWidth = ScreenUtils.getScreenWidth(mContext) / 6;
    }

    /**
     * Adds one slot for the invite tile while under the limit. For example, 3 members give 4
     * items, and 0 members give 1. With 6 or more members it returns 6, so members past the sixth
     * are not shown and no invite appears.
     */
    @Override
    public int getItemCount() {
        int size = getDataSize();
        if (size >= MAX_FAMILY_MEMBER_COUNT) {
            return MAX_FAMILY_MEMBER_COUNT;
        }

        return size+1;
    }

    /**
     * Copies the active parent's name and avatar into entry 0 and redraws only that item. This
     * needs a non-empty list and a set ParentConstant.currentActiveParent.
     */
    public void updateCurrentParentInfo() {
        FamilyMemberModel familyMemberModel = getDatas().get(0);
        familyMemberModel.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        familyMemberModel.setParent_avatar(ParentConstant.currentActiveParent.getAvatar());
        notifyItemChanged(0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(@LayoutRes int viewType, View layout) {
        return new BodyViewHolder(layout);
    }

    @Override
    protected int onLayoutInflater(@LayoutRes int viewType) {
        return R.layout.listitem_baby_top_family_member;
    }

    /**
     * True only for the slot just past the last member, and only while under the limit. For
     * example, 4 members make position 4 the invite slot, and 6 members give no invite slot.
     */
    final boolean isShowInvite(int position) {
        return getDataSize() < MAX_FAMILY_MEMBER_COUNT  &&  position == getDataSize();
    }


    class BodyViewHolder extends RecyclerView.ViewHolder implements CommonBaseAdapter.IViewHolder<FamilyMemberModel> {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvRelation)
        TextView tvRelation;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, FamilyMemberModel entity) {
            // Position 0 is checked before the invite case. With an empty list, the single slot is
            // labelled as the current user while bindImg still draws it with the invite icon.
            if (position == 0) {
                tvRelation.setText(R.string.list_static_baby_family_member_me);
            }
            else if (isShowInvite(position)) {
                tvRelation.setText(R.string.action_baby_family_member_invite);
            } else {
                tvRelation.setText(entity.getRelation());
            }
        }

        @Override
        public void bindImg(int position, FamilyMemberModel entity) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = mItemWidth;
            itemView.setLayoutParams(layoutParams);

            int defaultImg = isShowInvite(position) ? R.mipmap.icon_baby_family_member_invite : R.mipmap.icon_baby_family_member_invite;
            // The invite slot uses a local icon. Member tiles load a bordered circular avatar from
            // the member's image URL, with the member name passed alongside it.
            if (isShowInvite(position)) {
                FrescoImageUtils.loadResImage(simpleDraweeView, defaultImg);
            } else {
                FrescoImageUtils.loadCircleImageWithBorder(simpleDraweeView, entity.getParent_name(), FileUrlUtils.getImageUrlWithDomain(entity.getParent_avatar()));
            }
        }

        @Override
        public void bindEvent(int position, FamilyMemberModel entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @FastClickBlockAspect.CheckOnFastClick
                public void onClick(View v) {
                    // Member tiles ignore clicks, and only the invite slot reports to the
                    // listener.
                    if (isShowInvite(position)) {
                        mOnItemOptListener.onOpt(v, entity, OPT_TYPE_CLICK, position);
                    }
                }
            });
        }
    }

    /**
     * Operation type sent with invite-tile clicks.
     */
    public static final int OPT_TYPE_CLICK = 1;

}
