// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: a recorded voice clip,
// held as a local file on the sending side and as the chat server's address once uploaded.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMMessageBody {
    private final String localUrl;
    private final int length;
    String remoteUrl;

    EMVoiceMessageBody(String localUrl, int length, String remoteUrl) {
        this.localUrl = localUrl;
        this.length = length;
        this.remoteUrl = remoteUrl;
    }

    /** Length of the clip in seconds. */
    public int getLength() {
        return length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
