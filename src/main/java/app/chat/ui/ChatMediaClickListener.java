/*
 * Handles a click on a chat message's media by opening it full screen inside the chat host
 * ActivityTracker holds, either the chat activity or the chat fragment. Images (media type "1")
 * load through Universal Image Loader into the host's full-image view and fade in only the first
 * time a URI completes. Videos (type "2") switch the host to its video layout and play from a
 * local path, a downloaded cache file or a remote stream. When a remote video passes the cache
 * checks, a download starts and its size is recorded in a serialized map under the SDK cache
 * directory.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.model.DownloadVideoInfo;
import com.ljoy.chatbot.op.ChatMainFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import model.ChatMessage;
import app.chat2.ChatMediaUtils;
import app.chat2.ConfigStore;
import util.DownloadUtil;
import app.chat2.ImageCompressDialog;
import app.chat2.LocaleResources;
import app.chat2.StringUtils;
import sdk.core.SdkCore;

import org.fusesource.mqtt.client.Callback;

public class ChatMediaClickListener implements View.OnClickListener {

    /**
     * Supplies the media type, URL and local path that every click reads; it is set once, so one
     * listener serves one message.
     */
    private ChatMessage message;

    public ChatMediaClickListener(ChatMessage msg) {
        message = msg;
    }

    // region Helper Methods

    private String getFileName(String url) {
        // Returns the text after the last slash, so a/b/clip.mp4 gives clip.mp4. With no slash,
        // lastIndexOf gives -1 and the whole string comes back; an empty URL gives an empty name.
        if (!StringUtils.isEmpty(url)) {
            int index = url.lastIndexOf('/');
            return url.substring(index + 1);
        }
        return "";
    }

    /**
     * Starts a download only when the URL is remote and ImageCompressDialog reports it cached, and
     * returns DownloadUtil's result. Otherwise it returns false, and playVideo then streams the
     * URL.
     */
    private boolean downloadVideoIfNeeded() {
        // Check if video is remote and cached
        if (ImageCompressDialog.isRemoteUrl(message.getUrl())
                && ImageCompressDialog.isCached(message.getUrl())) {
            // Get file name
            String fileName = getFileName(message.getUrl());

            // Start download
            return DownloadUtil.downloadVideo(
                    message.getUrl(),
                    fileName,
                    new Callback<Long>() {
                        // On success the reported size is recorded under the file name; a failed
                        // download records nothing.
                        @Override
                        public void onSuccess(Long downloadVideoSize) {
                            // Save video info to cache
                            saveVideoSize(fileName, downloadVideoSize);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                        }
                    });
        }
        return false;
    }

    /**
     * Adds or replaces the entry for fileName in the map stored at cachePath + "video" under
     * "videoinfo", then writes the whole map back. With no cache path, nothing is stored.
     */
    private void saveVideoSize(String fileName, long videoSize) {
        // Get cache path
        String cachePath = SdkCore.getInstance().getCommonParams().getCachePath();
        if (StringUtils.isEmpty(cachePath)) return;

        // Save downloaded file info
        ConfigStore.saveString(fileName, "down_video_names");

        // Load existing video info or create new
        String videoPath = cachePath + "video";
        // A null or empty loaded map is replaced by a new one, so the saved map always holds at
        // least this entry.
        HashMap<String, DownloadVideoInfo> videoInfoHashMap =
                (HashMap<String, DownloadVideoInfo>) ChatMediaUtils.loadObject(videoPath, "videoinfo");

        if (videoInfoHashMap != null && videoInfoHashMap.size() > 0) {
            DownloadVideoInfo videoInfo = new DownloadVideoInfo();
            videoInfo.setDownloadVideoSize(videoSize);
            videoInfoHashMap.put(fileName, videoInfo);
        } else {
            videoInfoHashMap = new HashMap<>();
            DownloadVideoInfo videoInfo = new DownloadVideoInfo();
            videoInfo.setDownloadVideoSize(videoSize);
            videoInfoHashMap.put(fileName, videoInfo);
        }

        // Save updated video info
        ChatMediaUtils.saveObject(videoPath, "videoinfo", videoInfoHashMap);
    }

    // endregion

    // region Private Methods

    private void showFragmentImage(ChatMainFragment currentActivity) {
        // Setup image display options
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(LocaleResources.getDrawableId(currentActivity.getActivity(), "aihelp_loading_01"))
                .build();

        // Load image with fade-in effect
        ImageLoader.getInstance().displayImage(
                message.getUrl(),
                currentActivity.fullImage,
                options,
                new FadeInImageListener(currentActivity.fullImage)
        );

        // Toggle UI visibility
        currentActivity.rl1.setVisibility(View.GONE);
        // Makes the same layout switch as showActivityImage, with rl1 in place of textLayout and
        // rl2 in place of imageLayout. onClick relies on fullImage becoming visible so that it
        // does not reload the image.
        currentActivity.rl2.setVisibility(View.VISIBLE);
        currentActivity.fullImage.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the image in over 500 ms the first time a URI finishes loading. loadedUrls is static
     * and shared by all listeners, so a later load of the same URI, in either host, appears
     * without animation.
     */
    private static class FadeInImageListener extends SimpleImageLoadingListener {
        static final List<String> loadedUrls = Collections.synchronizedList(
                new LinkedList<String>());

        private ImageView imageView;

        public FadeInImageListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null && imageView != null) {
                // URIs are added and never removed here, so the list grows by one for each
                // distinct image shown.
                if (!loadedUrls.contains(imageUri)) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    loadedUrls.add(imageUri);
                }
            }
        }
    }

    /**
     * Plays the message's video in the given view, with the loading animation visible until the
     * player reports it is prepared.
     */
    private void playVideo(VideoView videoView, ImageView loadingAnim) {
        // Show video view and loading animation
        videoView.setVisibility(View.VISIBLE);
        loadingAnim.setVisibility(View.VISIBLE);

        // Start loading animation
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnim.getDrawable();
        // The loading view's drawable must be an AnimationDrawable or the cast above throws;
        // starting it is posted to the view with a 100 ms delay rather than done at once.
        loadingAnim.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        }, 100);

        // Determine video source
        String videoPath = message.getLocalPath();
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = message.getUrl();
        }

        // Set video source
        if (videoPath.startsWith("file://")) {
            // Local file
            videoView.setVideoPath(videoPath.substring(7));
        } else {
            // Remote file - check if downloaded
            if (downloadVideoIfNeeded()) {
                // Use downloaded local file if available
                String mediaCachePath = SdkCore.getInstance().getCommonParams().getCachePath();
                // The local path joins the directory saveVideoSize uses, a slash and the URL's
                // file name. Without a cache path, the remote URI is streamed instead.
                if (!StringUtils.isEmpty(mediaCachePath)) {
                    String localDir = mediaCachePath + "video";
                    videoPath = localDir + "/" + getFileName(message.getUrl());
                    videoView.setVideoPath(videoPath);
                } else {
                    videoView.setVideoURI(Uri.parse(videoPath));
                }
            } else {
                // Stream from remote
                videoView.setVideoURI(Uri.parse(videoPath));
            }
        }

        // Set up prepared listener
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Hide loading animation when ready
                loadingAnim.setVisibility(View.GONE);
            }
        });

        // Start playback
        videoView.start();
    }

    /**
     * Activity counterpart of showFragmentImage, with the same cache and loading options, the
     * activity itself as the resource context, and textLayout and imageLayout as the switched
     * layouts.
     */
    private void showActivityImage(ChatMainActivity currentActivity) {
        // Setup image display options
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(LocaleResources.getDrawableId(currentActivity, "aihelp_loading_01"))
                .build();

        // Load image with fade-in effect
        ImageLoader.getInstance().displayImage(
                message.getUrl(),
                currentActivity.fullImage,
                options,
                new FadeInImageListener(currentActivity.fullImage)
        );

        // Toggle UI visibility
        currentActivity.textLayout.setVisibility(View.GONE);
        currentActivity.imageLayout.setVisibility(View.VISIBLE);
        currentActivity.fullImage.setVisibility(View.VISIBLE);
    }

    /**
     * The activity is tried before the fragment, although ActivityTracker's setters leave at most
     * one of them set. A host without its video layout, or no host at all, makes the click do
     * nothing.
     */
    private void showVideo(ChatMainActivity activity, ChatMainFragment fragment) {
        VideoView videoView;
        ImageView loadingAnim;

        // Determine which container to use (activity or fragment)
        if (activity != null && activity.videoLayout != null) {
            // Activity case
            activity.textLayout.setVisibility(View.GONE);
            activity.imageLayout.setVisibility(View.GONE);
            activity.videoLayout.setVisibility(View.VISIBLE);

            videoView = activity.videoView;
            loadingAnim = activity.loadingAnim;
        } else if (fragment != null && fragment.rl3 != null) {
            // Fragment case
            fragment.rl1.setVisibility(View.GONE);
            fragment.rl2.setVisibility(View.GONE);
            fragment.rl3.setVisibility(View.VISIBLE);

            videoView = fragment.mVideoView;
            loadingAnim = fragment.load_vedio_anim;
        } else {
            // No valid container found
            return;
        }

        // Play video if valid components are found
        if (videoView != null && loadingAnim != null) {
            playVideo(videoView, loadingAnim);
        }
    }

    // endregion

    // region Public Methods

    @Override
    public void onClick(View view) {
        // The host is read from ActivityTracker on every click, so the listener follows whichever
        // chat screen was registered last.
        ChatMainActivity currentActivity = ActivityTracker.getChatMainActivity();

        // Handle image click for activity
        if (currentActivity != null
                && "1".equals(message.getMediaType())) {
            // An image already shown full screen is not reloaded. The click then falls through the
            // fragment check and, since the type is not "2", does nothing.
            if (currentActivity.fullImage.getVisibility() != View.VISIBLE) {
                showActivityImage(currentActivity);
                return;
            }
        }

        ChatMainFragment currentFragment = ActivityTracker.getChatMainFragment();

        // Handle image click for fragment
        if (currentFragment != null
                && "1".equals(message.getMediaType())) {
            if (currentFragment.fullImage.getVisibility() != View.VISIBLE) {
                showFragmentImage(currentFragment);
                return;
            }
        }

        // Handle video click
        if ("2".equals(message.getMediaType())) {
            showVideo(currentActivity, currentFragment);
        }
    }

    // endregion
}
