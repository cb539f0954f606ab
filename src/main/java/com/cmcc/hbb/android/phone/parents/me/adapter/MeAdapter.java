/*
 * Shows a list of Tools entries in a RecyclerView, each as an icon, a label and a new-message
 * marker, and reports taps as the tapped entry's order number. onBindViewHolder fills each row and
 * attaches an ItemClickListener. That listener runs every tap through a one-second repeat filter
 * whose state lives in the FastClickBlockAspect instance, then passes the order to
 * OnItemClickListener if one is set. setHasNewMessage finds an entry by order and redraws just
 * that row.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.me.models.Tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class MeAdapter extends RecyclerView.Adapter<MeAdapter.ViewHolder> {


    /**
     * The constructor replaces this default with the caller's list by reference, so the adapter
     * and the caller share one list, and changes to it are drawn only after a notify call.
     */
    private List<Tools> list = new ArrayList<>();
    private Context context;
    private int height = 0;

    /**
     * ItemClickListener reads this field at tap time rather than bind time, so a listener set
     * after rows are bound still gets their taps; while it is null, taps are filtered and then
     * dropped.
     */
    OnItemClickListener onItemClickListener;

    public MeAdapter(Context context, List<Tools> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_me_item1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Tools itemData = list.get(position);
        holder.meImage.setImageResource(itemData.getImgResId());
        holder.meText.setText(itemData.getTextResId());
        // A new listener is built on every bind and captures this row's entry, so a recycled view
        // always reports the entry it now shows.
        holder.itemView.setOnClickListener(new ItemClickListener(MeAdapter.this, itemData));

        // Both branches are needed because views are recycled: without GONE, a row reused from a
        // flagged entry would keep showing the marker.
        if (list.get(position).isHasNewMessage()) {

            holder.moment_new_num.setVisibility(View.VISIBLE);
        } else {
            holder.moment_new_num.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Tools> getList() {
        return list;
    }

    public void changeHeight(int height) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.me_image)
        ImageView meImage;
        @BindView(R.id.me_text)
        TextView meText;
        @BindView(R.id.moment_new_num)
        View moment_new_num;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the three @BindView fields by id from itemView before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemClickListener implements View.OnClickListener {

        final Tools itemData;
        final MeAdapter adapter;

        ItemClickListener(MeAdapter adapter, Tools itemData) {
            this.adapter = adapter;
            this.itemData = itemData;
        }

        /**
         * Built once in the static initializer and reused by every onClick to create a join point
         * for that call.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            initClickJoinPoint();
        }


        /**
         * Rather than acting directly, the tap is wrapped in a join point and handed to
         * guardedOnClick along with the aspect instance whose fields store the last click time and
         * hash.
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
         * Drops a tap only when fast clicks are not allowed, this listener's hash equals the last
         * recorded hash, and fewer than 1000 ms have passed since the recorded time. Example: the
         * same listener tapped at 0, 400 and 1200 ms passes, drops, then passes again, because a
         * dropped tap records no time. The hash comes from the listener (getThis), so a tap on
         * another row inside the second is let through.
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
                // The allow flag works one time only: when it is true, the next tap passes
                // unfiltered and the flag is set back to false here.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,false);
                sLastClickTime = System.currentTimeMillis();
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,sLastViewHashCode1);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,sLastClickTime);
                try {
                    performOnClick(item,v,proceedingJoinPoint);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }

        private static  void initClickJoinPoint() {
            Factory factory = new Factory("MeAdapter.java", ItemClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.adapter.MeAdapter$ItemClickListener", "android.view.View", "v", "", "void"), 61);
        }

        private static  void performOnClick(ItemClickListener itemClickListener1, View v, JoinPoint joinPoint) {

            // With no listener set, the tap is dropped silently, even though the filter has
            // already recorded it.
            if (itemClickListener1.adapter.onItemClickListener != null) {
                itemClickListener1.adapter.onItemClickListener.onItemClick(itemClickListener1.itemData.getOrder());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int order);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置新消息标记,用于更新
     */
    public void setHasNewMessage(int order, boolean isHasNew) {
        // Updates only the first non-null entry whose order matches and notifies only that index;
        // when nothing matches, no flag changes and no notification is sent.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Tools bean = list.get(i);
            if (bean == null)
                continue;
            if (bean.getOrder() == order) {
                bean.setHasNewMessage(isHasNew);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
