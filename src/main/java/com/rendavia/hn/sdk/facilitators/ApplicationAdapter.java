package com.rendavia.hn.sdk.facilitators;

import android.content.Context;
import android.content.res.Configuration;

import com.rendavia.hn.sdk.application.hookapp.AppConfig;

/**
 * A channel's application hook; every step does nothing unless the channel overrides it.
 */
public class ApplicationAdapter {

    public void addApplications(AppConfig appConfig) {
    }

    public void onAppCreate() {
    }

    public void onAppAttachBaseContext(Context context) {
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
    }
}
