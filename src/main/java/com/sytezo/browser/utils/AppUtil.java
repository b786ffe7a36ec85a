/*
 * Static helpers around the Android package and activity system: checking the current process,
 * opening URLs, testing for installed apps and valid archives, launching the system installer or
 * another app, reading manifest meta-data, pulling digits out of text and throttling repeated
 * clicks or requests. The package-manager and launch helpers catch their expected failures and
 * answer false, an empty string or nothing instead. The only shared state is the two timestamps
 * used by the throttling checks, guarded by the class lock through synchronized.
 */
package com.sytezo.browser.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {
    public static final String TAG = "AppUtil";


    /**
     * An app's default process carries its package name, so equality means this is the main
     * process; if no running entry matches the pid, the name stays empty and the answer is false.
     */
    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        String process = "";
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                process = appProcess.processName;
                break;
            }
        }
        return context.getApplicationInfo().packageName.equals(process);
    }

    /**
     * 跳转到浏览器打开指定链接
     *
     * @param activity
     * @param url
     */
    public static void openAppUrlWithBrowser(Activity activity, String url) {
        // ACTION_VIEW lets any app registered for the URI open it; when none is, the
        // ActivityNotFoundException is swallowed and nothing happens.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
        }
    }

    // 获取当前进程名
    public static String getCurProcessName(final Context context) {
        // Looks up the running-process entry whose pid is this process; returns null when none
        // matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    //判断app是否安装
    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or empty names answer false without querying.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        ApplicationInfo info;
        try {
            // An unknown package makes getApplicationInfo throw, which lands in the catch below
            // and yields false.
            info = context.getPackageManager().getApplicationInfo(
                    packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            info = null;
            Log.e("error_tag", "isAppInstalled Exception:" + e.getMessage());
        }
        return info != null;
    }

    //判断apk是否有效
    public static boolean isApkValid(String path, Context context) {
        // getPackageArchiveInfo returns null for a file it cannot parse as a package, so a
        // non-null result is the whole validity test.
        PackageInfo packageInfo;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageArchiveInfo(path,
                    PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
            Log.e("error_tag", "isApkValid Exception:" + e.getMessage());
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    // 安装apk
    public static boolean install(Context context, String filePath) {
        // True means the installer screen was requested, not that installation finished; a
        // missing, empty or non-file path returns false without launching anything.
        boolean ret = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // The suffix is added before the file checks, so a path such as /x/app is looked for
            // as /x/app.apk.
            if (!filePath.endsWith(".apk")) {
                filePath = filePath + ".apk";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //前提，必须要保证install.apk路径真实存在，才会访安装界面，否则报解析异常
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                File apk = new File(filePath);
                if (apk.length() > 0 && apk.exists() && apk.isFile()) {
                    //通过FileProvider创建一个content类型的Uri
                    Uri uri = FileProvider.getUriForFile(context,
                            context.getApplicationContext().getPackageName() + ".tbsfileprovider", new File(filePath));
                    // The URI above uses the authority package name plus .tbsfileprovider; without
                    // a matching FileProvider and path, getUriForFile throws and the method
                    // returns false.
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // NEW_TASK lets this start from a non-activity context such as the application
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                    ret = true;
                }
            } else {
                File apk = new File(filePath);
                if (apk.length() > 0 && apk.exists() && apk.isFile()) {
                    intent.setDataAndType(Uri.parse("file://" + filePath),
                            "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ret = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("error_tag", "install Exception:" + ex.getMessage());
        }
        return ret;
    }

    /**
     * Reads the manifest meta-data entry for key as a string; a missing entry, absent meta-data or
     * any lookup failure leaves the empty string.
     */
    public static String getChanelName(final Context context, final String key) {
        String channelName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = applicationInfo.metaData.get(key);
            if (value != null)
                channelName = value.toString();
        } catch (Exception e) {
        }
        Log.v("Orvell", "channelName:" + channelName);
        return channelName;
    }

    public static void startApp(Context context, String run_package_name) {
        // Empty names return at once; a package with no launchable activity gives a null intent,
        // and the resulting exception is caught and logged.
        if (TextUtils.isEmpty(run_package_name))
            return;

        try {
            Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(run_package_name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error_tag", "startApp Exception:" + e.getMessage());
        }
    }

    //取字符串里的数字
    public static String getNumeric(String str) {
        // The class negates digits, '.', '|' and '^', so every other character is removed; e.g.
        // 'v1.2 build' gives '1.2'.
        if (TextUtils.isEmpty(str))
            return "";

        Pattern p = Pattern.compile("[^0-9|^.]");
        Matcher m = p.matcher(str);
        String number = m.replaceAll("").trim();
        return number;
    }

    //取字符串里除数字以外的字符串
    public static String getStringFromNumber(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        Pattern p = Pattern.compile("[^0-9|^.]");
        Matcher m = p.matcher(str);
        String number = m.replaceAll("").trim();
        // Removes the extracted run from the original only where it occurs contiguously; e.g.
        // '12.5kg' gives number '12.5' and result 'kg'.
        str = str.replace(number, "");
        return str;
    }

    /**
     * Time of the last click accepted by isFastClick, in epoch milliseconds; it starts at 0, so
     * the first call is not fast.
     */
    private static long lastClickTime;

    /**
     * Only accepted clicks move the timestamp, so clicks at 0, 300 and 600 ms answer false, true,
     * false: 600 is measured from 0, not 300.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private static long lastRequestTime;

    /**
     * Same scheme as isFastClick with its own timestamp and a 2000 ms window, so click and request
     * throttling do not affect each other.
     */
    public synchronized static boolean isFastRequest() {
        long time = System.currentTimeMillis();
        if (time - lastRequestTime < 2000) {
            return true;
        }
        lastRequestTime = time;
        return false;
    }
}
