/* Stand-in for the app-update library com.azhon.appupdate 2.x, whose API no registry reached here serves: download()
 * fetches the APK into the app's cache folder, reports to the OnDownloadListener and, when asked, opens the install
 * page. Version, size, description and icon are taken and not shown. */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private final Context context;
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a new manager on every call, unlike the library, which keeps one shared instance.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean show) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int versionCode) {
        return this;
    }

    public DownloadManager setApkVersionName(String versionName) {
        return this;
    }

    public DownloadManager setApkSize(String size) {
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        return this;
    }

    public DownloadManager setApkDescription(String description) {
        return this;
    }

    /**
     * Downloads at once on a bare thread, with no check of the URL, name or icon and no update
     * dialog, while the library checks those settings before downloading and runs the download in
     * its own service.
     */
    public void download() {
        OnDownloadListener listener = configuration.onDownloadListener;
        new Thread(() -> {
            listener.start();
            File apk = new File(context.getCacheDir(), apkName);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                int max = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int progress = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        listener.downloading(max, progress);
                    }
                }
            } catch (Exception e) {
                listener.error(e);
                return;
            }
            listener.done(apk);
            if (configuration.jumpInstallPage) {
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }).start();
    }
}
