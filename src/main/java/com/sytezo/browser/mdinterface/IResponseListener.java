/*
 * String result callback; HttpUtil turns it into IResponseDataListener through wrap.
 */
package com.sytezo.browser.mdinterface;

public interface IResponseListener {
    void  onSuccess(String data);

    void  onFail(String errMessage);
}
