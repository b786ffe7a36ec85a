/*
 * Serializable holder for a shareUrl and two agent1 figures: agent1Users as an int count and
 * agent1Aawrd as a double. Nothing is validated, so values stay as set and are zero or null by
 * default.
 */
package com.sytezo.browser.bean;

import java.io.Serializable;

public class ShareData implements Serializable {
    private String shareUrl;
    private int agent1Users;
    private double agent1Aawrd;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getAgent1Users() {
        return agent1Users;
    }

    public void setAgent1Users(int agent1Users) {
        this.agent1Users = agent1Users;
    }

    public double getAgent1Aawrd() {
        return agent1Aawrd;
    }

    public void setAgent1Aawrd(double agent1Aawrd) {
        this.agent1Aawrd = agent1Aawrd;
    }
}
