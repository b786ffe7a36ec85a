/*
 * Callback for reporting download progress or failure, each keyed by id.
 */
package com.sytezo.browser.mdinterface;

//apk下载监听
public interface IAppDownloadListener  {
    void onProgressUpdate(String id, int progress);
    void onDownloadFail(String id, String error);
}
