/*
 * Robolectric tests that run HttpManager and MdHttpsUtil against an HttpServer on 127.0.0.1. Each
 * test points the mutable endpoint fields of UrlConstant at the server's base URL, sets the status
 * and body the handler returns, and waits with TestSupport.idleUntil until a listener has posted
 * its result on the main looper. The handler records every request body so tests can check the
 * multipart upload and the signed JSON the client sent.
 */
package com.sytezo.browser.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.sytezo.browser.R;
import com.sytezo.browser.TestSupport;
import com.sytezo.browser.bean.CommonListResponse;
import com.sytezo.browser.bean.CommonResponse;
import com.sytezo.browser.bean.SignRewardData;
import com.sytezo.browser.bean.TaskListData;
import com.sytezo.browser.bean.WithdrawalBean;
import com.sytezo.browser.constant.UrlConstant;
import com.sytezo.browser.mdinterface.IResponseDataListener;
import com.sytezo.browser.mdinterface.IResponseListener;
import com.sytezo.browser.utils.CommonCallBack;
import com.sytezo.browser.utils.MD5Util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/** HttpManager and MdHttpsUtil against a server the test runs on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private HttpServer server;
    private String base;
    /**
     * Written by the test and read on the server's thread, hence volatile; the answer is sent as
     * UTF-8.
     */
    private volatile int status = 200;
    private volatile String answer = "";
    /**
     * Filled by the server thread; tests read it only after the listener has answered, by which
     * time the request has been recorded.
     */
    private final List<String> bodies = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        TestSupport.resetStatics();
        // Port 0 lets the system choose a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 answer, not its character count,
            // since the answers contain Chinese text.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once so the next test can start its own.
        server.stop(0);
    }

    @Test
    public void taskListIsParsedForCodeOneOnly() throws Exception {
        // The endpoint is a static field, reassigned here to the local server while keeping the
        // trailing ? of the configured form.
        UrlConstant.WIFI_TASKLIST = base + "api/app/taskList?";
        List<Object> results = new ArrayList<>();
        IResponseDataListener<TaskListData> listener = new IResponseDataListener<TaskListData>() {
            @Override
            public void onSuccess(TaskListData data) {
                results.add(data);
            }

            @Override
            public void onFail(String errMessage) {
                results.add("fail " + errMessage);
            }
        };

        answer = "{\"code\":\"1\",\"message\":\"ok\",\"data\":{\"dayTask\":[{\"title\":\"看视频\",\"gold\":10,\"jumpType\":4}]}}";
        // With code "1" the data object is parsed into TaskListData and passed to onSuccess.
        HttpManager.getTaskList(null, listener);
        TestSupport.idleUntil(() -> results.size() == 1);
        TaskListData data = (TaskListData) results.get(0);
        assertEquals("看视频", data.getDayTask().get(0).getTitle());
        assertEquals(4, data.getDayTask().get(0).getJumpType());

        answer = "{\"code\":\"0\",\"message\":\"no\"}";
        HttpManager.getTaskList(null, listener);
        TestSupport.idleUntil(() -> results.size() == 2);
        // Code "0" still calls onSuccess, but with null data, which is why a null and not a
        // failure string is recorded.
        assertNull(results.get(1));

        status = 500;
        HttpManager.getTaskList(null, listener);
        TestSupport.idleUntil(() -> results.size() == 3);
        // An HTTP 500 goes to onFail, recorded as a String.
        assertEquals(String.class, results.get(2).getClass());
    }

    @Test
    public void signInMultiReportsAnAnswerItCannotReadAsFailure() throws Exception {
        UrlConstant.WIFI_SIGN_IN_MULTI = base + "api/app/signinMulti?";
        answer = "<html>";
        List<String> results = new ArrayList<>();
        HttpManager.signInMulti(2, new IResponseDataListener<SignRewardData>() {
            @Override
            public void onSuccess(SignRewardData data) {
                results.add("success");
            }

            @Override
            public void onFail(String errMessage) {
                results.add("fail " + errMessage);
            }
        });
        TestSupport.idleUntil(() -> results.size() == 1);
        // An HTML body cannot be parsed as the envelope, so onFail is called with an empty
        // message, giving "fail ".
        assertEquals("fail ", results.get(0));
    }

    @Test
    public void everyEndpointIsOnTheConfiguredHost() {
        // Each endpoint is the WIFI_HOME_URL string resource followed by its path and a ?.
        String home = RuntimeEnvironment.getApplication().getString(R.string.WIFI_HOME_URL);
        assertEquals(home + "api/app/ischeck?", UrlConstant.WIFI_ISCHECK);
        assertEquals(home + "api/app/feedback?", UrlConstant.WIFI_FEEDBACK);
    }

    @Test
    public void headUploadSendsTheFileAsMultipart() throws Exception {
        // uploadHead reads a file named head from the wifi folder in external storage, so the test
        // writes one there first.
        File dir = new File(Environment.getExternalStorageDirectory(), "wifi");
        dir.mkdirs();
        Files.write(new File(dir, "head").toPath(), "PICTURE".getBytes(StandardCharsets.UTF_8));
        UrlConstant.WIFI_UPLOADPIC = base + "api/tools/uploadPic?";
        answer = "{\"code\":\"1\",\"data\":{\"filename\":\"head.png\"}}";
        List<String> results = new ArrayList<>();
        HttpManager.uploadHead(RuntimeEnvironment.getApplication(), new IResponseListener() {
            @Override
            public void onSuccess(String data) {
                results.add(data);
            }

            @Override
            public void onFail(String errMessage) {
                results.add("fail " + errMessage);
            }
        });
        TestSupport.idleUntil(() -> results.size() == 1);
        // onSuccess receives only data.filename from the answer, not the whole body.
        assertEquals("head.png", results.get(0));
        String body = bodies.get(0);
        assertTrue(body.contains("name=\"file\"; filename=\"head\"") && body.contains("PICTURE"));
        // The sign part is the MD5 of the upload key followed by the file name head.
        assertTrue(body.contains("name=\"sign\"\r\n\r\n" + MD5Util.encodeByMD5("YOUR_UPLOAD_KEYhead")));
    }

    @Test
    public void envelopesParseIntoTheGivenClassOrNull() {
        CommonListResponse list = CommonListResponse.fromJson("{\"code\":\"1\",\"data\":[{\"id\":3}]}", WithdrawalBean.class);
        assertEquals("1", list.getCode());
        // getData returns the list elements parsed as the class passed to fromJson, here
        // WithdrawalBean.
        assertEquals(3, ((WithdrawalBean) list.getData().get(0)).getId());
        // An answer that is not JSON yields null rather than an exception.
        assertNull(CommonResponse.fromJson("<html>", TaskListData.class));
    }

    @Test
    public void postJsonSendsTheSignedParams() throws Exception {
        answer = "{\"code\":\"1\"}";
        JSONObject params = new JSONObject().put("b", 2).put("a", "1");
        // getPostParams nests the given params under param and adds further top-level fields and a
        // sign.
        JSONObject body = HttpManager.getPostParams(params, UrlConstant.getObj2("api/h5/getIpInfo"));
        List<String> answers = new ArrayList<>();
        MdHttpsUtil.httpPostJson(base + "api/h5/getIpInfo/", body.toString(), "", new CommonCallBack() {
            @Override
            public void onSuccess(String response) {
                answers.add(response);
            }

            @Override
            public void onFailure(String errorMsg) {
                answers.add("fail");
            }
        });
        TestSupport.idleUntil(() -> answers.size() == 1);
        assertEquals("{\"code\":\"1\"}", answers.get(0));

        // The signature is recomputed from what was sent: every top-level key except param and
        // sign, plus the param keys a and b, sorted, each written as key=value& with values taken
        // from params where present, then the secretKey pair appended. With no extra top-level
        // keys the input would start a=1&b=2& before the secretKey pair.
        JSONObject sent = new JSONObject(bodies.get(0));
        assertEquals("1", sent.getJSONObject("param").getString("a"));
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = sent.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        keys.remove("param");
        keys.remove("sign");
        keys.add("a");
        keys.add("b");
        // This local base hides the server base field, which is no longer needed here.
        StringBuilder base = new StringBuilder();
        for (String key : keys) {
            Object value = params.has(key) ? params.get(key) : sent.get(key);
            base.append(key).append('=').append(value).append('&');
        }
        base.append("secretKey=YOUR_SECRET_KEY");
        assertEquals(MD5Util.encodeByMD5(base.toString()), sent.getString("sign"));
    }
}
