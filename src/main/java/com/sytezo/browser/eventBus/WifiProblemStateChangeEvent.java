/*
 * Event carrying one boolean problem flag, given to the constructor and changeable through the
 * setter; hasProblem reads it back, and the constructor always overwrites the false initializer.
 */
package com.sytezo.browser.eventBus;

//当wifi有新的问题或者问题解决的时候发出状态改变的通知
public class WifiProblemStateChangeEvent {
    private boolean mHasProblem = false;

    public WifiProblemStateChangeEvent(boolean isProblem) {

        this.mHasProblem = isProblem;
    }

    public boolean hasProblem() {
        return mHasProblem;
    }

    public void setHasProblem(boolean mHasProblem) {
        this.mHasProblem = mHasProblem;
    }
}
