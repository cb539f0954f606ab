/*
 * Opens MeSettingActivity when the avatar in MyHbbFragment is clicked, with the same one-second
 * repeat filter as the fragment's other header listeners. onClick builds a join point describing
 * onClick and hands it, with the aspect instance, to onClickWithFastClickGuard. That method
 * decides from the aspect's stored flag, hash and time whether to run handleClick. ajc$tjp_0 is
 * filled by the static initializer before the class can be used.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.settings.activity.MeSettingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MeSettingClickListener implements View.OnClickListener {

	private final  MyHbbFragment fragment;
	MeSettingClickListener(MyHbbFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// This listener is both this and target of the join point, and view is its only argument.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
		// aspectOf() takes no argument, so every guarded listener shares one aspect. A click on
		// another listener replaces the stored hash, and the next click here then passes at once.
		onClickWithFastClickGuard(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * The fragment's getActivity() supplies the Intent's context; the view and join point are not
	 * used.
	 */
	private static final void handleClick(MeSettingClickListener listener, View view, JoinPoint jp) {
		listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), MeSettingActivity.class));
	}

	private static final void onClickWithFastClickGuard(MeSettingClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		// The hash is taken from getThis(), which is this listener, not the clicked view.
		int viewHashCode = proceedingJoinPoint.getThis().hashCode();
		// Accepted when the allow flag is set, the stored hash differs, or 1000 ms or more have
		// passed since the last accepted click. Example: stored at 2000 ms, a click at 2999 ms is
		// dropped, one at 3000 ms passes.
		if((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
				|| FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != viewHashCode
				|| System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L)) {
			// The flag, hash and time are written before the activity starts, so a failing start
			// still counts as a click.
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

			try {
				// Throwables are printed and swallowed here, so the click handler never throws.
				handleClick(listener, view, proceedingJoinPoint);
			} catch (Throwable e) {
				e.printStackTrace();
			}

		} else {
			// Dropped clicks do not touch the stored time.
			KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),"重复点击,已过滤");
		}
	}

	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
	}

	/**
	 * Builds the static part for a public method-execution of onClick(View) on this class; it must
	 * exist before onClick first runs.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("MyHbbFragment.java", MeSettingClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.view.fragment.MeSettingClickListener", "android.view.View", "view", "", "void"), 239);
	}
}
