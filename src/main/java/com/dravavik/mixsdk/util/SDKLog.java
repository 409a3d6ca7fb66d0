/*
 * Writes error-level messages to logcat, always under the MixSDK tag.
 */
package com.dravavik.mixsdk.util;

import android.util.Log;

public class SDKLog {
    public static final String TAG = "MixSDK";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
