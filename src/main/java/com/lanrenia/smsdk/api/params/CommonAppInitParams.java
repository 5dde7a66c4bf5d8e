/*
 * Carries the app-wide keys and flags for analytics, WEIXIN, cps and the ad SDK.
 * GameApplication.onCreate fills these fields.
 */
package com.lanrenia.smsdk.api.params;

/**
 * 应用初始化参数
 */
public class CommonAppInitParams {

    //友盟
    public boolean isUmShowLog;
    public String umengAppKey = "";
    public String umengPushSecret = "";
    //微信
    public String wechatAppId = "";
    public String wechatAppSecret = "";
    //cps
    public String cps_gid = "";
    public String cps_tg_key = "";
    public String cps_default_channel = "";
    public String cps_ad_type = "";
    //穿山甲
    public String csjAppId = "";
    public String csjAppName = "";
    /**
     * Stays false unless it is set.
     */
    public boolean isCsjDebug;
}
