/*
 * Holds two lists of TaskBean, dayTask and timeLimit, each null until set.
 */
package com.sytezo.browser.bean;

import java.util.List;

public class TaskListData {
    //任务列表
    private List<TaskBean> dayTask;
    //限时赚
    private List<TaskBean> timeLimit;

    public List<TaskBean> getDayTask() {
        return dayTask;
    }

    public void setDayTask(List<TaskBean> dayTask) {
        this.dayTask = dayTask;
    }

    public List<TaskBean> getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(List<TaskBean> timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * List's toString prints each element through its own toString, so TaskBean's output shapes
     * this text, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "TaskListData{" +
                "dayTask=" + dayTask +
                ", timeLimit=" + timeLimit +
                '}';
    }
}
