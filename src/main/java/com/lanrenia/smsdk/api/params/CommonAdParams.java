/*
 * Groups the settings for each kind of ad in public mutable fields. Counts default to 1, ids
 * default to empty strings, and the sizes, amounts and interval default to 0.
 */
package com.lanrenia.smsdk.api.params;

import android.view.ViewGroup;

/**
 * 广告参数, 尺寸单位为 px
 */
public class CommonAdParams {

    //激励视频
    public String reawrdedAdCodeId = "";
    public int rewardCount = 1;
    public String rewardedName = "";
    /**
     * Stays 0 unless it is set.
     */
    public int rewardedNum;
    public String rewardedUid = "";
    //信息流
    public ViewGroup flowAdContainer;
    public String flowAdCodeId = "";
    /**
     * Width and height in pixels. Both are 0 unless set.
     */
    public int flowAdWPx;
    public int flowAdHPx;
    public int flowCount = 1;
    //全屏视频
    public String fullScreenVideoAdCodeId = "";
    /**
     * Stays 0 unless it is set.
     */
    public int fullScreenOrientation;
    //横幅
    public ViewGroup bannerContainer;
    public String bannerCodeId = "";
    public int bannerCount = 1;
    /**
     * Carousel interval in milliseconds. It is 0 unless set.
     */
    public int bannerCarouselMS;
    public int bannerWidthPx;
    public int bannerHeightPx;
    //插屏
    public String interstitialAdCodeId = "";
    public int interstitialAdCount = 1;
    /**
     * Pixel sizes for the interstitial. Both are 0 unless set.
     */
    public int interstitialAdWpx;
    public int interstitialAdHpx;
}
