/*
 * Typed result callback: onSuccess receives the value, onFail an error message.
 */
package com.sytezo.browser.mdinterface;

public interface IResponseDataListener<T> {
    void  onSuccess(T t);

    void  onFail(String errMessage);
}
