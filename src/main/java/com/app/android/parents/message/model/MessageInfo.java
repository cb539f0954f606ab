/*
 * Holds one contact or message row in a form that can be passed through an Intent bundle. viewType
 * marks a header or body row, and msgType is one of the three message kinds.
 */
package com.app.android.parents.message.model;

import com.app.cmandroid.commondata.responseentity.TeacherEntity;

import java.io.Serializable;

public class MessageInfo implements Serializable {
  public static final int MSG_TYPE_1=1;
  public static final int MSG_TYPE_2=2;
  public static final int MSG_TYPE_3=3;

  public static final int TYPE_HEADER = 1;
  public static final int TYPE_BODY = 2;

  public int viewType;
  public int msgType;//信息类型

  public String nameTitle;
  public String desc;
  public String mobile;
  public String dateTime;
  public String imageUrl;

  public TeacherEntity teachersEntity;
}
