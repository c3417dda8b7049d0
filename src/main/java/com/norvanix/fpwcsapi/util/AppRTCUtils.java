/*
 * Writes the device's SDK level, release and build fields from android.os.Build as one debug log
 * line under a tag the caller picks.
 */
package com.norvanix.fpwcsapi.util;

import android.os.Build;
import android.util.Log;

public class AppRTCUtils {

    /** Logs the device's build details under the given tag. */
    public static void logDeviceInfo(String tag) {
        // All nine values go into a single Log.d call, so they appear together as one log entry.
        Log.d(tag, "Android SDK: " + Build.VERSION.SDK_INT + ", "
                + "Release: " + Build.VERSION.RELEASE + ", "
                + "Brand: " + Build.BRAND + ", "
                + "Device: " + Build.DEVICE + ", "
                + "Id: " + Build.ID + ", "
                + "Hardware: " + Build.HARDWARE + ", "
                + "Manufacturer: " + Build.MANUFACTURER + ", "
                + "Model: " + Build.MODEL + ", "
                + "Product: " + Build.PRODUCT);
    }
}
