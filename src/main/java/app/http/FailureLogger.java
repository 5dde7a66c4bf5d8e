/*
 * Stores pending failure-report strings in the private preferences file "failure_reports", keyed
 * by request URL; save, getPendingData and remove all reopen that same file.
 */
package app.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 失败上报记录, 以请求地址为键
 */
public class FailureLogger {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("failure_reports", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String url, String data) {
        // Saving again for the same url replaces the earlier data.
        prefs(context).edit().putString(url, data).apply();
    }

    public static String getPendingData(Context context, String url, String defValue) {
        return prefs(context).getString(url, defValue);
    }

    public static void remove(Context context, String url) {
        prefs(context).edit().remove(url).apply();
    }
}
