/*
 * Handles the confirm button of the delete-moment dialog. An accepted tap closes the dialog and
 * then deletes the captured moment: locally when it has no moment id, and through the server call
 * otherwise. onClick builds a join point from the static part prepared at class load.
 * onClickAdvice then applies the shared one-second repeat filter in FastClickBlockAspect before
 * calling onClickBody. For a local moment, the body also removes its upload-progress entry and
 * then refreshes the fragment's upload tips.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm handler of the delete dialog. It removes one moment, either a local unsent one or one
 * already on the server.
 */
class DeleteMomentConfirmClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    //静态初始化块, 在类初始化时就触发
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = null;
        factory = new Factory("ClassgroupHbbFragment.java", DeleteMomentConfirmClickListener.class);
        // Built once when the class loads and shared by every delete click.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.DeleteMomentConfirmClickListener", "android.view.View", "view", "", "void"), 484);
    }

    final ClassgroupHbbFragment fragment;
    /**
     * Read only inside the body. Its moment id decides the branch, and its _id is the local key.
     */
    final MomentEntity entity;
    final int position;
    /**
     * The dialog, entity and list position are captured when the listener is built. Each click
     * acts on that same moment and position.
     */
    final MaterialDialog dialog;

    /**
     * The argument order is dialog, then entity, then position, which differs from the field
     * order, so callers must pass them in this order.
     */
    DeleteMomentConfirmClickListener(ClassgroupHbbFragment fragment, MaterialDialog dialog, MomentEntity entity, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The join point's "this" is this listener. The fast-click check tracks this listener
        // instance.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        DeleteMomentConfirmClickListener.onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);//切入点入口
    }


    /**
     * A second confirm from the same listener within 1000 ms of the last accepted one is dropped.
     * This stops a double tap sending two deletes. Example: an accepted tap at 0 ms means a tap at
     * 400 ms is ignored.
     */
    private final static void onClickAdvice(final DeleteMomentConfirmClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
        //获取方法的调用对象
        int currentHashCode = joinPoint2.getThis().hashCode();
        // 每次点击判断:
        // 如果当前的时间与上次点击的时间相差在一定范围内,
        // 并且上次点击的对象 hashCode 和本次点击的对象hashCode
        // 一致，就拒绝本次点击事件.否则处理切入点方法
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == currentHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A dropped tap leaves the dialog open and sends nothing. The window still runs from
            // the last accepted tap, not from this one.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // 更新为不允许再点击
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // The state is saved before the delete starts, so a failing body still blocks an immediate
        // retry.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, currentHashCode);
        // Because the aspect is shared, a tap on any other filtered listener replaces this hash. A
        // confirm at 0 ms, another listener at 100 ms and a confirm at 300 ms lets the second
        // confirm run.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Errors from the delete are printed and not rethrown to the View.
        try {
            // The body runs when the allow flag was set, the last hash differed, or at least 1000
            // ms had passed. A set flag admits only this tap, since it was just cleared.
            DeleteMomentConfirmClickListener.onClickBody(listener, view, joinPoint2);//切入点主体
        } catch (Throwable throwable) {
            // dismiss runs first, so a presenter call that throws still leaves the dialog closed.
            // In the local branch, the remove and the tips refresh that follow are then skipped.
            throwable.printStackTrace();
        }
    }

    private static final void onClickBody(DeleteMomentConfirmClickListener listener, View view, final org.aspectj.lang.JoinPoint joinPoint) {
        // The dialog is dismissed first, on both branches, before any delete is issued.
        listener.dialog.dismiss();
        // An empty moment id marks a moment that was never sent. It is deleted by its local _id
        // instead of on the server.
        if (TextUtils.isEmpty(listener.entity.getMoment_id())) {//本地未发送的班级圈
            // TextUtils.isEmpty is true for both a null id and a zero-length id, so either one
            // sends the moment down this local branch. Any non-empty id goes to the server call.
            long _id = listener.entity.get_id();
            listener.fragment.mPresenter.delUncompleteData(_id, listener.fragment.new OptGroupCallback(1, listener.position));
            // The local entry is also dropped from the upload progress map, and the tips are
            // refreshed so the count matches.
            listener.fragment.mProgressDatas.remove(_id);
            // Called after the remove, so the tips are rebuilt from the map without this entry.
            listener.fragment.changeUploadTips();
        } else {//已发送
            // Both branches pass the same callback code 1 and the captured position.
            listener.fragment.mPresenter.deleteClassGroup(listener.entity.getMoment_id(), listener.fragment.new OptGroupCallback(1, listener.position));
        }
    }


}
