package com.sytezo.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sytezo.browser.constant.SpConstant;

/**
 * 单例，封装应用唯一的 SharedPreferences（SpConstant.SP_NAME）；对象以 Gson JSON 保存。
 */
public class PreferencesUtils {

    private static volatile PreferencesUtils sInstance;

    private final SharedPreferences mSp;
    private final Gson mGson = new Gson();

    private PreferencesUtils(Context context) {
        mSp = context.getSharedPreferences(SpConstant.SP_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PreferencesUtils.class) {
                if (sInstance == null) {
                    // 用 application context，避免持有 Activity
                    Context appContext = context.getApplicationContext();
                    sInstance = new PreferencesUtils(appContext != null ? appContext : context);
                }
            }
        }
        return sInstance;
    }

    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return mSp.getLong(key, 0);
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    /**
     * 读取以 JSON 保存的对象；没有保存或解析失败时返回 null。
     */
    public Object getData(String key, Class clazz) {
        String json = mSp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, (Class<?>) clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public void putData(String key, Object obj) {
        putString(key, mGson.toJson(obj));
    }
}
