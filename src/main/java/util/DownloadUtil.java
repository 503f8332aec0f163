/*
 * Downloads chatbot content files (AIML story and FAQ rules, FAQ JSON, operator-mode JSON and
 * videos) into per-locale folders under the SDK config directory, and prunes superseded files
 * there. Each public download entry point checks the target folder and local file, then hands the
 * fetch to a new thread that runs one of two synchronized workers, so at most one text or video
 * download runs at a time across the class. Results come back on the caller's callback from that
 * worker thread. Callers build local AIML names with buildStoryOrFaqName and later call the delete
 * methods with those current names.
 */
package util;

import app.chat2.StringUtils;
import com.ljoy.chatbot.model.DownloadVideoInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.fusesource.mqtt.client.Callback;

import app.chatbot.ChatBotManager;
import sdk.core.SdkCore;
import app.faq.UuidStore;
import app.chat2.ChatMediaUtils;
import app.chat2.ConfigStore;

public class DownloadUtil {

	/**
	 * Scans config/aiml/<locale> and keeps the files named by either argument. Among the other
	 * files, it deletes those containing "_story" when a story name is current, otherwise those
	 * containing "_faq" when a FAQ name is current. Both arguments must be non-null because equals
	 * is called on them. Subdirectories are skipped.
	 */
	public static void deleteOldAimlFiles(String currentAimlStoryName,String currentAimlFaqName) {
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			File file = new File(path + "aiml/" + UuidStore.getInstance().getLocaleCode());
			File[] dirs = file.listFiles();
			if (dirs != null && dirs.length > 0) {
				for (int i = 0; i < dirs.length; i++) {
					String name = dirs[i].getName();
					System.out.println("Elva ABDownloadUtil deleteOldAimlFile:" + name);
					// An empty current name matches no file, so with a story name "a_story.aiml"
					// and an empty FAQ name, "b_story.aiml" is deleted and "b_faq.aiml" is kept.
					if (!currentAimlStoryName.equals(name) && !currentAimlFaqName.equals(name)) {
						if (dirs[i] != null && dirs[i].isFile()) {
							String filename = dirs[i].getName();
							boolean isDownstoryAimlFile=filename.contains("_story");
							boolean isDownFaqAimlFile=filename.contains("_faq");
							if(!StringUtils.isEmpty(currentAimlStoryName)&&isDownstoryAimlFile){
								if (dirs[i].delete()){
									System.out.println("Elva ABDownloadUtil deleteOldAimlFile:删除story旧文件成功!");
								}
								
							}else if(!StringUtils.isEmpty(currentAimlFaqName)&&isDownFaqAimlFile){
								if (dirs[i].delete()){
									System.out.println("Elva ABDownloadUtil deleteOldAimlFile:删除faq旧文件成功!");
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Deletes every plain file in config/json/faq/<locale> except the one named currentFaqName,
	 * which must be non-null. A missing folder makes listFiles return null, so nothing happens.
	 */
	public static void deleteOldFaqFiles(String currentFaqName) {
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			sb.append(path).append("json/faq/").append(UuidStore.getInstance().getLocaleCode());
			System.out.println("Elva ABDownloadUtil OldFaqFile:" + sb.toString());
			File file = new File(sb.toString());
			File[] dirs = file.listFiles();
			if (dirs != null && dirs.length > 0) {
				for (int i = 0; i < dirs.length; i++) {
					String name = dirs[i].getName();
					if (!currentFaqName.equals(name)) {
						if (dirs[i] != null && dirs[i].isFile()) {
							if (dirs[i].delete()) {
								System.out.println("Elva ABDownloadUtil deleteOldFaqFile:" + dirs[i].getName());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same pruning as deleteOldFaqFiles, applied to config/json/faqop/<locale> and keeping only
	 * currentFaqOPName.
	 */
	public static void deleteOldFaqOPFiles(String currentFaqOPName) {
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			sb.append(path).append("json/faqop/").append(UuidStore.getInstance().getLocaleCode());
			System.out.println("Elva ABDownloadUtil OldFaqOPFile:" + sb.toString());
			File file = new File(sb.toString());
			File[] dirs = file.listFiles();
			if (dirs != null && dirs.length > 0) {
				for (int i = 0; i < dirs.length; i++) {
					String name = dirs[i].getName();
					if (!currentFaqOPName.equals(name)) {
						if (dirs[i] != null && dirs[i].isFile()) {
							if (dirs[i].delete()) {
								System.out.println("Elva ABDownloadUtil deleteOldFaqOPFile:" + dirs[i].getName());
							}

						}
					}
				}
			}
		}
	}

	/**
	 * Only one of the two remote names is fetched: the story name wins when both are non-empty.
	 * Either way the file is saved locally as currentAimlFileName. If the local file already
	 * exists, the callback succeeds at once without a network call. If the folder cannot be
	 * created, or both names are empty, the callback is never invoked.
	 */
	public static void downloadAiml(String downloadPath, String aimlStoryName, String aimlFaqName,
			final String currentAimlFileName, final Callback<Void> callback) {
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			File file = new File(path + "aiml/" + UuidStore.getInstance().getLocaleCode());
			if (!file.exists()) {
				if (file.mkdirs()) {
					if (!StringUtils.isEmpty(aimlStoryName)) {
						downloadAimlFile(downloadPath, aimlStoryName, currentAimlFileName, callback);
					} else if (!StringUtils.isEmpty(aimlFaqName)) {
						downloadAimlFile(downloadPath, aimlFaqName, currentAimlFileName, callback);
					}
				}
			} else {
				if (!StringUtils.isEmpty(aimlStoryName)) {
					if (fileExists(file + "/" + currentAimlFileName)) {
						callback.onSuccess(null);
					} else {
						downloadAimlFile(downloadPath, aimlStoryName, currentAimlFileName, callback);
					}
				} else if (!StringUtils.isEmpty(aimlFaqName)) {
					if (fileExists(file + "/" + currentAimlFileName)) {
						callback.onSuccess(null);
					} else {
						downloadAimlFile(downloadPath, aimlFaqName, currentAimlFileName, callback);
					}
				}
			}
		} else {
			// Without a config directory nothing can be stored, so the chatbot is marked not ready
			// instead of reporting through the callback.
			ChatBotManager.isReady = false;
		}
	}

	/**
	 * Builds the remote address as downloadPath + "/FAQ/" + versionName + "/" + file name. It
	 * fetches on a new thread into config/json/faq/<locale>, keeping the remote name locally. The
	 * folder is assumed to exist already: downloadFaq creates it before calling here.
	 */
	private static void downloadFaqFile(String downloadPath, String ABAnswerFileName, final Callback<Void> callback) {

		final String downloadUrl = downloadPath + "/FAQ/"
				+ SdkCore.getInstance().getCommonParams().getVersionName() + "/" + ABAnswerFileName;
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			sb.append(path).append("json/faq/").append(UuidStore.getInstance().getLocaleCode());
			System.out.println("Elva ABDownloadUtil downloadFaqFile:" + sb.toString());
			final File dirFile = new File(sb.toString());
			new Thread() {
				@Override
				public void run() {
					downloadTextFile(downloadUrl, dirFile, ABAnswerFileName, callback);
				}

			}.start();
		}

	}

	// faq（aiml）和story（aiml）文件下载
	private static void downloadAimlFile(String downloadPath, String ABAnswerFileName, final String currentAimlFileName,
			final Callback<Void> callback) {

		// The remote name (ABAnswerFileName) and the local name (currentAimlFileName) differ. The
		// URL uses the first, while the saved file uses the second.
		final String downloadUrl = downloadPath + "/AIML/"
				+ SdkCore.getInstance().getCommonParams().getVersionName() + "/" + ABAnswerFileName;
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			sb.append(path).append("aiml/").append(UuidStore.getInstance().getLocaleCode());
			System.out.println("Elva ABDownloadUtil downloadAimlFile:" + sb.toString());
			final File dirFile = new File(sb.toString());
			new Thread() {
				@Override
				public void run() {
					downloadTextFile(downloadUrl, dirFile, currentAimlFileName, callback);

				}
			}.start();
		}
	}

	/**
	 * When the folder is new, or the file is absent, the file is downloaded. When the file is
	 * already present, success is reported only if the request language differs from the stored
	 * "sqliteFaqOPLanguage"; if they are equal, the callback is not invoked at all.
	 */
	public static void downloadFaqOP(String downloadPath, String faqOPName, final Callback<Void> callback) {
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			File file = new File(path + "json/faqop/" + UuidStore.getInstance().getLocaleCode());
			if (!file.exists()) {
				if (file.mkdirs()) {
					downloadFaqOPFile(downloadPath, faqOPName, callback);
				}
			} else {
				if (fileExists(file + "/" + faqOPName)) {
					if (!StringUtils.isEqual(SdkCore.getInstance().getRequestConfig().getLanguage(),
							ConfigStore.getString("sqliteFaqOPLanguage"))) {
						callback.onSuccess(null);
					}
				} else {
					downloadFaqOPFile(downloadPath, faqOPName, callback);

				}
			}
		}

	}

	/**
	 * Remote path segment is "/OPerMode/"; the file is saved unchanged under
	 * config/json/faqop/<locale>.
	 */
	private static void downloadFaqOPFile(String downloadPath, String faqOPName, final Callback<Void> callback) {
		final String downloadUrl = downloadPath + "/OPerMode/"
				+ SdkCore.getInstance().getCommonParams().getVersionName() + "/" + faqOPName;
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			sb.append(path).append("json/faqop/").append(UuidStore.getInstance().getLocaleCode());
			System.out.println("Elva ABDownloadUtil downloadFaqOPFile:" + sb.toString());
			final File dirFile = new File(sb.toString());
			new Thread() {
				@Override
				public void run() {
					downloadTextFile(downloadUrl, dirFile, faqOPName, callback);
				}

			}.start();
		}

	}

	// 视频下载功能
	private synchronized static void downloadVideoFile(String downloadUrl, File destDir, String destFileName,
			Callback<Long> callback) {
		// Copies the HTTP body byte for byte into destDir/destFileName and reports the server's
		// declared length on success. Being static synchronized, it shares the class lock with
		// downloadTextFile, so concurrent download threads queue one behind another.
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		long downVideoSize=0l;
		try {
			URL url = new URL(downloadUrl);
			// 打开连接
			connection = (HttpURLConnection) url.openConnection();
		
			connection.setRequestMethod("GET");

			// 设置连接超时为30s
			connection.setReadTimeout(30 * 1000);
			connection.setConnectTimeout(30 * 1000);

			// getContentLength returns an int and gives -1 when the server sends no length. That
			// value is what onSuccess receives, and it can later be compared with the file length
			// to judge completeness.
			downVideoSize=connection.getContentLength();

			// A non-200 status is only logged here. For error codes HttpURLConnection's
			// getInputStream throws, which lands in the catch and reports failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				System.out.println(
						"Elva startDownloadVideoFile downloadFile:" + connection.getResponseCode() + " " + connection.getResponseMessage());
			}

			// 获取返回的输入流
			in = connection.getInputStream();
			// FileOutputStream truncates any existing file of the same name, so a retry overwrites
			// rather than appends.
			out = new FileOutputStream(destDir + "/" + destFileName);
			// 数据缓冲区为4k
			byte[] buffer = new byte[4 * 1024];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}

			if (callback != null) {
				System.out.println("Elva ABDownloadUtil downloadFile:下载完成");
				callback.onSuccess(downVideoSize);
			}

		} catch (Exception e) {
			System.out.println("Elva ABDownloadUtil downloadFile:" + e.toString());
			if (callback != null) {
				callback.onFailure(null);
			}
		} finally {
			// 关闭连接
			try {
				if (out != null)
					out.close();
				if (in != null)
					in.close();

				if (connection != null)
					connection.disconnect();

			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only when the path exists; any exception while checking, such as a security
	 * error, counts as absent.
	 */
	public static boolean fileExists(String path) {
		try {
			File file = new File(path);
			if (!file.exists()) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * When the FAQ file is already present and "isFirstinit" is set with the request language
	 * equal to the stored "sqliteFaqLanguage", it returns without calling the callback. Every
	 * other existing-file case reports success without downloading.
	 */
	public static void downloadFaq(String downloadPath, final String currentFaqFileName,
			final Callback<Void> callback) {
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			File file = new File(path + "json/faq/" + UuidStore.getInstance().getLocaleCode());
			if (!file.exists()) {
				if (file.mkdirs()) {
					downloadFaqFile(downloadPath, currentFaqFileName, callback);
				}
			} else {
				if (fileExists(file + "/" + currentFaqFileName)) {
					boolean isFirstinit=ConfigStore.getBoolean("isFirstinit");
					if (isFirstinit) {
						if (StringUtils.isEqual(SdkCore.getInstance().getRequestConfig().getLanguage(),
								ConfigStore.getString("sqliteFaqLanguage"))) {
							return;
						}
					}
					callback.onSuccess(null);
				} else {
					downloadFaqFile(downloadPath, currentFaqFileName, callback);
				}

			}
		}

	}

	// 获取当前story或当前faq的Name,一般获取的aiml
	public static String buildStoryOrFaqName(String oldFaqOrStoryName, boolean isStory) {
		// Inserts "_story" or "_faq" before the first dot, so "main.aiml" with isStory true gives
		// "main_story.aiml" and "a.b.c" gives "a_faq.b.c". Empty or null input yields "". A name
		// with no dot makes indexOf return -1, and substring then throws.
		String aimlFileName = "";
		if (!StringUtils.isEmpty(oldFaqOrStoryName)) {
			String preName = oldFaqOrStoryName.substring(0, oldFaqOrStoryName.indexOf("."));
			String postfix = oldFaqOrStoryName.substring(oldFaqOrStoryName.indexOf("."), oldFaqOrStoryName.length());
			if (isStory) {
				aimlFileName = preName + "_story" + postfix;
			} else {
				aimlFileName = preName + "_faq" + postfix;
			}
		}
		return aimlFileName;

	}

	/**
	 * The stored set "down_video_names" marks videos fetched before. A listed name goes through
	 * the completeness check; an unlisted name starts a fresh download. The result is true only
	 * when a listed video is found complete on disk, and in that case the callback is not called.
	 */
	public static boolean downloadVideo(String video_dir_url, final String videoFileName, final Callback<Long> callback) {
		Set<String> downloadNames = ConfigStore.getStringSet("down_video_names");
		boolean isDownloaded = false;
		if (downloadNames != null && downloadNames.size() > 0) {
			for (String name : downloadNames) {
				// The loop does not break, so it still visits every entry after a match, but the
				// flag only ever turns true.
				if (!StringUtils.isEmpty(name) && name.equals(videoFileName)) {
					isDownloaded = true;
				}
			}

			if (isDownloaded) {
				return downloadVideoIfNeeded(video_dir_url, videoFileName, callback);
			} else {
				startVideoDownload(video_dir_url, videoFileName, callback);
			}

		} else {
			startVideoDownload(video_dir_url, videoFileName, callback);
		}
		return isDownloaded;
	}
	
	/**
	 * Reads the serialized map stored as "videoinfo" in the video folder and returns the recorded
	 * byte count for filename. It returns 0 when the map or entry is missing.
	 */
	private static long getVideoInfoSize(String videoDirString,String filename){
		
		long downVideoSize=0l;
		HashMap<String, DownloadVideoInfo> map = (HashMap<String, DownloadVideoInfo>) ChatMediaUtils
				.loadObject(videoDirString, "videoinfo");
		if (map != null && map.size() > 0) {
			DownloadVideoInfo videoinfo = map.get(filename);
			if (videoinfo != null) {
				downVideoSize = videoinfo.getDownloadVideoSize();
			}
		}
		
		return downVideoSize;
		
	}
	
	/**
	 * A video counts as downloaded only when its on-disk length equals the recorded size. On a
	 * mismatch, for example 1,000 bytes on disk against 5,000 recorded, the partial file is
	 * deleted so the caller redownloads it.
	 */
	private static boolean isVideoDownloaded(String videoDirString, final String videoFileName){
		
		File videoDir = new File(videoDirString);
		if (videoDir.exists()) {
			if (DownloadUtil.fileExists(videoDir + "/" + videoFileName)) {

				File videoFile = new File(videoDir + "/" + videoFileName);				
				long size = videoFile.length();	
			
				long downVideoSize=getVideoInfoSize(videoDirString, videoFileName);
				if (size ==  downVideoSize) {
					return true;
				} else {
					videoFile.delete();
				}

			}
		}
		return false;
	}
	
	/**
	 * Downloads into config/video on a new thread, creating the folder first if needed. If the
	 * folder cannot be created, or the config path is empty, no thread starts and the callback is
	 * never invoked.
	 */
	private static void startVideoDownload(String video_dir_url,final String videoFileName,final Callback<Long> callback){
		
		String path = SdkCore.getInstance().getCommonParams().getConfig();
		
		if (!StringUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			sb.append(path).append("video");
			System.out.println("Elva ABDownloadUtil downloadVideoFile:" + sb.toString());
			final File dir = new File(sb.toString());

			if (!dir.exists()) {
				if (dir.mkdirs()) {
					new Thread() {

						@Override
						public void run() {
							downloadVideoFile(video_dir_url, dir, videoFileName, callback);
						}

					}.start();

				}
			} else {
				new Thread() {

					@Override
					public void run() {
						downloadVideoFile(video_dir_url, dir, videoFileName, callback);
					}

				}.start();
			}

		}
	}
	/**
	 * Returns true only when the video folder exists and isVideoDownloaded confirms the file. In
	 * every other case it may start a download and returns false.
	 */
	private static boolean downloadVideoIfNeeded(String video_dir_url, final String videoFileName,
			final Callback<Long> callback) {

		String path = SdkCore.getInstance().getCommonParams().getConfig();
		if (!StringUtils.isEmpty(path)) {
			String videoDirString = path + "video";
			final File videoDir = new File(videoDirString);
			if (!videoDir.exists()) {
				if (videoDir.mkdirs()) {
					startVideoDownload(video_dir_url, videoFileName, callback);
				}
			} else {
				if (isVideoDownloaded(videoDirString,videoFileName)){
					return true;
				}else {
					
					startVideoDownload(video_dir_url, videoFileName, callback);
				}
			}

		}
		return false;
	}

	// 下载功能
	private synchronized static void downloadTextFile(String downloadUrl, File destDir, String destFileName,
			final Callback<Void> callback) {

		// Fetches the URL as text and rewrites it line by line into destDir/destFileName, using
		// the default charset and the platform line separator. It decompresses when the server
		// answers with gzip encoding.
		HttpURLConnection connection = null;
		BufferedReader br = null;
		BufferedWriter bufferedWriter = null;

		try {
			URL url = new URL(downloadUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("Accept-Charset", "UTF-8");
			connection.setRequestProperty("contentType", "UTF-8");
			// setRequestProperty replaces an earlier value for the same key, so only "gzip" is
			// sent for Accept-Encoding.
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.setRequestProperty("Accept-Encoding", "gzip");
			connection.connect();
			String contentEncoding = connection.getContentEncoding();

			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				System.out.println(
						"Elva ABDownloadUtil downloadFile:" + connection.getResponseCode() + " " + connection.getResponseMessage());
			}

			// Only the exact header value "gzip" triggers decompression; any other or missing
			// encoding is read as plain text.
			if (!StringUtils.isEmpty(contentEncoding) && contentEncoding.equals("gzip")) {
				br = new BufferedReader(new InputStreamReader(new GZIPInputStream(connection.getInputStream())));
			} else {
				br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			}
			String str = "";
			bufferedWriter = new BufferedWriter(new FileWriter(new File(destDir + "/" + destFileName)));
			while ((str = br.readLine()) != null) {
				bufferedWriter.write(str);
				bufferedWriter.newLine();
				// Flushing after each line leaves whatever has arrived on disk if the read fails
				// midway. The catch then removes that partial file.
				bufferedWriter.flush();
			}
			if (callback != null) {
				System.out.println("Elva ABDownloadUtil downloadFile:下载完成");
				callback.onSuccess(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The writer is closed before deleting, so the partial file is released first. If the
			// failure came before the writer existed, there is no file to remove. The finally
			// block closes the writer again, which has no further effect once it is closed.
			if (bufferedWriter != null) {
				try {
					bufferedWriter.close();
				} catch (IOException ignored) {
				}
				new File(destDir + "/" + destFileName).delete();
			}
			if (callback != null) {
				callback.onFailure(null);
			}
		} finally {
			try {
				if (bufferedWriter != null) {
					bufferedWriter.close();
				}
				if (br != null) {
					br.close();
				}
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
