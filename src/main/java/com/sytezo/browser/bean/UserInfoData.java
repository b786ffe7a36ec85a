package com.sytezo.browser.bean;

/**
 * Login response data wrapping the user info.
 */
public class UserInfoData {
    private UserInfo userinfo;

    public UserInfo getUserinfo() {
        return userinfo;
    }
}
