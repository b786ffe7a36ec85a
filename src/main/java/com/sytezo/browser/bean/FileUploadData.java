package com.sytezo.browser.bean;

/**
 * Upload response data: the stored file name.
 */
public class FileUploadData {
    private String filename;

    public String getFilename() {
        return filename;
    }
}
