/*
 * Numeric type codes for notices, media, activity content, school entry and exit, and leave
 * records.
 */
package com.telvavex.hbb.data.common.constant;

public class TypeConstants {
    /***************************************通知类型开始*********************************************/

    public static final int TYPE_UNCONFIRM_READ = 0;
    /**
     * Groups reuse values: TYPE_CONFIRM_READ, TYPE_IMG, TYPE_EXCITINGACTIVITY_TXT and
     * TYPE_IN_COMESCHOOL are all 1, so a value only has meaning together with the field it was
     * read from.
     */
    public static final int TYPE_CONFIRM_READ = 1;
    /********************************通知类型结束***************************************************/
    /********************************媒体类型开始****************************************************/

    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int TYPE_EXCITINGACTIVITY_TXT = 1;
    public static final int TYPE_EXCITINGACTIVITY_IMG_TXT = 2;
    /********************************媒体类型结束****************************************************/
    /********************************根据离校请求类型开始**********************************************/

    public static final int TYPE_NOT_COMESCHOOL = 0;//不来校为0
    public static final int TYPE_IN_COMESCHOOL = 1;//入校为1
    public static final int TYPE_OUT_COMESCHOOL = 2;//出校为2
    /********************************根据离校请求类型结束**********************************************/
    /********************************历史离校信息类型开始**********************************************/

    public static final int TYPE_LEAVE = 3;//我已经写了未来的请假信息标志为3
    /**
     * Past leave uses -1, outside the 0 to 3 range taken by the other attendance and leave codes.
     */
    public static final int TYPE_OLDDATA = -1;//我已经写了过去的请假信息标志为-1
    /********************************历史离校信息类型结束**********************************************/

}
