/*
 * Builds device and channel report payloads, signs them with the CPS key and posts them to
 * tracking endpoints through one shared report method. Every public report method fills a fresh
 * map from DeviceInfo, NetworkUtil and ChannelHelper and calls SignHelper.generateSign over the
 * fields gathered so far. It then adds sign and oaid before posting. A post that fails is saved
 * per endpoint through FailureLogger in encrypted form, and reportInstall, the call behind
 * initCps, replays all saved entries right after its own report. The class keeps no per-report
 * state, so the single shared instance only groups these calls.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.zsrun.androidoaid.AndroidOAIDAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.FailureLogger;
import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.KeyUtil;
import app.util.ChannelHelper;
import app.util.DeviceInfo;
import app.util.NetworkUtil;
import app.util.SignHelper;

/**
 * @describe 上报中介
 */
public class SdkDelegate {

    //双重检验锁,防止高并发抢占资源而创建多个实例
    private static volatile SdkDelegate instance;

    /**
     * These three endpoints differ only in URL and share reportPlat; each is also listed in
     * retryFailedReports, which is what lets their saved failures be replayed.
     */
    private static final String ACTIVATE_URL = "https://cps.example/Device/activate";
    private static final String START_EVENT_URL = "https://cps.example/Device/start_event";
    private static final String INIT_EVENT_URL = "https://cps.example/Device/init_event";

    private SdkDelegate() {
        //空构造
    }


    public static SdkDelegate getInstance() {
        if (instance == null) {
            synchronized (SdkDelegate.class) {
                if (instance == null) {
                    instance = new SdkDelegate();
                }
            }
        }
        return instance;
    }


    //初始化cps: 上报激活并重试失败的上报
    public void initCps(Context context, CommonAppInitParams params) {
        // Goes through reportInstall, so each call also replays whatever earlier reports were
        // saved as failed.
        reportInstall(context, params);
    }

    //进入游戏: 上报登录
    public void onActivityCreate(Context activity, CommonAppInitParams params) {
        // Sends only a login report; unlike initCps it never replays saved failures.
        reportLogin(activity, params);
    }

    /**
     * Activate, start and init events carry the caller's plat value and are otherwise identical
     * payloads sent to different endpoints.
     */
    public void reportActivate(Context activity, CommonAppInitParams params, String plat) {
        reportPlat(activity, params, plat, ACTIVATE_URL);
    }

    public void sendStartEvent(Context activity, CommonAppInitParams params, String plat) {
        reportPlat(activity, params, plat, START_EVENT_URL);
    }

    public void sendInitEvent(Context activity, CommonAppInitParams params, String plat) {
        reportPlat(activity, params, plat, INIT_EVENT_URL);
    }

    //带平台的上报
    private void reportPlat(Context activity, CommonAppInitParams params, String plat, String url) {
        // A new map per call, so reports built at the same time never share or overwrite each
        // other's fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", params.cps_gid);
        map.put("device", DeviceInfo.getDevice(activity));
        map.put("plat", plat);
        map.put("channel", ChannelHelper.getChannel(activity, params.cps_default_channel));
        map.put("os", DeviceInfo.getOs());
        // ts is fixed when the map is built, so a replay later sends the same timestamp and
        // signature as the original attempt.
        map.put("ts", getTimestamp());
        map.put("device_uuid", DeviceInfo.getDeviceUuid(activity));
        map.put("network_state", NetworkUtil.getNetworkState(activity));
        map.put("device_ua", DeviceInfo.getUserAgent());
        map.put("imei", DeviceInfo.getImei(activity));
        map.put("mac", DeviceInfo.getMac(activity));
        map.put("androiduniqueid", DeviceInfo.getUniqueId(activity));
        // The signature covers only the keys already in the map; sign and oaid are put in after
        // it, so moving any put across this line changes what the server has to verify.
        String sign = SignHelper.generateSign(map, params.cps_tg_key);
        map.put("sign", sign);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        report(activity, url, map);
    }

    private String getTimestamp() {
        // Milliseconds since the epoch as a decimal string, the form in which ts is signed.
        return System.currentTimeMillis() + "";
    }

