/*
 * Contract to start, cancel, query and perform a pull-to-refresh operation.
 */
package com.sytezo.browser.mdinterface;

public interface pullToRefreshAble {
    public void startRefreshing();

    public void cancelRefresh();

    public boolean isRefreshing();

    public void doInRefreshing();
}
