/*
 * Gathers app-wide constants: a default key string, the server addresses RetrofitManager builds
 * on, two integer status values, a set of lower-case key strings, and ad unit identifiers in
 * current and OLD_ variants.
 */
package com.zenrenor.zzlx.common;

/**
 * Every member is a compile-time constant, so its value is inlined into each class that reads it.
 * An edit takes effect only once those classes are recompiled.
 */
public class Constants {
    public static final String DEFAULT_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsUu+pxS1yXxGrBk2rp38cJ6H2mNGTz//ePyms8i9FE40SoTMSM2G7YzXClXNucU6Km/6KclkpvJP3kvOhO5XGnUjKyOC36Q+eusArNy5Lkm2mU8Bde3C08HqrAqnFSelVmKsLdcr/j5DOaiLieoZGxFUwXco/gpoYeMBUYYthgR9w9SxRSD7iC7Xdy0jtbl6lAYgKsneMXBdyDnGf5aiRn/yk5n6veKRYiDYAcKcKmj5DTypo4Sw+tYcfwzFX/Ia5kabgB1lx+AyRLZ1xFWaT8VRKsGS1Ky/VQB3htIL6Xr9C3XmW2Iej7wiQj3kDN0t4ufT4gp6zZ7LBwaOjhOSFQIDAQAB";
    /**
     * From here through IS_AGREE_PRIVACY the values are identifier strings. Two of them differ
     * from their names: IS_GET_STAGE holds is_get_state and INVITE_WRITE_CODE holds
     * invite_write_done. Refer to them by constant, not by guessed text.
     */
    public static final String LOCAL_LOGIN = "local_login";
    /**
     * RetrofitManager uses this as the Retrofit base URL. Retrofit rejects a base URL whose path
     * lacks a trailing slash, so keep the final / when editing it.
     */
    public static final String BASE_URL = "http://app-server.example/api/";
    /**
     * Same host as BASE_URL, without the api/ path segment.
     */
    public static final String BASE_IMAGE_URL = "http://app-server.example/";
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    public static final String USER_PASS_COUNT = "user_pass_count";
    public static final String USER_INFO = "login_user_info";
    public static final String AGENT_ID = "agent_id";
    public static final String CURRENT_DAY_EXCHANGE_STEP = "current_day_exchange_step";
    public static final String DOWN_RECOMMEND_APK = "down_recommend_apk";
    public static final String NEW_STEP_NUM = "new_step_num";
    public static final String EVERY_DAY_START = "every_day_start";
    public static final String GUIDE_STEP = "guide_step";
    public static final String IS_GET_STAGE = "is_get_state";
    public static final String AD_COUNT_TIME = "ad_count_time";
    public static final String GET_SYS_STEP = "get_sys_step";
    public static final String OFF_LINE_SPACE_DATE = "off_line_space_date";
    public static final String THIS_CASH_VALIDATE = "this_cash_validate";
    public static final String INVITE_WRITE_CODE = "invite_write_done";
    public static final String IS_GET_NEW_PERSON = "is_get_new_person";
    public static final String USER_CASH_SCORE = "user_cash_score";
    public static final String USER_REG_DATE = "user_reg_date";
    public static final String USER_WEIGHT = "user_weight";
    public static final String IS_AGREE_PRIVACY = "is_agree_privacy";

    //广告身份
    public static final String SWITCH_AD = "YOUR_SWITCH_AD_ID";//插屏
    public static final String HB_VIDEO_AD = "YOUR_HB_VIDEO_AD_ID";//激励视频
    public static final String COMMON_BOTTOM_AD = "YOUR_COMMON_BOTTOM_AD_ID"; // 横幅广告
    public static final String CLOSE_FULL_VIDEO_AD = "YOUR_CLOSE_FULL_VIDEO_AD_ID";//全屏视频
    public static final String PASS_BANNER_AD = "YOUR_PASS_BANNER_AD_ID";
    public static final String SPA_CODE_ID = "YOUR_SPA_CODE_ID"; // 开屏广告id
    public static final String GAME_TIP_VIDEO_AD = "YOUR_GAME_TIP_VIDEO_AD_ID";

    /**
     * The OLD_ entries mirror the seven ad slots above one for one, each with its own identifier
     * string.
     */
    public static final String OLD_SWITCH_AD = "YOUR_OLD_SWITCH_AD_ID";//插屏
    public static final String OLD_HB_VIDEO_AD = "YOUR_OLD_HB_VIDEO_AD_ID";//激励视频
    public static final String OLD_COMMON_BOTTOM_AD = "YOUR_OLD_COMMON_BOTTOM_AD_ID"; // 横幅广告
    public static final String OLD_CLOSE_FULL_VIDEO_AD = "YOUR_OLD_CLOSE_FULL_VIDEO_AD_ID";//全屏视频
    public static final String OLD_PASS_BANNER_AD = "YOUR_OLD_PASS_BANNER_AD_ID";
    public static final String OLD_SPA_CODE_ID = "YOUR_OLD_SPA_CODE_ID"; // 开屏广告id
    public static final String OLD_GAME_TIP_VIDEO_AD = "YOUR_OLD_GAME_TIP_VIDEO_AD_ID";//游戏内广告



}
