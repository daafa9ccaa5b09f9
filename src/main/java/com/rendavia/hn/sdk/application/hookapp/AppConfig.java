package com.rendavia.hn.sdk.application.hookapp;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The applications a channel registers; HNMGApplication creates each of them with itself.
 */
public class AppConfig {

    private final List<Application> applications = new ArrayList<>();

    public void add(Application application) {
        applications.add(application);
    }

    public List<Application> getApplications() {
        return applications;
    }
}
