// Stand-in for uCrop's com.yalantis.ucrop.UCrop. The library opens its UCropActivity for the user to frame the
// crop; here there is no such screen, so start() crops at once: the centred largest area of the requested aspect
// ratio, scaled down to the max result size, compressed in the options' format to the destination (a file uri,
// written as a file as uCrop does). The result (RESULT_OK with the output uri, or UCrop.RESULT_ERROR) then reaches
// the caller's onActivityResult with REQUEST_CROP, posted to the main thread as an activity result would be.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Bundle cropOptions = new Bundle();

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        cropOptions.putParcelable(EXTRA_INPUT_URI, source);
        cropOptions.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptions.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptions.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptions.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        final Intent result = new Intent();
        // Unlike uCrop, which does the work inside its own crop activity, the decode, crop and
        // file write here run on the calling thread before start returns; only the result delivery
        // is posted.
        final int code = crop(activity, result);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CROP, code, result);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment) {
        final Intent result = new Intent();
        final int code = crop(context, result);
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, code, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private int crop(Context context, Intent result) {
        Uri source = cropOptions.getParcelable(EXTRA_INPUT_URI);
        Uri destination = cropOptions.getParcelable(EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("Cannot decode " + source);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            float ax = cropOptions.getFloat(EXTRA_ASPECT_RATIO_X), ay = cropOptions.getFloat(EXTRA_ASPECT_RATIO_Y);
            if (ax > 0 && ay > 0) {
                // Worked example of the centred crop: a 4000x3000 image with ratio 1:1 gives
                // 4000*1 > 3000*1, so w becomes 3000 and the crop starts at x=500, y=0; a max size
                // of 1080x1080 then scales it by 0.36 to 1080x1080.
                if (w * ay > h * ax) w = Math.round(h * ax / ay);
                else h = Math.round(w * ay / ax);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            int maxW = cropOptions.getInt(EXTRA_MAX_SIZE_X), maxH = cropOptions.getInt(EXTRA_MAX_SIZE_Y);
            if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
                float scale = Math.min(maxW / (float) w, maxH / (float) h);
                w = Math.max(1, Math.round(w * scale));
                h = Math.max(1, Math.round(h * scale));
                cropped = Bitmap.createScaledBitmap(cropped, w, h, true);
            }
            String format = cropOptions.getString(Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name());
            int quality = cropOptions.getInt(Options.EXTRA_COMPRESSION_QUALITY, 90);
            try (OutputStream out = new FileOutputStream(destination.getPath())) {
                cropped.compress(Bitmap.CompressFormat.valueOf(format), quality, out);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, w);
            result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, h);
            return Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            return RESULT_ERROR;
        }
    }

    public static class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = EXTRA_PREFIX + ".CompressionFormatName";
        public static final String EXTRA_COMPRESSION_QUALITY = EXTRA_PREFIX + ".CompressionQuality";
        public static final String EXTRA_STATUS_BAR_COLOR = EXTRA_PREFIX + ".StatusBarColor";
        public static final String EXTRA_TOOL_BAR_COLOR = EXTRA_PREFIX + ".ToolbarColor";
        public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = EXTRA_PREFIX + ".UcropToolbarWidgetColor";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        /** The colours style the crop screen, which this stand-in does not show. */
        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color);
        }
    }
}
