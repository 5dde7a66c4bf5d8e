/* Stand-in for Umeng's UMConfigure (Umeng is served by no registry reached here): keeps the keys that init is given. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey = "";
    public static String pushSecret = "";

    public static void setLogEnabled(boolean enabled) {
        Log.i("UMConfigure", "setLogEnabled " + enabled);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.pushSecret = pushSecret;
        Log.i("UMConfigure", "init " + appKey + " " + channel);
    }
}
