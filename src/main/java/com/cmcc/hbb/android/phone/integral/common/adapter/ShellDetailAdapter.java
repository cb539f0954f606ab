/*
 * Backs a load-more list of score detail records by keeping an in-memory list of entries,
 * inflating one row layout per item and filling each row from the entry at that position. Callers
 * replace the list with swapData, append with addAll or prepend with addAllInHead. getMaxpos and
 * getMinpos read the finish times of the first and last entries.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShellDetailAdapter extends LoadMoreRecylerViewAdapter {
    private List<IntegralDetailEntity> mInfos;
    private Context mContext;

    public ShellDetailAdapter(Context activity){
        mContext = activity;
        mInfos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_detail, parent,false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IntegralDetailEntity entity = mInfos.get(position);
        viewHolder.bandData(position, entity);
    }

    @Override
    public int getCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * Returns the first entry's finish time as text, or "0" when the list is empty; getMinpos does
     * the same for the last entry, so an empty adapter yields "0" for both.
     */
    public String getMaxpos(){
        return mInfos == null || mInfos.isEmpty() ? "0" : mInfos.get(0).getFinish_time() + "";
    }

    public String getMinpos(){
        return mInfos == null || mInfos.isEmpty() ? "0" : mInfos.get(getCount() - 1).getFinish_time() + "";
    }

    public void addAll(List<IntegralDetailEntity> addlist){
        if(addlist != null && addlist.size() > 0){
            // Recorded before the append so the insert notice covers exactly the new rows: with 10
            // existing and 5 added, rows 10 to 14 are announced.
            int startpos = mInfos.size();
            mInfos.addAll(addlist);
            notifyItemRangeInserted(startpos, addlist.size());
        }
    }

    public void addAllInHead(List<IntegralDetailEntity> addlist){
        if(addlist != null && addlist.size() > 0){
            // Inserting at index 0 shifts every existing position, so the whole list is refreshed
            // instead of sending a ranged notice.
            mInfos.addAll( 0, addlist);
            notifyDataSetChanged();
        }
    }

    public void swapData(List<IntegralDetailEntity> infos){
        // Clearing first means a null argument leaves the adapter empty rather than keeping old
        // rows.
        mInfos.clear();

        if(infos != null && infos.size() >= 0) {
            mInfos.addAll(infos);
        }

        notifyDataSetChanged();
    }

    /**
     * Inner rather than static so that binding can reach the adapter's context to format strings.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvLable)
        TextView tvLable;
        @BindView(R.id.tvFinish_time)
        TextView tvFinish_time;
        @BindView(R.id.tvTotalIntegral)
        ColorTextView colorTextView;

        public void bandData(int position, IntegralDetailEntity entity){
            tvLable.setText(entity.getTask_label());
            tvFinish_time.setText(DateUtils.getTime(entity.getFinish_time(),DateUtils.DATE_FORMAT2));
            // Operate "1" shows the score with the add format and state 1, and "2" with the
            // subtract format and state 2; any other value changes neither the amount text nor its
            // state.
            if("1".equals(entity.getOperate())){
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral,entity.getScore()));
                colorTextView.setState_1(true);
            } else if("2".equals(entity.getOperate())){
                colorTextView.setText(mContext.getString(R.string.format_subdetail_integral,entity.getScore()));
                colorTextView.setState_2(true);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
