/*
 * Bridges the game SDK's GameSdkApi calls onto third-party libraries: UmengAPI for statistics,
 * push, WeChat login and sharing, CSJAPI for rewarded, feed, full-screen, banner and interstitial
 * ads, the WeChat open SDK for mini-program launches, and PromotionReportAPI, SdkDelegate and
 * UpdateHelper for reporting. init2 is the entry point: it stores the SMGParams in
 * CacheMemoryUtils under "SMG_PARAMS", sets log output by channel, and initialises Umeng, OAID,
 * CPS and CSJ. reportActivate, sendStartEvent, sendInitEvent and onActivityCreate2 read those
 * cached params back and use their commonAppInitParams, so init2 must have succeeded with non-null
 * params before any of them run. The remaining methods either wrap Android and utility calls with
 * empty-input checks and logged failures, or forward to a library and relay its callbacks
 * one-to-one to the caller's listener.
 */
package sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrenia.smsdk.api.CSJAPI;
import com.lanrenia.smsdk.api.UmengAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.CSJCallBack;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.callback.UmengCallBack;
import com.lanrenia.smsdk.api.callback.UmengLoginCallback;
import com.lanrenia.smsdk.api.callback.UmengShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.smsdk.api.params.UmengParams;
import com.zsrun.androidoaid.AndroidOAIDAPI;
import com.zsrun.generalizes.api.PromotionReportAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.util.ChannelHelper;
import sdk.game.core.util.ClipboardHelper;
import app.util.DeviceInfo;
import sdk.game.core.api.GameSdkApi;
import app.http.HttpCallback;
import app.http.HttpClient;
import app.config.ApiUrls;
import app.config.SdkDelegate;
import app.update.UpdateHelper;

/**
 * 对接友盟、穿山甲广告、微信及推广上报的 SDK 接口实现
 */
public class ApiBridgeImpl extends GameSdkApi {

    @Override
    public String getDeviceId(Context mContext) {
        // Logs the identifier and then returns it; the log line is printed only when LogUtils
        // output was switched on in init2.
        LogUtils.i("设备唯一标识码：" + DeviceInfo.getDeviceId(mContext));
        return DeviceInfo.getDeviceId(mContext);
    }

