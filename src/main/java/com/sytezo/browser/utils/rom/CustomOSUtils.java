/*
 * Turns a device brand string into a vendor OS label and a version string. The brand is
 * lower-cased, then mapped by two separate switches: one gives a label, the other gives a system
 * property key. The key is read through reflection on the hidden SystemProperties class. A brand
 * can have a label but no key, as one case here does, and then the version falls back. Unknown
 * brands get "Android". A failed or empty property read gives Build.VERSION.RELEASE.
 */
package com.sytezo.browser.utils.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Maps a phone brand to its vendor OS name and reads that OS's version property.
 */
public class CustomOSUtils {

    /**
     * Null is treated as an empty brand and so reaches the default label. Matching ignores case
     * because of the lower-casing, so "HONOR" and "honor" give the same result.
     */
    public static String getCustomOS(String brand) {
        String b = brand == null ? "" : brand.toLowerCase(Locale.ROOT);
        switch (b) {
            case "huawei":
            case "honor":
                return "EMUI";
            case "xiaomi":
            case "redmi":
                return "MIUI";
            case "oppo":
            case "realme":
            case "oneplus":
                return "ColorOS";
            case "vivo":
                return "Funtouch";
            case "meizu":
                return "Flyme";
            case "samsung":
                return "OneUI";
            default:
                return "Android";
        }
    }

    /**
     * 厂商系统版本；读不到时返回 Build.VERSION.RELEASE。
     */
    public static String getCustomOSVersion(String brand) {
        // Starting at null lets a brand with no property key go straight to the fallback below.
        String version = null;
        String key = getVersionProperty(brand);
        if (key != null) {
            version = getSystemProperty(key);
        }
        // isEmpty covers both a null result (no key, or a failed reflective read) and an empty
        // value from a property that is not set.
        return TextUtils.isEmpty(version) ? Build.VERSION.RELEASE : version;
    }

    /**
     * Returns the system property that holds the vendor version, or null when none is known for
     * the brand. On null, getCustomOSVersion skips the read.
     */
    private static String getVersionProperty(String brand) {
        String b = brand == null ? "" : brand.toLowerCase(Locale.ROOT);
        switch (b) {
            case "huawei":
            case "honor":
                return "ro.build.version.emui";
            case "xiaomi":
            case "redmi":
                return "ro.miui.ui.version.name";
            case "oppo":
            case "realme":
            case "oneplus":
                return "ro.build.version.opporom";
            case "vivo":
                return "ro.vivo.os.version";
            case "meizu":
                return "ro.build.display.id";
            default:
                return null;
        }
    }

    // android.os.SystemProperties 是隐藏类，只能反射调用
    private static String getSystemProperty(String key) {
        try {
            // Looking the class up by name means this compiles without access to the hidden API.
            // If the class or method cannot be reached, the exception is caught below.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
