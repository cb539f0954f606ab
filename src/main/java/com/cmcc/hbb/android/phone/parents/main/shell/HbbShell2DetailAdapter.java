/*
 * Backs a load-more RecyclerView with an in-memory list of integral detail entries. One row layout
 * is inflated per entry, and ViewHolder.bandData fills it. swapData replaces the list, addAll
 * appends to it, and addAllInHead prepends to it, each followed by a matching adapter
 * notification. getMaxpos and getMinpos return the finish time of the first and last entries as
 * strings, or "0" when the list is empty.
 */
package com.cmcc.hbb.android.phone.parents.main.shell;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HbbShell2DetailAdapter extends LoadMoreRecylerViewAdapter {

    private Context mContext;
    private List<IntegralDetailEntity> mInfos;

    public HbbShell2DetailAdapter(Context context) {
        this.mContext = context;
        mInfos = new ArrayList<IntegralDetailEntity>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // using the parent's layout params.
        return new HbbShell2DetailAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_detail2, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bandData(position, mInfos.get(position));
    }

    @Override
    public int getCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public String getMaxpos() {
        return mInfos == null || mInfos.isEmpty() ? "0" : mInfos.get(0).getFinish_time() + "";
    }

    public String getMinpos() {
        // getCount() - 1 is the last index; the empty check guards it from becoming -1.
        return mInfos == null || mInfos.isEmpty() ? "0" : mInfos.get(getCount() - 1).getFinish_time() + "";
    }

    public void addAll(List<IntegralDetailEntity> data) {
        if (null != data && data.size() > 0) {
            // The old size is where the new block starts: with 10 rows and 5 new entries, rows 10
            // to 14 are reported as inserted.
            int pos = mInfos.size();
            mInfos.addAll(data);
            notifyItemRangeInserted(pos, data.size());
        }
    }

    public void addAllInHead(List<IntegralDetailEntity> data) {
        if (null != data && data.size() > 0) {
            mInfos.addAll(0, data);
            // Prepending shifts every existing position, so the whole set is refreshed instead of
            // a range.
            notifyDataSetChanged();
        }
    }

    public void swapData(List<IntegralDetailEntity> data) {
        // Clearing first means null input leaves the adapter empty rather than keeping old rows.
        mInfos.clear();
        if (null != data && data.size() >= 0) {
            mInfos.addAll(data);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLable)
        TextView tvLable;
        @BindView(R.id.tvFinish_time)
        TextView tvFinish_time;
        @BindView(R.id.tvTotalIntegral)
        ColorTextView colorTextView;

        public void bandData(final int position, final IntegralDetailEntity data) {

            tvFinish_time.setText(DateUtils.getTime(data.getFinish_time(), DateUtils.DATE_FORMAT2));

            // operate "1" is a gain: the task label and raw score are shown with the add format in
            // state 1.
            if ("1".equals(data.getOperate())) { //增加
                tvLable.setText(data.getTask_label());
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral, data.getScore()));
                colorTextView.setState_1(true);
            } else if ("2".equals(data.getOperate()) && "-5".equals(data.getScore())) { //固定-5--今日任务
                tvLable.setText(R.string.shell_integral_today_task);
                // For the fixed scores -5, -3 and -1, splitting on "-" gives e.g. ["", "5"], so
                // index 1 is the unsigned number.
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral, data.getScore().split("-")[1]));
                colorTextView.setState_1(true);
            } else if ("2".equals(data.getOperate()) && "-3".equals(data.getScore())) {//固定-3--昨日任务
                tvLable.setText(R.string.shell_integral_yesterday_task);
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral, data.getScore().split("-")[1]));
                colorTextView.setState_1(true);
            } else if ("2".equals(data.getOperate()) && "-1".equals(data.getScore())) {//固定-1--其他任务
                tvLable.setText(R.string.shell_integral_else_task);
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral, data.getScore().split("-")[1]));
                colorTextView.setState_1(true);
            } else if ("2".equals(data.getOperate())) { //减少
                tvLable.setText(data.getTask_label());
                colorTextView.setText(mContext.getString(R.string.format_subdetail_integral, data.getScore()));
                colorTextView.setState_2(true);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the three @BindView fields from itemView so bandData can use them.
            ButterKnife.bind(this, itemView);
        }
    }

}
