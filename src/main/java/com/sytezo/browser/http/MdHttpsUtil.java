package com.sytezo.browser.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sytezo.browser.utils.CommonCallBack;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Posts JSON bodies with HttpURLConnection on a background thread and reports the answer to a
 * CommonCallBack on the main thread.
 */
public class MdHttpsUtil {

    private static final int TIMEOUT_MS = 15 * 1000;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * header 不为空时作为 "Authorization" 请求头发送。
     */
    public static void httpPostJson(String url, String json, String header, CommonCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(header)) {
            headers.put("Authorization", header);
        }
        postJson(url, json, headers, callBack);
    }

    /**
     * extra 的每个键值都作为请求头发送。
     */
    public static void httpPostJson2(String url, String json, JSONObject extra, CommonCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                headers.put(key, String.valueOf(extra.opt(key)));
            }
        }
        postJson(url, json, headers, callBack);
    }

    private static void postJson(final String url, final String json, final Map<String, String> headers, final CommonCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                    OutputStream out = conn.getOutputStream();
                    try {
                        out.write((json == null ? "" : json).getBytes("UTF-8"));
                        out.flush();
                    } finally {
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        deliver(callBack, true, readText(conn.getInputStream()));
                    } else {
                        deliver(callBack, false, "HTTP " + code);
                    }
                } catch (Exception e) {
                    deliver(callBack, false, e.getMessage() != null ? e.getMessage() : e.toString());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "MdHttpsUtil").start();
    }

    private static void deliver(final CommonCallBack callBack, final boolean success, final String text) {
        if (callBack == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callBack.onSuccess(text);
                } else {
                    callBack.onFailure(text);
                }
            }
        });
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return new String(bos.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
