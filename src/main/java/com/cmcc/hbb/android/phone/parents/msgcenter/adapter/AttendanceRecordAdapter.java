/*
 * Shows attendance records as a load-more RecyclerView list, where each row has an icon, the
 * operator name, a status label, an optional time and a message. Data enters through swapData,
 * addAll, add and removeAt, which change the one backing list and send matching change
 * notifications. onBindHolder then has the row holder read its entity by position. Status text and
 * background come from two lookup tables filled once in the constructor and keyed by operate_type.
 * Long presses and taps are passed to an optional OnItemOptListener, which has to be registered
 * before rows are bound.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 考勤记录
 *
 */

public class AttendanceRecordAdapter extends LoadMoreRecylerViewAdapter {
    private List<MsgCenterEntity> mDatas = new ArrayList<>();
    private Context mContext;
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_ITEM_CLICK = 2;
    /**
     * Maps operate_type to a drawable id. The table below maps the same keys to string ids, and
     * bindData reads both.
     */
    private SparseIntArray mStatusBgByPushOperateType = new SparseIntArray();
    private SparseIntArray mStatusTextByPushOperateType = new SparseIntArray();

    public AttendanceRecordAdapter(Context context) {
        mContext = context;
        // initData has to run here, before any row binds, because bindData reads both tables.
        initData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new AttendanceRecordAdapter.BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_msgcenter_attendance_record, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((AttendanceRecordAdapter.BodyViewHolder) holder).bindData(position);
    }

    @Override
    public int getCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;
        @BindView(R.id.tvMsg)
        TextView tvMsg;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position) {
            final MsgCenterEntity entity = mDatas.get(position);
            FrescoImageUtils.loadResImage(simpleDraweeView, entity.iconResId);
            tvName.setText(entity.operator_name);
            // Only keys 1, 2, 4 and 5 have entries, and the same operate_type picks both the label
            // and its background.
            tvStatus.setText(mStatusTextByPushOperateType.get(entity.operate_type));
            tvStatus.setBackgroundResource(mStatusBgByPushOperateType.get(entity.operate_type));
            // A zero or negative timestamp counts as absent. GONE then hides the time view and
            // also removes its space from the layout.
            if (entity.operated_at > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.operated_at));
            } else {
                tvOperatedAt.setVisibility(View.GONE);
            }
            // Server text is shown when present. When it is null or empty, the entity's string
            // resource is shown instead.
            if (TextUtils.isEmpty(entity.operator_content)) {
                tvMsg.setText(entity.defaultContentResId);
            } else {
                tvMsg.setText(entity.operator_content);
            }
            // Listeners are set again on every bind so that they capture this row's current
            // position and entity.
            bindEvent(position, entity);
        }

        private void bindEvent(final int position, final MsgCenterEntity entity) {
            // With no listener set, the row gets no handlers. Rows bound before
            // setOnItemOptListener stay inert until they are bound again.
            if (null == mOnItemOptListener) {
                return;
            }
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_DELETE, position);
                    // Returning true consumes the long press, so the click handler does not also
                    // fire.
                    return true;
                }
            });
            // repeated clicks are filtered by FastClickBlockAspect
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mOnItemOptListener.onItemClick(entity, OPT_TYPE_ITEM_CLICK, position);
                    } catch(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mStatusBgByPushOperateType.put(1, R.drawable.shape_round_safety_bus_geton_bg);
        mStatusBgByPushOperateType.put(2, R.drawable.shape_round_safety_bus_getoff_bg);
        mStatusBgByPushOperateType.put(4, R.drawable.shape_round_safety_bus_enter_school_bg);
        mStatusBgByPushOperateType.put(5, R.drawable.shape_round_safety_bus_leave_school_bg);
        mStatusTextByPushOperateType.put(1, R.string.safety_bus_geton);
        mStatusTextByPushOperateType.put(2, R.string.safety_bus_getoff);
        mStatusTextByPushOperateType.put(4, R.string.safety_bus_enter_school);
        mStatusTextByPushOperateType.put(5, R.string.safety_bus_leave_school);
    }

    /**
     * 刷新数据
     */
    public void swapData(List<MsgCenterEntity> datas) {
        // The list is cleared first, so a null or empty argument leaves an empty list, and the
        // full notify still runs to redraw it.
        mDatas.clear();
        if (null != datas && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    /**
     * 增加数据
     */
    public void addAll(List<MsgCenterEntity> datas) {
        // Null or empty input returns without sending any notification.
        if (null != datas && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }
    /**
     * 增加数据
     */
    public void add(int position, MsgCenterEntity entity){
        if (null == entity) {
            return;
        }
        // List.add throws IndexOutOfBoundsException unless 0 <= position <= size.
        mDatas.add(position, entity);
        notifyItemInserted(position);
        // Rows after the insert move down by one, and their listeners still hold their old
        // positions, so the rows are rebound from position onward.
        notifyItemRangeChanged(position, getCount());
    }

    /**
     * 移除数据
     */
    public void removeAt(int position){
        // Only positions 0 to size-1 are accepted. With 3 items, positions -1 and 3 are ignored
        // without any notification.
        if(position < 0 || position > mDatas.size() - 1){
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that moved up so their listeners get the new positions.
        notifyItemRangeChanged(position, getCount());
    }

    public List<MsgCenterEntity> getDatas() {
        // Returns the live backing list, so changes made through it skip the change notifications.
        return mDatas;
    }

    /**
     * With SOURCE retention, the allowed values are checked only by lint and other tools, never at
     * runtime.
     */
    @IntDef({OPT_TYPE_DELETE, OPT_TYPE_ITEM_CLICK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptType {

    }

    protected OnItemOptListener mOnItemOptListener;

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        /**
         * Receives long presses with OPT_TYPE_DELETE. onItemClick receives taps with
         * OPT_TYPE_ITEM_CLICK.
         */
        void onOpt(MsgCenterEntity entity, @OptType int optType, int position);
        void onItemClick(MsgCenterEntity entity, @OptType int optType, int position);
    }
}
