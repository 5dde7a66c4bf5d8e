/*
 * Gathers device identifiers and environment strings from utilcode's DeviceUtils and PhoneUtils
 * and from system properties.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfo {

    //设备唯一标识
    public static String getDeviceId(Context context) {
        return DeviceUtils.getUniqueDeviceId();
    }

    public static String getDevice(Context context) {
        // Returns the same value as getDeviceId.
        return getDeviceId(context);
    }

    public static String getDeviceUuid(Context context) {
        // Derives a name-based (MD5, version 3) UUID from the ANDROID_ID, so the same ID always
        // maps to the same UUID. getBytes uses the platform default charset.
        return UUID.nameUUIDFromBytes(getUniqueId(context).getBytes()).toString();
    }

    //ANDROID_ID
    public static String getUniqueId(Context context) {
        return DeviceUtils.getAndroidID();
    }

    public static String getImei(Context context) {
        try {
            return PhoneUtils.getIMEI();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        return DeviceUtils.getMacAddress();
    }

    public static String getUserAgent() {
        // Returns the http.agent system property, or an empty string when it is unset.
        return System.getProperty("http.agent", "");
    }

    public static String getOs() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
