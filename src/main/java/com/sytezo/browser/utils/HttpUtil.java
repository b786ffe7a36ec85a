package com.sytezo.browser.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sytezo.browser.mdinterface.IResponseDataListener;
import com.sytezo.browser.mdinterface.IResponseListener;

import java.io.File;
import java.util.Map;

public class HttpUtil {
    public final static String TAG = "HttpUtil";
    /**
     * Bound to the main looper so results can be posted to the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    static{
        MyLog.e(TAG,"HttpUtil static");
    }

    /**
     * Empty body: the listener is never called.
     */
    public static void getAsyn(final String url, final IResponseListener listener) {
    }

    public static void post(String url, Map<String, String> params, final IResponseListener listener) {
    }

    public static void post_file(final Context context, final String url, final Map<String, Object> params, File file, final IResponseDataListener<String> listener) {
    }

}
