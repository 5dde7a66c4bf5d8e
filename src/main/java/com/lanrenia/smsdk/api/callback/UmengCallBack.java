/*
 * Receives the push device token, or two failure strings, after push registration.
 */
package com.lanrenia.smsdk.api.callback;

/**
 * 友盟推送注册回调
 */
public interface UmengCallBack {

    void onSuccess(String token);

    void onFailure(String s, String s1);
}
