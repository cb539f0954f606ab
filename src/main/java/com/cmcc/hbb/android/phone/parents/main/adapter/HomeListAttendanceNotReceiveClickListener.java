/*
 * Sends a tap on the more icon of an attendance row to the adapter's item listener as
 * OPT_NOT_RECEIVE, once the shared repeat-click filter lets it through. It works like the check
 * listener beside it: fixed captured fields, a join point built per click, and filter fields read
 * and written on the one FastClickBlockAspect instance. Both listeners write the same last-hash
 * field, and their hashes differ. Tapping one and then the other within a second therefore passes.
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
     * Click listener for the second control of an attendance item. It shares the fast-click
     * filter, then calls the item listener with opt code 6.
     */
    class   HomeListAttendanceNotReceiveClickListener implements View.OnClickListener {
        /**
         * Null until class loading runs the static block; after that it is shared by every
         * instance of this listener.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final HomeListAdapter.AttendanceViewHolder holder;
        final HomeAggregationEntity entity;
        /**
         * Position from the bind that built this listener; it is not looked up again on click.
         */
        final int position;

        static {
            // The static join-point part is set up when the class loads, so onClick never sees it
            // as null.
            ajc$preClinit();
        }

        /**
         * Builds the static part of onClick's execution join point from its signature strings and
         * this class.
         */
        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("HomeListAdapter.java", HomeListAttendanceNotReceiveClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAttendanceNotReceiveClickListener",
                    "android.view.View", "v", "", "void"), 597);
        }

        /**
         * The entity and position are captured once. Every later click reports these values.
         */
        HomeListAttendanceNotReceiveClickListener(HomeListAdapter.AttendanceViewHolder holder, HomeAggregationEntity entity,
                int position) {
            // Every bindEvent creates a new instance. The hash that the filter uses as its key
            // therefore changes with each rebind, unless two hashes collide.
            this.holder = holder;
            this.entity = entity;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The join point's "this" is this listener. Its hash is the key the filter compares.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // aspectOf gives the one aspect instance. The same join point object is passed twice,
            // once typed as ProceedingJoinPoint.
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(HomeListAttendanceNotReceiveClickListener listener, View view,
                JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The hash is compared against the last one recorded on the shared aspect, which is
            // one instance for all listeners.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // The click is dropped only if fast clicks are disallowed, the hash matches and fewer
            // than 1000 ms have elapsed. For example, a last pass at 5000 ms drops a click at 5999
            // ms but not one at 6000 ms.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                // Logs a fixed debug message and does nothing else: no opt call, and no change to
                // the stored hash, time or flag.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // Clearing the allow flag makes any fast-click permission good for a single click.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                // This listener's hash now becomes the key that a repeat within 1000 ms must match
                // to be dropped.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                // Only passed clicks update the stored time, so repeated dropped taps cannot keep
                // the control blocked forever.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // Failures in the item listener are caught and printed. They are not rethrown to
                // the view.
                try {
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    // The error is only printed. The hash and time stored above still stand, so a
                    // quick retry after a failure is dropped too.
                    e.printStackTrace();
                }
            }
        }

        /**
         * The adapter and its mOnItemOptListener are reached through the holder when the click
         * happens. A null listener at that point throws inside the try, and the error is printed.
         */
        private static final void onClickBody(HomeListAttendanceNotReceiveClickListener listener, View view, JoinPoint joinPoint) {
            // Opt code 6 distinguishes this control from the code-5 listener on the same
            // attendance item.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_NOT_RECEIVE, listener.position);
        }
    }
