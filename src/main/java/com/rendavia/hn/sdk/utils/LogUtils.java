/*
 * Each level method checks the shared static switch at call time, so turning it on or off affects
 * every later message.
 */
package com.rendavia.hn.sdk.utils;

import android.util.Log;

/**
 * The SDK's log; it prints only while DEBUG_MODES is on.
 */
public class LogUtils {

    public static final String TAG = "HNMGSDK";

    /**
     * Public and mutable; HNMGSDKTest expects init to turn it on from the settings file.
     */
    public static boolean DEBUG_MODES = false;

    public static class LogUtilsInstance {
        private static final LogUtils INSTANCE = new LogUtils();
    }

    public static LogUtils getInstance() {
        return LogUtilsInstance.INSTANCE;
    }

    public void d(String msg) {
        if (DEBUG_MODES) {
            Log.d(TAG, msg);
        }
    }

    public void i(String msg) {
        if (DEBUG_MODES) {
            Log.i(TAG, msg);
        }
    }

    public void e(String msg) {
        if (DEBUG_MODES) {
            Log.e(TAG, msg);
        }
    }
}
