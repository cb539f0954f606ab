/*
 * Holds one entry for a tool grid. Each instance stores an icon resource, a title resource, an
 * ordering number and a new-message flag. The static constants are integer ids for the tools, but
 * an instance does not store one of these ids, so callers must map ids to instances themselves.
 * All fields are mutable through setters after construction.
 */
package com.cmcc.hbb.android.phone.parents.me.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 我的模块的工具
 */
public class Tools{
    /**
     * 工具类对应的唯一id
     */
    public static final int CHECKIN = 0;
    public static final int FAMILY_ACITVIES = 1;
    public static final int TIMELINE = 2;
    public static final int BEHAVIOR_RECORD = 3;
    public static final int SMART_LAB = 4;
    public static final int VIDEO = 5;
    public static final int BABY_GROW = 6;
    public static final int CZDA = 7;
    public static final int COLLECTION = 8;
    public static final int ADDRESS_BOOK = 9;
    public static final int MAIL_FEEDBACK = 10;
    public static final int TEMPERATURE = 11;
    public static final int MEMBER_BUSINESS = 12;
    public static final int SAFE_BUS = 13;
    public static final int HE_LIVE_ENDPOINT = 14;
    public static final int HEALTH_CHILDREN = 15;
    public static final int SCHOOL_INTRODICTION = 16;
    public static final int CLASS_LIVE_ENDPOINT = 18;


    /**
     * 100 sits well apart from the tool ids listed above, so this entry cannot clash with any of
     * them.
     */
    public static final int MORE = 100;

    // 是否有新的消息, 默认值false
    private boolean hasNewMessage = false;
    // 工具icon的资源ID
    private int imgResId;
    // 工具title的资源ID
    private int textResId;
    // 工具的优先级
    private int order;

    /**
     * The new-message flag is not a constructor argument, so every instance starts with it false
     * until setHasNewMessage() is called.
     */
    public Tools(@DrawableRes int imgResId, @StringRes int textResId, int order) {
        super();
        this.imgResId = imgResId;
        this.textResId = textResId;
        this.order = order;
    }
    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    /**
     * The class never sorts by this value itself; it only stores the number for callers to
     * compare.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    /**
     * Nothing here resets this flag, so a caller that shows a badge must clear it explicitly.
     */
    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

}
