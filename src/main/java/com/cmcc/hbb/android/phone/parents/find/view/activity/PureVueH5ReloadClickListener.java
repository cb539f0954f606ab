/*
 * Reloads the PureVueH5Activity page from a button, behind two separate guards: a one-second
 * repeat-click filter kept on the shared FastClickBlockAspect instance, and the activity's
 * mCanReload flag paired with its countDownTimer. onClick packs the click into a join point built
 * from the static part created at class load. onClickAdvice applies the filter, and onClickBody
 * reloads only when the flag allows it.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PureVueH5ReloadClickListener implements View.OnClickListener {
	final PureVueH5Activity activity;

	PureVueH5ReloadClickListener(final PureVueH5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
		onClickAdvice(PureVueH5ReloadClickListener.this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * Declared after onClick but assigned in the static initializer below, which runs when the
	 * class loads, so it is set before any click.
	 */
	private static JoinPoint.StaticPart  onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

	private static void initJoinPoints(){
	    Factory factory = new Factory("PureVueH5Activity.java", PureVueH5ReloadClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5ReloadClickListener", "android.view.View", "v", "", "void"), 440);
	}

	// Advice @FastClickBlockAspect
	private static final void onClickAdvice(PureVueH5ReloadClickListener listener, View v,
											final JoinPoint thisJoinPoint, FastClickBlockAspect fastClickBlockAspect,
											ProceedingJoinPoint joinPoint) {
		// The hash of the listener, which was passed as this when the join point was built,
		// identifies where the click came from.
		int hashcode = joinPoint.getThis().hashCode();

		// Drops the click only if no fast-click allowance is set, the last accepted click had this
		// same hash, and fewer than 1000 ms have passed; for example, after a click accepted at
		// 2000 ms, a tap at 2600 ms is dropped and one at 3100 ms passes.
		if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
				&& FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashcode
				&& System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
			//重复点击,已过滤
			KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
		} else {
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashcode);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
			// Anything thrown by loadUrl or by starting the timer is printed and swallowed, after
			// the click has already been recorded.
			try {
				onClickBody(listener, v, joinPoint);
			}catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	private static final void onClickBody(PureVueH5ReloadClickListener listener, View v, JoinPoint joinPoint) {
		// If loadUrl throws, the flag stays true and the timer is not started, so the next
		// accepted click tries the reload again.
		if (listener.activity.mCanReload) {
			listener.activity.loadUrl();
			listener.activity.mCanReload = false;
			// This class only ever clears mCanReload; a reload can become possible again only
			// through code outside it, such as whatever the timer does when it finishes.
			listener.activity.countDownTimer.start();
		}
	}
}
