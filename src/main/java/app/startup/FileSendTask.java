/*
 * Wraps one file upload as a Runnable so it can run off the caller's thread; run passes the stored
 * activity, file, related question and text straight to FileUploader.uploadFile.
 */
package app.startup;

import android.app.Activity;

import java.io.File;

import app.chat2.FileUploader;

public class FileSendTask implements Runnable {
    private Activity context;
    private File file;
    private String relatedQuestion;
    private String text;

    public FileSendTask(Activity context, File file, String relatedQuestion, String text) {
        this.context = context;
        this.file = file;
        this.relatedQuestion = relatedQuestion;
        this.text = text;
    }

    @Override
    public void run() {
        FileUploader.uploadFile(context, file, relatedQuestion, text);
    }
}
