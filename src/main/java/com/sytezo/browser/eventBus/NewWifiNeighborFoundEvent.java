/*
 * Event carrying one neighbor count, set once by the constructor and only read afterwards through
 * getNeighborCount, since there is no setter.
 */
package com.sytezo.browser.eventBus;

//当网络里面出现新的连接邻居后的统计
public class NewWifiNeighborFoundEvent {
    private int mNeighborCount;

    public NewWifiNeighborFoundEvent(int count) {

        this.mNeighborCount = count;
    }

    public int getNeighborCount() {
        return mNeighborCount;
    }

}
