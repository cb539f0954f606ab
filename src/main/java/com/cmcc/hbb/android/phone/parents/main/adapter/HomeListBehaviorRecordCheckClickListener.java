/*
 * Routes each tap on a behavior-record control through a repeat-click filter, and sends opt code 5
 * to the adapter's item listener when the tap passes. onClick wraps the tap in an AspectJ join
 * point and hands it to onClickAdvice. onClickAdvice checks and updates the allow flag, last hash
 * and last time held on the single FastClickBlockAspect instance, so every listener that uses that
 * instance shares this state. onClickBody runs only for clicks that pass. The static block must
 * build the join-point static part before the first click arrives.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

    /**
     * Click listener for one behavior-record item. It applies the shared fast-click filter and
     * then forwards opt code 5.
     */
    class   HomeListBehaviorRecordCheckClickListener implements View.OnClickListener {
        /**
         * The static block sets this and every onClick reads it. The null initializer sits above
         * the static block, so it runs first; placed below it, it would wipe the value that
         * ajc$preClinit stores.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        /**
         * Used only to reach holder.adapter.mOnItemOptListener once a click passes.
         */
        final HomeListAdapter.BehaviorRecordViewHolder holder;
        final HomeAggregationEntity entity;
        final int position;

        static {
            // This must run at class load. Every onClick uses the static part it creates.
            ajc$preClinit();
        }

        /**
         * Builds the description of onClick(View) once for this class. makeSJP pairs the
         * method-execution kind with the signature strings, and each click's makeJP call adds the
         * receiver and the view.
         */
        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("HomeListAdapter.java", HomeListBehaviorRecordCheckClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListBehaviorRecordCheckClickListener",
                    "android.view.View", "v", "", "void"), 522);
        }

        /**
         * The entity and position are taken when the listener is made, and clicks report those
         * captured values.
         */
        HomeListBehaviorRecordCheckClickListener(HomeListAdapter.BehaviorRecordViewHolder holder,
                HomeAggregationEntity entity, int position) {
            // Nothing is checked here. A null holder fails only later in onClickBody, where the
            // NullPointerException is caught and printed.
            this.holder = holder;
            this.entity = entity;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The listener itself is the join point's "this". The filter identifies repeats by the
            // listener's hash.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The same object is passed as the plain and the proceeding join point. The advice
            // reads only the proceeding one, and its getThis returns this listener.
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(HomeListBehaviorRecordCheckClickListener listener, View view,
                JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The stored hash lives on one shared aspect, so any listener that passes a click
            // overwrites it.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // Dropping needs all three conditions: fast clicks disallowed, the same hash as the
            // last passed click, and an elapsed time under 1000 ms. Clicks at 0 ms and 999 ms drop
            // the second, while clicks at 0 ms and 1000 ms let both through.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                // A dropped click only writes a debug log under the aspect's tag. The item
                // listener is not called and no filter field changes.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // Any permission to click fast is consumed here and applies to one click only.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                // A click from another listener replaces this hash, and after that a return to
                // this listener passes at any time. Example: A at 0 ms, B at 300 ms, A at 600 ms
                // all pass.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                // The time is recorded only on a passed click. A dropped click leaves the window
                // where it was.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // A Throwable from the item listener is printed and does not reach the caller.
                try {
                    // The join point is passed along, but onClickBody never reads it.
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Calls onOpt through the holder's adapter with the clicked view and the captured entity
         * and position. A null adapter or mOnItemOptListener throws here and is caught in
         * onClickAdvice.
         */
        private static final void onClickBody(HomeListBehaviorRecordCheckClickListener listener, View view,
                JoinPoint joinPoint) {
            // Opt code 5 identifies this control. The other behavior-record listener uses 6.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_IMMEDIATELY_CHECK, listener.position);
        }
    }
