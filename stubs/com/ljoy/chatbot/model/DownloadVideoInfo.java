// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.model.DownloadVideoInfo: the stored size of a
// downloaded chat video (serialized into a map file by the app).
package com.ljoy.chatbot.model;

import java.io.Serializable;

public class DownloadVideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long downloadVideoSize;

    public long getDownloadVideoSize() {
        return downloadVideoSize;
    }

    public void setDownloadVideoSize(long downloadVideoSize) {
        this.downloadVideoSize = downloadVideoSize;
    }
}
