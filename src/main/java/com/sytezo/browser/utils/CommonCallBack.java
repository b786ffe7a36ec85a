package com.sytezo.browser.utils;

/**
 * Type parameter T is not used by either method; both pass plain strings.
 */
public interface CommonCallBack<T> {
    void onSuccess(String networkResponse);

    void onFailure(String errorMsg);
}
