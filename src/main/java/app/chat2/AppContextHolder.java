/*
 * Reads saved files as UTF-8 text; any read error is printed and yields an empty string instead of
 * being thrown.
 */
package app.chat2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads the FAQ files DownloadUtil saved: a file, or the one file in a folder. */
final class AppContextHolder {
    private AppContextHolder() {
    }

    static String httpGetRaw(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * For a non-empty folder, the first entry listFiles returns is read; the file system does not
     * fix that order. A plain file is read directly, and an empty folder fails to read and gives
     * "".
     */
    static String httpGet(String path) {
        File[] files = new File(path).listFiles();
        return files != null && files.length > 0 ? httpGetRaw(files[0].getPath()) : httpGetRaw(path);
    }
}
