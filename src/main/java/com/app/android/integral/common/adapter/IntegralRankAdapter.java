/*
 * Backs a ranking list where each row shows a rank icon or rank number, a round avatar, a user
 * name and a formatted score. swapData replaces every row and resets the zero-score flag.
 * BodyViewHolder.bindData asks getRankIconName whether to show a drawable or plain text, and the
 * flag set there depends on the first row having been bound.
 */
package com.app.android.integral.common.adapter;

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

import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral.common.util.ResUtils;
import com.app.android.integral_data.common.responseentity.IntegralRankEntity;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 贝壳榜adapter
 */
public class IntegralRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Created in the constructor and refilled by swapData, which copies entries into it rather
     * than keeping the caller's list.
     */
    private List<IntegralRankEntity> mDatas;
    private Context mContext;
    /**
     * Sticky flag: once the first row has score 0, every row bound afterwards gets the "none" icon
     * until swapData replaces the list, which resets it.
     */
    private boolean mIsFirstPositionScoreZero;

    public IntegralRankAdapter(Context context)
    {
        mDatas = new ArrayList<IntegralRankEntity>();
        mContext = context;
        mIsFirstPositionScoreZero = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only one row type exists, so viewType is not consulted.
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_rank, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        BodyViewHolder viewHolder = (BodyViewHolder) holder;
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount()
    {
        // Counts zero when the list is null.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 刷新数据
     *
     * @param list 新的排行列表
     */
    public void swapData(List<IntegralRankEntity> list)
    {
        mDatas.clear();
        // Reset before new data arrives so that the new first row decides the flag again.
        mIsFirstPositionScoreZero = false;
        // A null or empty list leaves the adapter empty, but notifyDataSetChanged still runs so
        // old rows disappear.
        if (list != null && list.size() > 0)
        {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取排名前几的图标
     *
     * @param position 排名坐标
     * @param top      排名
     * @param score    分数
     * @return 图标名称，为空则不获取
     */
    private String getRankIconName(int position, int top, int score)
    {
        // Example: position 0 with score 0 returns "icon_rank_none" and sets the flag; with the
        // flag clear, top 4 returns "icon_rank4", and top 15 returns "", so bindData shows the
        // text "15".
        String rank = "";
        if (mIsFirstPositionScoreZero)
        {
            rank = "icon_rank_none";
            return rank;
        }
        if (position == 0 && score == 0)
        {
            mIsFirstPositionScoreZero = true;
            rank = "icon_rank_none";
            return rank;
        }
        int maxRankIconSuffix = 10;//最多声明了10个图标，icon_rank1-10
        // Ranks outside 1 to 10 get no icon and fall back to text.
        if (top >= 1 && top <= maxRankIconSuffix)
        {
            rank = "icon_rank" + top;
        }
        return rank;
    }

    /**
     * @describe 身体部分
     */
    class BodyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R2.id.tvRank)
        TextView tvRank;
        @BindView(R2.id.sdvUser_avatar)
        SimpleDraweeView sdvUserAvatar;
        @BindView(R2.id.tvUser_name)
        TextView tvUserName;
        @BindView(R2.id.tvScore)
        TextView tvScore;

        public BodyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position)
        {
            IntegralRankEntity entity = mDatas.get(position);
            String rankIconName = getRankIconName(position, entity.getTop(), entity.getScore());
            // Cleared first because recycled holders may still carry text from an earlier row.
            tvRank.setText("");
            if (TextUtils.isEmpty(rankIconName))
            {
                tvRank.setText("" + entity.getTop());
                // The drawable is removed so a recycled row that had an icon shows only the
                // number.
                tvRank.setCompoundDrawables(null, null, null, null);
            }
            else
            {
                // The drawable is found by resource name through ResUtils, so the name built above
                // must match a drawable resource.
                int imgResid = ResUtils.getImgResIdByName(mContext, rankIconName);
                Drawable drawable = ContextCompat.getDrawable(mContext, imgResid);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRank.setCompoundDrawables(drawable, null, null, null);
            }

            // The stored avatar path is turned into a full URL by FileUrlUtils before being loaded
            // as a circle image, with the user name passed alongside.
            FrescoImageUtils.loadCircleImage(sdvUserAvatar, entity.getUser_name(), FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
            tvUserName.setText(entity.getUser_name());
            // The score is shown through a format string resource rather than as a bare number.
            tvScore.setText(mContext.getString(R.string.format_integral_rank_score, entity.getScore()));
        }
    }
}
