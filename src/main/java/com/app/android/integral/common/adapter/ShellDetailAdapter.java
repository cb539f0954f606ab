/*
 * Holds the shell detail records shown by ShellDetailActivity on top of the load-more adapter
 * base, which uses getCount, onCreateHolder and onBindHolder as its hooks. getMaxpos and getMinpos
 * expose the first and last items' finish times as paging anchors. Refresh results enter through
 * addAllInHead and load-more pages through addAll, so list order decides which records serve as
 * anchors.
 */
package com.app.android.integral.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral_data.common.responseentity.IntegralDetailEntity;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.widget.ColorTextView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShellDetailAdapter extends LoadMoreRecylerViewAdapter
{
    /**
     * Index 0 supplies getMaxpos and the last index supplies getMinpos, so insert order matters to
     * paging.
     */
    private List<IntegralDetailEntity> mInfos;
    private Context mContext;

    public ShellDetailAdapter(Context context)
    {
        this.mContext = context;
        this.mInfos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_detail, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bandData(position, mInfos.get(position));
    }

    @Override
    public int getCount()
    {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * 获取最大时间锚点
     *
     * @return
     */
    public String getMaxpos()
    {
        // Example: finish times [1500, 1200, 900] give "1500" here and "900" from getMinpos; an
        // empty list gives "0" for both.
        return mInfos == null || mInfos.isEmpty() ? "0" : mInfos.get(0).getFinish_time() + "";
    }

    /**
     * 获取最小时间锚点
     *
     * @return
     */
    public String getMinpos()
    {
        return mInfos == null || mInfos.isEmpty() ? "0" : mInfos.get(getCount() - 1).getFinish_time() + "";
    }

    /**
     * 添加列表
     */
    public void addAll(List<IntegralDetailEntity> entities)
    {
        if (entities != null && entities.size() > 0)
        {
            // The old size is taken first so the inserted range starts at the previous end: 20
            // existing plus 10 new gives notifyItemRangeInserted(20, 10).
            int count = mInfos.size();
            mInfos.addAll(entities);
            notifyItemRangeInserted(count, entities.size());
        }
    }

    /**
     * 添加到队列的头部
     *
     * @param entities 实体列表
     */
    public void addAllInHead(List<IntegralDetailEntity> entities)
    {
        if (entities != null && entities.size() > 0)
        {
            // Inserting at 0 shifts every existing position, so the whole list is redrawn rather
            // than a range.
            mInfos.addAll(0, entities);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据，重新设置
     *
     * @param infos
     */
    public void swapData(List<IntegralDetailEntity> infos)
    {
        // Clears, then copies the given records; a null list leaves the adapter empty.
        mInfos.clear();
        if (infos != null && infos.size() >= 0)
        {
            mInfos.addAll(infos);
        }
        notifyDataSetChanged();
    }

    /**
     * 贝壳明细条目的holder
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R2.id.tvLable)
        TextView tvLable;
        @BindView(R2.id.tvFinish_time)
        TextView tvFinish_time;
        @BindView(R2.id.tvTotalIntegral)
        ColorTextView colorTextView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bandData(int position, IntegralDetailEntity integralDetailEntity)
        {
            tvLable.setText(integralDetailEntity.getTask_label());
            // The finish time is formatted with DateUtils.DATE_FORMAT2 for display.
            tvFinish_time.setText(DateUtils.getTime(integralDetailEntity.getFinish_time(), DateUtils.DATE_FORMAT2));
            //操作1表示增加积分，操作2表示减少积分
            if ("1".equals(integralDetailEntity.getOperate()))
            {
                // Add records use the add format string and colour state 1.
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral, integralDetailEntity.getScore()));
                colorTextView.setState_1(true);
            }
            else if ("2".equals(integralDetailEntity.getOperate()))
            {
                // Subtract records use the subtract format string and colour state 2.
                colorTextView.setText(mContext.getString(R.string.format_subdetail_integral, integralDetailEntity.getScore()));
                colorTextView.setState_2(true);
            }
        }
    }
}
