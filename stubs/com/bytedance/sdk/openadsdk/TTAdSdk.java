/* Stand-in for the CSJ (Pangle) ad SDK, which no registry reached here serves: init only logs its config. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName + " debug " + config.debug);
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
