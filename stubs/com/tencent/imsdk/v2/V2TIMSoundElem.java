// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMSoundElem. The "server copy" of a voice message is the
// sender's file, so downloadSound copies it to the given path (off the main thread, results on the main thread).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final int duration;
    private final String uuid = UUID.randomUUID().toString();

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getUUID() {
        return uuid;
    }

    public void downloadSound(String downloadPath, V2TIMDownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File src = new File(path);
            long total = src.length(), done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(downloadPath)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    final V2ProgressInfo info = new V2ProgressInfo(done, total);
                    main.post(() -> callback.onProgress(info));
                }
                main.post(callback::onSuccess);
            } catch (IOException e) {
                main.post(() -> callback.onError(6001, "download failed: " + e.getMessage()));
            }
        }, "V2TIMSoundDownload").start();
    }
}
