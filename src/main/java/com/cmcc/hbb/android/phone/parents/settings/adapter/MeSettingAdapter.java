/*
 * Renders MeSettingModel rows for the settings screen and reports clicks through
 * onItemClickListener. An image row uses a taller container with a circular avatar loaded through
 * Fresco. A text row uses a shorter container with a value text. Either kind can show a divider
 * and a right arrow. The caller's list is shared through bindData, and swapData with getItemInPos
 * lets the caller edit one model and refresh only that item.
 */
package com.cmcc.hbb.android.phone.parents.settings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.settings.model.MeSettingModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MeSettingAdapter extends RecyclerView.Adapter<MeSettingAdapter.ViewHolder> {

    List<MeSettingModel> mDatas = new ArrayList<>();

    onItemClickListener mOnItemClickListener;
    private Context mContext;

    /**
     * These are static, so every adapter instance shares them; each constructor overwrites them
     * from its own Context's resources.
     */
    private static int mLLcontainerHighHeight;
    private static int mLLContainerLowHeight;

    public MeSettingAdapter(Context context) {
        this.mContext = context;
        // getDimension returns pixels as a float and the cast truncates; for example, 60dp at
        // density 1.5 gives 90px.
        mLLcontainerHighHeight = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        mLLContainerLowHeight = (int) mContext.getResources().getDimension(R.dimen.dp_44);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout root's LayoutParams apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_me_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position);
        holder.bindEvent(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up on the next bind.
     */
    public void bindData(List<MeSettingModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Needs an existing position, because List.set throws IndexOutOfBoundsException otherwise.
     */
    public void swapData(int position, MeSettingModel data) {
        mDatas.set(position, data);
        notifyItemChanged(position);
    }

    public MeSettingModel getItemInPos(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void OnItemClick(MeSettingModel model, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llDivider)
        LinearLayout llDivider;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.ivRight)
        ImageView ivRight;
        @BindView(R.id.tvValue)
        TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches reset visibility and container height, because a recycled holder may still
         * carry the other row type's state.
         */
        private void bindData(int position) {
            MeSettingModel model = mDatas.get(position);
            tvTitle.setText(model.getTitle());

            if (model.isShowImage()) {
                tvValue.setVisibility(View.INVISIBLE);
                llContainer.getLayoutParams().height = mLLcontainerHighHeight;
                simpleDraweeView.setVisibility(View.VISIBLE);
                // GlobalConstants.user_name is passed to the Fresco helper along with the model's
                // image URL.
                FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name, model.getImageRes());
            } else {
                tvValue.setVisibility(View.VISIBLE);
                llContainer.getLayoutParams().height = mLLContainerLowHeight;
                tvValue.setText(model.getValue());
                simpleDraweeView.setVisibility(View.GONE);
            }

            llDivider.setVisibility(model.isShowDivider() ? View.VISIBLE : View.GONE);
            ivRight.setVisibility(model.isShowRight() ? View.VISIBLE : View.GONE);
        }

        /**
         * The listener captures the bound position and reports the model's order as the second
         * argument. The click throws NullPointerException if no listener was set.
         */
        private void bindEvent(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(mDatas.get(position), mDatas.get(position).getOrder());
                }
            });
        }
    }
}
