/*
 * Pairs a gold amount, kept as a String, with a UserInfo; serializing it needs that UserInfo to be
 * serializable too.
 */
package com.sytezo.browser.bean;

import java.io.Serializable;

public class RegisterData implements Serializable {
    private String gold;
    private UserInfo userinfo;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
