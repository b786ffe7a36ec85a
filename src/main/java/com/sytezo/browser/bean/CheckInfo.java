/*
 * Holds one ischeck value as a String, which stays null until setIscheck runs.
 */
package com.sytezo.browser.bean;

public class CheckInfo {
    private String ischeck;

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }
}
