/*
 * Receives UmengAPI.wechatShareWeb outcomes. Errors carry no details.
 */
package com.lanrenia.smsdk.api.callback;

/**
 * 友盟微信分享回调
 */
public interface UmengShareCallback {

    void shareSuccess();

    void shareCancel();

    void shareError();
}
