/*
 * Lists class-group notifications. Each row has a confirm-receipt button whose text and enabled
 * state follow the entity's already_read value. Button taps reach mOnItemOptListener with
 * OPT_TYPE_CONFIRM_RECEIPT through ConfirmReceiptClickListener. Once a receipt is accepted,
 * confirmReceiptSuccess marks the entity read and has the row rebound.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public class ClassGroupNotificationAdapter extends BaseClassGroupAdapter {
    /**
     * Public so ConfirmReceiptClickListener can send it with onOpt, and receivers can compare
     * against it.
     */
    public static final int OPT_TYPE_CONFIRM_RECEIPT = 1;

    public ClassGroupNotificationAdapter(Context context, int ownerType) {
        super(context, ownerType);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int type, View itemView) {
        return new NotificationViewHolder(itemView);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.listitem_class_group_notification;
    }


    public void confirmReceiptSuccess(ClassGroupEntity entity, int position) {
        entity.setAlready_read(1);
        // Rebinding runs bindData again, which now shows the done text and disables the button.
        notifyItemChanged(position);
    }


    class NotificationViewHolder extends BaseViewHolder {

        @BindView(R.id.tvConfirmReceipt)
        TextView tvConfirmReceipt;

        public NotificationViewHolder(View holder) {
            super(holder);
        }

        @Override
        public void bindEvent(final int position, final ClassGroupEntity entity) {

            super.bindEvent(position, entity);

            // The listener keeps the entity and the position handed to this bind.
            tvConfirmReceipt.setOnClickListener(new ConfirmReceiptClickListener(ClassGroupNotificationAdapter.this, entity, position));
        }

        @Override
        public void bindData(int position, ClassGroupEntity entity) {
            super.bindData(position, entity);

            // 显示回执状态
            tvConfirmReceipt.setVisibility(View.VISIBLE);
            // Both 1 and -1 count as done; for example, 0 leaves the button enabled with the
            // confirm text.
            if (entity.getAlready_read() == 1 || entity.getAlready_read() == -1) {
                tvConfirmReceipt.setText(R.string.is_done);
                tvConfirmReceipt.setEnabled(false);
            } else {
                tvConfirmReceipt.setText(R.string.list_title_home_notification_confirm);
                tvConfirmReceipt.setEnabled(true);
            }
        }
    }
}
