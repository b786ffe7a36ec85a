/*
 * Four int values for one turntable award (id, rate, gold and type), read and written through
 * plain accessors and zero until set.
 */
package com.sytezo.browser.bean;

public class TurntableAwardBean {
    private int awardId;
    private int rate;
    private int awardGold;
    private int awardType;

    public int getAwardId() {
        return awardId;
    }

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getAwardGold() {
        return awardGold;
    }

    public void setAwardGold(int awardGold) {
        this.awardGold = awardGold;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    /**
     * Prints all four fields in declaration order, so an award with id 3, rate 10, gold 50 and
     * type 1 gives TurntableAwardBean{awardId=3, rate=10, awardGold=50, awardType=1}.
     */
    @Override
    public String toString() {
        return "TurntableAwardBean{" +
                "awardId=" + awardId +
                ", rate=" + rate +
                ", awardGold=" + awardGold +
                ", awardType=" + awardType +
                '}';
    }
}
