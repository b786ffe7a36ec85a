/*
 * Event carrying a connection count, set by the constructor and changeable afterwards through the
 * setter; the constructor always overwrites the field's zero initializer.
 */
package com.sytezo.browser.eventBus;

//wifi连接设备后通知
public class WifiDeviceConnectEvent {
    private int mConnectCount = 0;

    public WifiDeviceConnectEvent(int count) {

        this.mConnectCount = count;
    }

    public int getmConnectCount() {
        return mConnectCount;
    }

    public void setmConnectCount(int mConnectCount) {
        this.mConnectCount = mConnectCount;
    }
}
