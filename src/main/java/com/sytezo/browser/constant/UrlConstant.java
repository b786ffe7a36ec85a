/*
 * Builds the request addresses and JSON bodies the app sends to its own backend and to outside ad
 * and task services. The backend endpoint fields start with built-in defaults, and init rewrites
 * them all from one domain string read from resources, so init must run before the getters if that
 * domain is to apply. Most backend getters append one shared query string made by
 * getUserIdChannelAndVersion, which reads user, token and device values through
 * MyApplication.instance. The XW builders sign each request with an MD5 keycode over device fields
 * plus the app secret. getBasicObject and getObj2 build JSON bodies from stored ids and
 * per-request metadata.
 */
package com.sytezo.browser.constant;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sytezo.browser.MyApplication;
import com.sytezo.browser.R;
import com.sytezo.browser.utils.DeviceUtil;
import com.sytezo.browser.utils.MD5Util;
import com.sytezo.browser.utils.MyLog;
import com.sytezo.browser.utils.PackageUtils;
import com.sytezo.browser.utils.PreferencesUtils;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * 存放一些网络请求的地址
 * 
 */
public class UrlConstant {
	/**
	 * Log tag passed to every MyLog call in this class.
	 */
	public static final String TAG = "UrlConstant";

	public static final String MD5_KEY = "YOUR_MD5_KEY";


	public static final String PRIVACY_URL = "https://pages.example/quick-app-h5/commonPrivate.html?appName=萤火虫浏览器&company=ExampleCompany";

	public static final String USER_AGGREMENT_URL = "https://pages.example/quick-app-h5/commonUser.html?appName=萤火虫浏览器&company=ExampleCompany";

    // 风转-常见问题
    public static final String FZ_FQA_URL = "http://static.example/fengzhuan/qa.html";

    /**
     * Not final, so init can point it at the configured domain. The literal here is only the value
     * used until init runs.
     */
    public static String FZ_MONITOR = "http://api.example/api/app/monitor?";

    /**
     * Each of these non-final endpoints is overwritten by init. Each ends in '?', so a getter can
     * append key=value pairs with no separator of its own.
     */
    public static String WIFI_CHECK_UPDATE = "http://api.example/api/app/checkVersion?";
    public static String WIFI_USER_REGISTER = "http://api.example/api/user/register?";
    public static String WIFI_USER_LOGIN = "http://api.example/api/user/login?";
    public static String WIFI_USER_INFO = "http://api.example/api/user/userinfo?"; // 用户基本信息
    public static String WIFI_USER_SHAREURL = "http://api.example/api/app/shareUrl?"; // 获取分享地址

    public static String WIFI_UPDATE_USER_INFO = "http://api.example/api/user/updateUserInfo?"; // 修改用户信息

    public static String WIFI_WITHDRAW = "http://api.example/api/app/withdraw?"; // 提现明细
    public static String WIFI_WITHDRAW_APPLY = "http://api.example/api/app/withdrawApply?";  // 提现金额
    public static String WIFI_BIND_ALIPAY = "http://api.example/api/user/bindAlipay?"; // 绑定支付宝
    public static String WIFI_BIND_WECHAT = "http://api.example/api/user/bindWeixin?"; // 绑定微信
    public static String WIFI_WITHDRAW_APPLY_LIST = "http://api.example/api/app/getWithdrawApplyList?"; // 提现记录列表
    public static String WIFI_FEEDBACK = "http://api.example/api/app/feedback?"; // 反馈

    public static String WIFI_TASKLIST = "http://api.example/api/app/taskList?"; // 任务列表
    public static String WIFI_START_TASK = "http://api.example/api/app/startTask?"; // 开始任务
    public static String WIFI_FINISH_TASK = "http://api.example/api/app/finishTask?"; // 完成任务
    public static String WIFI_RECEIVE_TASK = "http://api.example/api/app/receiveTask?"; // 领取积分

