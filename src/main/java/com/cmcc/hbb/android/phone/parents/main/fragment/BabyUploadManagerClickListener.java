/*
 * Opens the upload manager screen with the fragment's tracked upload progress events, sorted and
 * sent as JSON, after a one-second repeat-click filter. onClick builds a join point and passes it,
 * with the FastClickBlockAspect instance, to onClickWithAspect, which checks and records the
 * aspect's allow flag, key and time before calling onClickBody. The body copies the values of
 * mProgressDatas, sorts them with BabyUploadNewestFirstComparator, serialises them with JsonParser
 * and starts UploadMangerActivity. The static initializer must fill ajc$tjp_0 first.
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
 * Click handler that opens the upload manager with every tracked upload event, newest first.
 */
class BabyUploadManagerClickListener implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit when the class loads; every onClick builds its join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The body reads mProgressDatas and the host activity through this reference.
     */
    final BabyFragment fragment;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BabyFragment.java", BabyUploadManagerClickListener.class);
        // The static join point describes this onClick to the click-blocking aspect; it is built
        // once when the class loads.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BabyUploadManagerClickListener", "android.view.View", "v", "", "void"), 398);
    }

    static {
        ajc$preClinit();
    }

    BabyUploadManagerClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The aspect instance whose allow flag, last key and last time the filter reads and
        // rewrites.
        FastClickBlockAspect aspectOf = FastClickBlockAspect.aspectOf();
        // The same join point object is passed both as JoinPoint and as ProceedingJoinPoint.
        onClickWithAspect(this, v, makeJP, aspectOf, (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithAspect(BabyUploadManagerClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the hash of this listener, not of the clicked view, so separate listener
        // instances are throttled separately.
        int thisHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are disallowed, the stored hash matches, and
        // less than 1000 ms have passed since the last accepted click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == thisHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
            // Dropped click: a debug message is logged and the method returns, leaving the stored
            // time at the last accepted click, so a tap 1000 ms after that click passes.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // State is recorded before the action runs, so a click within the next second is dropped
        // even if the action throws.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        // Replacing the key with this listener's hash means that after a click on another filtered
        // listener, the next tap here gets through at once.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, thisHashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            // A failure while copying, sorting, serialising or starting the activity is printed
            // and swallowed.
            e.printStackTrace();
        }
    }

    private static final void onClickBody(BabyUploadManagerClickListener listener, View v, JoinPoint joinPoint) {
        // The map values are copied into a list because a map's values cannot be sorted in place.
        List<UploadProgressEvent> infos = new ArrayList();
        // The copied events arrive in whatever order the map yields them; the sort below fixes the
        // order.
        for (UploadProgressEvent item : listener.fragment.mProgressDatas.values()) {
            infos.add(item);
        }
        // A new comparator is built for each click from this listener, and its ordering decides
        // what the screen receives; ties keep the map's order because Collections.sort is stable.
        Collections.sort(infos, new BabyUploadNewestFirstComparator(listener));
        // An empty map still opens the activity, with an empty JSON array.
        String jsonDatas = JsonParser.toJson(infos);
        // Starts the screen from the fragment's host activity; the events travel as one JSON
        // string, with 1 passed through as the second argument.
        UploadMangerActivity.showActivity(listener.fragment.getActivity(), 1, jsonDatas);
    }
}
