/*
 * Opens a share panel for the page shown in PureVueH5Activity, offering WeChat and WeChat Moments
 * as targets. A click goes from onClick into onClickAdvice, which applies the one-second repeat
 * filter using the last-click fields of the shared FastClickBlockAspect instance. It then reaches
 * onClickBody, which builds the share through ShareUtils.getInstance(). Title, URL and school name
 * are read from the activity and GlobalConstants at click time, so the share carries their values
 * at that moment.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PureVueH5ShareClickListener implements View.OnClickListener {
	final PureVueH5Activity activity;

	PureVueH5ShareClickListener(PureVueH5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
		// The listener is both this and target of the join point, so clicks are told apart by
		// listener, not by the view passed in.
		onClickAdvice(PureVueH5ShareClickListener.this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	private static JoinPoint.StaticPart  onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

	private static void initJoinPoints(){
        Factory factory = new Factory("PureVueH5Activity.java", PureVueH5ShareClickListener.class);
		// Prepared once at class load; every click reuses this static description of public void
		// onClick(View v).
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5ShareClickListener", "android.view.View", "v", "", "void"), 530);
	}

	// Advice @FastClickBlockAspect
	private static final void onClickAdvice(PureVueH5ShareClickListener listener, View v,
                                            final JoinPoint thisJoinPoint, FastClickBlockAspect fastClickBlockAspect,
                                            ProceedingJoinPoint joinPoint) {
		int hashcode = joinPoint.getThis().hashCode();

		// A click dropped here updates nothing, so the one-second window keeps counting from the
		// last accepted share click.
		if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
				&& FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == hashcode
				&& System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
			//重复点击,已过滤
			KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
		} else {
			// The allowance is cleared first, then this listener's hash and the time are stored,
			// so the next check compares against this accepted click.
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashcode);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
			try {
				onClickBody(listener, v, joinPoint);
			}catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	private static final void onClickBody(PureVueH5ShareClickListener listener, View v, JoinPoint joinPoint) {
		// Uses the activity's url field as the share target; the builder calls are chained and end
		// in shareWithPanelAndImgRes, which gets a fixed string and the two WeChat targets.
		ShareUtils.getInstance().setFromActivity(listener.activity).setTitle(listener.activity.mShareTitle)
				  .setDesc(listener.activity.getString(R.string.format_share_classmoment_from, GlobalConstants.school_name))
				  .setTargetUrl(listener.activity.url)
				  .setResImage(R.mipmap.ic_launcher)
				  .shareWithPanelAndImgRes("/sb/share/cms", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
	}
}
