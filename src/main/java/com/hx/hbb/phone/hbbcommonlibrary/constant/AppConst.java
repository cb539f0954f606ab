/*
 * Constants for the IM voice recording time limit and save folder.
 */
package com.hx.hbb.phone.hbbcommonlibrary.constant;

public class AppConst {

    /**
     * IM 录音最大时间（单位： 秒）
     */
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 60;

    public static final String AUDIO_SAVE_DIR = "im_audio";
}
