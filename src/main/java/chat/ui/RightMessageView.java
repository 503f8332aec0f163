/*
 * Renders a message the user sent on the right side, either as text or, for media types 1 and 2,
 * as an upload image with a loading animation. The MessageView constructor calls findViews, which
 * picks up the views; only media messages also get the upload views and screen width. getView
 * later calls bindData, which lays out text or media, sets the send-status icons, loads the image
 * and applies an optional drawable. Image display goes through Universal Image Loader, with
 * ProgressImageListener toggling the loading indicator and upload progress on the shared
 * uploadImage.
 */
package chat.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ljoy.chatbot.view.ProcessImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.Locale;

import app.chat.ui.ChatMediaClickListener;
import app.chat2.ChatMediaUtils;
import app.chat2.ChatMessageHelper;
import app.chat2.ChatPushHelper;
import app.chat2.DisplayUtils;
import app.chat2.FileUploader;
import app.chat2.ImageCompressDialog;
import app.chat2.LocaleResources;
import app.chat2.Logger;
import app.chat4.ProgressSimulator;
import model.ChatMessage;
import sdk.core.SdkManager;

/**
 * Covers Display.getWidth and Resources.getDrawable(int), both deprecated.
 */
@SuppressWarnings("deprecation")
public class RightMessageView extends MessageView {


    private LinearLayout rightArea;
    private TextView contentText;
    private ImageView imageView;
    private ProgressBar progressBar; // 发送用户消息成功失败提示

    private ImageView alertIcon;  // 发送用户消息成功失败提示

    private ProcessImageView uploadImage;  // 上传图片显示
    private ImageView uploadProgress; // 上传图片loading显示
    private WindowManager windowManager; // 用于获取屏幕宽度
    /**
     * Screen width in pixels, left at 0 for text messages because only media messages fetch the
     * window manager.
     */
    private float screenWidth;//屏幕宽度


    public RightMessageView(Activity activity, ChatMessage message) {
        super(activity, message, "aihelp_msg_right");


    }

    @Override
    protected void bindData() {
        // Types 1 and 2 are media; any other value, including null, falls to the text branch.
        if ("1".equals(message.getMediaType()) || "2".equals(message.getMediaType())) {
            //上传图片控件，取消气泡
            contentText.setVisibility(View.GONE);
            uploadImage.setVisibility(View.VISIBLE);
            // Clearing the background overrides the Arabic bubble set earlier in findViews, so
            // media never shows a bubble.
            rightArea.setBackground(null);
        } else {
            // The width cap leaves room beside the bubble. For example, if dpToPx turns 130 dp
            // into 390 px on a 1080 px portrait screen, text wraps at 690 px; landscape reserves
            // 220 dp instead.
            int maxWidth = DisplayUtils.getScreenWidth(activity);
            if (DisplayUtils.isLandscape(activity)) {
                contentText.setMaxWidth(maxWidth - DisplayUtils.dpToPx(activity, 220f));
            } else {
                contentText.setMaxWidth(maxWidth - DisplayUtils.dpToPx(activity, 130f));
            }
            contentText.setText(message.getContent());
        }
        // 设置点击事件
        updateStatusIcons();

        // Must stay after the branch above; it touches uploadImage only for media types, since
        // that view is null for text messages.
        showImageContent();

        setDrawableImage();
    }


