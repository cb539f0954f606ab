/*
 * Routes a click on an attendance row's option area to the adapter's item listener, after the
 * click passes a repeat-click filter. The listener's fields are fixed at bind time. onClick builds
 * a join point and passes it, together with the single FastClickBlockAspect instance, to
 * onClickAdvice, and only a passing click reaches onClickBody. The filter state (allow flag, last
 * hash and last time) lives on that one aspect and is shared with every other listener that uses
 * it, including the sibling not-receive listener.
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
     * Click listener for one attendance item. Each click goes through the shared fast-click filter
     * before it reaches the adapter's item listener with opt code 5.
     */
    class   HomeListAttendanceCheckClickListener implements View.OnClickListener {
        /**
         * Stays null until the static block runs. After that it describes onClick for every join
         * point this class builds.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final HomeListAdapter.AttendanceViewHolder holder;
        final HomeAggregationEntity entity;
        /**
         * Adapter position captured at bind time and handed unchanged to onOpt.
         */
        final int position;

        static {
            // The join point's static part must exist before any onClick runs, because every click
            // builds its join point from it.
            ajc$preClinit();
        }

        /**
         * Registers onClick's signature (modifiers, declaring class, parameter type and name, and
         * return type) with an AspectJ Factory for this class.
         */
        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("HomeListAdapter.java", HomeListAttendanceCheckClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAttendanceCheckClickListener",
                    "android.view.View", "v", "", "void"), 590);
        }

        /**
         * The holder, entity and position are fixed when the listener is created. A click reports
         * these captured values, whatever the row shows at click time.
         */
        HomeListAttendanceCheckClickListener(HomeListAdapter.AttendanceViewHolder holder, HomeAggregationEntity entity,
                int position) {
            // bindEvent builds a new listener on each bind. A rebound row therefore gets a new
            // object and, unless the hashes collide, a new filter key.
            this.holder = holder;
            this.entity = entity;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // A new join point is built for each click. Its "this" is the listener, so the filter
            // keys on the listener's hash and not on the clicked view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // aspectOf returns the single aspect instance, whose fields hold the shared filter
            // state.
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(HomeListAttendanceCheckClickListener listener, View view,
                JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // Identity of the listener. The filter compares it with the hash stored on the single
            // shared aspect instance.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A click is dropped only when all three hold: fast clicks are not allowed, the hash
            // matches the last one passed, and less than 1000 ms has passed. For example, clicks
            // at 0 ms and 400 ms drop the second one, while a click at exactly 1000 ms passes. A
            // click on any other listener replaces the stored hash, so a quick return to this one
            // also passes.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                // A dropped click only writes a debug log; the item listener is not called and no
                // stored field changes.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // Allowing a fast click lasts for one click only. It is reset here, so the next
                // quick repeat is filtered again.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                // Recording this listener's hash makes it the one that a quick repeat is compared
                // against.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                // The time is stored only for clicks that pass. Dropped clicks do not push the
                // 1000 ms window forward.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // Any Throwable from the item listener is printed and swallowed, so it never
                // leaves onClick.
                try {
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    // The stored time and hash still count this click even when the item listener
                    // failed.
                    e.printStackTrace();
                }
            }
        }

        /**
         * mOnItemOptListener is read at click time through the holder's adapter. If it is null
         * then, the call throws, and the advice prints and swallows the error.
         */
        private static final void onClickBody(HomeListAttendanceCheckClickListener listener, View view, JoinPoint joinPoint) {
            // Opt code 5 marks this control. The sibling listener sends 6 for the other control on
            // the same item.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, BaseHomeAdapter.OPT_IMMEDIATELY_CHECK, listener.position);
        }
    }