    @Override
    public String getLanguage2() {
        // On API 24 (N) and later the first entry of the default LocaleList is the user's
        // top-ranked language, which can differ from Locale.getDefault(); older versions only have
        // the single default Locale. Returns the language code, e.g. "zh" for a Chinese locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0).getLanguage();
        }
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getCountry2() {
        // Same version split as getLanguage2; returns the region code, e.g. "CN", or an empty
        // string when the locale carries no region.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0).getCountry();
        }
        return Locale.getDefault().getCountry();
    }

    @Override
    public int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getScreenWidthDp() {
        // Converts physical pixels to dp with the device density, rounded; e.g. 1080 px on a
        // 3.0-density screen gives 360 dp.
        return ConvertUtils.px2dp(ScreenUtils.getScreenWidth());
    }

    @Override
    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public int getScreenHeightDp() {
        // Same conversion as getScreenWidthDp applied to the height, e.g. 2340 px at density 3.0
        // gives 780 dp.
        return ConvertUtils.px2dp(ScreenUtils.getScreenHeight());
    }

    @Override
    public void openUrl(Activity mContext, String url) {
        // An empty url is logged and ignored rather than handed to the system.
        if (url.isEmpty()) {
            Log.e("SMGParams", "打开外链失败，url为空");
            return;
        }
        try {
            // An ACTION_VIEW intent with the parsed Uri lets Android pick a handler, such as a
            // browser for an http link; if none matches, startActivity throws and the exception is
            // only logged, so this void method gives the caller no result either way.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e("SMGParams", "打开外链失败，e-->" + e);
        }
    }

    @Override
    public boolean copyText(Activity mContext, String text) {
        // Empty text returns false without touching the clipboard.
        if (text.isEmpty()) {
            Log.e("SMGParams", "调用粘贴板失败: text内容为空");
            return false;
        }

        boolean isSuccess;
        // isSuccess becomes true only when ClipboardHelper.copyText returns without throwing; any
        // exception is logged and reported as false.
        try {
            ClipboardHelper.copyText(mContext, text);
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
            Log.e("SMGParams", "调用粘贴板失败: e-->" + e);
        }
        return isSuccess;
    }

    @Override
    public boolean openApp(Activity mContext, String packageName) {
        // Returns false for an empty package name, for an app that is not installed, and for any
        // exception; true only means launchApp returned without throwing.
        if (packageName.isEmpty()) {
            Log.e("SMGParams", "打开外部应用失败，packageName为空");
            return false;
        }

        boolean isSuccess = false;
        try {
            // Checking installation first keeps launchApp from being called for an absent package;
            // that case is logged and leaves isSuccess false.
            boolean isInstall = AppUtils.isAppInstalled(packageName);
            if (isInstall) {
                AppUtils.launchApp(packageName);
                isSuccess = true;
            } else {
                Log.e("SMGParams", "打开外部应用失败: app未安装");
            }
        } catch (Exception e) {
            Log.e("SMGParams", "打开外部应用失败: e-->" + e);
        }

        return isSuccess;
    }

    @Override
    public void launchMiniProgram(Activity mContext, String appId, String originId, String path, int miniProgramType) {
        // appId, originId and path are each required; the first empty one is logged and the method
        // returns without contacting WeChat.
        if (appId.isEmpty()) {
            Log.e("SMGParams", "跳转微信小程序失败: appid 为空");
            return;
        }
        if (originId.isEmpty()) {
            Log.e("SMGParams", "跳转微信小程序失败: 小程序原始ID 为空");
            return;
        }
        if (path.isEmpty()) {
            Log.e("SMGParams", "跳转微信小程序失败: 小程序path 为空");
            return;
        }
        try {
            // A fresh IWXAPI is built on each call from the given appId, and req.userName carries
            // the mini program's original ID.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = originId; // 填小程序原始id
            // The device ID is appended with "&", so path is expected to already hold a query
            // string, e.g. "pages/index?from=game" becomes "pages/index?from=game&device="
            // followed by the ID.
            req.path = path + "&device=" + DeviceInfo.getDeviceId(mContext);                  //拉起小程序页面的可带参路径
            //可选打开 开发版，体验版和正式版
            // Maps the caller's value to the WeChat SDK type: 0 stays 0 (release), 1 becomes 2
            // (preview), and any other value becomes 1 (development build).
            if (miniProgramType == 0) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            } else if (1 == miniProgramType) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
            }
            // sendReq is reached only when WeChat is installed; otherwise the user sees a long
            // toast and the failure is logged.
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                Log.e("SMGParams", "跳转微信小程序失败: WeChat is not installed");
                ToastUtils.showLong("WeChat is not installed");
            }
        } catch (Exception e) {
            // Any exception from the WeChat SDK is logged and swallowed; nothing is returned, so
            // callers cannot tell success from failure.
            Log.e("SMGParams", "跳转微信小程序失败: e-->" + e);
        }
    }

    @Override
    public void init2(Application mContext, SMGParams smgParams) {
        // With null params nothing is stored or initialised, and every later method that reads
        // "SMG_PARAMS" from the cache depends on this call having succeeded.
        if (smgParams == null) {
            Log.e("SMGParams", "全局参数配置错误，检查!!!!!!!!!!!!!!!!!!!");
            return;
        }
        // Stored first so reportActivate, sendStartEvent, sendInitEvent and onActivityCreate2 can
        // fetch the same object later; the memory cache holds it only for the life of the process,
        // so init2 has to run on every launch.
        CacheMemoryUtils.getInstance().put("SMG_PARAMS", smgParams);
        // Hands the Application to the utility library whose helpers, such as ScreenUtils,
        // AppUtils and ToastUtils, are used throughout this class.
        Utils.init(mContext);
        String mChannel = ChannelHelper.getChannel(mContext);
        // Only the "zsrun" channel turns LogUtils output on, under the global tag "SMGameAPI";
        // every other channel silences it. Direct android.util.Log calls in this class are not
        // affected by this switch.
        if (mChannel.equals("zsrun")) {
            LogUtils.getConfig().setGlobalTag("SMGameAPI");
            LogUtils.getConfig().setLogSwitch(true);
        } else {
            LogUtils.getConfig().setLogSwitch(false);
        }
        //友盟参数设置
        UmengParams umengParams = new UmengParams();
        // Each key below is copied only when non-empty; an empty one is logged and the matching
        // UmengParams field keeps its default, so Umeng init still runs with whatever was
        // supplied.
        umengParams.isSetLog = smgParams.commonAppInitParams.isUmShowLog;
        if (smgParams.commonAppInitParams.umengAppKey.isEmpty()) {
            Log.e("SMGParams", "缺少友盟appKey");
        } else {
            umengParams.umengAppKey = smgParams.commonAppInitParams.umengAppKey;
        }

        if (smgParams.commonAppInitParams.umengPushSecret.isEmpty()) {
            Log.e("SMGParams", "缺少友盟PushSecret");
        } else {
            umengParams.pushSecret = smgParams.commonAppInitParams.umengPushSecret;
        }

        // The WeChat AppId and AppSecret are handed to UmengAPI, the library that loginWechat and
        // shareWebToWechat call; launchMiniProgram takes its appId from its own caller instead.
        if (smgParams.commonAppInitParams.wechatAppId.isEmpty()) {
            Log.e("SMGParams", "缺少微信AppId,无法进行微信相关操作！");
        } else {
            umengParams.umengWechatAppId = smgParams.commonAppInitParams.wechatAppId;
        }

        if (smgParams.commonAppInitParams.wechatAppSecret.isEmpty()) {
            Log.e("SMGParams", "缺少微信AppSecret,无法进行微信相关操作！");
        } else {
            umengParams.umengWechatAppSecret = smgParams.commonAppInitParams.wechatAppSecret;
        }
        // The channel is looked up again with the same one-argument call used for the log switch
        // above.
        umengParams.umengChannel = ChannelHelper.getChannel(mContext);

        //初始化友盟
        UmengAPI.getInstance().init(mContext, umengParams, new UmengCallBack() {
            @Override
            public void onSuccess(final String token) {
                // A successful registration yields a token, which is reported straight away with
                // the same smgParams passed to init2.
                reportPushRegister(mContext, token, smgParams);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Registration failure is only logged; no token is reported and nothing is
                // retried.
                Log.e("SMGParams", "友盟设备注册失败-->s-->" + s + "--s1-->" + s1);
            }
        });


        //初始化OAID
        AndroidOAIDAPI.getInstance().initApplication(mContext);

        //初始化cps
        if (!smgParams.commonAppInitParams.cps_tg_key.isEmpty() && !smgParams.commonAppInitParams.cps_gid.isEmpty()) {
            // CPS is set up only when both the tg key and the gid are present, and SdkDelegate
            // receives the whole commonAppInitParams.
            SdkDelegate.getInstance().initCps(mContext, smgParams.commonAppInitParams);
        } else {
            // Missing CPS keys are logged but do not stop the CSJ ad initialisation that follows,
            // which passes its app ID, name and debug flag through unchecked.
            Log.e("SMGParams", "检查cps游戏gid、cps tgkey(统计密钥)是否为空");
        }

        //初始化穿山甲广告
        CSJAPI.getInstance().init(mContext, smgParams.commonAppInitParams.csjAppId, smgParams.commonAppInitParams.csjAppName, smgParams.commonAppInitParams.isCsjDebug);
    }

    @Override
    public void reportActivate(Context mContext, String plat) {
        // Requires init2 to have cached "SMG_PARAMS" first, since the cached object is
        // dereferenced directly on the next line.
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        SdkDelegate.getInstance().reportActivate(mContext, smgParams.commonAppInitParams, plat);
    }

    @Override
    public void onActivityResult2(Activity mContext, int requestCode, int resultCode, Intent data) {
        // Forwards activity results to UmengAPI unchanged, so UmengAPI sees the results delivered
        // to the host Activity.
        UmengAPI.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void shareWebToWechat(Activity mContext, String thumb, String desc, String title, String url, ShareCallback listener) {
        // Adapts UmengShareCallback to the caller's ShareCallback one-to-one: success, cancel and
        // error each call the same-named listener method, so listener must be non-null.
        UmengAPI.getInstance().wechatShareWeb(mContext, thumb, desc, title, url, new UmengShareCallback() {
            @Override
            public void shareSuccess() {
                listener.shareSuccess();
            }

            @Override
            public void shareCancel() {
                listener.shareCancel();
            }

            @Override
            public void shareError() {
                listener.shareError();
            }
        });
    }

    @Override
    public void reportPushRegister(Context mContext, String deviceToken, SMGParams smgParams) {
        // Without a game gid the report is skipped, and the token from Umeng is not sent anywhere.
        if (smgParams.commonAppInitParams.cps_gid.isEmpty()) {
            Log.e("SMGParams", "友盟推送注册信息上报--游戏GID为空");
            return;
        }
        // The request body has four fields: device ID, the push token, the fixed os value
        // "Android", and the gid.
        Map<String, Object> params = new HashMap<>();
        params.put("device", DeviceInfo.getDeviceId(mContext));
        params.put("device_token", deviceToken);
        params.put("os", "Android");
        params.put("gid", smgParams.commonAppInitParams.cps_gid);
        // The response is only logged; neither success nor failure reaches the caller, and both
        // logs go through LogUtils, so they appear only when init2 turned logging on.
        HttpClient.post(ApiUrls.notifyTokenUrl, params, new HttpCallback() {

            @Override
            public void onResponse(String url, Object result) {
                LogUtils.i("友盟推送注册信息上报--成功--tag--" + url + "--response-->" + result);
            }

            @Override
            public void onFailure(String url, Throwable e) {
                LogUtils.e("SMGParams", "友盟推送注册信息上报--失败--" + url + "--tr-->" + e);
            }
        });
    }

    @Override
    public void onEvent(Context mContext, String eventId) {
        // The three event methods forward unchanged to UmengAPI statistics calls: a bare event id,
        // an event with a JSON label, and a key with an extra map.
        UmengAPI.getInstance().onEventStatistics(mContext, eventId);
    }

    @Override
    public void onCustomEventJson(Context mContext, String event, String label) {
        UmengAPI.getInstance().onCustomEventStatisticsJson(mContext, event, label);
    }

    @Override
    public void onCustomEventMap(Context mContext, String key, Map<String, Object> extraMap) {
        UmengAPI.getInstance().onCustomEventStatisticsMap(mContext, key, extraMap);
    }

    @Override
    public void reportAd(Context mContext, int code, String name, int versionType, String adver) {
        // Calls UpdateHelper.checkUpdate rather than an ad API, passing the arguments reordered as
        // code, adver, context, name, versionType.
        UpdateHelper.getInstance().checkUpdate(code, adver, mContext, name, versionType);
    }

    @Override
    public void loginWechat(Context mContext, LoginCallback listener) {
        // The Context is cast to Activity, so callers must pass an Activity or a
        // ClassCastException is thrown before UmengAPI is reached; the three login outcomes are
        // relayed to listener unchanged, with the user info map passed as is.
        UmengAPI.getInstance().wechatLogin((Activity) mContext, new UmengLoginCallback() {
            @Override
            public void LoginSuccess(Map<String, String> map) {
                listener.LoginSuccess(map);
            }

            @Override
            public void loginError(String err) {
                listener.loginError(err);
            }

            @Override
            public void loginCancel() {
                listener.loginCancel();
            }
        });
    }

    /**
     * Only the CSJ ad resources are released; the Activity argument is not used and UmengAPI gets
     * no destroy call here.
     */
    @Override
    public void destroy(Activity mContext) {
        //销毁广告
        CSJAPI.getInstance().onDestroy();
    }

    /**
     * Does nothing; of the lifecycle hooks in this class, only create, resume, pause and destroy
     * reach the libraries.
     */
    @Override
    public void onActivityStart(Activity mContext) {

    }


    @Override
    public void onActivityCreate2(Activity mContext) {
        // Reads the params cached by init2, so init2 must run before the first Activity is
        // created; the order is Umeng, then SdkDelegate with the common params, then CSJ ads.
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        //友盟
        UmengAPI.getInstance().onActivityCreate(mContext);
        SdkDelegate.getInstance().onActivityCreate(mContext, smgParams.commonAppInitParams);
        //穿山甲广告
        CSJAPI.getInstance().onActivityCreate(mContext);
    }

    /**
     * Resume and pause are forwarded to UmengAPI only; CSJ and SdkDelegate receive no resume or
     * pause calls.
     */
    @Override
    public void onActivityResume2(Activity mContext) {
        //友盟
        UmengAPI.getInstance().onActivityResume(mContext);
    }

    @Override
    public void onActivityPause2(Activity mContext) {
        //友盟
        UmengAPI.getInstance().onActivityPause(mContext);
    }

    @Override
    public void sendStartEvent(Context mContext, String plat) {
        // Like reportActivate, both event senders read the params cached by init2 and pass their
        // commonAppInitParams and plat to SdkDelegate.
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        SdkDelegate.getInstance().sendStartEvent(mContext, smgParams.commonAppInitParams, plat);
    }

    @Override
    public void sendInitEvent(Context mContext, String plat) {
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        SdkDelegate.getInstance().sendInitEvent(mContext, smgParams.commonAppInitParams, plat);
    }

    @Override
    public String getChannel(Activity mContext) {
        // Uses the two-argument ChannelHelper.getChannel with "default", whereas init2 calls the
        // one-argument form to decide the log switch and the Umeng channel.
        return ChannelHelper.getChannel(mContext, "default");
    }

    @Override
    public void reportLogin(String extra) {
        // The four report methods pass their arguments unchanged, in the same order, to
        // PromotionReportAPI.
        PromotionReportAPI.getInstance().login(extra);
    }

    @Override
    public void reportAccountRegister(String extra, boolean success) {
        PromotionReportAPI.getInstance().register(extra, success);
    }

    @Override
    public void reportPay(String transactionId, String productId, String currencyCode, int quantity, String description, String extra, boolean sandbox, int tax) {
        PromotionReportAPI.getInstance().pay(transactionId, productId, currencyCode, quantity, description, extra, sandbox, tax);
    }

    @Override
    public void reportUpgrade(String extra, int level) {
        PromotionReportAPI.getInstance().upgrade(extra, level);
    }

    /**-----------------穿山甲广告----------------------------*/

    @Override
    public void showRewardedAd(Activity mContext, CommonAdParams adParams, AdCallback listener) {
        // Loads and shows a rewarded ad in one call using the reward count, code ID, reward name,
        // amount and user ID from adParams; each CSJCallBack event is relayed to listener with the
        // labels "csj" and "rewardAd".
        CSJAPI.getInstance().LoadAndShowRewardedAd(mContext, adParams.rewardCount,
                adParams.reawrdedAdCodeId, adParams.rewardedName, adParams.rewardedNum, adParams.rewardedUid,
                new CSJCallBack() {
                    // Fixed labels sent as the first two arguments of every listener call, so one
                    // AdCallback shared by several ad types can tell which ad an event came from.
                    String adType = "rewardAd";
                    String platform = "csj";

                    @Override
                    public void onLoadSuccess() {
                        listener.onAdLoadSuccess(platform, adType);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(platform, adType);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(platform, adType);
                    }

                    @Override
                    public void onAdCompleted() {
                        listener.onAdCompleted(platform, adType);
                    }

                    @Override
                    public void onAdShowFailed() {
                        listener.onAdShowFailed(platform, adType);
                    }

                    // A skipped video is not relayed; listener gets no call for it.
                    @Override
                    public void onAdSkippedVideo() {

                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked(platform, adType);
                    }

                    @Override
                    public void onError(String adId, String err) {
                        // Errors add the ad ID and message after the two labels.
                        listener.onError(platform, adType, adId, err);
                    }
                });
    }

    @Override
    public void showInformationFlowAd2(Activity mContext, CommonAdParams adParams, AdCallback listener) {
        // The feed ad is placed in adParams.flowAdContainer with its code ID, flowAdWPx by
        // flowAdHPx pixel size and flowCount; events are relayed with "csj" and "flowAd".
        CSJAPI.getInstance().showInformationFlowAd(mContext, adParams.flowAdContainer, adParams.flowAdCodeId,
                adParams.flowAdWPx, adParams.flowAdHPx, adParams.flowCount, new CSJCallBack() {
                    String adType = "flowAd";
                    String platform = "csj";

                    @Override
                    public void onLoadSuccess() {
                        listener.onAdLoadSuccess(platform, adType);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(platform, adType);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(platform, adType);
                    }

                    @Override
                    public void onAdCompleted() {
                        listener.onAdCompleted(platform, adType);
                    }

                    @Override
                    public void onAdShowFailed() {
                        listener.onAdShowFailed(platform, adType);
                    }

                    // As in showRewardedAd, a skipped video is dropped.
                    @Override
                    public void onAdSkippedVideo() {

                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked(platform, adType);
                    }

                    @Override
                    public void onError(String adId, String err) {
                        listener.onError(platform, adType, adId, err);
                    }
                });
    }

    @Override
    public void showFullScreenVideoAd2(Activity mContext, CommonAdParams adParams,  AdCallback listener) {
        // The full-screen video takes only its code ID and orientation from adParams; events carry
        // the labels "csj" and "fullVideo".
        CSJAPI.getInstance().showFullScreenVideoAd(mContext, adParams.fullScreenVideoAdCodeId,
                adParams.fullScreenOrientation, new CSJCallBack() {
                    String adType = "fullVideo";
                    String platform = "csj";

                    @Override
                    public void onLoadSuccess() {
                        listener.onAdLoadSuccess(platform, adType);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(platform, adType);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(platform, adType);
                    }

                    @Override
                    public void onAdCompleted() {
                        listener.onAdCompleted(platform, adType);
                    }

                    @Override
                    public void onAdShowFailed() {
                        listener.onAdShowFailed(platform, adType);
                    }

                    @Override
                    public void onAdSkippedVideo() {

                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked(platform, adType);
                    }

                    @Override
                    public void onError(String adId, String err) {
                        listener.onError(platform, adType, adId, err);
                    }
                });
    }

    @Override
    public void showBannerAd(Activity mContext, CommonAdParams adParams, AdCallback listener) {
        // The banner goes into adParams.bannerContainer with its code ID, count, bannerCarouselMS
        // value and pixel width and height; events carry "csj" and "banner".
        CSJAPI.getInstance().showBanner(mContext, adParams.bannerContainer, adParams.bannerCodeId, adParams.bannerCount,
                adParams.bannerCarouselMS, adParams.bannerWidthPx, adParams.bannerHeightPx, new CSJCallBack() {
                    String adType = "banner";
                    String platform = "csj";

                    @Override
                    public void onLoadSuccess() {
                        listener.onAdLoadSuccess(platform, adType);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(platform, adType);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(platform, adType);
                    }

                    @Override
                    public void onAdCompleted() {
                        listener.onAdCompleted(platform, adType);
                    }

                    @Override
                    public void onAdShowFailed() {
                        listener.onAdShowFailed(platform, adType);
                    }

                    @Override
                    public void onAdSkippedVideo() {

                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked(platform, adType);
                    }

                    @Override
                    public void onError(String adId, String err) {
                        // Same error relay as the other ad types: labels first, then ad ID and
                        // message.
                        listener.onError(platform, adType, adId, err);

                    }
                });
    }

    @Override
    public void showInterstitialAd2(Activity mContext, CommonAdParams adParams, AdCallback listener) {
        // The interstitial takes its code ID, count and pixel width and height from adParams;
        // events carry "csj" and "Interstitial", the only ad-type label in this class starting
        // with a capital letter.
        CSJAPI.getInstance().showInterstitialAd(mContext, adParams.interstitialAdCodeId,
                adParams.interstitialAdCount, adParams.interstitialAdWpx, adParams.interstitialAdHpx,
                new CSJCallBack() {
                    String adType = "Interstitial";
                    String platform = "csj";

                    @Override
                    public void onLoadSuccess() {
                        listener.onAdLoadSuccess(platform, adType);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow(platform, adType);
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose(platform, adType);
                    }

                    @Override
                    public void onAdCompleted() {
                        listener.onAdCompleted(platform, adType);
                    }

                    @Override
                    public void onAdShowFailed() {
                        listener.onAdShowFailed(platform, adType);
                    }

                    // A skipped video is not relayed here either, so every ad type reaches the
                    // same seven listener methods.
                    @Override
                    public void onAdSkippedVideo() {

                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked(platform, adType);
                    }

                    @Override
                    public void onError(String adId, String err) {
                        listener.onError(platform, adType, adId, err);
                    }
                });
    }
}
