/*
 * Android calls attachBaseContext before onCreate, so the adapter and the application list are in
 * place by the time onCreate uses them.
 */
package com.rendavia.hn.sdk.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.cysalio.fuses.sdk.HNMGZZZApplication;
import com.rendavia.hn.sdk.HNMGSDK;
import com.rendavia.hn.sdk.application.hookapp.AppConfig;
import com.rendavia.hn.sdk.facilitators.ApplicationAdapter;

/**
 * The Application a game names: it runs the channel's application hook.
 */
public class HNMGApplication extends Application {

    private final AppConfig appConfig = new AppConfig();
    private ApplicationAdapter applicationAdapter;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set first, so the SDK's getApplication already returns this while the hook attaches.
        HNMGSDK.getInstance().setApplication(this);
        applicationAdapter = new HNMGZZZApplication();
        // The hook registers its applications before it attaches; HNMGApplicationTest expects the
        // registered BstApp's onCreate to log first.
        applicationAdapter.addApplications(appConfig);
        applicationAdapter.onAppAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The hook's own create step runs before each registered application's onCreate.
        applicationAdapter.onAppCreate();
        for (Application application : appConfig.getApplications()) {
            application.onCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationAdapter.onAppConfigurationChanged(newConfig);
    }
}
