package com.sytezo.browser;

import android.Manifest;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * 定位权限
     */
    public static final String[] PERMISSIONSS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
