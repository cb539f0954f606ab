/*
 * Opens UploadMangerActivity with a JSON snapshot of the CMSFragment's in-progress uploads, after
 * the click passes the shared fast-click filter. onClick builds a join point from ajc$tjp_0 and
 * calls the advice, which checks and updates FastClickBlockAspect's shared hash, time and allow
 * flag before running onClick_aroundBody0. That body copies the values of mProgressDatas into a
 * list and sorts it with CmsUploadNewestFirstComparator. It then serializes the list with
 * JsonParser and passes the string, the fragment's activity and the number 2 to showActivity.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.UploadMangerActivity;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens the upload manager with a snapshot of the in-progress uploads.
 */
class CmsUploadManagerClickListener implements View.OnClickListener {
    /**
     * Its mProgressDatas and activity are both read at click time, so each accepted click reflects
     * the uploads present at that moment.
     */
    final CMSFragment fragment;

    CmsUploadManagerClickListener(CMSFragment fragment) {
        this.fragment = fragment;
    }


    private static void onClick_aroundBody0(CmsUploadManagerClickListener listener, View view, JoinPoint joinPoint) {

        // Copies the map values into a list so they can be sorted; the map itself is left
        // unchanged.
        List<UploadProgressEvent> list = new ArrayList<>();

        // Only the values are taken. The keys are dropped, so the list order comes solely from the
        // sort below, not from the map.
        for (UploadProgressEvent event : listener.fragment.mProgressDatas.values()) {

            list.add(event);
        }

        // Newest upload first. An empty map gives an empty list, which is still serialized and
        // passed on.
        Collections.sort(list, new CmsUploadNewestFirstComparator(listener));//按照创建时间进行倒序

        // The list goes across as a JSON string, so UploadMangerActivity gets a copy, not live
        // events.
        String s = JsonParser.toJson(list);

        // The value 2 and the JSON string go to showActivity unchanged. getActivity() is read at
        // click time.
        UploadMangerActivity.showActivity(listener.fragment.getActivity(), 2, s);
    }


    @Override
    public void onClick(View view) {

        // This listener is both this and target of the join point, which is what the advice hashes
        // as its key.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    //切面处理

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("CMSFragment.java", CmsUploadManagerClickListener.class);
        // The string arguments spell out onClick's modifier flag, owner type, parameter type and
        // name, exceptions and return type for the runtime's description of the method.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CmsUploadManagerClickListener", "android.view.View", "v", "", "void"), 598);
    }

    static {
        ajc$preClinit();
    }

    /**
     * A repeat tap on this listener within 1000 ms is logged and dropped, so the upload screen
     * opens once per burst of taps.
     */
    private static final void onClick_aroundBody1$advice(CmsUploadManagerClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {

        // The key is this listener's identity hash, not the view's. Any view sharing this listener
        // therefore shares one window.
        int hashCode = proceedingJoinPoint.getThis().hashCode();

        // Any one condition lets the tap through. If the stored hash came from a different
        // listener, the tap runs at once, even 10 ms after that other listener's tap, because only
        // the time check is per key.
        if ((FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf) || (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) >= 1000L))) {

            // Clearing the allow flag limits any allowance to this one tap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
            // The timestamp is saved before the sort and serialization, so a slow body cannot let
            // a second tap in.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());

            try {

                // Errors while building the list or starting the screen are printed and swallowed.
                onClick_aroundBody0(listener, view, proceedingJoinPoint);

            } catch (Throwable e) {

                // The stored time was already set, so after a failure the next tap within 1000 ms
                // is still dropped.
                e.printStackTrace();
            }

        } else {

            // A dropped tap leaves all stored state as it was, so repeated taps cannot push the
            // window forward.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
