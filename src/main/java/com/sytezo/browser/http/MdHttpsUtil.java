package com.sytezo.browser.http;

import android.text.TextUtils;

import com.sytezo.browser.mdinterface.IResponseListener;
import com.sytezo.browser.utils.CommonCallBack;
import com.sytezo.browser.utils.HttpUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Posts JSON bodies through HttpUtil and reports the answer to a CommonCallBack on the main
 * thread.
 */
public class MdHttpsUtil {

    /**
     * header 不为空时作为 "Authorization" 请求头发送。
     */
    public static void httpPostJson(String url, String json, String header, CommonCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(header)) {
            headers.put("Authorization", header);
        }
        HttpUtil.postJson(url, json, headers, toListener(callBack));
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
        HttpUtil.postJson(url, json, headers, toListener(callBack));
    }

    private static IResponseListener toListener(final CommonCallBack callBack) {
        if (callBack == null) {
            return null;
        }
        return new IResponseListener() {
            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFail(String errMessage) {
                callBack.onFailure(errMessage);
            }
        };
    }
}
