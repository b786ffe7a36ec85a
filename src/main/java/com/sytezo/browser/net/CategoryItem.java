/*
 * Immutable holder pairing an icon resource id and a title with a list of NetItem entries; the
 * list reference is kept and returned as given, without copying.
 */
package com.sytezo.browser.net;

import java.util.List;

public class CategoryItem {
    private int iconResId;
    private String title;
    private List<NetItem> items;

    public CategoryItem(int iconResId, String title, List<NetItem> items) {
        this.iconResId = iconResId;
        this.title = title;
        this.items = items;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public List<NetItem> getItems() {
        return items;
    }
}
