// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser: reads an SVGA file (2.x: zlib-deflated
// protobuf MovieEntity; 1.x: zip holding movie.spec JSON) into an SVGAVideoEntity with the movie's size, frame
// rate and frame count. Parsing runs off the main thread and the completion is posted to the main thread.
// Downloads are cached under the init() context's cache dir.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser shared = new SVGAParser();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The cacheKey argument is ignored here, whereas SVGAPlayer uses it to name the cache entry
     * for the decoded movie.
     */
    public void decodeFromInputStream(InputStream in, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        executor.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(readAll(in));
            } catch (Exception ignored) {
            } finally {
                if (closeInputStream) {
                    try { in.close(); } catch (IOException ignored) { }
                }
            }
            deliver(entity, callback);
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        executor.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                // The cache file is named by the hex of the URL string's 32-bit hashCode, whereas
                // SVGAPlayer names it by an MD5 digest of the URL.
                File cached = context == null ? null
                        : new File(new File(context.getCacheDir(), "svga"), Integer.toHexString(url.toString().hashCode()));
                byte[] bytes;
                if (cached != null && cached.isFile()) {
                    try (InputStream in = new FileInputStream(cached)) { bytes = readAll(in); }
                } else {
                    try (InputStream in = url.openStream()) { bytes = readAll(in); }
                    if (cached != null) {
                        cached.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(cached)) { out.write(bytes); }
                    }
                }
                entity = parse(bytes);
            } catch (Exception ignored) {
            }
            deliver(entity, callback);
        });
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static SVGAVideoEntity parse(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (!e.getName().endsWith("movie.spec")) continue;
                    JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                    JSONObject box = movie.getJSONObject("viewBox");
                    return new SVGAVideoEntity(box.getDouble("width"), box.getDouble("height"),
                            movie.getInt("fps"), movie.getInt("frames"));
                }
            }
            return null;
        }
        // MovieEntity { string version = 1; MovieParams params = 2; ... }
        // MovieParams { float viewBoxWidth = 1; float viewBoxHeight = 2; int32 fps = 3; int32 frames = 4; }
        ByteBuffer movie = ByteBuffer.wrap(readAll(new InflaterInputStream(new ByteArrayInputStream(data))));
        ByteBuffer params = field(movie, 2);
        if (params == null) return null;
        float w = 0, h = 0;
        int fps = 20, frames = 0;
        while (params.hasRemaining()) {
            int tag = (int) varint(params);
            switch (tag) {
                case (1 << 3) | 5: w = params.order(ByteOrder.LITTLE_ENDIAN).getFloat(); break;
                case (2 << 3) | 5: h = params.order(ByteOrder.LITTLE_ENDIAN).getFloat(); break;
                case (3 << 3): fps = (int) varint(params); break;
                case (4 << 3): frames = (int) varint(params); break;
                default: skip(params, tag & 7);
            }
        }
        return new SVGAVideoEntity(w, h, fps, frames);
    }

    /** The bytes of the first length-delimited field with this number, or null. */
    private static ByteBuffer field(ByteBuffer buf, int number) {
        while (buf.hasRemaining()) {
            int tag = (int) varint(buf);
            if (tag == ((number << 3) | 2)) {
                int len = (int) varint(buf);
                ByteBuffer sub = buf.slice();
                sub.limit(len);
                return sub;
            }
            skip(buf, tag & 7);
        }
        return null;
    }

    private static long varint(ByteBuffer buf) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.get();
            v |= (long) (b & 0x7f) << shift;
            if (b >= 0) return v;
        }
    }

    private static void skip(ByteBuffer buf, int wireType) {
        switch (wireType) {
            case 0: varint(buf); break;
            case 1: buf.position(buf.position() + 8); break;
            case 2: int len = (int) varint(buf); buf.position(buf.position() + len); break;
            case 5: buf.position(buf.position() + 4); break;
            default: throw new IllegalArgumentException("wire type " + wireType);
        }
    }
}
