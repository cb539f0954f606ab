/*
 * Holds the display data for one message entry: icon and title string resources, a default text
 * resource, a description, a message type matched to the home-school service, an operation type,
 * and counters with a time stamp.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class CenterMsgEntity {
    public int sign;
    @DrawableRes
    public int imgResId;
    @StringRes
    public int titleResId;
    @StringRes
    public int defaultResId;
    public int maxcountValue;
    public String desc;
    public int countValue;
    public int service_type;//对应家校通中消息类型
    public int operateType;// 操作类型
    public long time;
    @StringRes
    public int descResId;
    public String title;


    public CenterMsgEntity() {
        initDefaultCountValues();
    }

    public CenterMsgEntity(int sign, int service_type, int operateType, int imgResId, int titleResId, int defaultResId) {
        this.sign = sign;
        this.imgResId = imgResId;
        this.titleResId = titleResId;
        this.defaultResId = defaultResId;
        this.service_type = service_type;
        this.operateType = operateType;
        initDefaultCountValues();
    }

    /**
     * Both constructors end here, so every new entry starts with countValue 0, maxcountValue 100
     * and time 0, whichever constructor built it.
     */
    private void initDefaultCountValues() {
        countValue = 0;
        maxcountValue = 100;
        time = 0;
    }
}
