/*
 * Lists tasks in a load-more RecyclerView and groups them under section titles. A row shows its
 * taskTitle only when the title differs from the previous row's. Each row has a finish button,
 * which is disabled once the task is finished. A tap on it is reported to OnItemOptListener with
 * OPT_TYPE_DO_FINISH and the row position.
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

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.R;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskAdapter extends LoadMoreRecylerViewAdapter {
    /**
     * The operation code passed to onOpt when the finish button is tapped.
     */
    public static final int OPT_TYPE_DO_FINISH = 0x01;

    private Context mContext;
    private List<IntegralTaskEntity> mDatas = new ArrayList<>();
    protected OnItemOptListener mOnItemOptListener;

    public IntegralTaskAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_task, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyViewHolder) holder).bindData(position);
    }

    @Override
    public int getCount() {
        // The number of task rows bound through onBindHolder.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Copies the entries into the adapter's own list, and null or empty input clears the list.
     * Rows are then redrawn in full.
     */
    public void swapData(List<IntegralTaskEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvLable)
        TextView tvLable;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.tvFinish)
        TextView tvFinish;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindData(int position) {
            final IntegralTaskEntity task = mDatas.get(position);
            // Hidden first, because a recycled row may still show a title from its earlier
            // position.
            tvTitle.setVisibility(View.GONE);
            if (isShowTitle(position)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(task.taskTitle);
            }
            tvLable.setText(task.getLable());
            tvDescription.setText(task.getDescription());
            // Only is_finish == 1 counts as done. Any other value leaves the button enabled with
            // the do-finish text.
            if (task.getIs_finish() == 1) {
                tvFinish.setEnabled(false);
                tvFinish.setText(R.string.action_integral_did_finished);
            } else {
                tvFinish.setEnabled(true);
                tvFinish.setText(R.string.action_integral_do_finish);
            }
            bindEvent(position, task);
        }

        private void bindEvent(final int position, final IntegralTaskEntity task) {
            // The listener is replaced on each bind, so it carries this row's task and position.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(task, OPT_TYPE_DO_FINISH, position);
                    }
                }
            });
        }
    }

    /**
     * Row 0 always shows its title. After that, for titles A, A, B, only rows 0 and 2 show one.
     * taskTitle must be non-null for rows after the first, because equals is called on it.
     */
    private boolean isShowTitle(int position) {
        if (position == 0) {
            return true;
        }
        IntegralTaskEntity pre = mDatas.get(position - 1);
        IntegralTaskEntity next = mDatas.get(position);
        return !next.taskTitle.equals(pre.taskTitle);
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        void onOpt(IntegralTaskEntity task, int optType, int position);
    }
}
