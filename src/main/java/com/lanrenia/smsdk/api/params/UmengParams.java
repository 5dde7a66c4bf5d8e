/*
 * Holds the settings UmengAPI.init reads: the log flag, app key, channel, push secret and WEIXIN
 * keys.
 */
package com.lanrenia.smsdk.api.params;

/**
 * 友盟参数
 */
public class UmengParams {

    public boolean isSetLog;
    public String umengAppKey = "";
    public String pushSecret = "";
    public String umengChannel = "";
    public String umengWechatAppId = "";
    public String umengWechatAppSecret = "";
}
