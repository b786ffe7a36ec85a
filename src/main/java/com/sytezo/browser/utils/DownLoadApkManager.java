/*
 * Downloads an APK over HTTP into a fixed folder under the public Downloads directory and launches
 * the installer when done. startDownload resolves the target path, skips URLs already in progress,
 * installs a valid file already on disk, and otherwise streams the file on a new thread through
 * download. While running, download keeps its connection in downloadMap so cancelDownload can
 * disconnect it, reports whole-percent progress to the Handler set by setmHandler, and writes to a
 * .tmp file renamed only after the transfer completes.
 */
package com.sytezo.browser.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownLoadApkManager {
	/**
	 * Single process-wide instance; volatile makes the double-checked creation in getInstance
	 * publish a fully built object.
	 */
	private static volatile DownLoadApkManager downLoadApkManager;
	public static final String TAG = "DownLoadApkManager";
	protected Context mContext;
	private long currentTime;
	private String lastPath = "";
	private int lastProgress;
	private String mPackageName = "";
	/**
	 * Source URLs currently being downloaded, used to reject a second start for the same URL.
	 */
	private List<String> downloadList = new ArrayList<>();
	/**
	 * Live connection per source URL, read by cancelDownload to abort transfers.
	 */
	private Map<String, HttpURLConnection> downloadMap = new HashMap<>();
	/**
	 * The context of the first call is kept for the life of the instance; contexts passed later
	 * are ignored.
	 */
	public static DownLoadApkManager getInstance(Context context) {
		if(downLoadApkManager == null) {
			synchronized (DownLoadApkManager.class) {
				if(downLoadApkManager == null) {
					downLoadApkManager = new DownLoadApkManager(context);
				}
			}
		}
		return downLoadApkManager;
	}

	private DownLoadApkManager(Context context) {
		mContext = context;
	}

	/**
	 * Receives progress as the what field of empty messages, 0 to 99 during the transfer and 100
	 * once the file is in place; with no handler set, progress is dropped.
	 */
	private Handler mHandler;
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	 /**
	  * filePath is the source URL and fileName the saved name without extension; the file lands at
	  * Downloads/external_files/<fileName>.apk.
	  */
	 public void startDownload(final String filePath, final String fileName) {
		StringBuilder sb = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
		sb.append(File.separator).append("external_files");
		String path = sb.toString();
		File filedir = new File(path);
		if (!filedir.exists() || !filedir.isDirectory()) {
			filedir.mkdirs();
		}

		sb = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
		sb.append(File.separator).append("external_files").append(File.separator).append(fileName).append(".apk");

		final String savedFilePath =  sb.toString();
        // Duplicates are checked by source URL, so the same URL with a different fileName is still
        // refused while running.
        if (downloadList.contains(filePath)) {
            MyLog.i(TAG, "正在下载中");
            return;
        }
		downloadList.add(filePath);

		// An existing file that parses as a package is installed without downloading; one that
		// does not is deleted and fetched again.
		if(new File(savedFilePath).exists()){
            //文件已经存在直接安装
            if(AppUtil.isApkValid(savedFilePath,mContext)) {
				AppUtil.install(mContext,savedFilePath);
				return;
			}else{
				new File(savedFilePath).delete();
			}
		}
		lastPath = filePath;
		currentTime = System.currentTimeMillis();
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(filePath, savedFilePath);
			}
		}).start();
	}

	/**
	 * Runs off the main thread: fetches the source into savedFilePath, sends the percent to
	 * mHandler, installs the finished file, and frees the source whether it ends or fails.
	 */
	private void download(String filePath, String savedFilePath) {
		HttpURLConnection connection = null;
		File tmpFile = new File(savedFilePath + ".tmp");
		try {
			connection = (HttpURLConnection) new URL(filePath).openConnection();
			connection.setRequestProperty("User-agent", DeviceUtil.getUserAgent(mContext));
			// Redirects are not followed automatically; the single hop below is handled by
			// redirectUrl with the same user agent and timeouts.
			connection.setInstanceFollowRedirects(false);
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			int code = connection.getResponseCode();
			// 307 and 308 have no named constant in HttpURLConnection, hence the literals.
			if (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
					|| code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308) {
				connection = redirectUrl(connection);
				code = connection.getResponseCode();
			}
			// Registered before the status check so a cancel can reach it during the transfer.
			downloadMap.put(filePath, connection);
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			// getContentLength is -1 when the server sends no length, which the progress formula
			// below treats as 0 %.
			long total = connection.getContentLength();
			long done = 0;
			lastProgress = -1;
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmpFile)) {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					done += read;
					// E.g. total 2,000,000 bytes: after reads totalling 24,576 bytes, 2,457,600 /
					// 2,000,000 gives 1 %; only changes below 100 are sent, so 100 arrives once,
					// after the rename.
					int progress = total > 0 ? (int) (done * 100 / total) : 0;
					if (progress != lastProgress && progress < 100) {
						lastProgress = progress;
						sendProgress(progress);
					}
				}
			}
			// Writing to .tmp first means savedFilePath is created here only after the whole body
			// has been written.
			if (!tmpFile.renameTo(new File(savedFilePath))) {
				throw new IOException("rename failed: " + savedFilePath);
			}
			sendProgress(100);
			AppUtil.install(mContext, savedFilePath);
		} catch (Exception e) {
			// A failed or cancelled transfer leaves no partial file; only the log records the
			// failure.
			tmpFile.delete();
			Log.e("error_tag", "DownLoadApkManager download Exception:" + e.getMessage());
		} finally {
			// Clearing both entries on every outcome lets the same URL be started again.
			downloadList.remove(filePath);
			downloadMap.remove(filePath);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void sendProgress(int progress) {
		if (mHandler != null) {
			// The percent travels as the message's what field.
			mHandler.sendEmptyMessage(progress);
		}
	}

	/**
	 * Follows one redirect: reads Location from the first response and opens a GET to it; on an
	 * exception the connection held at that moment is returned as is.
	 */
	private HttpURLConnection redirectUrl(HttpURLConnection connection)
	{
		try {
			connection.disconnect();
			String sNewUrl =connection.getHeaderField("Location");
			Log.e(TAG, "location2:"+sNewUrl);
			connection = (HttpURLConnection)(new URL(sNewUrl)).openConnection();
			connection.setRequestProperty("User-agent", DeviceUtil.getUserAgent(mContext));
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			MyLog.i(TAG,"connection.getResponseCode()3:"+connection.getResponseCode());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return connection;
	}

	/**
	 * Disconnecting makes each running transfer's read fail, so its download call deletes the .tmp
	 * file and drops its own entries.
	 */
	public void cancelDownload(){
		try {
			Collection<HttpURLConnection> collection = downloadMap.values();
			Iterator<HttpURLConnection> iter = collection.iterator();
			while (iter.hasNext()) {
				HttpURLConnection connection = iter.next();
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error_tag", "DownLoadApkManager cancelDownload Exception:" + e.getMessage());
		}

		lastPath = "";
		// Also forgets the recorded URLs so any of them can be started again.
		downloadList.clear();
		mPackageName = "";
	}

}
