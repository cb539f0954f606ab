/*
 * Shows one student's cards in a RecyclerView, where each row gives a title, a card number, a
 * status text and a more-options icon. The adapter uses one layout for every view type and wraps
 * each inflated row in BodyViewHolder. That holder fills the text from the model and sends icon
 * clicks to the item-option listener. updateById and deleteById find a row by card number, so
 * callers can show a status change or a removal after an operation.
 */
package com.cmcc.hbb.android.phone.parents.timecard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.data.greendaodb.TimecardModel;

/**
 * 泰麦卡列表适配器
 */
public class TimecardListAdapter extends CommonBaseAdapter<TimecardModel> {

    /**
     * These are operation codes for the item-option listener, and only OPT_TYPE_MORE is sent from
     * this adapter itself.
     */
    public static final int OPT_TYPE_MORE = 1;//更多操作
    public static final int OPT_TYPE_REPORT_LOSS = 2;//泰麦卡挂失
    public static final int OPT_TYPE_UNBIND = 3;//解除绑定

    /**
     * This name is set once at construction and goes into every row's title, so all rows carry the
     * same student name.
     */
    private String mStudentName;

    public TimecardListAdapter(Context context, String studentName) {
        super(context);
        this.mStudentName = studentName;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new BodyViewHolder(view);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // The layout is the same whatever viewType is, so every row becomes a BodyViewHolder.
        return R.layout.recycle_item_timecard_list;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements IViewHolder<TimecardModel> {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCardNo)
        TextView tvCardNo;
        @BindView(R.id.tvCardStatus)
        TextView tvCardStatus;
        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, final TimecardModel model) {
            tvTitle.setText(mContext.getString(R.string.format_timecard_list_title, mStudentName, model.getTitle()));
            tvCardNo.setText(mContext.getString(R.string.format_timecard_list_cardno, model.getCardNo()));
            // 卡状态: 1 使用中, 2 已挂失
            if (model.getCardStatus() == 1) {
                tvCardStatus.setText(R.string.list_static_timecard_in_use);
            } else if (model.getCardStatus() == 2) {
                tvCardStatus.setText(R.string.list_static_timecard_report_loss);
            } else {
                // Any status other than 1 or 2 clears the text, which also removes text left over
                // from a recycled row.
                tvCardStatus.setText("");
            }

            // A lost card (status 2) hides the options icon, so no operation can be picked for it.
            // Every other status shows the icon again, because holders are reused.
            if (model.getCardStatus() == 2) {
                ivMoreOpt.setVisibility(View.GONE);
            } else {
                ivMoreOpt.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bindImg(int position, TimecardModel model) {

        }

        @Override
        public void bindEvent(final int position, final TimecardModel model) {
            // When no listener is set, no click handler is attached in this bind.
            if (mOnItemOptListener == null) {
                return;
            }
            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound and is passed along
                    // with the model.
                    mOnItemOptListener.onOpt(v, model, OPT_TYPE_MORE, position);
                }
            });
        }
    }

    /**
     * Finds the first row whose card number equals cardNo, changes its status in place and
     * refreshes only that row. If nothing matches, nothing changes. For example, status 2 on a
     * matching card makes the row show the lost text and hide the icon when it is rebound.
     */
    public void updateById(String cardNo, int status) {
        int index = -1;
        for (int i = 0; i < getDataSize(); i++) {
            // equals is called on each item's card number, so every item in the data needs a
            // non-null card number.
            if (mDatas.get(i).getCardNo().equals(cardNo)) {
                index = i;
                TimecardModel model = mDatas.get(i);
                model.setCardStatus(status);
                break;
            }
        }
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Removes only the first row that matches, through the base class's remove, and ignores
     * unknown numbers.
     */
    public void deleteById(String cardNo) {
        int index = -1;
        for (int i = 0; i < getDataSize(); i++) {
            if (mDatas.get(i).getCardNo().equals(cardNo)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            remove(index);
        }
    }
}
