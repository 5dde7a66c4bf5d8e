/*
 * Receives the events that CSJAPI translates from TTAdSdk listeners for one ad request.
 */
package com.lanrenia.smsdk.api.callback;

/**
 * 穿山甲广告回调
 */
public interface CSJCallBack {

    void onLoadSuccess();

    void onAdShow();

    void onAdClose();

    void onAdCompleted();

    void onAdShowFailed();

    void onAdSkippedVideo();

    void onAdClicked();

    /**
     * err is either "code:message" or "no ad".
     */
    void onError(String adId, String err);
}
