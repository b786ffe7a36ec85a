package com.sytezo.browser.net;

/**
 * A home page shortcut: icon resource id, title and url.
 */
public class NavigationItem {
    private int iconResId;
    private String title;
    private String url;

    public NavigationItem(int iconResId, String title, String url) {
        this.iconResId = iconResId;
        this.title = title;
        this.url = url;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
