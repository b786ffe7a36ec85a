/*
 * Builds request parameters for the app's backend, sends them through HttpUtil (form posts and
 * GETs) or MdHttpsUtil (signed JSON posts), and turns each raw response into typed beans for the
 * caller. Most form posts start from getBasicMap, which reads the channel, version code, device
 * id, MyApplication.sUserId and the saved token. userRegister and userLogin write that id and
 * token back, so later requests carry a user identity only after one of them has succeeded.
 * Handlers parse with CommonResponse or CommonListResponse and treat code "1" as success. JSON
 * calls merge UrlConstant.getBasicObject fields with an endpoint object, and getPostParams signs
 * the result.
 */
package com.sytezo.browser.http;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sytezo.browser.MyApplication;
import com.sytezo.browser.R;
import com.sytezo.browser.bean.BubblesAwardBean;
import com.sytezo.browser.bean.BubblesBean;
import com.sytezo.browser.bean.BubblesDoubleAwardBean;
import com.sytezo.browser.bean.CollectAwardData;
import com.sytezo.browser.bean.CommonListResponse;
import com.sytezo.browser.bean.CommonResponse;
import com.sytezo.browser.bean.FeatureAwardData;
import com.sytezo.browser.bean.FeatureConfigBean;
import com.sytezo.browser.bean.FileUploadData;
import com.sytezo.browser.bean.RegisterData;
import com.sytezo.browser.bean.ShareData;
import com.sytezo.browser.bean.SignInfoBean;
import com.sytezo.browser.bean.SignRewardData;
import com.sytezo.browser.bean.TaskListData;
import com.sytezo.browser.bean.TimeAwardData;
import com.sytezo.browser.bean.UserInfo;
import com.sytezo.browser.bean.UserInfoData;
import com.sytezo.browser.bean.WithdrawalBean;
import com.sytezo.browser.bean.WithdrawalHistoryBean;
import com.sytezo.browser.constant.SpConstant;
import com.sytezo.browser.constant.UrlConstant;
import com.sytezo.browser.mdinterface.IResponseDataListener;
import com.sytezo.browser.mdinterface.IResponseListener;
import com.sytezo.browser.utils.CommonCallBack;
import com.sytezo.browser.utils.DeviceUtil;
import com.sytezo.browser.utils.HttpUtil;
import com.sytezo.browser.utils.MD5Util;
import com.sytezo.browser.utils.MyLog;
import com.sytezo.browser.utils.PackageUtils;
import com.sytezo.browser.utils.PreferencesUtils;
import com.sytezo.browser.utils.rom.CustomOSUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    public static final String TAG = "HttpManager";
    public static Gson mGson = new Gson();

    /**
     * 获取基本Map
     * @param context
     * @return
     */
    public static Map<String, String> getBasicMap(Context context) {
        // A fresh map is built on each call, so callers can add their own endpoint fields without
        // affecting other requests.
        Map<String, String> map = new HashMap<>();
        map.put("channel", context.getResources().getString(R.string.APP_CHANNEL));
        map.put("version", String.valueOf(PackageUtils.getVersionCode(context)));
        map.put("imei", DeviceUtil.getDeviceId(context));
        // The user id and token are read at call time. A request built before a login or register
        // completes carries whatever values were current then.
        map.put("userId", MyApplication.sUserId);
        // The token is read through MyApplication.instance rather than the passed context. It is
        // the value that userRegister and userLogin store after a successful reply.
        map.put("token", PreferencesUtils.getInstance(MyApplication.instance).getString(SpConstant.SP_APP_TOKEN));
        return map;
    }

    /**
     * 注册凤主接口
     *
     * @param context
     */
    public static void userRegister(final Context context, final IResponseListener listener) {

        MyLog.i(TAG, "isRegister:" + MyApplication.isRegister + "  DeviceUtil.getDeviceId(context):" + DeviceUtil.getDeviceId(context));

        // Without a device id there is nothing to register under. The method returns silently, and
        // the listener is never called in that case.
        if (TextUtils.isEmpty(DeviceUtil.getDeviceId(context))) {
            return;
        }

        // The static flag lets registration run at most once while it stays set. A skipped call
        // does not notify the listener. Nothing in this method clears the flag, including onFail,
        // so a failed registration is not retried from here.
        if (MyApplication.isRegister == true) {
            return;
        }

        // The flag is set before the request is sent. A second call made while the first is still
        // in flight therefore returns at the check above.
        MyApplication.isRegister = true;

        String channel = context.getResources().getString(R.string.APP_CHANNEL);  //渠道号
        int version = PackageUtils.getVersionCode(context);
        String imei = DeviceUtil.getDeviceId(context);
        String timestamp = System.currentTimeMillis() + "";
        // The sign source is the plain concatenation of channel, version code, device id,
        // timestamp and a fixed salt, in that order and with no separators. For example, channel
        // "c1" and version 12 start the string with "c112". The server must rebuild exactly this
        // string to check the sign.
        String data = channel + version + imei + timestamp + "YOUR_SIGN_SALT";
        // The MD5 digest of that string is sent together with the timestamp it was built from.
        // Changing the field order or the salt here breaks verification on the server.
        String sign = MD5Util.encodeByMD5(data);
        Map<String, String> map = getBasicMap(context);
        // noticeId carries the device token saved in preferences, and registration adds the
        // device's IP address as well.
        map.put("noticeId", PreferencesUtils.getInstance(context).getString(SpConstant.SP_UMENG_DEVICE_TOKEN));
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("ip", DeviceUtil.getIp(context));

        MyLog.i(TAG, "userRegister map:" + map);

        HttpUtil.post(UrlConstant.WIFI_USER_REGISTER, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i("HttpManager2", "FZ_USER_REGISTER response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // The data part is parsed as RegisterData. The cast below relies on fromJson
                    // having built the data as that type.
                    CommonResponse commonResponse = CommonResponse.fromJson(response, RegisterData.class);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        Object data = commonResponse.getData();
                        if (data != null) {
                            RegisterData registerData = (RegisterData)data;
                            UserInfo userInfo = registerData.getUserinfo();
                            if (userInfo != null) {
                                // The user is stored in three places: the static sUserInfo and
                                // sUserId, and the preferences entry. getBasicMap reads the id
                                // from MyApplication on every later request.
                                MyApplication.sUserInfo = userInfo;
                                MyApplication.sUserId = userInfo.getId() + "";
                                PreferencesUtils.getInstance(MyApplication.instance).putData(SpConstant.SP_USER_INFO, userInfo);
                                // The token is only overwritten when the reply carries a non-empty
                                // one, so an empty token leaves the saved one in place.
                                if (!TextUtils.isEmpty(userInfo.getToken())) {
                                    PreferencesUtils.getInstance(MyApplication.instance).putString(SpConstant.SP_APP_TOKEN,userInfo.getToken());
                                }
                            }
                            // newUserGold is set only when the reply has code "1" and non-null
                            // data.
                            MyApplication.newUserGold = registerData.getGold();
                            getConfigInfo();
                        }
                    }
                }
                // The listener receives the raw response even when the code is not "1". Here
                // onSuccess means the request returned, not that registration succeeded, so
                // callers must check the body themselves.
                if (listener != null) {
                    listener.onSuccess(response);
                }
                // The profile is refreshed after every returned response, whatever its code.
                getUserInfo(null);
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "FZ_USER_REGISTER onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void getConfigInfo() {
    }

    /**
     * 更新用户信息
     *
     * @param iResponseListener
     */
    public static void updateUserInfo(String avatarUrl, String nickName, String sex, String birthday,
                                      String province, String city, String area, String mobile, String realName,
                                      final IResponseListener iResponseListener) {

        MyLog.i(TAG, "avatarUrl:" + avatarUrl);

        // Each argument is put into the map exactly as given, including null values, which a
        // HashMap accepts.
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("avatar", avatarUrl);
        map.put("nickname", nickName);
        map.put("gender", sex);
        map.put("birthday", birthday);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("mobile", mobile);
        map.put("realName", realName);
        map.put("noticeId", PreferencesUtils.getInstance(MyApplication.instance).getString(SpConstant.SP_UMENG_DEVICE_TOKEN));

        MyLog.i(TAG, "userRegister map:" + map);

        HttpUtil.post(UrlConstant.WIFI_UPDATE_USER_INFO, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "updateUserInfo response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // Only the response code matters here. The parsed UserInfo data is not used or
                    // stored, so MyApplication.sUserInfo keeps its old value until getUserInfo
                    // runs.
                    CommonResponse commonResponse = CommonResponse.fromJson(response, UserInfo.class);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        if (iResponseListener != null) {
                            // The caller gets fixed Chinese text rather than the server message,
                            // and the early return keeps the failure call below from also running.
                            iResponseListener.onSuccess("更新成功");
                        }
                        return;
                    }
                }
                // An empty response, an unparsable one, or a code other than "1" all end here with
                // fixed failure text. A transport failure instead passes the raw response through
                // onFail.
                if (iResponseListener != null) {
                    iResponseListener.onFail("更新失败");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "updateUserInfo onFail:" + response);
                if (iResponseListener != null) {
                    iResponseListener.onFail(response);
                }
            }
        });
    }

    public static void userDevice(Context context, String token) {
    }

    public static void userLogin(final Context context, final IResponseListener listener) {
        // The sign is built the same way as in userRegister: channel, version code, device id,
        // timestamp and salt concatenated, then hashed with MD5.
        String channel = context.getResources().getString(R.string.APP_CHANNEL);  //渠道号
        int version = PackageUtils.getVersionCode(context);
        String imei = DeviceUtil.getDeviceId(context);
        String timestamp = System.currentTimeMillis() + "";
        String data = channel + version + imei + timestamp + "YOUR_SIGN_SALT";
        String sign = MD5Util.encodeByMD5(data);

        // Unlike registration, login sends no ip field. It carries the stored token and user id
        // from getBasicMap.
        Map<String, String> map = getBasicMap(context);
        map.put("timestamp", timestamp);

        map.put("noticeId", PreferencesUtils.getInstance(context).getString(SpConstant.SP_UMENG_DEVICE_TOKEN));
        map.put("sign", sign);

        HttpUtil.post(UrlConstant.WIFI_USER_LOGIN, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CommonResponse commonResponse = CommonResponse.fromJson(response, UserInfoData.class);
                    MyLog.i(TAG, "commonResponse:" + commonResponse);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        Object data = commonResponse.getData();
                        MyLog.i(TAG, "userInfoData:" + data);
                        if (data != null) {
                            UserInfoData userInfoData = (UserInfoData) data;
                            UserInfo userInfo = userInfoData.getUserinfo();
                            MyLog.i(TAG, "userInfo:" + userInfo);
                            // The id and token are updated, but sUserInfo is left for getUserInfo
                            // to fill in.
                            if (userInfo != null) {
                                MyApplication.sUserId = userInfo.getId() + "";
                                PreferencesUtils.getInstance(MyApplication.instance).putData(SpConstant.SP_USER_INFO, userInfo);
                                if (!TextUtils.isEmpty(userInfo.getToken())) {
                                    PreferencesUtils.getInstance(MyApplication.instance).putString(SpConstant.SP_APP_TOKEN,userInfo.getToken());
                                }
                            }
                        }
                        getConfigInfo();
                    } else {
                        // Any parsed reply whose code is not "1", or a reply that cannot be
                        // parsed, falls back to registration. That fallback itself returns early
                        // if isRegister is already set. An empty response takes neither branch.
                        userRegister(context, null);
                    }
                }
                // The listener gets the raw response in every onSuccess case, including the one
                // where a fallback registration was just started.
                if (listener != null) {
                    listener.onSuccess(response);
                }
                // The profile refresh runs in parallel with any fallback registration, so it may
                // use the user id that was current before registration replies.
                getUserInfo(null);
            }

            @Override
            public void onFail(String response) {
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void bindWeChat(String unionId, String openId, String nickName, String headImgUrl, String phoneNum) {
        // This request builds its own map instead of using getBasicMap. It takes the user id from
        // getUserId_2 and sends no device id or token.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.instance.getUserId_2());
        map.put("unionId", unionId);
        map.put("openId", openId);
        map.put("nickName", nickName);
        map.put("headImgurl", headImgUrl);
        map.put("phoneNum", phoneNum);
        map.put("channel", MyApplication.instance.getResources().getString(R.string.APP_CHANNEL)); // CHANNEL
        map.put("version", PackageUtils.getVersionCode(MyApplication.instance) + "");
        HttpUtil.post(UrlConstant.WIFI_BIND_WECHAT, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "bindWeChat onSuccess:" + response);
                // The profile is refreshed on any returned response, whatever its code, and there
                // is no caller listener to notify.
                getUserInfo(null);
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "bindWeChat onFail:" + response);
            }
        });
    }


    public static void bindAlipay(String alipay, String alipayName, IResponseListener iResponseListener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("alipayAcount", alipay);
        map.put("alipayName", alipayName);
        // The caller's listener is handed straight to HttpUtil, so it sees the raw response with
        // no code check.
        HttpUtil.post(UrlConstant.WIFI_BIND_ALIPAY, map, iResponseListener);
    }


    public static void feedback(String content, String phone, IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("content", content);
        map.put("contact", phone);

        MyLog.i(TAG, "feedback map:" + map);

        // As with the binding call above, the caller's listener receives the raw response and must
        // interpret the code itself.
        HttpUtil.post(UrlConstant.WIFI_FEEDBACK, map, listener);
    }

    public static void getUserInfo(final IResponseListener iResponseListener) {
        HttpUtil.getAsyn(UrlConstant.getUserInfoUrl(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getUserInfoUrl onSuccess:" + response);
                if (!TextUtils.isEmpty(response)) {
                    CommonResponse commonResponse = CommonResponse.fromJson(response, UserInfo.class);
                    // A success code with no data keeps the stored user info.
                    if (commonResponse != null && "1".equals(commonResponse.getCode()) && commonResponse.getData() != null) {
                        Object data = commonResponse.getData();
                        UserInfo userInfo = (UserInfo) data;
                        PreferencesUtils.getInstance(MyApplication.instance).putData(SpConstant.SP_USER_INFO, userInfo);
                        MyApplication.sUserInfo = userInfo;
                    }
                }
                if (iResponseListener != null) {
                    // Every returned response produces onSuccess with an empty string. Callers
                    // should read MyApplication.sUserInfo rather than the argument to see the
                    // profile.
                    iResponseListener.onSuccess("");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "getUserInfoUrl onFail:" + response);
                if (iResponseListener != null) {
                    iResponseListener.onFail(response);
                }
            }
        });
    }

    public static void getShareInfo(final IResponseDataListener<ShareData> iResponseListener) {
        HttpUtil.getAsyn(UrlConstant.getShareUrl(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getShareInfo onSuccess:" + response);
                // shareData stays null unless the response is non-empty, parses, and has code "1".
                ShareData shareData = null;
                if (!TextUtils.isEmpty(response)) {
                    CommonResponse commonResponse = CommonResponse.fromJson(response, ShareData.class);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        Object data = commonResponse.getData();
                        shareData = (ShareData) data;
                    }
                }
                // When parsing fails or the code is not "1", the caller is told it failed.
                if (iResponseListener != null && shareData != null) {
                    iResponseListener.onSuccess(shareData);
                } else if (iResponseListener != null) {
                    iResponseListener.onFail("");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "getUserInfoUrl onFail:" + response);
                if (iResponseListener != null) {
                    iResponseListener.onFail(response);
                }
            }
        });
    }

    public static void getwithdrawConfig(final IResponseDataListener<List<WithdrawalBean>> iResponseDataListener) {
        HttpUtil.getAsyn(UrlConstant.getWithdrawUrl(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getwithdrawConfig onSuccess :" + response);
                // The list stays null unless the reply has code "1". It may also be null if the
                // data field is absent.
                List<WithdrawalBean> list = null;
                if (!TextUtils.isEmpty(response)) {
                    CommonListResponse commonListResponse = CommonListResponse.fromJson(response, WithdrawalBean.class);
                    if (commonListResponse != null && "1".equals(commonListResponse.getCode())) {
                        list = commonListResponse.getData();
                    }
                }
                // A bad or failed reply still arrives as onSuccess(null), so callers must
                // null-check. onFail is only used for transport failures.
                if (iResponseDataListener != null) {
                    iResponseDataListener.onSuccess(list);
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "getwithdrawConfig onFail :" + response);
                if (iResponseDataListener != null) {
                    iResponseDataListener.onFail(response);
                }
            }
        });
    }

    public static void withdrawApply(String configId, double amount, int withdrawType, String realName, final IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("configId", configId);
        // The double is turned into text with Java's default conversion. For example, 0.3 becomes
        // "0.3", and 10 becomes "10.0".
        map.put("amount", amount + "");
        map.put("withdrawType", withdrawType + "");
        map.put("realName", realName);

        HttpUtil.post(UrlConstant.WIFI_WITHDRAW_APPLY, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "withdrawApply onSuccess:" + response);
                // No empty check comes first, so the else branch below covers a null parse result
                // by passing an empty message.
                CommonResponse commonResponse = CommonResponse.fromJson(response, String.class);
                if (listener != null) {
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        String message = commonResponse.getMessage();
                        // On success the caller receives the server's message text, not a data
                        // object.
                        listener.onSuccess(message);
                    } else {
                        listener.onFail(commonResponse != null ? commonResponse.getMessage() : "");
                    }
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "withdrawApply onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void getwithdrawApplyList(final IResponseDataListener dataListener) {
        HttpUtil.getAsyn(UrlConstant.getWithdrawApplyListUrl(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getwithdrawApplyList:" + response);
                // The list stays null unless the reply has code "1". Because the listener is raw,
                // the list is passed through an unchecked call.
                List<WithdrawalHistoryBean> list = null;
                if (!TextUtils.isEmpty(response)) {
                    CommonListResponse commonListResponse = CommonListResponse.fromJson(response, WithdrawalHistoryBean.class);
                    if (commonListResponse != null && "1".equals(commonListResponse.getCode())) {
                        list = commonListResponse.getData();
                    }
                }
                if (dataListener != null) {
                    // As with the withdrawal config, a bad reply arrives as onSuccess(null).
                    dataListener.onSuccess(list);
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "getwithdrawApplyList onFail:" + response);
                if (dataListener != null) {
                    dataListener.onFail(response);
                }
            }
        });
    }

    public static void monitor(String adid, String position, String adStyle, String tag) {
        MyLog.i(TAG, "monitor adid:" + adid + "   position:" + position + "   adStyle:" + adStyle + "   remark:" + tag);
        Map<String, String> map = getBasicMap(MyApplication.instance);
        // The fixed bigtype and type values mark this as an ad report. adMonitor posts to the same
        // FZ_MONITOR endpoint but sends adtype where this method sends remark.
        map.put("bigtype", "ad");
        map.put("type", "report");
        map.put("remark", tag);
        map.put("adid", adid);
        map.put("posId", position);
        map.put("style", adStyle);
        // This is fire-and-forget: both outcomes are only logged.
        HttpUtil.post(UrlConstant.FZ_MONITOR, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "monitor onSuccess:" + response);
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "monitor onFail:" + response);
            }
        });
    }
    public static void getTaskList(final Context context, final IResponseDataListener<TaskListData> listener) {
        HttpUtil.getAsyn(UrlConstant.geTaskListUrl(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getTaskList onSuccess:" + response);
                // taskListData stays null unless the reply has code "1" and carries data.
                // onSuccess then receives null, while onFail is kept for transport failures.
                TaskListData taskListData = null;
                if (!TextUtils.isEmpty(response)) {
                    CommonResponse commonResponse = CommonResponse.fromJson(response, TaskListData.class);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        Object data = commonResponse.getData();
                        if (data != null) {
                            taskListData = (TaskListData) data;
                        }
                    }
                }
                if (listener != null) {
                    listener.onSuccess(taskListData);
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "getTaskList:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static final void startTask(int taskType, IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        // The int is sent in decimal under the key "taskId"; for example, 3 becomes "3". The
        // start, finish and receive calls differ only in their URL.
        map.put("taskId", String.valueOf(taskType));
        HttpUtil.post(UrlConstant.WIFI_START_TASK, map, listener);
    }

    public static final void finishTask(int taskType, IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("taskId", String.valueOf(taskType));
        // The caller's listener gets the raw response for all three task calls, with no code check
        // here.
        HttpUtil.post(UrlConstant.WIFI_FINISH_TASK, map, listener);
    }

    public static final void receiveTask(int taskType, IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("taskId", String.valueOf(taskType));
        HttpUtil.post(UrlConstant.WIFI_RECEIVE_TASK, map, listener);
    }

    /**
     * 监控接口
     * @param taskType
     * @param taskFinishStatus
     * @param listener
     */
    public static final void turntableMonitor(int taskType, String taskFinishStatus, IResponseListener listener) {
    }

    public static final void getTurntableAward(IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        // Only the basic fields are sent, and the raw response goes to the caller.
        HttpUtil.post(UrlConstant.WIFI_TURNTABLEAWARD, map, listener);
    }

    public static final void getTurntableAwardMulti(String awardSign, int multiNum, IResponseListener listener) {
        // This request builds its own map, without the device id or token from getBasicMap. The
        // user id comes from getUserId_2.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.instance.getUserId_2());
        map.put("channel", MyApplication.instance.getResources().getString(R.string.APP_CHANNEL));
        map.put("version", PackageUtils.getVersionCode(MyApplication.instance) + "");
        // awardSign is sent as "awardId" and multiNum as "rate"; for example, a multiplier of 2 is
        // sent as "2".
        map.put("awardId", awardSign);
        map.put("rate", multiNum + "");
        HttpUtil.post(UrlConstant.WIFI_TURNTABLEAWARDMUTI, map, listener);
    }

    public static final void getTurntableExtraAward(int lotteryType, IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        // The int argument is sent as decimal text under "extraNum".
        map.put("extraNum", lotteryType+"");
        HttpUtil.post(UrlConstant.WIFI_TURNTABLEEXTRAAWARD, map, listener);
    }

    public static final void receiveTimeAwardUrl(String lotteryType, IResponseListener listener) {
    }

    public static final void adMonitor(String adStyle, String adType, String adid, String posId) {
        MyLog.i(TAG, "monitor adid:" + adid + "   adtype:" + adType + "   adStyle:" + adStyle + "   posId:" + posId);
        // The report carries the basic fields plus the ad id, ad type, style and position. The
        // request runs whatever the ad type or style is.
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("bigtype", "ad");
        map.put("type", "report");
        map.put("adid", adid);
        map.put("adtype", adType);
        map.put("style", adStyle);
        map.put("posId", posId);
        HttpUtil.post(UrlConstant.FZ_MONITOR, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "monitor onSuccess:" + response);
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "monitor onFail:" + response);
            }
        });

        if ("1".equals(adType)) {
            if ("1".equals(adStyle)) {
            }
            else if ("2".equals(adStyle)) {
            }
            else if ("4".equals(adStyle)) {
            }
            else if ("5".equals(adStyle)) {
            }
        }
    }
    public static void getTimeAward(final IResponseDataListener<TimeAwardData> listener) {
    }

    public static void getSignInfo(final IResponseDataListener<SignInfoBean> listener) {
        HttpUtil.getAsyn(UrlConstant.getSignInfo(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getSignInfo onSuccess:" + response);
                // signInfoBean stays null unless the reply has code "1" and carries data.
                SignInfoBean signInfoBean = null;
                if (!TextUtils.isEmpty(response)) {
                    CommonResponse commonResponse = CommonResponse.fromJson(response, SignInfoBean.class);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        Object data = commonResponse.getData();
                        if (data != null) {
                            signInfoBean = (SignInfoBean) data;
                        }
                    }
                }
                if (listener != null) {
                    // A bad reply reaches the caller as onSuccess(null). onFail is used only when
                    // the request itself fails.
                    listener.onSuccess(signInfoBean);
                }
            }

            @Override
            public void onFail(String response) {
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void signInMulti(int multi, final IResponseDataListener<SignRewardData> listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        // The int flag is sent as decimal text under "isMulti".
        map.put("isMulti", multi+"");
        HttpUtil.post(UrlConstant.WIFI_SIGN_IN_MULTI, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "signInMulti onSuccess:" + response);
                CommonResponse commonResponse = CommonResponse.fromJson(response, SignRewardData.class);
                if (listener != null) {
                    // An empty or unparseable answer is a failure with no message.
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        // On code "1" the data is cast to SignRewardData. It can be null if the
                        // reply had no data field.
                        listener.onSuccess((SignRewardData)commonResponse.getData());
                    } else {
                        listener.onFail(commonResponse != null ? commonResponse.getMessage() : "");
                    }
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "signInMulti onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void getBubbles(final IResponseDataListener<List<BubblesBean>> listener) {
        HttpUtil.getAsyn(UrlConstant.getBubbles(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getBubbles onSuccess:" + response);
                // The list stays null unless the reply has code "1". Callers receive it through
                // onSuccess either way.
                List<BubblesBean> bubblesBeans = null;
                if (!TextUtils.isEmpty(response)) {
                    CommonListResponse commonListResponse = CommonListResponse.fromJson(response, BubblesBean.class);
                    if (commonListResponse != null && "1".equals(commonListResponse.getCode())) {
                        bubblesBeans = commonListResponse.getData();
                    }
                }
                if (listener != null) {
                    listener.onSuccess(bubblesBeans);
                }
            }

            @Override
            public void onFail(String response) {
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void getFeatureConfig(final IResponseDataListener<List<FeatureConfigBean>> listener) {
        HttpUtil.getAsyn(UrlConstant.getFeatureConfig(), new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "getFeatureConfig onSuccess:" + response);
                // The same null-on-bad-reply rule applies as for the bubbles list: onSuccess may
                // carry null.
                List<FeatureConfigBean> featureConfigBeans = null;
                if (!TextUtils.isEmpty(response)) {
                    CommonListResponse commonListResponse = CommonListResponse.fromJson(response, FeatureConfigBean.class);
                    if (commonListResponse != null && "1".equals(commonListResponse.getCode())) {
                        featureConfigBeans = commonListResponse.getData();
                    }
                }
                if (listener != null) {
                    listener.onSuccess(featureConfigBeans);
                }
            }

            @Override
            public void onFail(String response) {
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void bubblesaward(String id, int gold, final IResponseDataListener<BubblesAwardBean> listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("bubblesId", id);
        // The gold amount is sent as decimal text next to the bubble id.
        map.put("gold", gold+"");
        HttpUtil.post(UrlConstant.WIFI_BUBBLESAWARD, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "bubblesaward onSuccess:" + response);
                // With no listener the reply is only logged, and nothing else happens.
                if (listener != null) {
                    if (!TextUtils.isEmpty(response)) {
                        CommonResponse commonResponse = CommonResponse.fromJson(response, BubblesAwardBean.class);
                        if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                            // On code "1" the caller gets the cast data, which is null if the
                            // reply had none. The return skips the failure call below.
                            listener.onSuccess((BubblesAwardBean) commonResponse.getData());
                            return;
                        }
                    }
                    // An empty response, an unparsable one, or any other code fails with an empty
                    // message, dropping any server message.
                    listener.onFail("");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "bubblesaward onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void bubblesDoubleAward(String bubblesId, String id, int gold, final IResponseDataListener<BubblesDoubleAwardBean> listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        // bubblesId and id go under different keys: the second becomes "awardId", with gold as
        // decimal text.
        map.put("bubblesId", bubblesId);
        map.put("gold", gold+"");
        map.put("awardId", id);
        HttpUtil.post(UrlConstant.WIFI_DOUBLE_AWARD_BUBBLES, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "bubblesDoubleAward onSuccess:" + response);
                if (listener != null) {
                    if (!TextUtils.isEmpty(response)) {
                        CommonResponse commonResponse = CommonResponse.fromJson(response, BubblesDoubleAwardBean.class);
                        if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                            listener.onSuccess((BubblesDoubleAwardBean) commonResponse.getData());
                            return;
                        }
                    }
                    // As in bubblesaward, every non-success reply fails with an empty message.
                    listener.onFail("");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "bubblesDoubleAward onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void awardFeature(int feature, String id, String gold, final IResponseDataListener<FeatureAwardData> listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("featureId", id);
        map.put("gold", gold);
        // The URL defaults to the speed-test endpoint. feature 1 picks phone speed-up and 2 picks
        // low temperature, so any other value, such as 0 or 3, posts to the speed-test endpoint.
        String url = UrlConstant.WIFI_AWARD_TEST_SPEED;
        if (feature == 1) {
            url = UrlConstant.WIFI_AWARD_PHONE_SPEEDUP;
        } else if (feature == 2) {
            url = UrlConstant.WIFI_AWARD_LOWTEMP;
        }
        HttpUtil.post(url, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "awardTestSpeed onSuccess:" + response);
                // The listener is checked together with the response, so an empty response falls
                // through to the failure call below.
                if (listener != null && !TextUtils.isEmpty(response)) {
                    CommonResponse commonResponse = CommonResponse.fromJson(response, FeatureAwardData.class);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        listener.onSuccess((FeatureAwardData) commonResponse.getData());
                        return;
                    }
                }
                if (listener != null) {
                    listener.onFail("");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "awardTestSpeed onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void awardFeatureDouble(int feature, String featureId, int awardId, final IResponseDataListener<FeatureAwardData> listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("featureId", featureId);
        // The int awardId is sent as decimal text.
        map.put("awardId", awardId+"");
        // feature selects among the three "double" endpoints with the same mapping as
        // awardFeature. Values other than 1 and 2 go to the speed-test one.
        String url = UrlConstant.WIFI_AWARD_TEST_SPEED_DOUBLE;
        if (feature == 1) {
            url = UrlConstant.WIFI_AWARD_PHONE_SPEEDUP_DOUBLE;
        } else if (feature == 2) {
            url = UrlConstant.WIFI_AWARD_LOWTEMP_DOUBLE;
        }
        HttpUtil.post(url, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "awardTestSpeedDouble onSuccess:" + response);
                if (listener != null && !TextUtils.isEmpty(response)) {
                    CommonResponse commonResponse = CommonResponse.fromJson(response, FeatureAwardData.class);
                    if (commonResponse != null && "1".equals(commonResponse.getCode())) {
                        listener.onSuccess((FeatureAwardData) commonResponse.getData());
                        return;
                    }
                }
                if (listener != null) {
                    listener.onFail("");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "awardTestSpeedDouble onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void collectaward(String gold, final IResponseListener listener) {
        Map<String, String> map = getBasicMap(MyApplication.instance);
        map.put("gold", gold);
        HttpUtil.post(UrlConstant.WIFI_COLLECTAWARD, map, new IResponseListener() {
            @Override
            public void onSuccess(String response) {
                MyLog.i(TAG, "collectaward onSuccess:" + response);
                if (listener != null) {
                    if (!TextUtils.isEmpty(response)) {
                        CommonResponse commonResponse = CommonResponse.fromJson(response, CollectAwardData.class);
                        // Success needs both code "1" and non-null data, because getGold is called
                        // on the data.
                        if (commonResponse != null && "1".equals(commonResponse.getCode()) && commonResponse.getData() != null) {
                            CollectAwardData collectAwardData = (CollectAwardData) commonResponse.getData();
                            // The caller receives only the gold value from the reply, not the
                            // whole data object.
                            listener.onSuccess(collectAwardData.getGold());
                            return;
                        } else if (commonResponse != null) {
                            listener.onFail(commonResponse.getMessage());
                            return;
                        }
                    }
                    // This is reached only for an empty or unparsable response, and the failure
                    // message is then empty.
                    listener.onFail("");
                }
            }

            @Override
            public void onFail(String response) {
                MyLog.i(TAG, "collectaward onFail:" + response);
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void uploadHead(Context context, final IResponseListener listener) {
        // The file is read from a fixed location: a "head" file in a "wifi" folder at the root of
        // external storage. It must already be written there before this call.
        File dir = new File(Environment.getExternalStorageDirectory(), "wifi");
        File file = new File(dir, "head");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("file", file);

        String key = "YOUR_UPLOAD_KEY";
        // The sign is the MD5 of the fixed key followed by the file name. Since the name is always
        // "head", the sign is the same on every call.
        String signName = key + file.getName();
        String sign = MD5Util.encodeByMD5(signName);
        stringObjectMap.put("sign", sign);
        // The File object is placed in the parameter map and also passed separately, together with
        // its sign.
        HttpUtil.post_file(context, UrlConstant.WIFI_UPLOADPIC, stringObjectMap, file, new IResponseDataListener<String>() {
            @Override
            public void onSuccess(String response) {
                // With no listener the reply is not parsed at all.
                if (listener == null) {
                    return;
                }
                CommonResponse commonResponse = CommonResponse.fromJson(response, FileUploadData.class);
                if (commonResponse != null && "1".equals(commonResponse.getCode()) && commonResponse.getData() != null) {
                    FileUploadData fileUploadData = (FileUploadData) commonResponse.getData();
                    // On code "1" with data, the caller gets the uploaded file name reported by
                    // the server.
                    listener.onSuccess(fileUploadData.getFilename());
                } else {
                    // Any other outcome, including an unparsable reply, fails with fixed Chinese
                    // text.
                    listener.onFail("上传失败");
                }
            }

            @Override
            public void onFail(String response) {
                if (listener != null) {
                    listener.onFail(response);
                }
            }
        });
    }

    public static void getAppTaskConfig(Context activity, String config, String entry, String groupId, String usePage, CommonCallBack mcallBack){

        try {
            // The arguments are stored by position, not by name: config goes in appId, entry in
            // channel, groupId in taskConfigId and usePage in ccid, while the usePage key is fixed
            // at 0.
            JSONObject object = UrlConstant.getBasicObject(activity);
            object.put("appId",config);
            object.put("channel",entry);
            object.put("taskConfigId",groupId);
            object.put("type",1);
            object.put("usePage",0);
            object.put("ccid",usePage);
            // The endpoint path given to getObj2 builds the base object that getPostParams signs
            // and nests these fields under.
            JSONObject body = getPostParams(object, UrlConstant.getObj2("api/h5/getAppTaskConfig"));
            Log.e("hyw","body.toString():"+body.toString());
            MdHttpsUtil.httpPostJson(UrlConstant.getAppTaskConfig(), body.toString(),"",mcallBack);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void taskFinish(Context activity,String entry, String orderNo, String taskId, CommonCallBack mcallBack){

        try {
            JSONObject object = UrlConstant.getBasicObject(activity);
            object.put("entry",entry);
            object.put("orderNo",orderNo);
            object.put("taskId",taskId);
            // The entry, order number and task id are merged with the basic device fields and
            // signed against the "api/task/finish" base object.
            JSONObject body = getPostParams(object, UrlConstant.getObj2("api/task/finish"));
            Log.e("hyw","body.toString():"+body.toString());
            MdHttpsUtil.httpPostJson(UrlConstant.taskFinish(), body.toString(),"",mcallBack);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void getIpInfo(Context activity,CommonCallBack mcallBack){
        try {
            Log.e("hyw","getIpInfo():");
            // Only the basic device object is sent, signed against the base object for this path.
            JSONObject body = getPostParams(UrlConstant.getBasicObject(activity), UrlConstant.getObj2("api/h5/getIpInfo"));
            Log.e("hyw","body.toString():"+body.toString());
            MdHttpsUtil.httpPostJson(UrlConstant.getIpInfo(), body.toString(),"",mcallBack);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void postAntiNews(final Context activity, String url,String entry,CommonCallBack commonCallBack){


        try {
            JSONObject object = UrlConstant.getBasicObject(activity);
            object.put("url",url);
            object.put("title",entry);
            // previousUrl and taskUrl are always sent as empty strings, and title carries the
            // entry argument.
            object.put("previousUrl","");
            object.put("taskUrl","");
            JSONObject body = getPostParams(object, UrlConstant.getObj2("api/sdk/doAntiUrl"));

            // The wrapper logs a non-empty reply and then forwards both outcomes unchanged.
            MdHttpsUtil.httpPostJson(UrlConstant.getAntiNewsUrl(), body.toString(),"", new CommonCallBack() {
                @Override
                public void onSuccess(String response) {

                    if(!TextUtils.isEmpty(response)){
                        Log.e("hyw","getAntiNewsUrl response:"+response);
                    }

                    // commonCallBack is called without a null check, so callers must pass a
                    // non-null one.
                    commonCallBack.onSuccess(response);

                }

                @Override
                public void onFailure(String response) {

                    commonCallBack.onFailure(response);

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void dotBase(final Context context,final CommonCallBack commonCallBack){
        try {
            JSONObject basicObject = UrlConstant.getBasicObject(context);
            JSONObject dotBaseObject = new JSONObject();

            // A single random string serves as both rid and sid, in the body and in extraObject,
            // so the two stay consistent.
            String randomString = UrlConstant.randomStringGenerator();

            // getInt and the getString calls below throw JSONException if the basic object lacks
            // the key or holds the wrong type. The catch at the end then swallows it, and nothing
            // is sent.
            dotBaseObject.put("cid", basicObject.getInt("cid"));
            dotBaseObject.put("rid",randomString);
            dotBaseObject.put("sid",randomString);
            dotBaseObject.put("scene","sdk");

            JSONObject sdkObject = new JSONObject();
            // The sdk block always reports the same fixed name and version.
            sdkObject.put("name", "mddatasdk");
            sdkObject.put("version", "0");

            dotBaseObject.put("sdk",sdkObject);


            JSONObject deviceObject = new JSONObject();

            deviceObject.put("androidId", DeviceUtil.getAndrId(context));
            deviceObject.put("connectionType", DeviceUtil.getNetWorkTypeInteger(context));
            deviceObject.put("brand", DeviceUtil.getBrand());
            deviceObject.put("mac", DeviceUtil.getMacAddress(context));
            deviceObject.put("model", android.os.Build.MODEL);
            // os and osv come from CustomOSUtils, keyed by the device brand.
            deviceObject.put("os", CustomOSUtils.getCustomOS(android.os.Build.BRAND));
            deviceObject.put("osv", CustomOSUtils.getCustomOSVersion(android.os.Build.BRAND));
            deviceObject.put("ua", DeviceUtil.getUserAgent(context));
            // uamd5 is the MD5 of the user agent, which is read a second time for this.
            deviceObject.put("uamd5", MD5Util.encodeByMD5(DeviceUtil.getUserAgent(context)));
            deviceObject.put("imei", basicObject.getString("imei"));
            deviceObject.put("oaid", basicObject.getString("oaid"));

            dotBaseObject.put("device",deviceObject);

            JSONObject userInfoObject = new JSONObject();
            userInfoObject.put("cuid",basicObject.getString("cuid"));

            dotBaseObject.put("userInfo",userInfoObject);

            // The event object is signed and nested under "param" in the base object for
            // "api/dot/base".
            JSONObject body = getPostParams(dotBaseObject, UrlConstant.getObj2("api/dot/base"));

            JSONObject extraObject = new JSONObject();
            extraObject.put("sid",randomString);
            extraObject.put("rid",randomString);
            // The body reports scene "sdk", while this extra object sends scene "app".
            extraObject.put("scene","app");


            // Both outcomes are only logged, and the commonCallBack argument is not called.
            MdHttpsUtil.httpPostJson2(UrlConstant.dotBase(), body.toString(),extraObject, new CommonCallBack() {
                @Override
                public void onSuccess(String response) {
                    Log.e("HttpManager", "dotBase onSuccess: " + response);
                }

                @Override
                public void onFailure(String response) {
                    Log.e("HttpManager", "dotBase onFailure: " + response);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void dotBis(final Context context,String eventId,String field1,String field2){
        try {
            JSONObject basicObject = UrlConstant.getBasicObject(context);
            JSONObject dotBaseObject = new JSONObject();
            String randomString = UrlConstant.randomStringGenerator();
            dotBaseObject.put("cid", basicObject.getInt("cid"));
            dotBaseObject.put("rid",randomString);
            dotBaseObject.put("sid",randomString);
            dotBaseObject.put("scene","app");
            dotBaseObject.put("eventId",eventId);
            dotBaseObject.put("field2", PreferencesUtils.getInstance(context).getString(UrlConstant.MD_ENTRY));
            dotBaseObject.put("field2", PreferencesUtils.getInstance(context).getString(UrlConstant.MD_ENTRY));
            dotBaseObject.put("field2", PreferencesUtils.getInstance(context).getString(UrlConstant.MD_ENTRY));
            dotBaseObject.put("field2", PreferencesUtils.getInstance(context).getString(UrlConstant.MD_ENTRY));
            // The whole basic object is nested again under mainInfo, built by a second call to
            // getBasicObject.
            dotBaseObject.put("mainInfo",UrlConstant.getBasicObject(context));


            JSONObject businessObject = new JSONObject();
            // field1 and field2 from the arguments go in a nested business object, apart from the
            // top-level fields.
            businessObject.put("field1",field1);
            businessObject.put("field2",field2);
            dotBaseObject.put("business",businessObject);

            // As in dotBase, the event object is signed and sent under "param", and results are
            // only logged.
            JSONObject body = getPostParams(dotBaseObject, UrlConstant.getObj2("api/dot/bis"));

            JSONObject extraObject = new JSONObject();
            extraObject.put("sid",randomString);
            extraObject.put("rid",randomString);
            extraObject.put("scene","app");

            MdHttpsUtil.httpPostJson2(UrlConstant.dotBis(), body.toString(),extraObject, new CommonCallBack() {
                @Override
                public void onSuccess(String response) {

                    Log.e("HttpManager", "dotBis onSuccess: "+response);

                }

                @Override
                public void onFailure(String response) {
                    Log.e("HttpManager", "dotBis onFailure: "+response);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Merges params and baseObject, signs the key-sorted "key=value" pairs,
     * then puts the original params and the sign into baseObject.
     *
     * @param params
     * @param baseObject
     * @return baseObject
     */
    public static JSONObject getPostParams(JSONObject params, JSONObject baseObject)
    {
        try
        {


            // Signing works on a separate copy, so baseObject is unchanged until the final puts.
            JSONObject merged = new JSONObject();
            Iterator<String> paramKeys = params.keys();
            while(paramKeys.hasNext())
            {
                String key = paramKeys.next();
                merged.put(key, params.get(key));
            }

            Iterator<String> baseKeys = baseObject.keys();
            while(baseKeys.hasNext())
            {
                String key = baseKeys.next();

                // When a key is in both objects, the params value is the one signed.
                if(!merged.has(key))
                {
                    merged.put(key, baseObject.get(key));
                }
            }


            List<String> keys = new ArrayList<>();
            Iterator<String> mergedKeys = merged.keys();
            while(mergedKeys.hasNext())
            {
                keys.add(mergedKeys.next());
            }
            // Collections.sort uses natural String order, which is case-sensitive. For example,
            // "Zeta" sorts before "alpha".
            Collections.sort(keys);
            String signBase = "";
            Iterator<String> sortedKeys = keys.iterator();
            while(sortedKeys.hasNext()) {
                String key = sortedKeys.next();
                // Values are joined through their string form. For example, params {b:2, a:"x"}
                // with base {c:1} give "a=x&b=2&c=1&". A nested object is joined as its JSON text.
                signBase = signBase + key + "=" + merged.get(key) + "&";
            }


            // Drops the trailing "&" left by the loop before appending the secret key. If both
            // objects are empty, signBase is "" and substring(0, -1) throws
            // StringIndexOutOfBoundsException, which the JSONException handler does not catch.
            String signSource = signBase.substring(0, signBase.length() - 1) + "&secretKey="+ "YOUR_SECRET_KEY";

            // The MD5 covers the sorted pairs followed by the secret-key pair.
            String sign = MD5Util.encodeByMD5(signSource);

            // params are nested under "param" rather than flattened. To verify, a server must
            // merge them back with the top-level fields other than param and sign.
            baseObject.put("param", params);
            baseObject.put("sign", sign);

        }
        catch (JSONException e)
        {
            // On a JSONException the stack trace is printed, and baseObject is returned as far as
            // it was built, possibly without param or sign.
            e.printStackTrace();
        }
        // baseObject is changed in place, so the caller gets back the same instance it passed in.
        return baseObject;
    }
}
