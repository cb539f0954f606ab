/*
 * Serializable holder for one contact entry: display text, image URL, mobile number and a
 * TeacherEntity, with constants for message kinds and header/body view types; MessageInfoActivity
 * reads it from a Bundle.
 */
package com.cmcc.hbb.android.phone.parents.message.model;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.io.Serializable;

public class MessageInfo implements Serializable{
    public static final int MSG_TYPE_1 = 1;
    public static final int MSG_TYPE_2 = 2;
    public static final int MSG_TYPE_3 = 3;

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BODY = 2;
    public int viewType; //用来记录消息类型
    public String dateTime; //历史消息时间
    public String nameTitle;
    public String desc;
    public int msgType;
    public String imageUrl;

    public String mobile;
    public TeacherEntity teachersEntity;



}
