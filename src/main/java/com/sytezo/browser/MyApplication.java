package com.sytezo.browser;

import android.app.Application;

import com.sytezo.browser.bean.UserInfo;
import com.sytezo.browser.constant.UrlConstant;
import com.sytezo.browser.utils.wifi.WifiApManager;

/**
 * The app's process-wide state: the instance, the signed-in user and the registration flag.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static String sUserId = "";
    public static UserInfo sUserInfo;
    public static boolean isRegister = false;
    public static String newUserGold = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Points every backend address at R.string.WIFI_HOME_URL.
        UrlConstant.init(this);
        WifiApManager.getInstance().init(this);
    }

    public String getUserId_2() {
        return sUserId;
    }
}
