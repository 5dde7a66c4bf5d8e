/* Stand-in for Umeng share's PlatformConfig (Umeng is served by no registry reached here). */
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        Log.i("PlatformConfig", "setWeixin " + appId);
    }
}
