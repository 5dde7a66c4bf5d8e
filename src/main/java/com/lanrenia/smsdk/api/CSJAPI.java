/*
 * Wraps TTAdSdk in a singleton that loads and shows rewarded, full-screen, feed, banner and
 * interstitial ads, and turns SDK events into CSJCallBack calls. init configures the SDK.
 * onActivityCreate must run before any load call, because every loader uses the TTAdNative it
 * creates. Rewarded and full-screen ads are shown as soon as they load. Express ads (feed, banner,
 * interstitial) go through ExpressListener, which keeps the first ad for onDestroy to release and
 * renders it either into a container or as an interstitial. Pixel sizes are converted to dp before
 * they reach the SDK.
 */
package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lanrenia.smsdk.api.callback.CSJCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲广告, 尺寸参数为 px, 传给 SDK 时换算为 dp
 */
public class CSJAPI {

    /**
     * Created eagerly. All callers share one TTAdNative and one expressAds list.
     */
    private static final CSJAPI INSTANCE = new CSJAPI();

    /**
     * Null until onActivityCreate, so a load call before that throws NullPointerException. It is
     * replaced each time an activity is created.
     */
    private TTAdNative mTTAdNative;
    //持有的模板广告, 销毁时释放
    private final List<TTNativeExpressAd> expressAds = new ArrayList<>();

    public static CSJAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the app id, name and debug flag to TTAdSdk in one built config.
     */
    public void init(Context context, String appId, String appName, boolean debug) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).appName(appName).debug(debug).build());
    }

    public void onActivityCreate(Activity activity) {
        // Binds ad loading to this activity. Later loads keep using it until another activity
        // calls this method.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * Destroys every express ad kept since the last call, then empties the list so that no ad is
     * destroyed twice.
     */
    public void onDestroy() {
        for (TTNativeExpressAd ad : expressAds) {
            ad.destroy();
        }
        expressAds.clear();
    }

    public void LoadAndShowRewardedAd(Activity activity, int count, String codeId, String rewardName, int rewardAmount,
                                      String userId, CSJCallBack callBack) {
        // count, reward name, reward amount and user id go straight into the slot. The SDK reports
        // the reward back through onRewardVerify.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(count).setRewardName(rewardName)
                .setRewardAmount(rewardAmount).setUserID(userId).build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors arrive as "code:message", so code 5 with message "timeout" becomes
                // "5:timeout".
                callBack.onError(codeId, code + ":" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Fires before the listener is attached and before showing, so it means the ad
                // loaded, not that it was shown.
                callBack.onLoadSuccess();
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callBack.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        callBack.onAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        callBack.onAdClose();
                    }

                    // Completion is not reported here. onAdCompleted comes only from a verified
                    // reward.
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // Playback errors are reported as show failures.
                        callBack.onAdShowFailed();
                    }

                    //发放奖励
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int amount, String name) {
                        // Only a verified reward counts as completion. The amount and name given
                        // by the SDK are ignored.
                        if (rewardVerify) {
                            callBack.onAdCompleted();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        callBack.onAdSkippedVideo();
                    }
                });
                // Shows the ad as soon as it loads, in the activity passed to this call.
                ad.showRewardVideoAd(activity);
            }
        });
    }

    public void showFullScreenVideoAd(Activity activity, String codeId, int orientation, CSJCallBack callBack) {
        // orientation is passed through unchanged. No size or count is set for full-screen ads.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(orientation).build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callBack.onError(codeId, code + ":" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                callBack.onLoadSuccess();
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callBack.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        callBack.onAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        callBack.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        // Unlike the rewarded path, completion here is just the video finishing,
                        // with no reward check.
                        callBack.onAdCompleted();
                    }

                    @Override
                    public void onSkippedVideo() {
                        callBack.onAdSkippedVideo();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    public void showInformationFlowAd(Activity activity, ViewGroup container, String codeId, int widthPx, int heightPx,
                                      int count, CSJCallBack callBack) {
        // Feed ads render into container. The same listener class also serves banners and
        // interstitials.
        mTTAdNative.loadNativeExpressAd(expressSlot(codeId, count, widthPx, heightPx), new ExpressListener(activity, container, callBack, codeId));
    }

    public void showBanner(Activity activity, ViewGroup container, String codeId, int count, int carouselMS,
                           int widthPx, int heightPx, CSJCallBack callBack) {
        // Subclasses ExpressListener to set the carousel interval before the shared render step.
        mTTAdNative.loadBannerExpressAd(expressSlot(codeId, count, widthPx, heightPx), new ExpressListener(activity, container, callBack, codeId) {
            @Override
            void show(TTNativeExpressAd ad) {
                //轮播间隔
                ad.setSlideIntervalTime(carouselMS);
                // super.show attaches the listener and starts rendering, so the interval has to be
                // set before this call.
                super.show(ad);
            }
        });
    }

    public void showInterstitialAd(Activity activity, String codeId, int count, int widthPx, int heightPx, CSJCallBack callBack) {
        // A null container makes ExpressListener show the ad as an interstitial once it renders.
        mTTAdNative.loadInteractionExpressAd(expressSlot(codeId, count, widthPx, heightPx), new ExpressListener(activity, null, callBack, codeId));
    }

    /**
     * Converts px to dp for the accepted size: 1080 px at density 3 becomes 360 dp. A height of 0
     * passes 0.
     */
    private AdSlot expressSlot(String codeId, int count, int widthPx, int heightPx) {
        return new AdSlot.Builder().setCodeId(codeId).setAdCount(count)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(widthPx), ConvertUtils.px2dp(heightPx)).build();
    }

    /**
     * 模板广告: 渲染成功后放入容器, 无容器时作为插屏展示
     */
    private class ExpressListener implements TTAdNative.NativeExpressAdListener {

        private final Activity activity;
        /**
         * Null selects interstitial display instead of adding the view to a container.
         */
        private final ViewGroup container;
        private final CSJCallBack callBack;
        private final String codeId;

        ExpressListener(Activity activity, ViewGroup container, CSJCallBack callBack, String codeId) {
            this.activity = activity;
            this.container = container;
            this.callBack = callBack;
            this.codeId = codeId;
        }

        @Override
        public void onError(int code, String message) {
            callBack.onError(codeId, code + ":" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list is reported as the error "no ad" instead of a load success.
            if (ads == null || ads.isEmpty()) {
                callBack.onError(codeId, "no ad");
                return;
            }
            callBack.onLoadSuccess();
            // Only the first ad is used, even when count asks for more. The rest are neither shown
            // nor kept in expressAds.
            TTNativeExpressAd ad = ads.get(0);
            // Kept so that onDestroy can release it. The list grows with every load until then.
            expressAds.add(ad);
            show(ad);
        }

        /**
         * Package-private so the banner subclass can override it and run extra setup first.
         */
        void show(TTNativeExpressAd ad) {
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    callBack.onAdClicked();
                }

                @Override
                public void onAdShow(View view, int type) {
                    callBack.onAdShow();
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // A render failure is reported as a show failure, and nothing is added to the
                    // container.
                    callBack.onAdShowFailed();
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (container == null) {
                        ad.showInteractionExpressAd(activity);
                    } else {
                        // Clears any earlier ad in the container, so repeated loads replace the
                        // old ad instead of stacking views.
                        container.removeAllViews();
                        container.addView(ad.getExpressAdView());
                    }
                }
            });
            // The ad is displayed only in onRenderSuccess, after this render call reports back.
            ad.render();
        }
    }
}
