/*
 * Click listener for the shared dialog's submit button. Here it only dismisses the fragment's
 * commonTextDialog, exactly as the cancel listener does, behind the same one-second
 * duplicate-click filter. onClick wraps the call in an AspectJ JoinPoint built from a static part
 * created when the class loads. It then calls onClickAroundAdvice with the FastClickBlockAspect
 * instance, and that method either logs and drops the click or records it and runs onClickBody.
 * The last-click hash, time and allow flag live on the aspect.
 */
package com.cmcc.hbb.android.phone.parents.main.util.other;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener{
        /**
         * Static part for onClick(View) execution. The static block fills it through
         * initJoinPoints before the first click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        /**
         * Fragment whose package-private dialog field the body reaches; this requires the same
         * package.
         */
        final BaseFragment fragment;
        private static void initJoinPoints() {
            Factory factory = new Factory("BaseFragment.java", SubmitClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.util.other.SubmitClickListener", "android.view.View", "v", "", "void"), 292);

        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // Passes the join point twice, as JoinPoint and as ProceedingJoinPoint, because the
            // advice needs getThis() from the latter.
            SubmitClickListener.onClickAroundAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        SubmitClickListener(BaseFragment fragment) {
            this.fragment = fragment;
        }

        private static final void onClickBody(SubmitClickListener o, View v, JoinPoint jp) {
            // Acts only while the dialog is showing. A dialog that is already hidden is left
            // alone.
            if (o.fragment.commonTextDialog.isShowing() && o.fragment.commonTextDialog != null) {
                o.fragment.commonTextDialog.dismiss();
            }
        }

        // 过滤 1 秒内对同一对象的重复点击
        private static final void onClickAroundAdvice(SubmitClickListener o, View v, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // Uses the hashCode of the listener returned by getThis(), so a repeated click is
            // recognised per listener instance rather than per button view.
            int id = proceedingJoinPoint.getThis().hashCode();
            // Drops the click when fast clicks are disallowed, the id matches the last one and
            // less than 1000 ms have passed. Example: last click at 5000 ms, new click at 5800 ms
            // on this listener gives 800<1000, so it is filtered. At 6100 ms it runs.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == id && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                // Recording the flag, id and current time first makes this click the reference for
                // the next one.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, id);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try {
                    onClickBody(o, v, proceedingJoinPoint);
                } catch (Throwable e) {
                    // Any Throwable from the body is printed and not rethrown.
                    e.printStackTrace();
                }
            }

        }

       static {
           initJoinPoints();
       }
}
