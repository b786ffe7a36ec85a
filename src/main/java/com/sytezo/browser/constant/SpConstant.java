/*
 * Gathers the string names used as sp file names and keys, so every reader and writer of an entry
 * uses the same constant. The class holds only constants and has no behavior.
 */
package com.sytezo.browser.constant;

/**
 * Changing any of these string values points code at a different entry, so data saved under the
 * old string is no longer read.
 */
public class SpConstant {

    public static final String SP_NAME = "sp_name";//保存基本参数的sp
    public static final String SP_CONFIG_INFO = "sp_config_info";
    public static final String SP_KEY_OAID = "sp_key_oaid"; //oaid
    public static final String SP_USER_INFO = "sp_user_info";

    public static final String SP_IS_FIRST_ENTER = "sp_is_first_enter";
    public static final String SP_IS_USER_LOGIN = "sp_is_user_login";
    /**
     * Unlike the other values, this string is uppercase. Keys are compared exactly, so writing it
     * in lowercase would address a separate, empty entry.
     */
    public static final String SP_IS_NEW_USER = "SP_IS_NEW_USER";

    public static final String SP_APP_TOKEN = "sp_app_token";
    public static final String SP_APP_IMEI = "sp_app_imei";
    /**
     * This key and the two launch-date keys below are distinct strings. Each is therefore stored
     * and read on its own, even where the comments match.
     */
    public static final String SP_LAST_LAUNCH_DATE = "sp_last_launch_date";  //最后打开app的时间
    public static final String SP_HAVE_SHOW_PRIVACY_DIALOG = "sp_have_show_privacy_dialog";  //记录app 隐私合规弹窗

    public static final String SP_COOLING_TIME = "sp_cooling_time";  //app 冷却的时间

    public static final String SP_IS_NEED_SHOW_LOCK_SCREEN = "sp_is_need_show_lock_screen";  //是否需要显示锁屏
    public static final String SP_IS_TAOPI = "sp_is_taopi"; //是否是开启了套皮模式


    public static final String SP_SIGN_DATE = "sp_sign_date";  //最后签到的日期

    public static final String SP_TEST_SERVICE_CUSTOMER = "sp_test_service_customer"; //测试环境
    public static final String SP_TEST_SERVICE_MD_SDK = "sp_test_service_md_sdk";  //测试环境

    public static final String SP_STEP_COUNT = "sp_step_count"; //当前步数


    public static final String SP_CAIJI_DATE = "sp_caiji_date"; //当前采集日期
    /**
     * A different string from the key above, so the raw date and the converted date are kept side
     * by side.
     */
    public static final String SP_CAIJI_DATE_NEW = "sp_caiji_date_new"; //当前转化后采集日期
    public static final String SP_LAST_APP_LAUNCH_DATE = "sp_last_app_launch_date"; // 用户打开app的日期
    /**
     * The trailing 2 makes this a separate entry from the one above despite the identical comment.
     */
    public static final String SP_LAST_APP_LAUNCH_DATE2 = "sp_last_app_launch_date2"; // 用户打开app的日期
    public static final String SP_RED_BAG_TASK_NUM = "sp_red_bag_task_num"; //红包任务次数
    public static final String SP_RED_BAG_TASK_TIME = "sp_red_bag_task_time"; //红包任务时间
    public static final String SP_CAIJI_COIN_NUM = "sp_caiji_coin_num"; //今日金币数量统计
    public static final String SP_CAIJI_VIDEO_SAWN = "sp_caiji_video_sawn"; //今日视频完成数量统计
    public static final String SP_EXCEPTION_LOG = "sp_exception_log"; //异常日志
    public static final String SP_UMENG_DEVICE_TOKEN = "sp_umeng_device_token"; // 友盟推送token

    public  static final String SP_LAST_REWARD_VIDEO_TIME ="sp_last_reward_video_time";
}