    public static String WIFI_TURNTABLE = "http://api.example/api/task/getTurntable?"; // 获取大转盘信息
    public static String WIFI_TURNTABLEAWARD = "http://api.example/api/task/turntableAward?"; // 大转盘抽奖
    public static String WIFI_TURNTABLEAWARDMUTI = "http://api.example/api/task/turntableAwardMuti?"; // 大转盘抽奖翻倍
    public static String WIFI_TURNTABLEEXTRAAWARD = "http://api.example/api/task/extraAward?"; // 大转盘抽奖额外领取
    public static String WIFI_BUBBLES = "http://api.example/api/app/getBubbles?"; // 获取气泡信息
    /**
     * Unlike most of its neighbours this path has no trailing '?', and init keeps that form. Any
     * query must bring its own separator.
     */
    public static String WIFI_BUBBLESAWARD = "http://api.example/api/app/awardBubbles"; // 领取气泡奖励
    public static String WIFI_DOUBLE_AWARD_BUBBLES = "http://api.example/api/app/doubleAwardBubbles"; // 气泡奖励额外领取
    public static String WIFI_COLLECTAWARD = "http://api.example/api/app/getNetAward"; // 收集领取奖励
    public static String WIFI_UPLOADPIC = "http://api.example/api/tools/uploadPic?";
    public static String WIFI_FEATURE_CONFIG = "http://api.example/api/app/getFeatureConfig?"; // 获取开关和奖励配置

    public static String WIFI_INTERFECE_DOMAIN = "http://api.example/"; // 接口域名
    public static String WIFI_AWARD_TEST_SPEED = "http://api.example/api/app/awardTestSpeed?"; // 信号增强奖励
    public static String WIFI_AWARD_TEST_SPEED_DOUBLE = "http://api.example/api/app/awardTestSpeedDouble?"; // 信号增强额外领取一倍
    public static String WIFI_AWARD_PHONE_SPEEDUP = "http://api.example/api/app/awardPhoneSpeedup?"; // 手机加速奖励
    public static String WIFI_AWARD_PHONE_SPEEDUP_DOUBLE = "http://api.example/api/app/awardPhoneSpeedupDouble?"; // 手机加速额外领取一倍
    public static String WIFI_AWARD_LOWTEMP = "http://api.example/api/app/awardLowTemp?"; // 降温领取奖励
    public static String WIFI_AWARD_LOWTEMP_DOUBLE = "http://api.example/api/app/awardLowTempDouble?"; // 降温额外领取一倍
    public static String WIFI_SIGN_IN = "http://api.example/api/app/signin?"; // 签到
    public static String WIFI_SIGN_IN_MULTI = "http://api.example/api/app/signinMulti?"; // 多倍签到
    public static String WIFI_ISCHECK = "http://api.example/api/app/ischeck?";





    /**
     * Preference keys rather than addresses; getBasicObject reads the values stored under MD_CID,
     * MD_CUID, MD_IMEI and MD_OAID.
     */
    public static final String MD_APPID = "MD_APPID";

    public static final String MD_CID = "MD_CID";

    public static final String MD_CUID = "MD_CUID";

    public static final String MD_IMEI = "MD_IMEI";

    public static final String MD_OAID = "MD_OAID";

    public static final String MD_ENTRY = "MD_ENTRY";

    public static final String MD_TASKID = "MD_TASKID";

    public static final String MD_ORDERNO = "MD_ORDERNO";

    public static final String MD_CHANNEL = "MD_CHANNEL";

    /**
     * Fixed XW endpoints that init does not touch. Each ends in '?', and each builder below
     * appends its query directly.
     */
    public static final String XW_GET_CPL_LIST_URL = "https://h5.17xianwan.com/try/API/try_api_list?";
    public static final String XW_GET_CPL_DOWNLOAD_URL = "https://h5.17xianwan.com/try/API/try_api_adClick?";
    public static final String XW_GET_CPL_DETAIL_URL = "https://h5.17xianwan.com/try/API/try_api_adInfo?";
    public static final String XW_GET_CPL_MYAD_LIST_URL = "https://h5.17xianwan.com/adwall/api/myActionAdList?";
    /**
     * Both values are hashed into every XW keycode. In the shown code the secret goes only into
     * the hash input and never into a query string.
     */
    public static final String XW_APP_ID = "YOUR_XW_APP_ID";
    public static final String XW_APP_SECRET = "YOUR_XW_APP_SECRET";
	
