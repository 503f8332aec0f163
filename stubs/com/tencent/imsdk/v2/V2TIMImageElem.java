// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMImageElem. Where the server would store the picture
// and list its original, thumbnail and large versions, here the sent file itself is listed (file: url) with the
// sizes each version would have.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    public static class V2TIMImage {
        private final int type;
        private final String url;
        private final int width;
        private final int height;

        V2TIMImage(int type, String url, int width, int height) {
            this.type = type;
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /** Lists the versions once the picture is sent; thumbnail and large are bounded to 198 and 720 px. */
    void onSent() {
        if (!imageList.isEmpty()) return;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        String url = Uri.fromFile(new File(path)).toString();
        int[] types = {V2TIM_IMAGE_TYPE_ORIGIN, V2TIM_IMAGE_TYPE_THUMB, V2TIM_IMAGE_TYPE_LARGE};
        int[] bounds = {Integer.MAX_VALUE, 198, 720};
        for (int i = 0; i < types.length; i++) {
            int max = Math.max(o.outWidth, o.outHeight);
            double scale = max > bounds[i] ? bounds[i] / (double) max : 1;
            imageList.add(new V2TIMImage(types[i], url, (int) (o.outWidth * scale), (int) (o.outHeight * scale)));
        }
    }
}