    @Override
    protected void findViews() {
        rightArea = (LinearLayout) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_msg_right_area"));
        contentText = (TextView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_msg_right_content"));
        imageView = (ImageView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_imageView1"));

        progressBar = (ProgressBar) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_pb_loading_content"));
        alertIcon = (ImageView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_iv_gantanhao_content"));

        // Both media types bind the same upload views; for other types uploadImage, uploadProgress
        // and windowManager stay null.
        if ("1".equals(message.getMediaType())) {
            uploadImage = (ProcessImageView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_upload_img"));
            uploadProgress = (ImageView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_upload_image_prog"));
            windowManager = activity.getWindowManager();
        } else if ("2".equals(message.getMediaType())) {
            uploadImage = (ProcessImageView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_upload_img"));
            uploadProgress = (ImageView) contentView.findViewById(LocaleResources.getResourceId(activity, "id", "aihelp_upload_image_prog"));
            windowManager = activity.getWindowManager();
        }
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();

            if (defaultDisplay != null) {
                screenWidth = defaultDisplay.getWidth();
            }
        }

        applyRtlBackground();
    }

    private void applyRtlBackground() {
        // Uses the right-side Arabic bubble drawable when the default locale's language is ar;
        // other locales keep the layout's background.
        if (Locale.getDefault().getLanguage() != null && Locale.getDefault().getLanguage().trim().equals("ar")) {
            rightArea.setBackground(activity.getDrawable(LocaleResources.getResourceId(activity, "drawable", "aihelp_chat_bot_msg_bg_right_ar")));
        }
    }


    /**
     * Runs on a worker thread started by loadImage and marks the message as no longer uploading
     * before anything else.
     */
    private void showLocalImage(final ImageView view, final String localImageUri) {
        String filePath = ChatMediaUtils.resolveCachedPath(activity, localImageUri, "2");
        message.setUploading(false);
        // A frame is extracted only when resolveCachedPath hands back the uri unchanged; otherwise
        // nothing is shown here.
        if (localImageUri.equals(filePath)) {
            final Bitmap bt = ChatMediaUtils.extractVideoFrame(localImageUri);
            if (bt != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Scales the frame to a width of screenWidth / 3.3, keeping its aspect
                        // ratio. A 640x480 frame on a 1080 px screen gets scale 327.27/640 ≈
                        // 0.511, giving 327x245.
                        float scale = (screenWidth / 3.3f) / bt.getWidth();
                        int imageWidth = (int) (bt.getWidth() * scale);
                        int imageHeight = (int) (bt.getHeight() * scale);
                        // view is the loading indicator passed in from loadImage, hidden once the
                        // bitmap is ready.
                        view.setVisibility(View.GONE);
                        uploadImage.setVisibility(View.VISIBLE);
                        uploadImage.setImageBitmap(ImageCompressDialog.scaleBitmap(bt, imageWidth, imageHeight, 12));

                        ChatMediaUtils.saveThumbnail(bt, localImageUri, activity.getFilesDir().getAbsolutePath());
                        uploadImage.setProgress(101, "2");
                    }
                });
            }
        }
    }

    private void loadImage(final ImageView view, final String localImageUri) {
        if (localImageUri.startsWith("file://")) {
            displayImage2(localImageUri);
        } else {
            uploadProgress.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    showLocalImage(view, localImageUri);
                }
            }).start();
        }
        // The click listener is installed on both paths, even before the local image has appeared.
        setupImageClick();
    }

    /**
     * Loading listener that shows iv, the upload loading indicator, while Universal Image Loader
     * fetches into uploadImage, and hides it on completion.
     */
    class ProgressImageListener extends SimpleImageLoadingListener {
        private ImageView iv;

        public ProgressImageListener(ImageView iv) {
            this.iv = iv;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            iv.setVisibility(View.VISIBLE);
            // A message still uploading gets a ProgressSimulator thread driving uploadImage's
            // progress, but only while chat is available; a finished message gets progress 101
            // with its media type right away.
            if (message.isUploading()) {
                if (ChatPushHelper.isChatAvailable(activity)) {
                    Logger.debug("获取上传进度[2]：" + message.getContent());
                    Thread p = new Thread(new ProgressSimulator(uploadImage, message));
                    p.start();

                }
            } else {
                uploadImage.setProgress(101, message.getMediaType());
            }

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            iv.setVisibility(View.GONE);
            // Completion ends the uploading state, so a later rebinding of this message skips the
            // progress simulation.
            if (message.isUploading()) {
                message.setUploading(false);
            }
            uploadImage.setOnClickListener(new ChatMediaClickListener(message));
            uploadImage.setProgress(101, message.getMediaType());
        }
    }

    /**
     * update message status
     */
    private void updateStatusIcons() {
        // Status 1 shows the spinner, status 2 shows the alert icon with retry, and any other
        // status shows neither.
        if (message.getStatus() == 1) {
            progressBar.setVisibility(View.VISIBLE);
            alertIcon.setVisibility(View.GONE);
        } else if (message.getStatus() == 2) {
            progressBar.setVisibility(View.GONE);
            alertIcon.setVisibility(View.VISIBLE);
            //发送消息失败，alert图标重试消息
            alertIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry resends the same type, content, message id and extra text through
                    // ChatMessageHelper.dispatchMessage, but only when SdkManager reports
                    // isLoggable as false.
                    if (!SdkManager.getInstance().isLoggable()) {
                        ChatMessageHelper.dispatchMessage(activity, message.getMediaType(),
                                message.getContent(), message.getMessageId(),
                                message.getExtraMsg());
                    }
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            alertIcon.setVisibility(View.GONE);
        }

    }

    /**
     * 开始动画
     */
    private void startUploadAnimation() {

        // The layout must give uploadProgress an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable ad = (AnimationDrawable) uploadProgress.getDrawable();

        Runnable run = new Runnable() {
            @Override
            public void run() {
                ad.start();
            }
        };
        // start is deferred 100 ms through the view's message queue instead of being called during
        // binding.
        uploadProgress.postDelayed(run, 100);
    }

    private void displayImage2(String uri) {
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(uri, uploadImage, displayImageOptions, new ProgressImageListener(uploadProgress));
    }

    /**
     * 设置点击图片
     */
    private void setupImageClick() {
        // The listener is set only when the window manager and its default display are available;
        // runOnUiThread lets callers on any thread use this.
        WindowManager wm = this.activity.getWindowManager();
        if (wm != null) {
            final Display display = wm.getDefaultDisplay();
            if (display != null) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (display != null && uploadImage != null) {
                            uploadImage.setOnClickListener(new ChatMediaClickListener(message));
                        }
                    }
                });
            }
        }
    }


    private void showImageContent() {
        String extraMsg;
        // Type 1 shows extraMsg when present, otherwise the cached path resolved from the content.
        if ("1".equals(message.getMediaType())) {
            extraMsg = message.getExtraMsg();
            if (TextUtils.isEmpty(extraMsg)) {
                extraMsg = ChatMediaUtils.resolveCachedPath(activity, message.getContent(), "1");
            }
            startUploadAnimation();
            displayImage2(extraMsg);
        } else if ("2".equals(message.getMediaType())) {
            String thumbnailPath;
            final String localImageUri = message.getContent();
            String uri = message.getExtraMsg();
            startUploadAnimation();
            thumbnailPath = ChatMediaUtils.resolveCachedPath(activity, localImageUri, "2");
            if (TextUtils.isEmpty(thumbnailPath)) {
                thumbnailPath = ChatMediaUtils.resolveCachedPath(activity, uri, "2");
            }

            // The uploaded url only decides the branch below; it is looked up by content first,
            // then by extraMsg.
            String remoteImageUri = FileUploader.getUploadedUrl(localImageUri);
            if (TextUtils.isEmpty(remoteImageUri) && !TextUtils.isEmpty(uri)) {
                remoteImageUri = FileUploader.getUploadedUrl(uri);
            }

            if (TextUtils.isEmpty(remoteImageUri) && localImageUri.startsWith("file://") || localImageUri.equals(thumbnailPath)) {
                if (!TextUtils.isEmpty(uri)) {
                    File file = new File(uri.substring(7));
                    if (file.exists()) {
                        displayImage2(uri);
                        setupImageClick();
                    }
                } else if (ChatPushHelper.isChatAvailable(activity)) {
                    loadImage(uploadProgress, localImageUri);
                } else {
                    displayImage2(localImageUri);
                    setupImageClick();
                }
            } else {
                displayImage2(thumbnailPath);
            }
        }
    }


    private void setDrawableImage() {
        if (!TextUtils.isEmpty(message.getImageName())) {
            int imageId = LocaleResources.getResourceId(activity, "drawable", message.getImageName());
            // A zero id is treated as no matching drawable and leaves imageView unchanged; a
            // failing getDrawable is logged and ignored.
            if (imageId != 0) {
                try {
                    Drawable drawable = activity.getResources().getDrawable(imageId);
                    imageView.setImageDrawable(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
