package com.sytezo.browser.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting helpers.
 */
public class NumberUtil {

    /**
     * 四舍五入到整数，例如 10.0 -> "10"，2.5 -> "3"。
     */
    public static String formatDouble0(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
