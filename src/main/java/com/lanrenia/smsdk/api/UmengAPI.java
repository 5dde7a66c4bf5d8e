/*
 * Wraps the Umeng statistics, push and social libraries in a singleton. init configures analytics
 * and push, registers the WEIXIN app keys and starts push registration, passing the device token
 * or the failure to an UmengCallBack. The event methods forward to MobclickAgent. The WEIXIN login
 * and web-share methods adapt the library listeners to this SDK's own callbacks. The activity
 * hooks have to be called from the matching lifecycle methods, or session statistics and share
 * results will not work.
 */
package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanrenia.smsdk.api.callback.UmengCallBack;
import com.lanrenia.smsdk.api.callback.UmengLoginCallback;
import com.lanrenia.smsdk.api.callback.UmengShareCallback;
import com.lanrenia.smsdk.api.params.UmengParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟: 统计、推送、微信登录与分享
 */
public class UmengAPI {

    private static final String TAG = "UmengAPI";
    private static final UmengAPI INSTANCE = new UmengAPI();

    public static UmengAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, UmengParams params, UmengCallBack callBack) {
        // The log setting is applied before UMConfigure.init, so output from init itself follows
        // it.
        UMConfigure.setLogEnabled(params.isSetLog);
        // Analytics and push share this single init, with the push secret as its last argument.
        UMConfigure.init(context, params.umengAppKey, params.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, params.pushSecret);
        // Registers the WEIXIN app id and secret that wechatLogin and wechatShareWeb rely on.
        PlatformConfig.setWeixin(params.umengWechatAppId, params.umengWechatAppSecret);
        //推送注册
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is passed on to the caller unchanged.
                callBack.onSuccess(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Both failure strings are forwarded exactly as received.
                callBack.onFailure(s, s1);
            }
        });
    }

    public void onEventStatistics(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    //json 的字段作为事件属性
    public void onCustomEventStatisticsJson(Context context, String event, String json) {
        // Starts empty, so a parse failure still records the event, only without attributes.
        Map<String, Object> map = new HashMap<>();
        try {
            // Only top-level fields are copied; a nested object or array stays as a JSONObject or
            // JSONArray value. For example, {"level":3,"mode":"hard"} gives level=3 and mode=hard.
            JSONObject jsonObject = new JSONObject(json);
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            // Malformed json is logged, not thrown, and the event is then sent with an empty map.
            Log.e(TAG, "事件属性解析失败: " + json, e);
        }
        MobclickAgent.onEventObject(context, event, map);
    }

    public void onCustomEventStatisticsMap(Context context, String key, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, key, map);
    }

    public void wechatLogin(Activity activity, UmengLoginCallback callback) {
        // The result comes back through UMAuthListener, which depends on onActivityResult being
        // forwarded.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The library's result map is handed over as it is.
                callback.LoginSuccess(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Only the Throwable's message is passed on, and it may be null.
                callback.loginError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.loginCancel();
            }
        });
    }

    public void wechatShareWeb(Activity activity, String thumb, String desc, String title, String url, UmengShareCallback callback) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // thumb is wrapped as a UMImage from the given string.
        web.setThumb(new UMImage(activity, thumb));
        web.setDescription(desc);
        // Targets WEIXIN only. The outcome arrives through this listener once onActivityResult is
        // forwarded.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                callback.shareSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The Throwable is dropped, so callers only learn that sharing failed.
                callback.shareError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.shareCancel();
            }
        }).share();
    }

    public void onActivityCreate(Activity activity) {
        // Push start-up is tied to every activity creation.
        PushAgent.getInstance(activity).onAppStart();
    }

    public void onActivityResume(Activity activity) {
        // Must be paired with onActivityPause so that session time is measured.
        MobclickAgent.onResume(activity);
    }

    public void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Without this forwarding, login and share results returning from the other app never
        // reach their listeners.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
