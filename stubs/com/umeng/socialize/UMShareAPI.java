/* Stand-in for Umeng's UMShareAPI (Umeng is served by no registry reached here): logs activity results and answers
 * WeChat login with an error, as a phone without WeChat does. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /**
     * Each call builds a new object, where Umeng's get returns one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("UMShareAPI", "onActivityResult " + requestCode + " " + resultCode);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException("WeChat is not installed"));
    }
}
