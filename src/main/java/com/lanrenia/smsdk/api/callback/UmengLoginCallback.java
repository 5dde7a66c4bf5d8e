/*
 * Receives UmengAPI.wechatLogin results: the library's profile map, an error message, or a cancel.
 */
package com.lanrenia.smsdk.api.callback;

import java.util.Map;

/**
 * 友盟微信登录回调
 */
public interface UmengLoginCallback {

    void LoginSuccess(Map<String, String> map);

    void loginError(String err);

    void loginCancel();
}
