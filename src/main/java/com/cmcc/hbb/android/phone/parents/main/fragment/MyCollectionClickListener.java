/*
 * Opens the collection list from the mine page. onClick builds a join point from the static part
 * and hands it to the advice. The advice checks the shared FastClickBlockAspect flag, key and
 * time, records an accepted click, and then runs the body. The body asks the fragment and
 * DynamicPresenter whether the entry is blocked. If it is not, the body sends the mine_mysave
 * event and starts CollectionListActivity.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the collection entry. It can be vetoed by the dynamic function config before
 * it logs or navigates.
 */
class MyCollectionClickListener implements android.view.View.OnClickListener {
    /**
     * Declared above the static block, so its null initialiser runs first and the value
     * ajc$preClinit sets is kept.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MineFragment fragment;

    static {
        // This prepares the static join point once, before the first click can build a join point
        // from it.
        ajc$preClinit();
    }

    private static final void onClick_aroundBody0(MyCollectionClickListener listener, View view, JoinPoint joinPoint) {
        // Blocking needs all three conditions: funControll is true, the collection config is not
        // null, and functionControll returns true for its strategy. Short-circuiting means the
        // global config is read only when funControll is true. If the config chain is null, the
        // exception reaches the advice, which prints it, and nothing opens.
        MineFragment fragment = listener.fragment;
        // The dynamic config may block the collection entry.
        if(fragment.funControll()
                && GlobalConstants.parentDynamicConfigEntity.getParent_data().getMine().getCollection() != null
                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getParent_data().getMine().getCollection().getStrategy(), fragment.getActivity())) {
            // Returning here skips both the event and the navigation.
            return;
        }
        // The event is logged only after the config check has passed, so blocked taps are not
        // counted.
        UmengEventUtils.onEvent(fragment.getActivity(), "mine_mysave");
        android.app.Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, CollectionListActivity.class);
        // Started through the fragment; the intent carries no extras.
        fragment.startActivity(intent);
    }

    /**
     * All clicks pass through the one-second repeat filter before the body runs.
     */
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClick_aroundBody1$advice(MyCollectionClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Repeats are keyed on this listener's hash, so a tap on another entry in between resets
        // the filter.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The flag is read once. If it is true, the click is accepted whatever its key or time.
        boolean allowFastClick = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect);
        // A click is dropped only for the same listener within 1000 ms while fast clicks are
        // disallowed. A click at 1500 ms after one at 1000 ms is ignored.
        if(!allowFastClick && com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            String tag = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG();
            // Filtered taps only log under the aspect's tag and change no state.
            KLog.d(tag, "\u91CD\u590D\u70B9\u51FB,\u5DF2\u8FC7\u6EE4");
        } else {
            // Time and hash are recorded before the body runs. A click that then throws still
            // starts the window.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // Storing this listener's hash means a tap on another filtered listener next is never
            // blocked by this one.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            long now = System.currentTimeMillis();
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, now);
            // Any failure in the body, including a detached fragment, is printed and swallowed.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }catch(Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Called from the static block. It builds the static part that names onClick(View) of this
     * class.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MyCollectionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MyCollectionClickListener", "android.view.View", "v", "", "void"), 337);
    }

    /**
     * The fragment is kept for the body's config check, event context and navigation.
     */
    MyCollectionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }
}
