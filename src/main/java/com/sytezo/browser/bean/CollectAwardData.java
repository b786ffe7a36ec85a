/*
 * Pairs an awardName with a gold amount; gold is a String, so numeric use needs parsing and a null
 * check.
 */
package com.sytezo.browser.bean;

public class CollectAwardData {
    private String awardName;
    private String gold;

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
