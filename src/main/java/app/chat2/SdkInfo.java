/*
 * Holds the SDK version strings sent with every statistics report, plus the recognised image and
 * video file extensions.
 */
package app.chat2;

public class SdkInfo {
	public static String sdkVersionDetail = "1.7.4.5";
	public static String sdkVersion = "1.7.4";
	public static final String[] IMAGE_EXTENSIONS = new String[] { "png", "jpg", "jpeg", "gif" };
	public static final String[] VIDEO_EXTENSIONS = new String[] { "mp4", "3gp"};
}