	/**
	 * Rewrites WIFI_INTERFECE_DOMAIN and then every backend endpoint from it, including
	 * FZ_MONITOR. Calling it again with the same resource gives the same values. The XW fields and
	 * the fixed addresses returned by the methods below are not changed.
	 */
	public static void init(Context context){
        PreferencesUtils.getInstance(context).getBoolean(SpConstant.SP_TEST_SERVICE_CUSTOMER, false);

        // The resource value replaces the default domain and must end in '/' for the joins below
        // to give valid paths.
        WIFI_INTERFECE_DOMAIN = context.getResources().getString(R.string.WIFI_HOME_URL);


        WIFI_CHECK_UPDATE = WIFI_INTERFECE_DOMAIN + "api/app/checkVersion?";
        WIFI_USER_REGISTER = WIFI_INTERFECE_DOMAIN + "api/user/register?";
        WIFI_USER_LOGIN = WIFI_INTERFECE_DOMAIN + "api/user/login?";
        WIFI_USER_SHAREURL = WIFI_INTERFECE_DOMAIN + "api/app/shareUrl?";
        WIFI_USER_INFO = WIFI_INTERFECE_DOMAIN + "api/user/userinfo?";
        WIFI_UPDATE_USER_INFO = WIFI_INTERFECE_DOMAIN + "api/user/updateUserInfo?";
        WIFI_WITHDRAW = WIFI_INTERFECE_DOMAIN + "api/app/withdraw?";
        WIFI_WITHDRAW_APPLY = WIFI_INTERFECE_DOMAIN + "api/app/withdrawApply?";
        WIFI_BIND_ALIPAY = WIFI_INTERFECE_DOMAIN + "api/user/bindAlipay?";
        WIFI_BIND_WECHAT = WIFI_INTERFECE_DOMAIN + "api/user/bindWeixin?";
        WIFI_WITHDRAW_APPLY_LIST = WIFI_INTERFECE_DOMAIN + "api/app/getWithdrawApplyList?";
        WIFI_FEEDBACK = WIFI_INTERFECE_DOMAIN + "api/app/feedback?";

        WIFI_TASKLIST = WIFI_INTERFECE_DOMAIN + "api/app/taskList?";
        WIFI_START_TASK = WIFI_INTERFECE_DOMAIN + "api/app/startTask?";
        WIFI_FINISH_TASK = WIFI_INTERFECE_DOMAIN + "api/app/finishTask?";
        WIFI_RECEIVE_TASK = WIFI_INTERFECE_DOMAIN + "api/app/receiveTask?";

        WIFI_TURNTABLE = WIFI_INTERFECE_DOMAIN + "api/task/getTurntable?";
        WIFI_TURNTABLEAWARD = WIFI_INTERFECE_DOMAIN + "api/task/turntableAward?";
        WIFI_TURNTABLEAWARDMUTI = WIFI_INTERFECE_DOMAIN + "api/task/turntableAwardMuti?";
        WIFI_TURNTABLEEXTRAAWARD = WIFI_INTERFECE_DOMAIN + "api/task/extraAward?";
        WIFI_BUBBLES = WIFI_INTERFECE_DOMAIN + "api/app/getBubbles?";
        WIFI_BUBBLESAWARD = WIFI_INTERFECE_DOMAIN + "api/app/awardBubbles";
        WIFI_DOUBLE_AWARD_BUBBLES = WIFI_INTERFECE_DOMAIN + "api/app/doubleAwardBubbles";
        WIFI_COLLECTAWARD = WIFI_INTERFECE_DOMAIN + "api/app/getNetAward";
        WIFI_FEATURE_CONFIG = WIFI_INTERFECE_DOMAIN + "api/app/getFeatureConfig?";
        WIFI_AWARD_TEST_SPEED = WIFI_INTERFECE_DOMAIN + "api/app/awardTestSpeed?";
        WIFI_AWARD_TEST_SPEED_DOUBLE = WIFI_INTERFECE_DOMAIN + "api/app/awardTestSpeedDouble?";
        WIFI_AWARD_PHONE_SPEEDUP = WIFI_INTERFECE_DOMAIN + "api/app/awardPhoneSpeedup?";
        WIFI_AWARD_PHONE_SPEEDUP_DOUBLE = WIFI_INTERFECE_DOMAIN + "api/app/awardPhoneSpeedupDouble?";
        WIFI_AWARD_LOWTEMP = WIFI_INTERFECE_DOMAIN + "api/app/awardLowTemp?";
        WIFI_AWARD_LOWTEMP_DOUBLE = WIFI_INTERFECE_DOMAIN + "api/app/awardLowTempDouble?";
        WIFI_UPLOADPIC = WIFI_INTERFECE_DOMAIN + "api/tools/uploadPic?";
        // Rebuilt on the same domain even though its name lacks the WIFI_ prefix.
        FZ_MONITOR = WIFI_INTERFECE_DOMAIN + "api/app/monitor?";

        WIFI_SIGN_IN = WIFI_INTERFECE_DOMAIN + "api/app/signin?";
        WIFI_SIGN_IN_MULTI = WIFI_INTERFECE_DOMAIN + "api/app/signinMulti?";
        WIFI_ISCHECK = WIFI_INTERFECE_DOMAIN + "api/app/ischeck?";
	}

