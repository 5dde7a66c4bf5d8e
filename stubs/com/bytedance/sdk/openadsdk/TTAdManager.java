/* Stand-in for the CSJ (Pangle) ad SDK, which no registry reached here serves. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
