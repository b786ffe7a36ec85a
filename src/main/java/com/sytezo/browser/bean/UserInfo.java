package com.sytezo.browser.bean;

import java.io.Serializable;

/**
 * Logged-in user: id and session token.
 */
public class UserInfo implements Serializable {
    private int id;
    private String token;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
