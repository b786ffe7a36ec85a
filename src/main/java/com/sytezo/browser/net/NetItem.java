package com.sytezo.browser.net;

/**
 * A site link: title and url.
 */
public class NetItem {
    private String title;
    private String url;

    public NetItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
