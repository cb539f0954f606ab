/*
 * Feeds a RecyclerView with square cards for a student's family members. Positions inside the data
 * get member cards and the rest get invite cards. For the main account the row count is fixed at
 * six, so spare slots become invite cards. Tapping a member card's unbind icon expands that card's
 * flContainer and stores it in mFlUnbindRelation. hideUnbindRelationTextView reads that shared
 * field to collapse the panel after a touch elsewhere. Unbind and invite taps go to
 * mOnItemOptListener with OPT_TYPE_UNBIND or OPT_TYPE_INVITE.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ViewUtils;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;

public class FamilyMemberAdapter extends CommonBaseAdapter<FamilyMemberModel> {

    private static final int ITEM_TYPE_NO_DATA = 1;
    private static final int ITEM_TYPE_HAS_DATA = 2;
    private static final int MAX_FAMILY_MEMBER_COUNT = 6;//最多六个
    public static final int OPT_TYPE_UNBIND = 1;//解绑关系
    public static final int OPT_TYPE_INVITE = 2;//邀请家人
    private int mItemWidth;

    private boolean mIsMainAccount;
    private String mStudentPhone;

    public FamilyMemberAdapter(Context context, boolean isMainAccount, String studentPhone) {
        super(context);
        mIsMainAccount = isMainAccount;
        mStudentPhone = studentPhone;
        // Card side is half of the screen width less 24dp; e.g. a 1080px screen at density 3 gives
        // 24dp = 72px, so (1080 - 72) / 2 = 504px.
        mItemWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 24.0F))/2;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        // Any view type other than ITEM_TYPE_HAS_DATA gets the invite holder, which matches the
        // layout choice in onLayoutInflater.
        return viewType == ITEM_TYPE_HAS_DATA ?
                new HasDataViewHolder(view) :
                new NoDataViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // For the main account the count is six whatever the data size; e.g. with two members,
        // positions 2 to 5 are invite cards.
        return mIsMainAccount ? MAX_FAMILY_MEMBER_COUNT : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With two members, positions 0 and 1 are member cards and every position from 2 on is an
        // invite card.
        return position >= getDataSize() ? ITEM_TYPE_NO_DATA : ITEM_TYPE_HAS_DATA;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return viewType == ITEM_TYPE_HAS_DATA ?
                R.layout.listitem_family_member_card :
                R.layout.listitem_family_member_card_invite;
    }

    /**
     * Holds the flContainer of the card whose unbind icon was tapped last; it is null until the
     * first tap and is never set back to null here.
     */
    FrameLayout mFlUnbindRelation;

    /**
     * 会判断一下点击的区域是不是在当前正在展开的"解绑关系"view上, 不在就收起
     * */
    public void hideUnbindRelationTextView(float x, float y){
        // No panel has been expanded yet, so there is nothing to collapse.
        if(mFlUnbindRelation == null){
            return;
        }
        // A touch inside the expanded panel leaves it open so its unbind text can still be tapped.
        boolean inViewRect = ViewUtils.isInViewRect(mFlUnbindRelation, x, y);
        if(!inViewRect){
            mFlUnbindRelation.setVisibility(View.GONE);
        }
    }

    /**
     * 这个好友能否解绑
     * 1.主账号登录的话, 并且这个好友不是当前登录者就可以解绑
     * 2.非主账号登录的话, 并且这个好友是当前登录者就可以解绑
     * */
    private boolean isCanUnbind(FamilyMemberModel model){
        // Main account: any member except the current parent can be unbound. Other accounts: only
        // the current parent's own card can.
        if(mIsMainAccount && !StudentDataUtils.isCurrentParent(model.getParent_id())){
            return true;
        }
        return !mIsMainAccount && StudentDataUtils.isCurrentParent(model.getParent_id());
    }

    /**
     * 判断这个好友是不是管理员;
     *
     * 手机号登录,关联号码是这个手机号登录者 -> 管理员
     * 亲情号登录,是当前登陆的亲情号本身 -> 管理员
     * */
    private boolean isManager(FamilyMemberModel model){
        boolean isManager = false;
        // On the main account the manager is the current parent. Otherwise it is the member whose
        // phone equals mStudentPhone, and a member with an empty phone is never the manager.
        if(mIsMainAccount){//亲情号登录
            if(StudentDataUtils.isCurrentParent(model.getParent_id())){//和自己亲情号一样的就把权限设置为管理员
                isManager = true;
            }
        }else {//手机号登录
            if (!TextUtils.isEmpty(model.getParent_phone()) && model.getParent_phone().equals(mStudentPhone)) {
                isManager = true;
            }
        }
        return isManager;
    }

    class HasDataViewHolder extends RecyclerView.ViewHolder implements IViewHolder<FamilyMemberModel> {

        @BindView(R.id.simpleDraweeView)    SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvManager)           TextView tvManager;//管理员
        @BindView(R.id.ivUnbind)            ImageView ivUnbind;
        @BindView(R.id.tvRelation)          TextView tvRelation;//好友关系
        @BindView(R.id.flContainer)         FrameLayout flContainer;//解绑关系
        @BindView(R.id.tvUnbindRelation)    TextView tvUnbindRelation;
        @BindView(R.id.tvParentName)        TextView tvParentName;//名称昵称
        @BindView(R.id.tvAdmin)             TextView tvAdmin;//权限

        public HasDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, FamilyMemberModel model) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Forces each card to a square of mItemWidth on both sides.
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemWidth;
            itemView.setLayoutParams(layoutParams);

            // Holders are recycled, so the panel is collapsed on every bind; otherwise a reused
            // card could show a panel expanded on another member.
            flContainer.setVisibility(View.GONE);

            //标注是管理员还是查看者
            if(isManager(model)){
                tvManager.setVisibility(View.VISIBLE);
            }else {
                tvManager.setVisibility(View.GONE);
            }

            //控制解绑按钮的显示与隐藏
            if(isCanUnbind(model)){
                ivUnbind.setVisibility(View.VISIBLE);
            }else {
                ivUnbind.setVisibility(View.GONE);
            }

            // The current active parent's own card shows its relation through the format string,
            // and other cards show the raw relation. currentActiveParent is dereferenced here, so
            // it must be set before binding.
            if(ParentConstant.currentActiveParent.getParent_id().equals(model.getParent_id())){
                tvRelation.setText(mContext.getString
                        (R.string.format_list_family_member_relation, model.getRelation()));
            }else {
                tvRelation.setText(model.getRelation());
            }

            tvParentName.setText(model.getParent_name());

            // Uses the same manager test as the badge above, so the permission text always agrees
            // with the badge.
            if(isManager(model)){
                tvAdmin.setText(R.string.list_static_permission_admin);
            }else {
                tvAdmin.setText(R.string.list_static_permission_view);
            }
        }

        @Override
        public void bindImg(int position, FamilyMemberModel model) {
            // The avatar path is turned into a full URL by FileUrlUtils, and the name is passed
            // along with it to the circle-image loader.
            FrescoImageUtils.loadCircleImage(simpleDraweeView, model.getParent_name(),
                    FileUrlUtils.getImageUrlWithDomain(model.getParent_avatar()));
        }

        @Override
        public void bindEvent(final int position, final FamilyMemberModel model) {

            //重复点击由 FastClickBlockAspect 过滤
            ivUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Expands this card's panel and records it so that a later touch outside can
                    // collapse it. The stored reference replaces any earlier one.
                    flContainer.setVisibility(View.VISIBLE);
                    mFlUnbindRelation = flContainer;
                }
            });

            tvUnbindRelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Position and model are the values captured when this holder was bound.
                    mOnItemOptListener.onOpt(v, model, OPT_TYPE_UNBIND, position);
                }
            });

        }
    }

    class NoDataViewHolder extends RecyclerView.ViewHolder implements IViewHolder<FamilyMemberModel> {

        @BindView(R.id.tvInvite)    TextView tvInvite;

        public NoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, FamilyMemberModel model) {
            // Invite cards use the same square size as member cards so the grid stays even.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemWidth;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindImg(int position, FamilyMemberModel model) {
        }

        @Override
        public void bindEvent(final int position, final FamilyMemberModel model) {

            tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the invite action with the position that was captured when this
                    // holder was bound.
                    mOnItemOptListener.onOpt(v, model, OPT_TYPE_INVITE, position);
                }
            });
        }
    }

}
