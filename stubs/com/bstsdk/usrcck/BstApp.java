/*
 * Stand-in for the channel SDK's application (the real sign-in and billing SDK is outside code
 * that no registry serves): its onCreate only logs.
 */
package com.bstsdk.usrcck;

import android.app.Application;

import com.bstsdk.usrcck.units.BstLog;

public class BstApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BstLog.d("BstApp onCreate");
    }
}
