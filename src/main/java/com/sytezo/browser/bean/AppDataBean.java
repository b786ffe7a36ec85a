package com.sytezo.browser.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app's name and icon, for AppListAdapter.
 */
public class AppDataBean {
    private String appName;
    private Drawable appIcon;

    public AppDataBean(String appName, Drawable appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }
}
