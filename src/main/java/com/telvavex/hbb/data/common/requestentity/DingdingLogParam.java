/*
 * The constructor leaves text null, so the text bean must be set before the message carries any
 * content.
 */
package com.telvavex.hbb.data.common.requestentity;

/**
 * A text message for the log robot: {"msgtype":"text","text":{"content":"..."}}.
 */
public class DingdingLogParam {
    /**
     * msgtype has no setter, so every instance stays "text" and only text varies.
     */
    private String msgtype = "text";
    private TextBean text;

    public String getMsgtype() {
        return msgtype;
    }

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    /**
     * Static, so a TextBean can be created without an outer DingdingLogParam and then passed to
     * setText.
     */
    public static class TextBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
