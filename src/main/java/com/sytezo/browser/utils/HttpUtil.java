/*
 * Small asynchronous HTTP client built on HttpURLConnection. The public entry points build an
 * optional request body as a BodyWriter and hand it to execute, which runs the request on a shared
 * pool of three daemon threads. deliver then posts the outcome to the main thread, so listeners
 * run on the UI thread. getAsyn sends GET, while post, post_file and postJson send form-encoded,
 * multipart and JSON POST bodies; only HTTP 200 counts as success, with the body read fully into a
 * UTF-8 string.
 */
package com.sytezo.browser.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sytezo.browser.mdinterface.IResponseDataListener;
import com.sytezo.browser.mdinterface.IResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpUtil {
    public final static String TAG = "HttpUtil";
    /**
     * Bound to the main looper so every listener callback is posted to the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    static{
        MyLog.e(TAG,"HttpUtil static");
    }

    /**
     * Applied to both connecting and reading.
     */
    private static final int TIMEOUT_MS = 15 * 1000;
    private static final String LINE_END = "\r\n";

    /**
     * 所有请求共用的后台线程池（守护线程，不会阻止进程退出）。
     */
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        // Gives pool threads names such as HttpUtil-1; a replacement thread gets the next number.
        private final AtomicInteger mCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, TAG + "-" + mCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Writes a request body to the connection's output stream.
     */
    private interface BodyWriter {
        /**
         * Invoked on a pool thread with the connection's body stream; execute flushes and closes
         * the stream afterwards.
         */
        void write(OutputStream out) throws IOException;
    }

    /**
     * A null body makes execute send GET; no headers are set beyond the connection's defaults.
     */
    public static void getAsyn(final String url, final IResponseListener listener) {
        execute(url, null, null, null, wrap(listener));
    }

    /**
     * application/x-www-form-urlencoded POST; pairs with a null key or value are skipped.
     */
    public static void post(String url, Map<String, String> params, final IResponseListener listener) {
        // 复制一份，调用方之后再改 map 不影响这次请求
        final Map<String, String> copy = params == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(params);
        // E.g. {a: "1 2", b: null} becomes the body a=1+2, since URLEncoder turns spaces into plus
        // signs and the null pair is skipped.
        execute(url, "application/x-www-form-urlencoded", null, new BodyWriter() {
            @Override
            public void write(OutputStream out) throws IOException {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> entry : copy.entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        continue;
                    }
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    // Keys and values are encoded separately so '=' and '&' inside them cannot
                    // split the pairs.
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                out.write(sb.toString().getBytes("UTF-8"));
            }
        }, wrap(listener));
    }

    /**
     * multipart/form-data POST: File values become file parts, other non-null values text parts;
     * file is added as part "file" when it is not already one of the map's values.
     */
    public static void post_file(final Context context, final String url, final Map<String, Object> params, File file, final IResponseDataListener<String> listener) {
        // Copied like post; a LinkedHashMap keeps the caller's part order.
        final Map<String, Object> parts = params == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(params);
        // A file already among the values is not sent twice; put replaces any existing 'file'
        // entry.
        if (file != null && !parts.containsValue(file)) {
            parts.put("file", file);
        }
        // The boundary is '----' plus the 32 hex digits of a random UUID, which makes a clash with
        // part content unlikely.
        final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        execute(url, "multipart/form-data; boundary=" + boundary, null, new BodyWriter() {
            @Override
            public void write(OutputStream out) throws IOException {
                for (Map.Entry<String, Object> entry : parts.entrySet()) {
                    Object value = entry.getValue();
                    if (entry.getKey() == null || value == null) {
                        continue;
                    }
                    StringBuilder head = new StringBuilder();
                    head.append("--").append(boundary).append(LINE_END);
                    head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
                    // File parts carry the file's name and a generic binary type, then the raw
                    // bytes; copy closes the file stream.
                    if (value instanceof File) {
                        File part = (File) value;
                        head.append("; filename=\"").append(part.getName()).append('"').append(LINE_END);
                        head.append("Content-Type: application/octet-stream").append(LINE_END);
                        head.append(LINE_END);
                        out.write(head.toString().getBytes("UTF-8"));
                        copy(new FileInputStream(part), out);
                    } else {
                        // Text parts: the header line ends, a blank line follows, then the value's
                        // string form.
                        head.append(LINE_END).append(LINE_END);
                        head.append(String.valueOf(value));
                        out.write(head.toString().getBytes("UTF-8"));
                    }
                    // Each part ends with CRLF before the next boundary line.
                    out.write(LINE_END.getBytes("UTF-8"));
                }
                // The closing delimiter adds two dashes after the boundary.
                out.write(("--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
            }
        }, listener);
    }

    /**
     * POSTs json as application/json with the given extra request headers (may be null).
     */
    public static void postJson(String url, final String json, Map<String, String> headers, final IResponseListener listener) {
        // Caller headers are set first, so the Content-Type set later by execute replaces any the
        // caller passed.
        execute(url, "application/json;charset=utf-8", headers, new BodyWriter() {
            @Override
            public void write(OutputStream out) throws IOException {
                // A null json sends an empty body.
                out.write((json == null ? "" : json).getBytes("UTF-8"));
            }
        }, wrap(listener));
    }

    private static IResponseDataListener<String> wrap(final IResponseListener listener) {
        // A null listener stays null, which makes deliver drop the outcome.
        if (listener == null) {
            return null;
        }
        return new IResponseDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFail(String errMessage) {
                listener.onFail(errMessage);
            }
        };
    }

    /**
     * Sends the request on sExecutor (GET when body is null, otherwise POST) and delivers the
     * answer on the main thread through mHandler: HTTP 200 gives onSuccess with the body as UTF-8
     * text, anything else onFail.
     */
    private static void execute(final String url, final String contentType, final Map<String, String> headers,
                                final BodyWriter body, final IResponseDataListener<String> listener) {
        // Returns at once; everything below runs on a pool thread, with at most three requests in
        // flight and the rest queued.
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setUseCaches(false);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    // The body's presence alone decides the method.
                    if (body == null) {
                        conn.setRequestMethod("GET");
                    } else {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        if (contentType != null) {
                            conn.setRequestProperty("Content-Type", contentType);
                        }
                        // The body is sent and the stream closed before the status is read.
                        OutputStream out = conn.getOutputStream();
                        try {
                            body.write(out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    }
                    // Any other status, including other 2xx codes, becomes onFail with text such
                    // as 'HTTP 404'.
                    int code = conn.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        deliver(listener, true, readText(conn.getInputStream()));
                    } else {
                        deliver(listener, false, "HTTP " + code);
                    }
                } catch (Exception e) {
                    MyLog.e(TAG, "request failed: " + url + " " + e);
                    // Network and I/O errors reach onFail with their message, or the exception's
                    // toString when the message is null.
                    deliver(listener, false, e.getMessage() != null ? e.getMessage() : e.toString());
                } finally {
                    // The connection is released on every path.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static void deliver(final IResponseDataListener<String> listener, final boolean success, final String text) {
        if (listener == null) {
            return;
        }
        // Runs the listener on the main thread; the flag picks onSuccess or onFail.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess(text);
                } else {
                    listener.onFail(text);
                }
            }
        });
    }

    /**
     * The whole body is buffered in memory and decoded as UTF-8 regardless of any charset the
     * server declares.
     */
    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        copy(in, bos);
        return new String(bos.toByteArray(), "UTF-8");
    }

    /** Copies in to out and closes in. */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Closes only in; out is left to the caller, since it may be the request stream or a
        // buffer still in use.
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
    }

}
