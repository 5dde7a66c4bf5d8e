/*
 * Delivers the result of a WEIXIN login: a profile map, an error text or a cancellation.
 */
package com.lanrenia.smsdk.api.callback;

import java.util.Map;

/**
 * 微信登录回调
 */
public interface LoginCallback {

    void LoginSuccess(Map<String, String> map);

    void loginError(String err);

    void loginCancel();
}
