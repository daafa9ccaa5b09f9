/*
 * Stand-in for the channel SDK's log (the real sign-in and billing SDK is outside code that no
 * registry serves). It prints to android.util.Log once enable() was called.
 */
package com.bstsdk.usrcck.units;

import android.util.Log;

public class BstLog {

    public static final String TAG = "BstSDK";

    private static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }
}
