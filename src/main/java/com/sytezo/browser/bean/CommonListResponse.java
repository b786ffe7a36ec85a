package com.sytezo.browser.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Server envelope {code, message, data} whose data is a list of the class given to fromJson.
 */
public class CommonListResponse<T> {
    private static final Gson GSON = new Gson();

    private String code;
    private String message;
    private List<T> data;

    /**
     * 解析失败时返回 null。
     */
    public static CommonListResponse fromJson(String json, Class clazz) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(CommonListResponse.class, clazz).getType());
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

    public List<T> getData() {
        return data;
    }
}
