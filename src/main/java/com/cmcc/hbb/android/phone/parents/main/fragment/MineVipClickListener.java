/*
 * Opens the membership web page in MyWebviewUrlActivity when the bound view is clicked, provided a
 * one-second repeat-click filter lets the click through. onClick turns the click into a join point
 * and passes it to the advice with the single FastClickBlockAspect instance. The advice compares
 * the listener's hash and the current time with the last accepted click stored on that aspect,
 * records the new click, and then runs the body. The body logs a "mine_vip" analytics event,
 * builds the page address from a fixed base and the stored USERPHONE value, and starts the
 * activity from the fragment's host activity.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.MyWebviewUrlActivity;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MineVipClickListener implements android.view.View.OnClickListener {
    /**
     * Filled once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The body reaches the host activity through this fragment at click time.
     */
    final MineFragment fragment;

    static {
        // Must run before any onClick, since makeJP reads the static part this sets.
        ajc$preClinit();
    }

    /**
     * This never runs the body directly. It always goes through the fast-click advice, so a
     * repeated click can be dropped before any navigation starts.
     */
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    /**
     * If the fragment is detached, getActivity() can return null. Any resulting exception is
     * caught and printed by the advice, so the click just does nothing.
     */
    private static final void onClick_aroundBody0(MineVipClickListener listener, View view, JoinPoint joinPoint) {
        // The analytics event is sent before the intent is built, so it is recorded even when
        // starting the page later fails.
        UmengEventUtils.onEvent(listener.fragment.getActivity(), "mine_vip");
        MineFragment fragment = listener.fragment;
        android.app.Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, MyWebviewUrlActivity.class);
        // Starting from an empty string leaves the address unchanged. A null from
        // buildMainOpenVipUrl would come out as the text null.
        StringBuilder sb = (new StringBuilder()).append("");
        // If USERPHONE is not stored, an empty string is passed, and the URL is still built and
        // opened.
        String vipUrl = WebviewSeting.buildMainOpenVipUrl("http://class.example/membership.html", ParentApplication.sp.getString("USERPHONE", ""));
        String webUrl = sb.append(vipUrl).toString();
        // MyWebviewUrlActivity reads the page address from the "WebUrl" extra, so the key must
        // match on both sides.
        intent.putExtra("WebUrl", webUrl);
        // getActivity() is called again here instead of reusing activity; both come from the same
        // fragment during one call.
        android.app.Activity hostActivity = fragment.getActivity();
        hostActivity.startActivity(intent);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClick_aroundBody1$advice(MineVipClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener's own hash, not the view's. Clicks are counted as repeats per
        // listener instance.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        boolean allowFastClick = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect);
        // A click is dropped only when all three hold: fast clicks are not allowed, the last click
        // came from this same listener, and under 1000 ms have passed. For example, a last click
        // at 5000 ms drops a click at 5999 but lets one at 6000 through.
        if(!allowFastClick && com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashCode
                && System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            String tag = com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG();
            // The dropped branch writes nothing, so the window keeps counting from the last
            // accepted click.
            KLog.d(tag, "\u91CD\u590D\u70B9\u51FB,\u5DF2\u8FC7\u6EE4");
        } else {
            // The state lives on the shared aspect instance. A click on any other listener
            // replaces the stored hash, so the next click here passes even inside the window.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            // Setting the flag to false makes the next click through this listener within a second
            // be checked rather than passed by the flag.
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            // One timestamp is taken and stored, so the next comparison measures from the moment
            // this click was accepted.
            long now = System.currentTimeMillis();
            com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, now);
            // Throwables from the body are printed and swallowed, so a failing click never reaches
            // the caller's click dispatch.
            try {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }catch(Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void ajc$preClinit() {
        // The line number 219 and the parameter name only describe the join point. Changing them
        // does not alter behaviour.
        Factory factory = new Factory("MineFragment.java", MineVipClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.MineVipClickListener", "android.view.View", "view", "", "void"), 219);
    }

    /**
     * The fragment is stored as given; nothing checks it for null before the body uses it.
     */
    MineVipClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }
}
