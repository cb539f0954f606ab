/*
 * Holds one mailbox feedback item for display: the author's avatar and name, the class name, the
 * creation time, the content, an anonymity flag and a pos value.
 */
package com.telvavex.hbb.data.mailfeedback.entity;

public class MailFeedbackEntity {
    /**
     * Primitive boolean, so an unset flag reads false; its getter is named getIsAnonymous instead
     * of taking the is- prefix form.
     */
    private boolean isAnonymous;

    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
    /**
     * pos and createTime are plain longs that default to 0 when never set.
     */
    private long pos;
    private String userAvatar;
    private String userName;
    private String className;
    private long createTime;
    private String content;

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
