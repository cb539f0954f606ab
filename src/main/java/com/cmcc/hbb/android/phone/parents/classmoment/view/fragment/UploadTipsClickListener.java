/*
 * Handles a tap on the upload tips. It copies the fragment's upload progress events, sorts them
 * newest first with UploadNewestFirstComparator, turns them into JSON and opens
 * UploadMangerActivity with that string and the value 2. The tap first goes from onClick into
 * onClickAdvice, which checks and updates the shared FastClickBlockAspect state, and only an
 * accepted tap reaches onClickBody. The join point static part is built once in the static block
 * and reused by every click.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.UploadMangerActivity;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens the upload manager with the current upload progress entries, newest
 * first, serialized as JSON.
 */
class UploadTipsClickListener implements View.OnClickListener {

    /**
     * Null until initJoinPoints runs in the static block; onClick reads it on every tap.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    //静态初始化块, 在类初始化时就触发
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = null;
        factory = new Factory("ClassgroupHbbFragment.java", UploadTipsClickListener.class);
        // Created once when the class loads and reused by every click.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.UploadTipsClickListener", "android.view.View", "v", "", "void"), 431);
    }

    /**
     * Supplies mProgressDatas and the activity used to start the upload screen; fixed by the
     * constructor.
     */
    final ClassgroupHbbFragment fragment;

    UploadTipsClickListener(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The join point's "this" is this listener. That is the object whose hash code the
        // fast-click check compares.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        // The advice gets this one object both as JoinPoint and as ProceedingJoinPoint, and the
        // body receives the second.
        UploadTipsClickListener.onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);//切入点入口
    }


    /**
     * Same fast-click rule: the same listener clicking within 1000 ms of its last accepted click
     * is dropped. Example: an accepted click at 10000 ms means a click at 10500 ms is ignored.
     */
    private final static void onClickAdvice(final UploadTipsClickListener listener, final View view, final org.aspectj.lang.JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, final org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
        //获取方法的调用对象
        int currentHashCode = joinPoint2.getThis().hashCode();
        // 每次点击判断:
        // 如果当前的时间与上次点击的时间相差在一定范围内,
        // 并且上次点击的对象 hashCode 和本次点击的对象hashCode
        // 一致，就拒绝本次点击事件.否则处理切入点方法
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == currentHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000) {
            // A rejected tap returns without touching the stored hash or time, so a burst of fast
            // taps stays blocked until 1000 ms after the last accepted one.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // 更新为不允许再点击
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
        // The listener's hash code and the time are saved before the body, so the window starts
        // even if the body fails.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, currentHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        // Throwables from building or launching the screen are printed and swallowed.
        try {
            UploadTipsClickListener.onClickBody(listener, view, joinPoint2);//切入点主体
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * mProgressDatas is read when the tap is handled, not when the listener was made. With no
     * entries the list is empty, and the screen is still opened with an empty list serialized.
     */
    private static final void onClickBody(UploadTipsClickListener listener, View view, final org.aspectj.lang.JoinPoint joinPoint) {
        // The values are copied into a separate list so that sorting never reorders or changes
        // mProgressDatas.
        List<UploadProgressEvent> temp = new ArrayList();
        // The order of values() is whatever the map yields; only the sort below fixes the order
        // that reaches the JSON.
        for (UploadProgressEvent entity : listener.fragment.mProgressDatas.values()) {
            temp.add(entity);
        }
        // The list is sorted before serializing, so the JSON carries newest-first order to the
        // opened screen.
        Collections.sort(temp, new UploadNewestFirstComparator(listener));
        String datas = JsonParser.toJson(temp);
        // The value 2 and the JSON string are passed on unchanged, and the activity is taken from
        // the fragment at the moment the tap is handled.
        UploadMangerActivity.showActivity(listener.fragment.getActivity(), 2, datas);
    }

}
