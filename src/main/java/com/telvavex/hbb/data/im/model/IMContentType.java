/*
 * Message content type codes; apart from UNKNOWN (0) each is a distinct single bit: 1, 2, 4, 8 and
 * 16.
 */
package com.telvavex.hbb.data.im.model;

public interface IMContentType {
    //未知类型
    int MESSAGE_CONTENT_TYPE_UNKNOWN = 0;
    // 文本消息
    int MESSAGE_CONTENT_TYPE_TEXT = 1;
    // 图片消息
    int MESSAGE_CONTENT_TYPE_IMAGE = 1 << 1;
    // 语音消息
    int MESSAGE_CONTENT_TYPE_VOICE = 1 << 2;
    // 视频消息
    int MESSAGE_CONTENT_TYPE_VIDEO = 1 << 3;
    // 公众号消息
    int MESSAGE_CONTENT_TYPE_PUB_ACCOUNT = 1 << 4;

}
