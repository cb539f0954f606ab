/*
 * Handles a tap on the search control by asking the owning SearchActivity to submit, but only
 * after an inlined fast-click check. onClick builds a join point from the descriptor made once at
 * class load, then passes it with the FastClickBlockAspect instance from aspectOf() to
 * onClickAdvice. That method reads and writes the aspect's allow flag, last hash and last click
 * time, then either drops the click or runs onClickBody. All the listeners here that call
 * aspectOf() keep this state in that same aspect, so they share one last-click record.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search-button click listener whose click first passes through the fast-click filter before
 * calling submitData.
 */
class SearchClickListener implements android.view.View.OnClickListener {

    /**
     * Descriptor of onClick's method-execution join point; it stays null until the static block
     * runs ajc$preClinit, and every click reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    // ===========================================================
    // Fields
    // ===========================================================
    private final SearchActivity activity;

    static {
        // The join-point descriptor must exist before the first onClick builds a join point from
        // it.
        ajc$preClinit();
    }

    // ===========================================================
    // Constructors
    // ===========================================================
    SearchClickListener(SearchActivity activity) {
	// The activity is the listener's only state; onClickBody reaches submitData through it.
	this.activity = activity;
    }

    /**
     * Describes onClick as a public void method on this class taking View v, with the source file
     * name and location attached to the descriptor.
     */
    private static void ajc$preClinit() {
	org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SearchActivity.java",
		SearchClickListener.class);
	ajc$tjp_0 = factory.makeSJP("method-execution",
		factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.SearchClickListener",
			"android.view.View", "v", "", "void"), 139);
    }

    /**
     * Reached only from onClickAdvice, so submitData runs only for a click that the filter
     * accepts.
     */
    private static final void onClickBody(SearchClickListener listener, View v, JoinPoint joinPoint) {
	listener.activity.submitData();
    }

    /**
     * Inlined around advice. It returns early for a filtered click, and otherwise records the
     * click and runs the body. It returns nothing, so onClick cannot tell whether the click ran.
     */
    private static final void onClickAdvice(SearchClickListener listener, View v, JoinPoint joinPoint,
	    FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
	// Repeat clicks are recognised by the identity hash of the clicked object, so a click on a
	// different object is never filtered.
	int hashCode = proceedingJoinPoint.getThis().hashCode();
	// Drop a repeated click on the same view within one second
	if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
		&& FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
		&& System.currentTimeMillis()
			- FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
	    // Logs a fixed message under the aspect's tag and makes no other change.
	    KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
	    // Returning here leaves the stored hash and time untouched, so the window still counts
	    // from the last accepted click. For example, with clicks at 0, 600 and 900 ms, the last
	    // two are measured from 0 and dropped, and a click at 1100 ms runs.
	    return;
	}

	// The allow flag is cleared and the view hash and time are recorded before the body runs, so
	// the next click within 1000 ms on the same object is dropped; for example, clicks at 0 ms and
	// 600 ms run once, and a click at 1200 ms runs again.
	FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
	FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
	// The time is stored before the body runs, so a slow submitData does not lengthen the window.
	FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

	// An exception thrown by submitData is printed and swallowed, so it never reaches the click
	// dispatcher.
	try {
	    onClickBody(listener, v, proceedingJoinPoint);
	} catch (Throwable e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void onClick(View v) {
	// Builds the join point for this call and routes it through the shared aspect instance instead
	// of calling the body directly.
	JoinPoint onClickjoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
	// makeJP gets this listener as both this and target and v as the only argument, so getThis in
	// the advice returns the listener, not the view.
	onClickAdvice(this, v, onClickjoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) onClickjoinPoint);
    }

}
