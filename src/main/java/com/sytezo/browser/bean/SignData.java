/*
 * Holds one sign-in record: gold as an int, signinDate as raw text, continueDays, and the isSignin
 * flag. The flag's accessors come out as isIsSignin and setIsSignin because the field name already
 * starts with "is".
 */
package com.sytezo.browser.bean;

public class SignData {
    private int gold;
    private String signinDate;
    private int continueDays;
    private boolean isSignin;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getSigninDate() {
        return signinDate;
    }

    public void setSigninDate(String signinDate) {
        this.signinDate = signinDate;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public boolean isIsSignin() {
        return isSignin;
    }

    public void setIsSignin(boolean isSignin) {
        this.isSignin = isSignin;
    }

    /**
     * Prints every field and quotes only the date, for example SignData{gold=5, signinDate='x',
     * continueDays=2, isSignin=true}.
     */
    @Override
    public String toString() {
        return "SignData{" +
                "gold=" + gold +
                ", signinDate='" + signinDate + '\'' +
                ", continueDays=" + continueDays +
                ", isSignin=" + isSignin +
                '}';
    }
}
