package com.sytezo.browser.bean;

/**
 * One task row: how it is opened, its count limit, reward and state.
 */
public class TaskBean {
    private int jumpType;
    private int timesLimit;     //可完成次数
    private int timesLimitHad;  //已完成次数
    private double gold;
    private String unit;
    private String title;
    private String guide;
    private int state;

    public int getJumpType() {
        return jumpType;
    }

    public int getTimesLimit() {
        return timesLimit;
    }

    public int getTimesLimitHad() {
        return timesLimitHad;
    }

    public double getGold() {
        return gold;
    }

    public String getUnit() {
        return unit;
    }

    public String getTitle() {
        return title;
    }

    public String getGuide() {
        return guide;
    }

    public int getState() {
        return state;
    }
}
