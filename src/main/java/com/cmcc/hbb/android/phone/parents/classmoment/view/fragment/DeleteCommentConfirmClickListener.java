/*
 * Confirms deletion of one comment. An accepted tap asks the fragment's presenter to delete the
 * comment by its id and then closes the dialog. Taps follow the same path as the other dialog
 * listeners: onClick builds a join point, and the advice applies the one-second repeat filter
 * against the shared FastClickBlockAspect state before running the body. The comment entity and
 * list position are fixed at construction, so the callback made on each accepted tap always refers
 * to that row.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 删除评论确认
 */
class DeleteCommentConfirmClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer so every click reuses the same static part rather than
     * rebuilding the method signature.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClassgroupHbbFragment fragment;
    final CommentEntity entity;
    /**
     * The row index captured when the dialog was built. It goes unchanged into every callback this
     * listener creates and is not recomputed at tap time.
     */
    final int position;
    final MaterialDialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ClassgroupHbbFragment.java", DeleteCommentConfirmClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.DeleteCommentConfirmClickListener",
                "android.view.View", "v", "", "void"), 521);
    }

    @Override
    public void onClick(View view) {
        // A new join point is made per click; it carries this listener as the target that the
        // filter keys on.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        // aspectOf() returns the aspect whose fields hold the last accepted hash and time for
        // every listener that uses it.
        onClick_aroundBody1$advice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * 同一控件 1 秒内重复点击时过滤
     */
    private static final void onClick_aroundBody1$advice(DeleteCommentConfirmClickListener listener, View view, JoinPoint point,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The key is the listener's hash, not the view's, so repeat clicks count as duplicates
        // only when they reach this same listener object.
        int hashCode = joinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are not allowed, the last recorded hash
        // matches, and less than 1000 ms have passed. For example, a second tap at 400 ms is
        // dropped, and a tap at 1200 ms runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            // A dropped tap sends no request and leaves the dialog open. The stored time is not
            // refreshed, so with taps every 300 ms the tap at 0 runs, those at 300, 600 and 900
            // are dropped, and the one at 1200 runs again.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The allow flag is cleared and the hash and time are recorded before the body runs,
            // so a body that throws still starts the 1 second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            // These fields are shared with other listeners through the one aspect. A tap on
            // another filtered listener between two confirm taps replaces the stored hash, so the
            // second confirm runs even inside 1000 ms.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // The body is reached when the allow flag was set, the last hash differed, or at
                // least 1000 ms had passed. The flag was cleared above, so a set flag admits only
                // this tap.
                onClick_aroundBody0(listener, view, joinPoint);
            } catch (Throwable e) {
                // If delComments throws, the exception stops here and the dismiss in the body is
                // skipped, so the dialog stays open.
                e.printStackTrace();
            }
        }
    }

    DeleteCommentConfirmClickListener(ClassgroupHbbFragment fragment, CommentEntity entity, int position, MaterialDialog dialog) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * The presenter is read from the fragment at tap time. The callback is an inner-class instance
     * bound to that same fragment.
     */
    private static final void onClick_aroundBody0(DeleteCommentConfirmClickListener listener, View view, JoinPoint point) {
        // The delete-comment callback code with the list position ties the result back to the
        // deleted row. The request is sent before the dialog closes.
        listener.fragment.mPresenter.delComments(listener.entity.get_id(), listener.fragment.new OptGroupCallback(ClassgroupHbbFragment.OptGroupCallback.TYPE_DEL_COMMENT, listener.position));
        listener.dialog.dismiss();
    }
}
