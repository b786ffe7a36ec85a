/*
 * Hashes a string with MD5 and renders the 16 digest bytes as 32 lowercase hex characters, two per
 * byte, by looking up each half of every byte in hexDigits.
 */
package com.sytezo.browser.utils;

import android.util.Log;

import java.security.MessageDigest;

public class MD5Util {
    //32位加密
    public static String encodeByMD5(String originString){
        // Null or empty input returns null, as does any digest failure; getBytes uses the platform
        // default charset.
        if (originString != null && !originString.isEmpty()){
            try {
                //创建具有指定算法名称的信息摘要
                MessageDigest md = MessageDigest.getInstance("MD5");
                //使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
                byte[] results = md.digest(originString.getBytes());
                //将得到的字节数组变成字符串返回
                String resultString = byteArrayToHexString(results);
                resultString = resultString.toLowerCase();
                return resultString;
            } catch (Exception e) {
                Log.e("error_tag","encodeByMD5 Exception:"+e.getMessage());
                e.printStackTrace();
                return null;
            }
        }else {
            return null;
        }
    }

    //转换字节数组为十六进制字符串
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i<b.length ; i++){
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    //将一个字节转化成十六进制
    private static String byteToHexString(byte b) {
        // Java bytes are signed, so negatives are shifted into 0–255: -1 becomes 255, written
        // 'ff'.
        int n = b;
        if (n < 0){
            n = 256 + n;
        }
        // High and low nibbles index hexDigits; e.g. 10 gives 0 and 10, written '0a'.
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2]; //返回十六进制的字符串
    }

    //十六进制字符串位数组，用于转换
    private static final String[] hexDigits = { "0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

}
