/*
 * Delivers the outcome of a WEIXIN web share, without error details.
 */
package com.lanrenia.smsdk.api.callback;

/**
 * 微信分享回调
 */
public interface ShareCallback {

    void shareSuccess();

    void shareCancel();

    void shareError();
}
