/*
 * Returns the current network type as the name of its NetworkUtils enum constant.
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static String getNetworkState(Context context) {
        return NetworkUtils.getNetworkType().name();
    }
}
