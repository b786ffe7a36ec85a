/*
 * Holds one marketAuditIsOpen flag, which reads false until its setter is called.
 */
package com.sytezo.browser.bean;

public class ConfigData {
    private boolean marketAuditIsOpen;

    public boolean isMarketAuditIsOpen() {
        return marketAuditIsOpen;
    }

    public void setMarketAuditIsOpen(boolean marketAuditIsOpen) {
        this.marketAuditIsOpen = marketAuditIsOpen;
    }
}
