/*
 * Posts the text in the activity's etContent as a comment on the current moment, addressed to the
 * user held in mReplyEntity. The comment goes through the activity's presenter with a new
 * CommentCallback. onClick turns a tap into an AspectJ join point and passes it through
 * onClickAdvice. The advice checks and updates the last accepted listener hash and time on the
 * FastClickBlockAspect instance. Only an accepted tap reaches onClickBody, whose failures are
 * printed and not rethrown.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Send-comment listener that posts the input text as a reply on the moment.
 */
class ClassGroupDetailSendCommentClickListener implements View.OnClickListener {
    /**
     * Static part, set during class load.
     */
    private static JoinPoint.StaticPart onClickTjp = null;
    /**
     * Provides etContent, mClassGroupEntity, mReplyEntity, mPresenter and the callback.
     */
    final ClassGroupDetailActivity activity;

    static {
        // Initializes onClickTjp before any instance exists.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailSendCommentClickListener.class);
        // Made once when the class loads.
        onClickTjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailSendCommentClickListener", "android.view.View", "v", "", "void"), 337);
    }

    @Override
    public void onClick(View view) {
        // Per-tap join point carrying this listener and the tapped view.
        JoinPoint joinPoint = Factory.makeJP(onClickTjp, this, this, view);
        // The filter blocks posting the same comment twice within one second.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Stores the activity reference with no check.
     */
    ClassGroupDetailSendCommentClickListener(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The moment id, the reply target id and the display name are read from the activity at tap
     * time, so whatever mReplyEntity holds then is the addressee.
     */
    private static final void onClickBody(ClassGroupDetailSendCommentClickListener listener, View v, JoinPoint jp) {
        // Text is taken as typed; empty input is not checked here and is passed on as is.
        String content = listener.activity.etContent.getText().toString();
        // Requires the reply entity to be non-null; if it is null, the call throws and the
        // exception is swallowed below.
        listener.activity.mPresenter.addClassMomentComment(listener.activity.mClassGroupEntity.getMoment_id(), listener.activity.mReplyEntity.getReply_to_user_id(), listener.activity.mReplyEntity.getReply_to_user_display_name(), content, listener.activity.new CommentCallback());
    }

    /**
     * Accepts when the allow flag is set, when the last accepted hash belongs to another listener,
     * or when at least 1000 ms have passed. Example: a send at t=2000 is accepted. A tap at t=2999
     * is 999 ms later on the same listener and is dropped. One at t=3000 posts again with the
     * current text.
     */
    private static final void onClickAdvice(ClassGroupDetailSendCommentClickListener adviceTarget, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Repeat key is this listener's hash.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // skip repeated clicks on the same listener within one second
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000) {
            // The allow flag is consumed by this tap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // Stores this listener as the last accepted one.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            // Stamped before posting, so the window starts at the accepted tap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // A throw while reading the input or calling the presenter ends here, printed but not
            // rethrown; the time stamp stays set.
            try {
                onClickBody(adviceTarget, view, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            // Dropped taps post nothing and only write a debug line.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
