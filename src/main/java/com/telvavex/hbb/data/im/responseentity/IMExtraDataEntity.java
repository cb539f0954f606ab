/*
 * Plain holder of four chat-related strings: the current chat user, the relation, the avatar
 * address and a device type.
 */
package com.telvavex.hbb.data.im.responseentity;

public class IMExtraDataEntity {
    /**
     * The fields are public and also exposed through getters and setters. Both access paths read
     * and write the same value.
     */
    public String currentChatUser;
    public String relation;//孩子关系
    public String currentChatUserAvatar;//头像地址
    public String deviceType;

    public IMExtraDataEntity() {
    }

    public String getCurrentChatUserAvatar() {
        return currentChatUserAvatar;
    }

    public void setCurrentChatUserAvatar(String currentChatUserAvatar) {
        this.currentChatUserAvatar = currentChatUserAvatar;
    }

    public String getCurrentChatUser() {
        return currentChatUser;
    }

    public void setCurrentChatUser(String currentChatUser) {
        this.currentChatUser = currentChatUser;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
