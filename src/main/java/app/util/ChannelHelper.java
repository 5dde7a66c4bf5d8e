/*
 * Reads the CHANNEL meta-data value from the app's own manifest entry and falls back to a default
 * when it is absent.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道, 取自 manifest 的 meta-data CHANNEL
 */
public class ChannelHelper {

    public static String getChannel(Context context) {
        // The default here is an empty string.
        return getChannel(context, "");
    }

    public static String getChannel(Context context, String defaultChannel) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data at all gives a null bundle. A numeric CHANNEL comes
            // back through toString, so 1001 becomes "1001".
            Object channel = metaData == null ? null : metaData.get("CHANNEL");
            return channel == null ? defaultChannel : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
