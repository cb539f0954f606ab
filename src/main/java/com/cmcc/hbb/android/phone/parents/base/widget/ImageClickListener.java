/*
 * Handles clicks on image cells of FlowImgLayout and FlowPictureLayout, and passes the owner's
 * OnImageClickListener the full URL list and the clicked index. Exactly one of flowImgLayout and
 * layout is set, depending on which constructor was used. FlowImgLayout clicks pass through a
 * throttle that keeps the last click time and the last hash code in the shared
 * FastClickBlockAspect instance. FlowPictureLayout clicks are forwarded at once.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

class ImageClickListener implements View.OnClickListener {
	
	/**
	 * Built once in the static initializer and reused for each join point that onClick creates.
	 */
	private static JoinPoint.StaticPart sClickStaticPart = null;
	final int position;
	final FlowImgLayout flowImgLayout;
	final FlowPictureLayout layout;
	
	static {
		initStaticPart();
	}
	
	private static void initStaticPart() {
		Factory factory = new Factory("FlowImgLayout.java", ImageClickListener.class);
		sClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.base.widget.ImageClickListener",
						"android.view.View", "v", "", "void"), 349);
	}
	
	@Override
	public void onClick(View v) {
		// A FlowPictureLayout cell is not throttled.
		if (layout != null) {
			onPictureClick();
			return;
		}
		// The join point's target is this listener, so the throttle keys on the listener's hash
		// code, not the view's.
		JoinPoint joinPoint = Factory.makeJP(sClickStaticPart, this, this, v);
		blockFastClick(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
	// 同一个 view 在 1 秒内的重复点击会被过滤
	private static final void blockFastClick(ImageClickListener listener, View v, JoinPoint joinPoint,
			FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		// A click is dropped only when fast clicks are not allowed, the hash matches the last one
		// recorded and less than 1000 ms have passed. A second tap on the same cell 400 ms after
		// the first is logged and ignored; one at 1200 ms goes through.
		int hashCode = proceedingJoinPoint.getThis().hashCode();
		if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect)
				&& FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
				== hashCode && System.currentTimeMillis()
				- FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect)
				< 1000L) {
			KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(),
					"\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
		} else {
			// The state is recorded before the callback runs, and the allow flag is reset to
			// false, so any allowance covers a single click.
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspect,
					false);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
					hashCode);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspect,
					System.currentTimeMillis());
			// Any exception from the owner's callback is printed and swallowed, so it never
			// reaches the view's click dispatch.
			try {
				performClick(listener, v, proceedingJoinPoint);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
	private static final void performClick(ImageClickListener listener, View v, JoinPoint joinPoint) {
		if (listener.flowImgLayout.mOnImageClickListener != null) {
			listener.flowImgLayout.mOnImageClickListener.onClick(listener.flowImgLayout.getGoBackImages(), listener.position);
		}
	}
	
	ImageClickListener(FlowImgLayout flowImgLayout, int position) {
		this.flowImgLayout = flowImgLayout;
		this.layout = null;
		this.position = position;
	}

	ImageClickListener(FlowPictureLayout layout, int position) {
		this.flowImgLayout = null;
		this.layout = layout;
		this.position = position;
	}

	private void onPictureClick() {
		if (layout.mOnImageClickListener != null) {
			List<String> list = null;
			// status 0: old-style url list
			if (layout.status == 0) {
				list = layout.mImageUrls;
			} else {
				list = new ArrayList<>();
				for (ImagesSourceEntity imagesSourceEntity : layout.mImagesSourceEntities) {
					list.add(imagesSourceEntity.getPath());
				}
			}
			layout.mOnImageClickListener.onClick(list, position);
		}
	}
	
}
