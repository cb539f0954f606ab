/*
 * One available app version: its content text, updateType, download address and build number.
 */
package com.telvavex.hbb.data.common.responseentity;

public class VersionEntity {
    private String content;
    /**
     * updateType is an int that defaults to 0 when unset; this class gives its values no meaning.
     */
    private int updateType;
    private String appDownloadUrl;
    /**
     * build is an int, so comparing two builds is a numeric comparison, not a text one.
     */
    private int build;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }
}
