package app.chat2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Confirms sending a picked picture; a picture over the size limit is offered only compressed
 * (scaled to at most 1280 px and saved as JPEG beside the original) before it is uploaded.
 */
public final class ImageCompressDialog {
    private ImageCompressDialog() {
    }

    public static void show(final Activity activity, final boolean tooLarge, final String path) {
        // runOnUiThread lets any thread call show. The message string is looked up by name,
        // choosing either the compress prompt or the plain send prompt.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(activity.getString(LocaleResources.getResourceId(activity, "string",
                        tooLarge ? "aihelp_image_compress" : "aihelp_image_send")))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    File file = tooLarge ? compress(path) : new File(path);
                    if (file != null) {
                        // "1", the current time in ms as a string, and "Upload-Image" are passed
                        // as they are. A null file means compression failed, and nothing is
                        // uploaded.
                        ChatMediaUtils.uploadInBackground(activity, file, "1",
                                String.valueOf(System.currentTimeMillis()), "Upload-Image");
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    public static boolean isImage(String path) {
        // A case-insensitive extension test only; a null path is not an image, and the file's
        // content is never checked.
        String lower = path == null ? "" : path.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".bmp") || lower.endsWith(".gif");
    }

    public static boolean isVideo(String path) {
        String lower = path == null ? "" : path.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov");
    }

    /** The bitmap scaled to width x height with corners rounded by radius px. */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height, int radius) {
        // The shader paints the scaled bitmap, and drawing a rounded rect with it clips the
        // corners. Pixels outside the rect stay transparent in the ARGB_8888 output.
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new android.graphics.BitmapShader(scaled, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
        new android.graphics.Canvas(out).drawRoundRect(new android.graphics.RectF(0, 0, width, height), radius, radius, paint);
        return out;
    }

    public static boolean isRemoteUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** A video the chat keeps a local copy of once downloaded. */
    public static boolean isCached(String url) {
        // Only URLs with a video extension count as cached types.
        return isVideo(url);
    }

    /** A path on this device (no http(s) scheme). */
    public static boolean isLocalFile(String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://") && new File(resolvePath(path)).exists();
    }

    /** A message key is its millisecond timestamp. */
    public static boolean isValidKey(String key) {
        // Needs ten or more digits and nothing else: 1234567890 passes, while a nine-digit number,
        // a sign or a letter fails.
        return key != null && key.matches("\\d{10,}");
    }

    /** An image over 4000 kB is sent compressed. */
    public static boolean shouldCompress(String path) {
        // Uses 1000-byte kB: a 4,100,000-byte .jpg gives 4100 > 4000 and is compressed, while
        // 4,000,999 bytes gives 4000 and is not.
        return isImage(path) && new File(resolvePath(path)).length() / 1000 > 4000;
    }

    public static String resolvePath(String path) {
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    private static File compress(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        // The scale caps the longer side at 1280 and never enlarges: 4000x3000 scales by 0.32 to
        // 1280x960, while 800x600 keeps a scale of 1.0.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        File out = new File(path + ".compressed.jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Always writes JPEG at quality 80, whatever the source format. try-with-resources
            // closes the stream on both paths.
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
