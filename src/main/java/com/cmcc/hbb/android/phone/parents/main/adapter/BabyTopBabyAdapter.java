/*
 * Drives a row of student entries where each item is one sixth of the screen wide and the last
 * entry is always shown as a fixed family-member tile. Selection is kept in each entity's
 * isSelected flag, mirrored by mLastSelectedPosition. bindImg reads the flag to show the check
 * icon and full opacity on the selected item. A click moves the flag through exchangeStatus, which
 * redraws the list. It then reports to mOnItemOptListener with a type that tells a baby click from
 * a family-member click.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

public class BabyTopBabyAdapter extends CommonBaseAdapter<StudentEntity> {

    private int mItemWidth;
    /**
     * Index last known to be selected, and clicks on it are ignored. Binding a selected item sets
     * it, as does exchangeStatus, so it stays 0 until one of those runs.
     */
    int mLastSelectedPosition = 0;

    public BabyTopBabyAdapter(Context context) {
        super(context);
        // Integer division: a screen 1080 wide gives items 180 wide, so six items span the width.
        mItemWidth = ScreenUtils.getScreenWidth(mContext) / 6;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(@LayoutRes int viewType, View layout) {
        return new BodyViewHolder(layout);
    }

    @Override
    protected int onLayoutInflater(@LayoutRes int viewType) {
        return R.layout.listitem_baby_top_baby;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements CommonBaseAdapter.IViewHolder<StudentEntity> {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, StudentEntity entity) {

        }

        @Override
        public void bindImg(int position, StudentEntity entity) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = mItemWidth;
            itemView.setLayoutParams(layoutParams);

            // The selected item gets the check icon at full opacity; every other item hides the
            // icon, keeping its space, and is drawn at half opacity.
            if (entity.isSelected) {
                mLastSelectedPosition = position;
                ivSelected.setVisibility(View.VISIBLE);
                simpleDraweeView.setAlpha(1.0f);
            } else {
                ivSelected.setVisibility(View.INVISIBLE);
                simpleDraweeView.setAlpha(0.5f);
            }

            // The final data entry shows a fixed family-member image instead of that entity's
            // avatar.
            if (position == getDataSize()-1) {
                FrescoImageUtils.loadResImage(simpleDraweeView, R.mipmap.img_baby_top_family_member);
            } else {
                FrescoImageUtils.loadCircleImageWithBorder(simpleDraweeView, entity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
            }
        }

        @Override
        public void bindEvent(int position, StudentEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @FastClickBlockAspect.CheckOnFastClick
                public void onClick(View v) {
                    // Clicking the item already selected does nothing, so the listener only hears
                    // about real changes.
                    if (mLastSelectedPosition == position) {
                        return;
                    }

                    mLastSelectedPosition = position;
                    exchangeStatus(position);
                    int type = OPT_TYPE_CLICK_BABY;
                    // Same last-index rule as bindImg: the trailing tile reports
                    // OPT_TYPE_CLICK_FAMILY_MEMBER, and the rest report OPT_TYPE_CLICK_BABY.
                    if (position == getDataSize()-1) {
                        type = OPT_TYPE_CLICK_FAMILY_MEMBER;
                    }
                    mOnItemOptListener.onOpt(v, entity, type, position);
                }
            });
        }
    }

    //两种选项操作，根据oper_type在OnItemOptListener进行判断
    public static final int OPT_TYPE_CLICK_BABY = 1;
    public static final int OPT_TYPE_CLICK_FAMILY_MEMBER = 2;

    /**
     * Sets isSelected on position alone and clears it on every other entry, then redraws all items
     * so bindImg repaints icons and alpha. A position outside 0..size-1 leaves no entry selected.
     */
    public void exchangeStatus(int position) {
        mLastSelectedPosition = position;
        for (int i = 0; i < getDataSize(); i++) {
            mDatas.get(i).isSelected = (position == i);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the first flagged index, or 0 when nothing is flagged or the list is empty.
     */
    public int getSelectedPos() {
        for (int i = 0; i < getDataSize(); i++) {
            if (mDatas.get(i).isSelected) {
                return i;
            }
        }

        return 0;
    }
    /**
     * Selects the trailing family-member tile. On an empty list this passes -1, which flags
     * nothing and sets mLastSelectedPosition to -1.
     */
    public void selecteMyFamily(){
        exchangeStatus(getDataSize()-1);
    }

}
