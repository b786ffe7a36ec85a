/*
 * Public title and url pair; the constructor overwrites the "" defaults, even with null.
 */
package com.sytezo.browser.bean;

import java.io.Serializable;

public class NetBean implements Serializable {
    public String title = "";
    public String url = "";

    public NetBean(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
