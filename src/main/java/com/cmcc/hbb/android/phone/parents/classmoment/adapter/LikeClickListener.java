/*
 * Handles the like button of a moment's header. A click passes the shared FastClickBlockAspect
 * filter. An accepted click builds a like for the current student, appends it to the moment's
 * thumbups, marks the moment liked and refreshes the adapter, and only then asks the presenter to
 * store it. The local change comes before the presenter call, so the like shows at once. The
 * adapter, its groupInfo and the holder's like view are shared with the rest of the adapter.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Date;

/**
 * Click handler for the header's like button: likes the moment once, showing the like at once and
 * sending it through the presenter. Repeat clicks are filtered like the delete button's.
 */
class LikeClickListener implements View.OnClickListener {
    /**
     * Supplies context, groupInfo and presenter at click time.
     */
    final  ClassGroupInfoAdapter adapter;
    private  static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The selected state of its like view is what blocks a second like from this row.
     */
    final ClassGroupInfoAdapter.HeaderViewHolder holder;

    LikeClickListener(ClassGroupInfoAdapter adapter, ClassGroupInfoAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    
    @Override
    public void onClick(View view) {
        // Every click goes through the advice method. The real handler runs only if the filter
        // lets the click through.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Same rule as the other header buttons: a like accepted at 0 ms blocks a repeat at 999 ms,
     * and a tap at 1000 ms is accepted.
     */
    private static final  void onClick_aroundBody1$advice(LikeClickListener listener, View view, JoinPoint jp, FastClickBlockAspect inst, ProceedingJoinPoint pjp) {
        FastClickBlockAspect aspectOf = inst;
        // The listener instance's hash is the click source. A click from another view is always
        // let through.
        int productCode = pjp.getThis().hashCode();
        // The click is let through if the allow flag is set, if the source differs from the last
        // one, or if at least 1000 ms have passed since the last accepted click.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != productCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000) {
            // Saves this source and time and clears the allow flag. Only this branch updates them,
            // so dropped clicks do not extend the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, productCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClick_aroundBody0(listener, view, pjp);
            } catch (Throwable th) {
                // Errors from the like handler are printed and swallowed. Any local changes made
                // before the error stay in place.
                th.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }
    }

    static {
        // Runs once at class load, so ajc$tjp_0 is ready for the first click.
        ajc$preClinit();
    }

    /**
     * A moment already liked, or no network, leaves the click without effect.
     */
    private static final  void onClick_aroundBody0(LikeClickListener listener, View view, JoinPoint jp) {
        ClassGroupInfoAdapter adapter = listener.adapter;
        MomentEntity groupInfo = adapter.groupInfo;
        // A null groupInfo means no moment is present, so the check runs before any of its fields
        // is read.
        if (groupInfo == null || listener.holder.like.isSelected()
                || !NetworkUtils.isNetworkAvailable(adapter.context)) {
            return;
        }
        ThumbupEntity entity = new ThumbupEntity();
        // The new like gets an empty id and the current time, and its user fields come from the
        // current active student.
        entity.setThumbup_id("");
        entity.setCreated_at(new Date(System.currentTimeMillis()));
        entity.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
        entity.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
        entity.setUser_avatar(ParentConstant.currentActiveStudent.getUser_avatar());
        // A moment without likes may carry a null list, so one is created before adding.
        if (groupInfo.getThumbups() == null) {
            groupInfo.setThumbups(new ArrayList<ThumbupEntity>());
        }
        groupInfo.getThumbups().add(entity);
        // Flags the moment liked in the shared entity before the refresh below redraws the rows
        // from it.
        groupInfo.setAlready_thumbup(true);
        adapter.notifyDataSetChanged();
        // The request sends the moment id, the name, avatar and user id of the like just added,
        // and the global school id.
        adapter.presenter.add_thumbup(groupInfo.getMoment_id(), entity.getUser_display_name(), entity.getUser_avatar(),
                entity.getUser_id(), GlobalConstants.schoolId);
    }

    
    /**
     * Builds the join-point description once, when the class loads, for use by every later click.
     */
    private  static  void ajc$preClinit() {
        Factory factory = new Factory("ClassGroupInfoAdapter.java", LikeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.adapter.LikeClickListener", "android.view.View", "view", "", "void"), 162);
    }
}
