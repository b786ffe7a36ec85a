package com.sytezo.browser.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Server envelope {code, message, data} whose data is parsed into the class given to fromJson.
 */
public class CommonResponse<T> {
    private static final Gson GSON = new Gson();

    private String code;
    private String message;
    private T data;

    /**
     * 解析失败时返回 null。
     */
    public static CommonResponse fromJson(String json, Class clazz) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(CommonResponse.class, clazz).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
