package com.jalsalia.vshhc.base.upgrade;

/**
 * An EventBus event of the app download: its type (the broadcast name: start, progress, complete,
 * error) and, for progress, the percentage.
 */
public class DownloadMessageEvent {
    private final String messagetype;
    private int downloadProgress;

    public DownloadMessageEvent(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
