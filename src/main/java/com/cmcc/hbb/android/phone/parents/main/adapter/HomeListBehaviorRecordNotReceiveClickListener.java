/*
 * Filters taps on the second behavior-record control and reports opt code 6 to the adapter's item
 * listener. Each click becomes an AspectJ join point, which onClickAdvice checks against the
 * shared FastClickBlockAspect state: the allow flag, the hash of the last passed listener and its
 * time. A passing click updates that state before onClickBody calls onOpt, and any Throwable it
 * throws is swallowed. The code-5 listener for the same item runs through the same shared state,
 * so the two controls affect each other's filtering.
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
     * Second click listener for a behavior-record item. It passes the fast-click filter and then
     * reports opt code 6 to the item listener.
     */
    class   HomeListBehaviorRecordNotReceiveClickListener implements View.OnClickListener {
        /**
         * It has no value until the static block runs, and it must be set before onClick passes it
         * to makeJP. Its null initializer appears before the static block, so it does not
         * overwrite the value.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        /**
         * Only the adapter reached through this holder is used.
         */
        final HomeListAdapter.BehaviorRecordViewHolder holder;
        final HomeAggregationEntity entity;
        final int position;

        static {
            // This sets up the static join-point part once per class load, before any click can
            // arrive.
            ajc$preClinit();
        }

        /**
         * Creates the Factory for this class and records a method-execution static part for
         * onClick(View). Doing this once per class keeps each click down to a single makeJP call.
         */
        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("HomeListAdapter.java", HomeListBehaviorRecordNotReceiveClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListBehaviorRecordNotReceiveClickListener",
                    "android.view.View", "v", "", "void"), 529);
        }

        /**
         * The entity and position are fixed at construction. A click reports them even if the item
         * later changes.
         */
        HomeListBehaviorRecordNotReceiveClickListener(HomeListAdapter.BehaviorRecordViewHolder holder,
                HomeAggregationEntity entity, int position) {
            // No argument is validated. The values are kept as given and are read only when a
            // click passes the filter.
            this.holder = holder;
            this.entity = entity;
            this.position = position;
        }

        /**
         * A new join point is built for every click, and the aspect used is always the single
         * instance that aspectOf returns.
         */
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The join point carries this listener as "this", which is what the repeat check
            // hashes.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(HomeListBehaviorRecordNotReceiveClickListener listener, View view,
                JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // This hash is compared with the one the shared aspect stored for the last click it
            // let through.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // The click is dropped only when fast clicks are off, the hash matches and less than
            // 1000 ms has passed. For example, a last pass at 200 ms blocks a click at 1100 ms but
            // allows one at 1200 ms.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                // This branch only logs. Because the stored time is untouched, a run of fast
                // repeats stays blocked until 1000 ms after the last click that passed.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // The allow flag is reset on every passed click, so a permission granted once
                // covers only one click.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                // The key is the listener's hashCode, and this class does not override it. Two
                // listeners with equal hash codes would therefore share one window.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                // Only clicks that pass update the time. Dropped clicks do not extend the block.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // Exceptions from the item listener are caught and printed so the click handler
                // itself never throws.
                try {
                    // The stored time is already set at this point, so a slow onOpt does not push
                    // the window later.
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    // Because the Throwable is only printed, a failing onOpt still counts as a
                    // passed click for the filter.
                    e.printStackTrace();
                }
            }
        }

        /**
         * The join point argument is unused. The call goes through
         * holder.adapter.mOnItemOptListener, so a null at any step throws into the advice's catch.
         */
        private static final void onClickBody(HomeListBehaviorRecordNotReceiveClickListener listener, View view,
                JoinPoint joinPoint) {
            // Opt code 6 separates this control from the code-5 listener on the same
            // behavior-record item.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_NOT_RECEIVE, listener.position);
        }
    }
