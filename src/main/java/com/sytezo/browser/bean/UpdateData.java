package com.sytezo.browser.bean;

/**
 * App update info shown by AppUpdatDialog.
 */
public class UpdateData {
    private boolean isForce;
    private String notes;
    private String downloadUrl;

    public UpdateData(boolean isForce, String notes, String downloadUrl) {
        this.isForce = isForce;
        this.notes = notes;
        this.downloadUrl = downloadUrl;
    }

    public boolean getIsForce() {
        return isForce;
    }

    public String getNotes() {
        return notes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
