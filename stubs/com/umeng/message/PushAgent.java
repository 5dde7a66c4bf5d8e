/* Stand-in for Umeng's PushAgent (Umeng is served by no registry reached here): registration fails without an
 * app key or push secret, else answers a token made from them and the device's ANDROID_ID. */
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

public class PushAgent {

    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new PushAgent, while Umeng's getInstance hands back one shared instance.
     */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void register(IUmengRegisterCallback callback) {
        if (UMConfigure.appKey.isEmpty() || UMConfigure.pushSecret.isEmpty()) {
            callback.onFailure("-1", "appkey or push secret is empty");
            return;
        }
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onSuccess(UUID.nameUUIDFromBytes((UMConfigure.appKey + UMConfigure.pushSecret + device).getBytes()).toString());
    }

    public void onAppStart() {
        Log.i("PushAgent", "onAppStart");
    }
}
