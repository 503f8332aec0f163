/*
 * Animates an upload's progress bar by polling FileUploader and moving the displayed value toward
 * the real one. The displayed value moves up in small random steps, and drops at once if the
 * reported value falls. When the upload reaches 100, the value races to 100 in steps of 10 to 14.
 * run loops with a 100 to 199 ms pause between polls, until progress reaches 100 or the thread is
 * interrupted. It then stores the uploaded URL on the ChatMessage and clears its uploading flag.
 */
package app.chat4;

import android.text.TextUtils;

import com.ljoy.chatbot.view.ProcessImageView;

import java.util.Random;

import app.chat2.FileUploader;
import model.ChatMessage;

/**
 * 模拟用户可读的进度
 */
public class ProgressSimulator implements Runnable {
    private String taskId;
    private String taskLabel;
    private ChatMessage task;
    /**
     * The value currently shown, which never exceeds the uploader's value while that value is
     * below 100.
     */
    private int progress = 0;
    private int counter = 0;
    private ProcessImageView view;
    private Random random;

    public ProgressSimulator(ProcessImageView view, ChatMessage task) {
        this.view = view;
        this.task = task;
        taskId = task.getTaskId();
        taskLabel = task.getTaskLabel();
        random = new Random();
    }

    private void updateProgress() {
        int uploadProgress = FileUploader.getUploadProgress(taskId);

        // 直接倒退的情况
        if (progress > uploadProgress) {
            progress = uploadProgress;
            view.setProgress(uploadProgress, taskLabel);
        }

        if (uploadProgress < 100) {
            if (progress < uploadProgress) {
                // 模拟平滑
                progress += random.nextInt(50) * 0.1f;
                if (progress > uploadProgress) {
                    progress = uploadProgress;
                }
                view.setProgress(progress, taskLabel);
            }
        } else if (uploadProgress == 100 && progress < uploadProgress) {
            // This loop blocks the caller with pauses until the shown value reaches 100.
            while (progress < 100) {
                progress += random.nextInt(5) + 10;
                if (progress > 100) {
                    progress = 100;
                }
                view.setProgress(progress, taskLabel);
                pause();
            }
        }

        if (progress >= 100) {
            // Once 100 is reached, the view is given 101 as its final value.
            view.setProgress(101, taskLabel);
        }
    }

    private void pause() {
        try {
            Thread.sleep(random.nextInt(100) + 100);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag, so run's loop condition sees it and exits.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        // The loop exits when progress reaches 100 or the thread is interrupted.
        while (!Thread.currentThread().isInterrupted()) {
            updateProgress();
            if (progress >= 100) {
                String uploadedUrl = FileUploader.getUploadedUrl(task.getTaskId());
                // The message is marked uploaded only when a URL is available, while uploading is
                // cleared either way.
                if (!TextUtils.isEmpty(uploadedUrl)) {
                    task.markUploaded(task.getTaskId());
                    task.setUploadedUrl(uploadedUrl);
                }
                task.setUploading(false);
                break;
            }
            pause();
        }
    }
}
