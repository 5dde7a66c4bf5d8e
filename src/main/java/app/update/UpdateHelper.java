/*
 * Asks a config server whether a newer APK exists for this package, version and channel, and hands
 * the download to DownloadManager when the decrypted reply says so. checkUpdate posts the request,
 * decrypts the reply's data field with decryptKey and parses the result again as JSON. Only after
 * that does it call startDownload with the reply's download URL, notes, version name and size.
 * startDownload sets up the update dialog and notification and starts the download, and its
 * callbacks only log progress.
 */
package app.update;

import android.content.Context;
import android.graphics.Color;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.LogUtils;

import app.http.HttpCallback;
import app.http.HttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 版本更新帮助类
 */
public class UpdateHelper {

    /**
     * checkUpdate posts to this endpoint, and the data field of its reply is decrypted with
     * decryptKey before it is read.
     */
    private String apkConfigUrl = "https://apk-config.example/Gameapi/getApkConfig";
    private String decryptKey = "YOUR_AES_KEY_16B";

    //双重检验锁,防止高并发抢占资源而创建多个实例
    private static volatile UpdateHelper instance;

    private UpdateHelper() {
        //空构造
    }


    public static UpdateHelper getInstance() {
        if (instance == null) {
            synchronized (UpdateHelper.class) {
                if (instance == null) {
                    instance = new UpdateHelper();
                }
            }
        }
        return instance;
    }

    public void checkUpdate(int verCode, String channel, Context context, String authorities, int smallIcon) {
        Map<String, Object> map = new HashMap<>();
        //packageName
        map.put("package_name", authorities);
        // version is the caller's numeric code; the same value plus one is later passed to
        // DownloadManager.
        map.put("version", verCode);
        //平台
        map.put("platform", "android");
        map.put("channel", channel);
        HttpClient.post(apkConfigUrl, map, new HttpCallback() {
            @Override
            public void onResponse(String url, Object response) {
                LogUtils.i("UpdateHelper", "onResponse: tag==" + url);
                LogUtils.i("UpdateHelper", "onResponse: " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optString returns an empty string when data is absent, so a reply without it
                    // reaches decrypt as empty input.
                    String data = jsonObject.optString("data");
                    data = CryptoUtil.decrypt(decryptKey, data);
                    // If the decrypted text is not JSON, this line throws, the error is logged as
                    // an update failure and no download starts.
                    jsonObject = new JSONObject(data);
                    String sfgx = jsonObject.optString("sfgx");
                    //更新内容
                    String msg = jsonObject.optString("msg");
                    //apk大小
                    String size = jsonObject.optString("size");
                    //下载地址
                    String xzdz = jsonObject.optString("xzdz");
                    //版本号
                    String version = jsonObject.optString("version");
                    LogUtils.i("UpdateHelper", "onResponse: " + jsonObject);
                    // Only the exact value xyx starts a download. A missing sfgx reads as an empty
                    // string and means no update.
                    if ("xyx".equals(sfgx)) {

                        // authorities is used both as the package_name sent in the request and as
                        // the authorities given to DownloadManager.
                        startDownload(xzdz, context, msg, version, size, smallIcon, verCode, authorities);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.e("更新失败-->" + e);
                }
            }

            @Override
            public void onFailure(String url, Throwable tr) {
                LogUtils.e("更新失败-->tag-->" + url + "--tr-->" + tr);
            }
        });
    }


    /**
     * @describe 开始下载
     */
    public void startDownload(String xzdz, Context context, String msg, String versionName, String size,
                              int smallIcon, int versionCode, String authorities) {

        // Forced upgrade is off, so the user can dismiss the dialog. The button listener is empty,
        // so a press triggers no extra action here.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                .setDialogImage(smallIcon)
                .setDialogButtonTextColor(Color.WHITE)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                //设置强制更新
                .setForcedUpgrade(false)
                //设置对话框按钮的点击监听
                .setButtonClickListener(new OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int id) {
                    }
                })
                //设置下载过程的监听
                .setOnDownloadListener(new OnDownloadListener() {
                    // These callbacks only log and change no state, so an error or a cancel leaves
                    // nothing in this class to clean up.
                    @Override
                    public void start() {
                        LogUtils.i("UpdateHelper", "更新下载开始-->: ");
                    }

                    @Override
                    public void downloading(int max, int progress) {
                        LogUtils.i("UpdateHelper", "downloading: max-->" + max);
                        LogUtils.i("UpdateHelper", "downloading: progress-->" + progress);

                    }

                    @Override
                    public void done(File apk) {
                        LogUtils.i("UpdateHelper", "done: " + apk.getAbsolutePath());
                    }

                    @Override
                    public void cancel() {
                        LogUtils.i("UpdateHelper", "cancel: ");
                    }

                    @Override
                    public void error(Exception e) {
                        LogUtils.e("UpdateHelper", "error: ", e);
                    }
                });
        // The file name is fixed whatever version is downloaded. The version code is set one above
        // the caller's, for example 12 becomes 13, while the reply's version is used only as the
        // version name.
        DownloadManager.getInstance(context)
                .setApkName("smallgame.apk")
                .setApkUrl(xzdz)
                .setSmallIcon(smallIcon)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(versionCode + 1)
                .setApkVersionName(versionName)
                .setApkSize(size)
                .setAuthorities(authorities)
                .setApkDescription("更新内容：\n" + msg)
                .download();
    }

}
