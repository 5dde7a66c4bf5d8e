/*
 * Reports ad lifecycle events to the game. Each event is tagged with the ad platform and ad type,
 * so one listener can serve every kind of ad.
 */
package com.lanrenia.smsdk.api.callback;

/**
 * 广告回调, platform 为广告平台, adType 为广告类型
 */
public interface AdCallback {

    void onAdLoadSuccess(String platform, String adType);

    void onAdShow(String platform, String adType);

    void onAdClose(String platform, String adType);

    void onAdCompleted(String platform, String adType);

    void onAdShowFailed(String platform, String adType);

    void onAdClicked(String platform, String adType);

    /**
     * adId names the failing slot, and err carries the error text.
     */
    void onError(String platform, String adType, String adId, String err);
}
