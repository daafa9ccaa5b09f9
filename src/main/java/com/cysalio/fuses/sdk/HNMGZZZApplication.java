/*
 * An ApplicationAdapter subclass attached to the host application. addApplications enables BstLog
 * and registers a BstApp with the AppConfig it is given. onAppCreate only logs the application
 * context, and its exceptions are caught so logging cannot break app creation. The remaining
 * overrides only call super.
 */
package com.cysalio.fuses.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.bstsdk.usrcck.BstApp;
import com.bstsdk.usrcck.units.BstLog;
import com.rendavia.hn.sdk.HNMGSDK;
import com.rendavia.hn.sdk.application.hookapp.AppConfig;
import com.rendavia.hn.sdk.facilitators.ApplicationAdapter;
import com.rendavia.hn.sdk.utils.LogUtils;

public class HNMGZZZApplication extends ApplicationAdapter {

    @Override
    public void addApplications(AppConfig appConfig) {
        // BstLog is enabled before BstApp is added, so logging is already on when it is
        // registered.
        BstLog.enable();
        LogUtils.getInstance().i("HNMGZZZApplication（）addApplications");
        appConfig.add(new BstApp());

    }

    @Override
    public void onAppCreate() {
        super.onAppCreate();
        try {
            LogUtils.getInstance().i("HNMGZZZApplication（）onAppCreate" + HNMGSDK.getInstance().getApplication().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAppAttachBaseContext(Context context) {
        super.onAppAttachBaseContext(context);
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        super.onAppConfigurationChanged(newConfig);
    }
}
