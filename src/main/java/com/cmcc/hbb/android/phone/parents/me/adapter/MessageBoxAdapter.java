/*
 * Shows message-box entries in a load-more RecyclerView and reports each tap with the entry, an
 * operation type and its position. The base adapter calls onCreateHolder, onBindHolder and
 * getCount. Each bind fills a BodyViewHolder from mDatas and attaches an ItemClickListener, which
 * applies the same one-second repeat filter held in FastClickBlockAspect before calling
 * OnItemOptListener. swapData, addAll, add, removeAt and deleteDataById edit mDatas and send the
 * matching RecyclerView notifications; edits made through getDatas are not drawn until a notify
 * call.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxReplyEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * This is the only operation type the adapter sends, and performOnClick passes it to onOpt on
     * every tap that gets through.
     */
    public static final int OPT_TYPE_CLICK = 1;//点击
    /**
     * The adapter owns this list: swapData and addAll copy entries in rather than keeping the
     * caller's list, so later changes to that list do not reach the adapter.
     */
    private List<MessageBoxEntity>        mDatas       = new ArrayList<>();
    private Context                       mContext;
    protected OnItemOptListener mOnItemOptListener;

    public MessageBoxAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.listitem_message_box, parent, false);

        return new BodyViewHolder(itemView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateHolder making only BodyViewHolder instances.
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        bodyViewHolder.bindData(position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvCreatorDisplayName)
        TextView         tvCreatorDisplayName;
        @BindView(R.id.tvCreatedAt)
        TextView         tvCreatedAt;
        @BindView(R.id.tvClassName)
        TextView         tvClassName;
        @BindView(R.id.tvContent)
        TextView         tvContent;
        @BindView(R.id.tvReply)
        TextView         tvReply;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position) {
            // position indexes mDatas directly, so it must be below getCount.
            MessageBoxEntity messageBoxEntity = mDatas.get(position);

            // An is_anonymous value of 1 hides the creator behind a fixed icon and label; any
            // other value shows a creator.
            if(messageBoxEntity.getIs_anonymous() == 1){
                FrescoImageUtils.loadResImage(simpleDraweeView, R.mipmap.ic_anonymous);
                tvCreatorDisplayName.setText(R.string.anonymous);
            }else {

                //我自己发的消息，头像和名字就用全局缓存的
                if(GlobalConstants.userId.equals(messageBoxEntity.getCreator_id())){
                    // GlobalConstants.userId is the receiver of equals, so it must be non-null
                    // before binding; a null creator id just falls through to the else branch.
                    // Only this branch passes the avatar through getImageUrlWithDomain.
                    FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name,FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                    tvCreatorDisplayName.setText(GlobalConstants.user_name);
                }else {
                    FrescoImageUtils.loadCircleImage(simpleDraweeView, messageBoxEntity.getCreator_display_name(), messageBoxEntity.getCreator_avatar());
                    tvCreatorDisplayName.setText(messageBoxEntity.getCreator_display_name());
                }
            }

            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, messageBoxEntity.getCreated_at()));
            tvClassName.setText(messageBoxEntity.getClass_name());
            tvContent.setText(messageBoxEntity.getContent());

            List<MessageBoxReplyEntity> reply = messageBoxEntity.getReply();
            // A null or empty reply list shows the no-reply text; otherwise the size is formatted
            // in, so three replies put 3 into format_message_box_reply_count.
            if (reply == null || reply.size() == 0)
                tvReply.setText(R.string.message_box_not_reply);
            else
                tvReply.setText(String.format(mContext.getString(R.string.format_message_box_reply_count), reply.size()));

            // Runs on every bind, so a recycled row's listener carries the entry and position it
            // currently shows.
            bindEvent(position, messageBoxEntity);
        }

        private void bindEvent(int position, MessageBoxEntity messageBoxEntity) {
            itemView.setOnClickListener(new ItemClickListener(MessageBoxAdapter.this, messageBoxEntity, position));
        }
    }

    static class ItemClickListener implements View.OnClickListener {

        final MessageBoxEntity messageBoxEntity;
        /**
         * Captured at bind time and passed to onOpt unchanged, so it is only as current as the
         * row's last bind.
         */
        final int position;
        final MessageBoxAdapter adapter;

        ItemClickListener(MessageBoxAdapter adapter, MessageBoxEntity messageBoxEntity, int position) {
            this.adapter = adapter;
            this.messageBoxEntity = messageBoxEntity;
            this.position = position;
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initClickJoinPoint();
        }


        /**
         * Applies the same repeat filter as MeAdapter's listener: it makes a join point for this
         * call and passes it, with the aspect instance from aspectOf, to guardedOnClick.
         */
        public void onClick(View v) {
            /**
             * 使用aspectj切面增强，解决防重复点击
             */
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
            guardedOnClick(this,v,joinPoint,aspect, (ProceedingJoinPoint) joinPoint);
        }

        /**
         * A tap passes if fast clicks are allowed, if this listener's hash differs from the
         * recorded one, or if at least 1000 ms have passed; a tap that passes records its hash and
         * time and clears the allow flag. Example: one row tapped at 0, 700 and 1100 ms passes,
         * drops, then passes, since 1100 − 0 ≥ 1000 and the dropped tap recorded no time.
         */
        private  static final void guardedOnClick(ItemClickListener item, View v, JoinPoint joinPoint , FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint){
            int sLastViewHashCode1 = proceedingJoinPoint.getThis().hashCode();
            long timeLong = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect);
            int sLastViewHashCode = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect);
            long sLastClickTime;
            boolean isAllowFastClick = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect);
            if (!isAllowFastClick && sLastViewHashCode == sLastViewHashCode1 && System.currentTimeMillis() - timeLong < 1000) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,false);
                sLastClickTime = System.currentTimeMillis();
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,sLastViewHashCode1);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,sLastClickTime);
                // Any Throwable from the callback is printed and swallowed, so it does not escape
                // onClick.
                try {
                    performOnClick(item,v,proceedingJoinPoint);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }

        private static  void initClickJoinPoint() {
            Factory factory = new Factory("MessageBoxAdapter.java", ItemClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.adapter.MessageBoxAdapter$ItemClickListener", "android.view.View", "v", "", "void"), 164);
        }

        private static  void performOnClick(ItemClickListener itemClickListener1, View v, JoinPoint joinPoint) {

            // With no listener set, the tap is dropped after the filter has already recorded it.
            if (itemClickListener1.adapter.mOnItemOptListener != null) {
                itemClickListener1.adapter.mOnItemOptListener.onOpt(itemClickListener1.messageBoxEntity, OPT_TYPE_CLICK, itemClickListener1.position);
            }
        }
    }

    /**
     * Replaces every entry with copies from datas, where null or empty leaves the list empty, and
     * requests a full redraw in all cases.
     */
    public void swapData(List<MessageBoxEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0)
            mDatas.addAll(datas);

        notifyDataSetChanged();
    }

    /**
     * Appends at the end; null or empty input changes nothing and sends no notification.
     */
    public void addAll(List<MessageBoxEntity> datas) {
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * A null entry is ignored; otherwise position must lie between 0 and getCount inclusive, or
     * List.add throws.
     */
    public void add(int position,MessageBoxEntity datas) {
        if (datas == null) {
            return;
        }

        mDatas.add(position,datas);
        notifyItemInserted(position);
        // Rebinds rows from position onward so each listener picks up the position it has after
        // the shift.
        notifyItemRangeChanged(position,getCount());
    }

    public void deleteDataById(String id) {
        // count is taken before removal, so the break after removeAt is needed; continuing would
        // index past the shortened list. Only the first matching id is removed, get_id() is the
        // receiver of equals, and no match means no change.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (mDatas.get(i).get_id().equals(id)) {
                removeAt(i);
                break;
            }
        }
    }

    public void removeAt(int position) {
        // Out-of-range positions are ignored: with 5 entries only 0 through 4 are removed, while
        // -1 or 5 return with no change.
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }

        mDatas.remove(position);

        notifyItemRemoved(position);
        // Rebinds the rows that moved up so their listeners capture their new positions.
        notifyItemRangeChanged(position, getCount());
    }

    /**
     * Returns the live list, not a copy, and changes through it are not drawn until a notify call.
     */
    public List<MessageBoxEntity> getDatas() {
        return mDatas;
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        /**
         * 点击时回调当前的这条数据信息、操作类型和position
         */
        void onOpt(MessageBoxEntity messageBoxEntity, int optType, int position);
    }
}
