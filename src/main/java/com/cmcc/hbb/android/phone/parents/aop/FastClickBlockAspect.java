/*
 * Holds the shared state of the fast-click filter in one instance, reached through aspectOf: the
 * hash code and time of the last accepted click. Click listeners read and write that state through
 * the static ajc$inlineAccessField accessors. They drop a click whose target matches the last one
 * within 1000 ms. Because one record serves all listeners, any accepted click on another target
 * replaces it.
 */
package com.cmcc.hbb.android.phone.parents.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The aspect behind the woven click handlers: they read and write its state through the
 * ajc$inlineAccessField accessors and drop a click on the same target within one second.
 */
public class FastClickBlockAspect {
    private static final String TAG = "FastClickBlockAspect";
    /**
     * Created eagerly during static initialization, so aspectOf never returns null and every
     * caller shares this one object.
     */
    private static final FastClickBlockAspect ajc$perSingletonInstance = new FastClickBlockAspect();

    /**
     * Marks a click handler that this aspect guards, like FastClickBlock.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    public @interface CheckOnFastClick {
    }

    /**
     * When true, the duplicate test is skipped entirely; the shown listener sets it back to false
     * on each accepted click.
     */
    private boolean isAllowFastClick;
    /**
     * Identity of the last accepted click target. Cancel at 0 ms, OK at 300 ms and Cancel at 600
     * ms are all accepted, because each target differs from the one before.
     */
    private int mLastViewHashCode;
    /**
     * Time of the last accepted click, in currentTimeMillis; dropped clicks leave it unchanged.
     */
    private long sLastClickTime;

    public static FastClickBlockAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static String ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG() {
        return TAG;
    }

    public static boolean ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(FastClickBlockAspect aspect) {
        return aspect.isAllowFastClick;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(FastClickBlockAspect aspect, boolean value) {
        aspect.isAllowFastClick = value;
    }

    public static int ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(FastClickBlockAspect aspect) {
        return aspect.mLastViewHashCode;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(FastClickBlockAspect aspect, int value) {
        aspect.mLastViewHashCode = value;
    }

    public static long ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(FastClickBlockAspect aspect) {
        return aspect.sLastClickTime;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(FastClickBlockAspect aspect, long value) {
        aspect.sLastClickTime = value;
    }
}
