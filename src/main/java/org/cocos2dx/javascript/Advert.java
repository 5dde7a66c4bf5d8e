/*
 * Static entry points named after game features; most only log their arguments and return a fixed
 * value. getChannel and getDeviceId fetch real values from SMGameAPI, using GameApplication's
 * activity or the application itself as context, and closeBg forwards to the game activity.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.lanrenia.smsdk.api.SMGameAPI;

public class Advert {

    private static final String TAG = "Advert";

    //展示横幅广告
    public static int  showBannad(int width,int height,float time){

        // Returns the same constant for any width, height and time.
        return 888;
    }
    //震动接口
    public static int startVibrator(int value){

        return 66;
    }


    //sdk初始化
    public static void initSdk() {
        Log.d(TAG, "initSdk " + " 初始化SDK");
    }

    //获取渠道
    public static String getChannel(String id) {
        Log.i(TAG, "getChannel: " + id);
        // Uses the current game activity as context, so GameApplication must already hold one. The
        // id argument is only logged.
        String channel = SMGameAPI.getInstance().getChannel(GameApplication.getInstance().getGameActivity());
        Log.i(TAG, "getChannel: " + channel);
        return channel;
    }

    //csj广告展示
    public static String csjAd(int type, float screenWidth,int screenHeight,int posX,int posY,float clickTime) {
        // Puts type into a fixed message, for example type 2 gives "csj ad successfully type:2".
        // No ad is shown here.
        String data = "csj ad successfully type:" + type;
        return data;
    }

    //关闭信息流广告
    public static String closeFlowAd(int type) {
        Log.i(TAG, "closeFlowAd: " + type);
        String data = "csj ad successfully type:" + type;
        return data;
    }


    //友盟统计(事件)
    public static int event(String event) {
        Log.i(TAG, "umengStatistics: event-->" + event);
        return 999;
    }

    //友盟统计(事件和属性)
    public static int attributes(String event, String json) {
        Log.i(TAG, "umengStatistics: event-->" + event);
        Log.i(TAG, "umengStatistics: json-->" + json);
        return 999;
    }

    //隐藏背景
    public static int closeBg(String type) {
        Log.i(TAG, "closeBg: " + type);
        // The only method here that acts on the game screen; it returns a constant afterwards.
        GameApplication.getInstance().getGameActivity().closeBg();
        return 123;
    }

    //微信登陆
    public static String wechatLogin(String type) {
        Log.i(TAG, "wechatLogin: " + type);
        return "WeChat successfully";
    }

    //复制到剪切板
    public static boolean setClipboardData(String data) {
        Log.i(TAG, "setClipboardData: " + data);
        return true;
    }

    //展示插屏广告
    public static int showTableScreenAd(int num) {
        Log.i(TAG, "showTableScreenAd: ");
        return 999;
    }

    //获取设备唯一标志
    public static String getDeviceId(String id) {
        Log.i(TAG, "getDeviceId:" + id);
        // Uses the application as context rather than the game activity, unlike getChannel.
        String deviceId = SMGameAPI.getInstance().getDeviceId(GameApplication.getInstance());
        Log.i(TAG, "getDeviceId: " + deviceId);
        return deviceId;
    }

    //展示激励视频广告
    public static int showRewardAd(int taskId, String taskType) {
        Log.i(TAG, "showRewardAd: 展示广告s " + taskId);
        Log.i(TAG, "showRewardAd: 展示广告type " + taskType);
        return 1119;
    }

    //小包版本检测接口
    public static String getVersionName(int versionCode) {
        Log.i(TAG, "getVersionName: " + versionCode);
        // Returns the same name whatever versionCode is passed.
        return "1.0.1";
    }

    //下载apk
    public static int downloadApk(String adID,String adType, String cpsGid, String cpsDefaultChannel) {
        Log.i(TAG, "downloadApk: " + adID);
        Log.i(TAG, "downloadApk: " + adType);
        Log.i(TAG, "downloadApk: " + cpsGid);
        // Logs the first three arguments and returns a constant; nothing is downloaded here.
        return 10086;

    }

    //升级接口
    public static int upgrade(int versionCode) {
        Log.i(TAG, "upgrade: " + versionCode);
        // Returns a constant; no update check runs here, unlike UpdateHelper.checkUpdate.
        return 666;
    }
}
