// Stand-in for the old AiHelp (ElvaChat) SDK's com.ljoy.chatbot.view.ProcessImageView: an image under upload.
// While progress is 0..100 the part not yet uploaded is dimmed and the percentage shown; past 100 the upload is
// done, and a video (media type "2") gets a play mark. May be updated from any thread.
package com.ljoy.chatbot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProcessImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int progress = 101;
    private volatile String mediaType;

    public ProcessImageView(Context context) {
        super(context);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, String mediaType) {
        this.progress = progress;
        this.mediaType = mediaType;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (progress <= 100) {
            paint.setColor(0x88000000);
            canvas.drawRect(0, 0, w, h * (100 - Math.max(0, progress)) / 100f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(12, h / 8f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(progress + "%", w / 2f, h / 2f, paint);
        } else if ("2".equals(mediaType)) {
            float r = Math.min(w, h) / 6f;
            Path play = new Path();
            play.moveTo(w / 2f - r / 2, h / 2f - r);
            play.lineTo(w / 2f + r, h / 2f);
            play.lineTo(w / 2f - r / 2, h / 2f + r);
            play.close();
            paint.setColor(Color.WHITE);
            canvas.drawPath(play, paint);
        }
    }
}
