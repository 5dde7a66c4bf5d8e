/*
 * Declares the whole surface the game calls through SMGameAPI: device and screen info, links and
 * clipboard, init and lifecycle hooks, analytics events, reporting calls, WEIXIN login and share,
 * and the five kinds of ad. The lifecycle methods mirror the Activity callbacks: AppActivity calls
 * onActivityCreate2, onActivityStart, onActivityResume2, onActivityPause2, onActivityResult2 and
 * destroy, and GameApplication calls init2 from Application.onCreate. Each ad method takes a
 * CommonAdParams and reports through one AdCallback.
 */
package sdk.game.core.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.util.Map;

/**
 * 游戏 SDK 接口
 */
public abstract class GameSdkApi {

    public abstract String getDeviceId(Context mContext);

    public abstract String getLanguage2();

    public abstract String getCountry2();

    public abstract int getScreenWidth();

    public abstract int getScreenWidthDp();

    public abstract int getScreenHeight();

    public abstract int getScreenHeightDp();

    public abstract void openUrl(Activity mContext, String url);

    public abstract boolean copyText(Activity mContext, String text);

    public abstract boolean openApp(Activity mContext, String packageName);

    public abstract void launchMiniProgram(Activity mContext, String appId, String originId, String path, int miniProgramType);

    /**
     * GameApplication calls this from onCreate, before any activity exists.
     */
    public abstract void init2(Application mContext, SMGParams smgParams);

    public abstract void reportActivate(Context mContext, String plat);

    /**
     * AppActivity forwards every Activity result here, after calling super.
     */
    public abstract void onActivityResult2(Activity mContext, int requestCode, int resultCode, Intent data);

    public abstract void shareWebToWechat(Activity mContext, String thumb, String desc, String title, String url, ShareCallback listener);

    public abstract void reportPushRegister(Context mContext, String deviceToken, SMGParams smgParams);

    public abstract void onEvent(Context mContext, String eventId);

    public abstract void onCustomEventJson(Context mContext, String event, String label);

    public abstract void onCustomEventMap(Context mContext, String key, Map<String, Object> extraMap);

    public abstract void reportAd(Context mContext, int code, String name, int versionType, String adver);

    public abstract void loginWechat(Context mContext, LoginCallback listener);

    /**
     * AppActivity calls this before super.onDestroy.
     */
    public abstract void destroy(Activity mContext);

    /**
     * AppActivity calls this from onStart, after super.onStart.
     */
    public abstract void onActivityStart(Activity mContext);

    /**
     * AppActivity calls this from onCreate, after its content view is set.
     */
    public abstract void onActivityCreate2(Activity mContext);

    public abstract void onActivityResume2(Activity mContext);

    public abstract void onActivityPause2(Activity mContext);

    public abstract void sendStartEvent(Context mContext, String plat);

    public abstract void sendInitEvent(Context mContext, String plat);

    public abstract String getChannel(Activity mContext);

    public abstract void reportLogin(String extra);

    public abstract void reportAccountRegister(String extra, boolean success);

    public abstract void reportPay(String transactionId, String productId, String currencyCode, int quantity, String description, String extra, boolean sandbox, int tax);

    public abstract void reportUpgrade(String extra, int level);

    /**
     * Each ad method takes all of its settings from adParams and reports every event to listener.
     */
    public abstract void showRewardedAd(Activity mContext, CommonAdParams adParams, AdCallback listener);

    public abstract void showInformationFlowAd2(Activity mContext, CommonAdParams adParams, AdCallback listener);

    public abstract void showFullScreenVideoAd2(Activity mContext, CommonAdParams adParams, AdCallback listener);

    public abstract void showBannerAd(Activity mContext, CommonAdParams adParams, AdCallback listener);

    public abstract void showInterstitialAd2(Activity mContext, CommonAdParams adParams, AdCallback listener);
}
