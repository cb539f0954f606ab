/*
 * Request body holding the text of a message box post.
 */
package com.telvavex.hbb.data.mine.requestentity;

public class MessageBoxPublishParam {
    private String content;

    /**
     * No-argument constructor kept beside the content one; it leaves content null until set.
     */
    public MessageBoxPublishParam() {
    }

    public MessageBoxPublishParam(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
