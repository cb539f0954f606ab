/*
 * Carries a message code and an optional payload to an audio state's handler.
 */
package com.hx.hbb.phone.hbbcommonlibrary.audio;

/**
 *
 * @brief 音频状态机状态信息
 */
public class AudioStateMessage {

     public int     what;
     public Object  obj;


     public static AudioStateMessage obtain() {
         return new AudioStateMessage();
     }
}