    /**
     * 获取新版本更新地址
     */
    public static final String getAppNewVersionUrl(Context context) {
        // Builds its own query rather than calling getUserIdChannelAndVersion. The order is
        // channel, version, userId, with no token or imei. For example, channel "c1", versionCode
        // 12 and user "u" give WIFI_CHECK_UPDATE + "channel=c1&version=12&userId=u".
        String channel = context.getResources().getString(R.string.APP_CHANNEL);
        int versionCode = PackageUtils.getVersionCode(context);
        StringBuilder result = new StringBuilder(WIFI_CHECK_UPDATE);
        // The user id comes from MyApplication.instance, not from the passed context, so the
        // application object must already exist.
        result.append("channel=" + channel + "&version=" + versionCode + "&userId=" + MyApplication.instance.getUserId_2());
        MyLog.i(TAG, "getAppNewVersionUrl:" + result.toString());
        return result.toString();
    }


    /**
     * Base endpoint plus the shared query. The log line records only the base endpoint, not the
     * finished URL.
     */
    public static final String getUserInfoUrl() {
        StringBuilder result = new StringBuilder(WIFI_USER_INFO);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getUserInfoUrl:" + WIFI_USER_INFO);
        return result.toString();
    }

    /**
     * Same pattern as getUserInfoUrl, aimed at the share-address endpoint.
     */
    public static final String getShareUrl() {
        StringBuilder result = new StringBuilder(WIFI_USER_SHAREURL);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getShareUrl:" + WIFI_USER_SHAREURL);
        return result.toString();
    }

    /**
     * Same pattern, aimed at the withdraw-detail endpoint; the result reflects init only if init
     * has already run.
     */
    public static final String getWithdrawUrl() {
        StringBuilder result = new StringBuilder(WIFI_WITHDRAW);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getWithdrawUrl:" + WIFI_WITHDRAW);
        return result.toString();
    }

    public static final String getWithdrawApplyListUrl() {
        StringBuilder result = new StringBuilder(WIFI_WITHDRAW_APPLY_LIST);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getWithdrawApplyListUrl:" + WIFI_WITHDRAW_APPLY_LIST);
        return result.toString();
    }


