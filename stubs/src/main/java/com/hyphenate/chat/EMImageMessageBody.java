// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: a picture, held as a
// local file on the sending side and as the chat server's address once uploaded.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;
    String remoteUrl;
    String thumbnailUrl;

    EMImageMessageBody(String localUrl, String remoteUrl, String thumbnailUrl) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