    //广告点击
    public void reportAdClick(Context activity, CommonAppInitParams params, String adposition) {
        // Same fields as reportPlat except that adposition and adtype take the place of plat;
        // adtype comes from params, not from the caller.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", params.cps_gid);
        map.put("device", DeviceInfo.getDevice(activity));
        map.put("adposition", adposition);
        map.put("channel", ChannelHelper.getChannel(activity, params.cps_default_channel));
        map.put("os", DeviceInfo.getOs());
        map.put("ts", getTimestamp());

        map.put("adtype", params.cps_ad_type);
        map.put("device_uuid", DeviceInfo.getDeviceUuid(activity));
        map.put("network_state", NetworkUtil.getNetworkState(activity));
        map.put("device_ua", DeviceInfo.getUserAgent());
        map.put("imei", DeviceInfo.getImei(activity));
        map.put("mac", DeviceInfo.getMac(activity));
        map.put("androiduniqueid", DeviceInfo.getUniqueId(activity));
        String sign = SignHelper.generateSign(map, params.cps_tg_key);
        map.put("sign", sign);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        report(activity, "https://cps.example/device/adclick", map);
    }


    //正常上报登录
    public void reportLogin(Context activity, CommonAppInitParams params) {
        // The login payload has no plat, adposition or adtype. Its keys go in a different order
        // than in the other methods, but a HashMap keeps no insertion order anyway.
        HashMap<String, Object> map = new HashMap<>();
        map.put("device", DeviceInfo.getDevice(activity));
        map.put("gid", params.cps_gid);
        map.put("channel", ChannelHelper.getChannel(activity, params.cps_default_channel));
        map.put("ts", getTimestamp());
        map.put("os", DeviceInfo.getOs());
        map.put("device_uuid", DeviceInfo.getDeviceUuid(activity));
        map.put("network_state", NetworkUtil.getNetworkState(activity));
        map.put("device_ua", DeviceInfo.getUserAgent());
        map.put("imei", DeviceInfo.getImei(activity));
        map.put("mac", DeviceInfo.getMac(activity));
        map.put("androiduniqueid", DeviceInfo.getUniqueId(activity));
        String sign = SignHelper.generateSign(map, params.cps_tg_key);
        map.put("sign", sign);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        report(activity, "https://cps.example/Device/login_log", map);
    }