    /**
     * Shared query for most backend getters. It reads everything through MyApplication.instance,
     * so callers need no Context. It has no leading separator and relies on the base ending in
     * '?'. Values are joined without URL encoding, and a null value becomes the text "null"
     * through Java string concatenation.
     */
    private static String getUserIdChannelAndVersion(){

        String channel = MyApplication.instance.getResources().getString(R.string.APP_CHANNEL);
        int versionCode = PackageUtils.getVersionCode(MyApplication.instance);
        // Fixed order: userId, version, channel, token, imei. For example, user 7, versionCode 3,
        // channel "c", token "t" and device "d" give
        // "userId=7&version=3&channel=c&token=t&imei=d".
        String result = "userId=" + MyApplication.instance.getUserId_2() + "&version=" + versionCode + "&channel=" + channel + "&token=" + PreferencesUtils.getInstance(MyApplication.instance).getString(SpConstant.SP_APP_TOKEN) + "&imei=" + DeviceUtil.getDeviceId(MyApplication.instance) ;
        return result;
    }

    /**
     * Task list address: WIFI_TASKLIST followed by the shared user, version, channel, token and
     * imei query.
     */
    public static final String geTaskListUrl() {
        StringBuilder result = new StringBuilder(WIFI_TASKLIST);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "geTaskListUrl:" + WIFI_TASKLIST);
        return result.toString();
    }

    /**
     * Turntable info address, built the same way from WIFI_TURNTABLE.
     */
    public static final String getTurntableInfo() {
        StringBuilder result = new StringBuilder(WIFI_TURNTABLE);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getTurntableInfo:" + WIFI_TURNTABLE);
        return result.toString();
    }

    /**
     * Uses WIFI_BUBBLES, which ends in '?', unlike the bubble award paths.
     */
    public static final String getBubbles() {
        StringBuilder result = new StringBuilder(WIFI_BUBBLES);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getBubbles:" + WIFI_BUBBLES);
        return result.toString();
    }

    /**
     * Feature-config address with the shared query, built from WIFI_FEATURE_CONFIG.
     */
    public static final String getFeatureConfig() {
        StringBuilder result = new StringBuilder(WIFI_FEATURE_CONFIG);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getFeatureConfig:" + WIFI_FEATURE_CONFIG);
        return result.toString();
    }

    /**
     * Targets the plain sign-in endpoint; no getter here builds the WIFI_SIGN_IN_MULTI address.
     */
    public static final String getSignInfo() {
        StringBuilder result = new StringBuilder(WIFI_SIGN_IN);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getSignInfo:" + WIFI_SIGN_IN);
        return result.toString();
    }

    /**
     * Check address: WIFI_ISCHECK followed by the shared query.
     */
    public static final String getCheckInfo() {
        StringBuilder result = new StringBuilder(WIFI_ISCHECK);
        result.append(getUserIdChannelAndVersion());
        MyLog.i(TAG, "getCheckInfo:" + WIFI_ISCHECK);
        return result.toString();
    }

    /**
     * 获取CPL广告列表的接口
     * @param context
     * @param keystr 广告类型
     * @return
     */
    public static final String getXwCplListUrl(Context context, String keystr) {
        // The MD5 input order here is appid, deviceid, oaid, osv, inare, user id, secret. The
        // detail, download and my-ad builders start with inare and place appid after osv instead.
        // Any change to the order or the values changes the digest.
        String deviceid = DeviceUtil.getDeviceId(context);
        String msaoaid = DeviceUtil.getOaid(context);
        // SDK level as a decimal string; API level 33 becomes "33".
        String androidosv = Build.VERSION.SDK_INT+"";
        String xwversion = "2";

        // Used only inside the hash input; the query sends ptype=2 as a separate literal.
        String inare = "2";

        String key = XW_APP_ID + deviceid + msaoaid + androidosv + inare + MyApplication.sUserId + XW_APP_SECRET;
        String keycode = MD5Util.encodeByMD5(key);
        StringBuilder result = new StringBuilder(XW_GET_CPL_LIST_URL);
        // keystr is appended last as adtype without encoding. The user id is sent as appsign, next
        // to the keycode that covers it.
        result.append("ptype=2&androidosv=" + androidosv + "&msaoaid=" + msaoaid + "&appid=" + XW_APP_ID + "&deviceid=" + deviceid + "&appsign=" + MyApplication.sUserId + "&keycode=" + keycode + "&xwversion=" + xwversion + "&adtype=" + keystr);
        MyLog.i(TAG, "getXwCplListUrl:" + result.toString());
        return result.toString();
    }

    /**
     * Same device fields as the list builder, but the hash starts with inare and adds adid between
     * the user id and the secret.
     */
    public static final String getXwCplDetailUrl(Context context, String adid) {
        String deviceid = DeviceUtil.getDeviceId(context);
        String msaoaid = DeviceUtil.getOaid(context);
        String androidosv = Build.VERSION.SDK_INT+"";
        String xwversion = "2";

        String inare = "2";

        // For example, adid "9" gives "2" + deviceid + oaid + osv + appid + userId + "9" + secret
        // as the MD5 input.
        String key = inare + deviceid + msaoaid + androidosv + XW_APP_ID + MyApplication.sUserId + adid + XW_APP_SECRET;
        String keycode = MD5Util.encodeByMD5(key);
        StringBuilder result = new StringBuilder(XW_GET_CPL_DETAIL_URL);
        result.append("ptype=2&androidosv=" + androidosv + "&msaoaid=" + msaoaid + "&appid=" + XW_APP_ID + "&deviceid=" + deviceid + "&appsign=" + MyApplication.sUserId + "&adid=" + adid + "&keycode=" + keycode + "&xwversion=" + xwversion);
        MyLog.i(TAG, "getXwCplDetailUrl:" + result.toString());
        return result.toString();
    }

    /**
     * Uses the same keycode input as the detail builder. Its query adds ctype=1 and
     * action=UserClick and has no xwversion.
     */
    public static final String getXwCplDownloadUrl(Context context, String adid) {
        String deviceid = DeviceUtil.getDeviceId(context);
        String msaoaid = DeviceUtil.getOaid(context);
        String androidosv = Build.VERSION.SDK_INT+"";

        String inare = "2";

        String key = inare + deviceid + msaoaid + androidosv + XW_APP_ID + MyApplication.sUserId + adid + XW_APP_SECRET;
        String keycode = MD5Util.encodeByMD5(key);
        StringBuilder result = new StringBuilder(XW_GET_CPL_DOWNLOAD_URL);
        result.append("ptype=2&androidosv=" + androidosv + "&msaoaid=" + msaoaid + "&appid=" + XW_APP_ID + "&deviceid=" + deviceid + "&appsign=" + MyApplication.sUserId + "&adid=" + adid + "&keycode=" + keycode + "&ctype=1&action=UserClick");
        MyLog.i(TAG, "getXwCplDownloadUrl:" + result.toString());
        return result.toString();
    }

    /**
     * Uses the detail builder's keycode order without adid. xwversion=2 is written inline in the
     * query.
     */
    public static final String getXwMyAdListUrl(Context context) {
        String deviceid = DeviceUtil.getDeviceId(context);
        String msaoaid = DeviceUtil.getOaid(context);
        String androidosv = Build.VERSION.SDK_INT+"";

        String inare = "2";

        String key = inare + deviceid + msaoaid + androidosv + XW_APP_ID + MyApplication.sUserId + XW_APP_SECRET;
        String keycode = MD5Util.encodeByMD5(key);
        StringBuilder result = new StringBuilder(XW_GET_CPL_MYAD_LIST_URL);
        result.append("ptype=2&androidosv=" + androidosv + "&msaoaid=" + msaoaid + "&appid=" + XW_APP_ID + "&deviceid=" + deviceid + "&appsign=" + MyApplication.sUserId + "&keycode=" + keycode + "&xwversion=2");
        MyLog.i(TAG, "getXwMyAdListUrl:" + result.toString());
        return result.toString();
    }

    /**
     * Builds an unsigned query with imei followed by oaid, both taken from DeviceUtil and neither
     * encoded.
     */
    public static String getAdUrl(Context context) {
        String deviceId = DeviceUtil.getDeviceId(context);
        String url = "http://ad.midongtech.com/api/videox/getad?imei="+deviceId;
        String oaid = DeviceUtil.getOaid(context);
        return url + "&oaid=" + oaid;
    }



    /**
     * Reads four stored ids and adds only the non-empty ones. TextUtils.isEmpty is true for both
     * null and "".
     */
    public static JSONObject getBasicObject(Context context){
        String cid = PreferencesUtils.getInstance(context).getString(UrlConstant.MD_CID);
        String cuid = PreferencesUtils.getInstance(context).getString(UrlConstant.MD_CUID);
        String imei = PreferencesUtils.getInstance(context).getString(UrlConstant.MD_IMEI);
        String oaid = PreferencesUtils.getInstance(context).getString(UrlConstant.MD_OAID);
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(cid))
                json.put("cid",cid);
            if (!TextUtils.isEmpty(cuid))
                json.put("cuid",cuid);
            if (!TextUtils.isEmpty(imei))
                json.put("imei",imei);
            if (!TextUtils.isEmpty(oaid))
                json.put("oaid",oaid);
            // Added last and without a condition, so the object is never empty. With no ids stored
            // the result is {"a":"1"}.
            json.put("a","1");
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Per-request metadata: a fresh 16-character requestId on each call, a timestamp in epoch
     * milliseconds, a fixed caller and the given api name. In org.json, putting a null api removes
     * that key instead of storing null.
     */
    public static JSONObject getObj2(String api){
        JSONObject json = new JSONObject();
        try {
            json.put("requestId", randomStringGenerator());
            json.put("timestamp",System.currentTimeMillis());
            json.put("caller","YOUR_CALLER_ID");
            json.put("api",api);

        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }



    /**
     * Builds 16 characters, each picked by SecureRandom.nextInt(62) from a 62-character alphabet,
     * so each position is uniform. Index 0 gives 'a' and index 61 gives '9'. A new SecureRandom is
     * created on every call.
     */
    public static String randomStringGenerator(){
        SecureRandom random = new SecureRandom();
        String alphaNumericString = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++)
            sb.append(alphaNumericString.charAt(random.nextInt(alphaNumericString.length())));
        return sb.toString();
    }

    /**
     * Fixed address that init does not change; it ends in '/'.
     */
    public static String dotBase(){
        return "https://ads-dot.midongtech.com/mdtech-api-ads/api/dot/base/";
    }


    /**
     * 反诈接口请求地址
     * @return
     */
    public static String getAntiNewsUrl(){
        // Fixed address on the same host family as the task-config and task-finish addresses, also
        // ending in '/'.
        return "https://ads.midongtech.com/mdtech-api-ads/api/sdk/doAntiUrl/";
    }

    /**
     * 获取应用任务配置的接口地址
     * @return
     */
    public static String getAppTaskConfig(){
        return "https://ads.midongtech.com/mdtech-api-ads/api/h5/getAppTaskConfig/";
    }

    /**
     * 任务完成上报接口地址
     * @return
     */
    public static String taskFinish(){
        return "https://ads.midongtech.com/mdtech-api-ads/api/task/finish/";
    }

    /**
     * Companion to dotBase on the same host, ending in the bis path instead of base.
     */
    public static String dotBis(){
        return "https://ads-dot.midongtech.com/mdtech-api-ads/api/dot/bis/";
    }

    /**
     * Points at a different host from the other fixed addresses in this class.
     */
    public static String getIpInfo(){
        return "https://ads-test.midongtech.com/mdtech-api-ads/api/h5/getIpInfo/";
    }

}
