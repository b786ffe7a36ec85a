/*
 * Carries four award totals (gold, invite, red and task), each kept as a String exactly as set.
 * Any caller that does arithmetic on them must parse them first and handle null, which each getter
 * returns until its setter is called.
 */
package com.sytezo.browser.bean;

public class AccountStatistics {
    private String goldAward;
    private String inviteAward;
    private String redAward;
    private String taskAward;

    public String getGoldAward() {
        return goldAward;
    }

    public void setGoldAward(String goldAward) {
        this.goldAward = goldAward;
    }

    public String getInviteAward() {
        return inviteAward;
    }

    public void setInviteAward(String inviteAward) {
        this.inviteAward = inviteAward;
    }

    public String getRedAward() {
        return redAward;
    }

    public void setRedAward(String redAward) {
        this.redAward = redAward;
    }

    public String getTaskAward() {
        return taskAward;
    }

    public void setTaskAward(String taskAward) {
        this.taskAward = taskAward;
    }
}