    private void report(Context context, String url, Map<String, Object> map) {
        // Both callbacks capture map, and onFailure encrypts it as it stands at that moment, so
        // the map must not be changed after this call.
        HttpClient.post(url, map, new HttpCallback() {
            @Override
            public void onResponse(String u, Object response) {
                try {
                    // Parsing only checks that the body is JSON. A body that isn't is logged but,
                    // unlike a transport failure, is not saved for replay.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    LogUtils.i("请求地址-->" + u + "\n返回结果-->" + response.toString());
                } catch (JSONException e) {
                    LogUtils.e("正常上报失败", u, e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String u, Throwable tr) {
                LogUtils.e("正常上报失败", u, tr);
                // The failed payload is stored under the endpoint URL, the same key
                // retryFailedReports looks up later. The stored string is appended to that URL in
                // the replay GET.
                FailureLogger.save(context, u, KeyUtil.encrypt(map));
            }
        });
    }

    //激活
    public void reportInstall(Context activity, CommonAppInitParams params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", params.cps_gid);
        map.put("device", DeviceInfo.getDevice(activity));
        map.put("channel", ChannelHelper.getChannel(activity, params.cps_default_channel));
        map.put("os", DeviceInfo.getOs());
        map.put("ts", getTimestamp());
        map.put("network_state", NetworkUtil.getNetworkState(activity));
        map.put("device_ua", DeviceInfo.getUserAgent());
        map.put("imei", DeviceInfo.getImei(activity));
        map.put("device_uuid", DeviceInfo.getDeviceUuid(activity));
        map.put("mac", DeviceInfo.getMac(activity));
        map.put("androiduniqueid", DeviceInfo.getUniqueId(activity));

        String sign = SignHelper.generateSign(map, params.cps_tg_key);

        map.put("sign", sign);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        // Saved failures are replayed right after this report is handed to HttpClient, so every
        // install report also works through the older backlog.
        report(activity, "https://cps.example/Device/install", map);

        //重试失败的上报
        retryFailedReports(activity);
    }


    //广告成功率
    public void reportAdClickSuccess(Context activity, CommonAppInitParams params, String adposition) {
        // Same fields as reportAdClick; only the endpoint differs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", params.cps_gid);
        map.put("device", DeviceInfo.getDevice(activity));
        map.put("adposition", adposition);
        map.put("channel", ChannelHelper.getChannel(activity, params.cps_default_channel));
        map.put("os", DeviceInfo.getOs());
        map.put("ts", getTimestamp());

        map.put("adtype", params.cps_ad_type);
        map.put("device_uuid", DeviceInfo.getDeviceUuid(activity));
        map.put("network_state", NetworkUtil.getNetworkState(activity));
        map.put("device_ua", DeviceInfo.getUserAgent());
        map.put("imei", DeviceInfo.getImei(activity));
        map.put("mac", DeviceInfo.getMac(activity));
        map.put("androiduniqueid", DeviceInfo.getUniqueId(activity));
        String sign = SignHelper.generateSign(map, params.cps_tg_key);
        map.put("sign", sign);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        report(activity, "https://cps.example/device/adclicksuccess", map);
    }


    /**
     * Same fields as the other ad reports, sent to the download-click endpoint, which is also one
     * of the replayed keys.
     */
    public void reportAdDownloadClick(Context activity, CommonAppInitParams params, String adposition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", params.cps_gid);
        map.put("device", DeviceInfo.getDevice(activity));
        map.put("adposition", adposition);
        map.put("channel", ChannelHelper.getChannel(activity, params.cps_default_channel));
        map.put("os", DeviceInfo.getOs());
        map.put("ts", getTimestamp());

        map.put("adtype", params.cps_ad_type);
        map.put("device_uuid", DeviceInfo.getDeviceUuid(activity));
        map.put("network_state", NetworkUtil.getNetworkState(activity));
        map.put("device_ua", DeviceInfo.getUserAgent());
        map.put("imei", DeviceInfo.getImei(activity));
        map.put("mac", DeviceInfo.getMac(activity));
        map.put("androiduniqueid", DeviceInfo.getUniqueId(activity));
        String sign = SignHelper.generateSign(map, params.cps_tg_key);
        map.put("sign", sign);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        report(activity, "https://cps.example/device/addownclick", map);


    }

    /**
     * Reads the saved payload for every endpoint that report posts to, keyed by URL. The empty
     * default makes endpoints with nothing saved get skipped below. A new report endpoint must be
     * added here, or its failures are never replayed.
     */
    private void retryFailedReports(Context context) {

        Map<String, String> pendingMap = new HashMap<>();
        String key = "https://cps.example/Device/install";
        String data = FailureLogger.getPendingData(context, key, "");
        pendingMap.put(key, data);

        key = "https://cps.example/Device/login_log";
        data = FailureLogger.getPendingData(context, key, "");
        pendingMap.put(key, data);

        key = "https://cps.example/device/adclick";
        data = FailureLogger.getPendingData(context, key, "");
        pendingMap.put(key, data);

        key = "https://cps.example/device/adclicksuccess";
        data = FailureLogger.getPendingData(context, key, "");
        pendingMap.put(key, data);

        // The remaining endpoints are read in one loop, with the same effect as the explicit
        // blocks above.
        for (String url : new String[]{"https://cps.example/device/addownclick", ACTIVATE_URL, START_EVENT_URL, INIT_EVENT_URL}) {
            pendingMap.put(url, FailureLogger.getPendingData(context, url, ""));
        }

        Set<Map.Entry<String, String>> entries = pendingMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String url = entry.getKey();
            String pendingData = entry.getValue();
            //没有内容继续遍历下一个
            if (TextUtils.isEmpty(pendingData)) {
                continue;
            }
            // Replays as a GET by appending the saved string directly to the endpoint URL instead
            // of posting the map again, for example the install endpoint followed by its encrypted
            // payload.
            HttpClient.get(url + pendingData, new HttpCallback() {

                @Override
                public void onResponse(String u, Object response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // The entry is removed only when the body parses and holds code, msg and
                        // data. A missing key throws JSONException and keeps the entry for the
                        // next replay. Removal does not depend on the value of code.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String data = jsonObject.getString("data");
                        //上报成功 移除失败的上报
                        FailureLogger.remove(context, url);
                        LogUtils.i("(数据补救)请求地址-->" + u + "\n返回结果-->" + response.toString());
                    } catch (JSONException e) {
                        LogUtils.e("(数据补救失败)", u, e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String u, Throwable t) {
                    // A transport failure leaves the saved entry in place until the next install
                    // report tries again.
                    LogUtils.e("(数据补救失败)", u, t);
                }
            });
        }
    }

}
