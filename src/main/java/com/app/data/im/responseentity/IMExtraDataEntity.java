/*
 * Plain carrier for a chat's display avatar, title, current chat user and device type. The fields
 * are public and also wrapped by getters and setters, so either path reads or writes the same
 * value; nothing here validates or defaults them.
 */
package com.app.data.im.responseentity;

public class IMExtraDataEntity {

    public String displayAvatar;

    public String displayTitle;

    public String currentChatUser;

    public String deviceType;

    public String getDisplayAvatar() {
        return displayAvatar;
    }

    public void setDisplayAvatar(String displayAvatar) {
        this.displayAvatar = displayAvatar;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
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
}
