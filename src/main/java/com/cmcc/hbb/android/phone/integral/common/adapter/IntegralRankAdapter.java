/*
 * Shows a ranking list in a RecyclerView, one row per entry: a rank badge or number, an avatar, a
 * name and a score. swapData copies the entries into the adapter's own list and sets the flag that
 * makes every row show the "none" badge. When each row is bound, getRankIconName picks the badge
 * from the row position, rank and score. ResUtils turns that name into a drawable.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.common.util.ResUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<IntegralRankEntity> mDatas = new ArrayList<>();
    /**
     * Set in swapData from the data. When the item at position 0 has score 0, every row
     * shows "icon_rank_none".
     */
    private boolean mIsFirstPositionScoreZero = false;

    public IntegralRankAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is not used.
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_rank, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyViewHolder) holder).bindData(position);
    }

    @Override public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter. Null or empty input leaves the list empty.
     */
    public void swapData(List<IntegralRankEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        // Recomputed on each swap, so the flag from an earlier list does not carry over. With an
        // empty list it is false.
        mIsFirstPositionScoreZero = !mDatas.isEmpty() && mDatas.get(0).getScore() == 0;
        notifyDataSetChanged();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.sdvUser_avatar)
        SimpleDraweeView sdvUserAvatar;
        @BindView(R.id.tvUser_name)
        TextView tvUserName;
        @BindView(R.id.tvScore)
        TextView tvScore;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * 绑定数据<br>
         */
        public void bindData(int position) {
            IntegralRankEntity integralRankEntity = mDatas.get(position);
            String iconName = getRankIconName(position, integralRankEntity.getTop(), integralRankEntity.getScore());

            // Clears any text left by a recycled row before the badge or the number is applied.
            tvRank.setText("");
            if (TextUtils.isEmpty(iconName)) {
                // No badge name was returned, so the rank is shown as text, for example rank 11
                // shows "11". Drawables are cleared, because a recycled row may still hold a
                // badge.
                tvRank.setText(integralRankEntity.getTop() + "");
                tvRank.setCompoundDrawables(null, null, null, null);
            } else {
                // Looks up the drawable by name, for example rank 3 gives "icon_rank3".
                int iconResId = ResUtils.getImgResIdByName(mContext, iconName);
                Drawable drawable = ContextCompat.getDrawable(mContext, iconResId);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRank.setCompoundDrawables(drawable, null, null, null);
            }

            FrescoImageUtils.loadCircleImage(sdvUserAvatar, integralRankEntity.getUser_name(),
                FileUrlUtils.getImageUrlWithDomain(integralRankEntity.getUser_avatar()));
            tvUserName.setText(integralRankEntity.getUser_name());
            // The score goes into a string resource format. With score 0 on the first entry, every
            // row carries the "none" badge.
            tvScore.setText(mContext.getString(R.string.format_integral_rank_score, integralRankEntity.getScore()));
        }
    }

    /**
     * 获取奖牌的资源名称<br>
     */
    private String getRankIconName(int position, int rankIndex, int score) {
        // When position 0 in the current data has score 0, every row ignores its rank. For
        // example, rank 2 with score 5 still gets "icon_rank_none".
        if (mIsFirstPositionScoreZero) {
            return "icon_rank_none";
        }
        // This check also sets the flag during binding, in case it was not set in swapData.
        if (position == 0 && score == 0) {
            mIsFirstPositionScoreZero = true;
            return "icon_rank_none";
        }
        // Only ranks 1 to 10 have a badge. Any other rank gives an empty name, and bindData then
        // shows the number instead.
        if (rankIndex >= 1 && rankIndex <= 10) {
            return "icon_rank" + rankIndex;
        }
        return "";
    }

}
