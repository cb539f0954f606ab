/*
 * Shows the user's babies as a list of two kinds of rows, main babies and concerned or
 * invite-accepted babies, chosen by each model's type field. The view type picks both the row
 * layout and the holder class. A section header is shown on the first row of each run of same-type
 * entries. Main rows also show an invite code and an edit button. swapMainBabyData puts an updated
 * student into the matching row and redraws only that row.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity;
import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.ClipboardUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

public class MineBabyAdapter extends CommonBaseAdapter<MineBabyDataModel> {

    /**
     * Matches the model type value for a main baby; every other model type is shown as the concern
     * kind.
     */
    private static final int ITEM_TYPE_MAIN_BABY = 1;
    private static final int ITEM_TYPE_CONCERN_BABY = 2;

    public MineBabyAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than the main one gets the plain holder, which has no edit icon or
        // invite code fields.
        if (viewType == ITEM_TYPE_MAIN_BABY) {
            viewHolder = new MainBabyViewHolder(view);
        } else {
            viewHolder = new BaseViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        if (viewType == ITEM_TYPE_MAIN_BABY) {
            return R.layout.listitem_mine_baby_main_baby;
        } else {
            return R.layout.listitem_mine_baby_concern_or_accepted_invite;
        }
    }

    /**
     * Collapses model types into two view types, e.g. a model type of 3 becomes 2, so only two
     * layouts and holders are ever needed.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position).type == ITEM_TYPE_MAIN_BABY) {
            return ITEM_TYPE_MAIN_BABY;
        } else {
            return ITEM_TYPE_CONCERN_BABY;
        }
    }

    /**
     * Replaces the student of the first entry with the same user id and refreshes that one
     * position; with no match the list is left unchanged.
     */
    public void swapMainBabyData(StudentEntity studentEntity) {
        for (int i = 0; i < getDataSize(); i++) {
            MineBabyDataModel mineBabyDataModel = mDatas.get(i);
            if (mineBabyDataModel.realObj.getUser_id().equals(studentEntity.getUser_id())) {
                mineBabyDataModel.realObj = studentEntity;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Non-static inner class so it can use the adapter's context and data list when binding.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder implements IViewHolder<MineBabyDataModel> {
        @BindView(R.id.llSplitTitle)
        LinearLayout llSplitTitle;
        @BindView(R.id.tvSplitTitle)
        TextView tvSplitTitle;
        @BindView(R.id.sdvUser_avatar)
        SimpleDraweeView sdvUserAvatar;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.tvSex)
        TextView tvSex;
        @BindView(R.id.tvStudentAge)
        TextView tvStudentAge;
        @BindView(R.id.tvRelation)
        TextView tvRelation;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view; the binding class looks up each id and
            // fails when a view is missing.
            ButterKnife.bind(this, itemView);
        }

        @Override
        @CallSuper
        public void bindData(int position, MineBabyDataModel entity) {
            // Header text depends on the row's own type, so a main row at position 0 shows the
            // created-babies title.
            if (isShowSplitTitle(position)) {
                llSplitTitle.setVisibility(View.VISIBLE);
                if (entity.type == ITEM_TYPE_MAIN_BABY) {
                    tvSplitTitle.setText(R.string.list_static_mine_baby_split_title_created);
                } else {
                    tvSplitTitle.setText(R.string.list_static_mine_baby_split_title_concern);
                }
            } else {
                llSplitTitle.setVisibility(View.GONE);
            }
            StudentEntity studentEntity = entity.realObj;
            tvStudentName.setText(studentEntity.getUser_display_name());
            setSexText(tvSex, studentEntity.getGender());
            tvStudentAge.setText(StudentDataUtils.getComputeAge(studentEntity.getBirthday()));
            // The relation value is inserted into a formatted string resource rather than shown
            // bare.
            tvRelation.setText(mContext.getString(R.string.format_mine_baby_relation, studentEntity.getRelation()));
        }

        @Override
        @CallSuper
        public void bindImg(int position, MineBabyDataModel entity) {
            StudentEntity studentEntity = entity.realObj;
            // The stored avatar path is turned into a full URL before loading; the display name is
            // passed along with it to the loader.
            FrescoImageUtils.loadCircleImageWithBorder(sdvUserAvatar, studentEntity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(studentEntity.getUser_avatar()));
        }

        /**
         * Empty, yet marked CallSuper so subclasses that add listeners still call through here.
         */
        @CallSuper
        @Override
        public void bindEvent(int position, MineBabyDataModel entity) {

        }
    }

    class MainBabyViewHolder extends BaseViewHolder {
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.tvInviteCode)
        TextView tvInviteCode;

        public MainBabyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, MineBabyDataModel entity) {
            // Called first so the header, name, sex, age and relation are set before the invite
            // code is added.
            super.bindData(position, entity);
            StudentEntity studentEntity = entity.realObj;
            tvInviteCode.setText(studentEntity.getInvitation_code());
        }

        @Override
        public void bindEvent(int position, final MineBabyDataModel entity) {
            super.bindEvent(position, entity);
            // Reads entity.realObj at click time, so after swapMainBabyData replaces it on the
            // same model the edit screen opens with the updated student.
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentEntity studentEntity = entity.realObj;
                    BabyInfoEditActivity.showActivity(mContext, studentEntity);
                }
            });

            tvInviteCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // With no invite code the long click is not consumed and nothing is copied.
                    if (TextUtils.isEmpty(entity.realObj.getInvitation_code())) {
                        return false;
                    }
                    // Copies the shown text, which bindData set from the same invitation code.
                    ClipboardUtils.copyText(mContext, "inviteCode", tvInviteCode.getText(), true);
                    return true;
                }
            });
        }
    }

    private void setSexText(TextView tvSex, String sex) {
        // "0" shows the girl text and "1" the boy text; any other value, null included, falls back
        // to the generic gender text.
        tvSex.setText("0".equals(sex) ? R.string.girl_baby : "1".equals(sex) ? R.string.boy_baby : R.string.gender);
    }

    /**
     * 是否需要显示分割栏
     */
    private boolean isShowSplitTitle(int position) {
        // The first row always starts a section, and position - 1 would be out of range.
        if (position == 0) {
            return true;
        }
        MineBabyDataModel pre = mDatas.get(position - 1);
        MineBabyDataModel cur = mDatas.get(position);
        // For types [1, 1, 2] headers appear at positions 0 and 2 only.
        return pre.type != cur.type;
    }
}
