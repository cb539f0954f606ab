// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: client options.
package com.hyphenate.chat;

public class EMOptions {

    /** The stand-in fetches no attachment ahead: a picture is loaded from its address when shown. */
    public void setAutoDownloadThumbnail(boolean autoDownload) {
    }
}
