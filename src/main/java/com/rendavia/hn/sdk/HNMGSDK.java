/*
 * A single shared instance holds what init supplies (activity, listener, settings and the user
 * plugin) and routes calls both ways. The game's user and pay calls go out to the channel code,
 * and channel results come back to the game's listener through onResult, onLoginResult and
 * onSwitchAccount. Activity lifecycle calls go to whichever ActivityCallbackAdapter was set last.
 * pay does not go through the user plugin but through HNMGXWSDK's own instance.
 */
package com.rendavia.hn.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.cysalio.fuses.sdk.HNMGXWSDK;
import com.cysalio.fuses.sdk.HNMGXWUser;
import com.rendavia.hn.sdk.bean.CHPayParamsBean;
import com.rendavia.hn.sdk.facilitators.ActivityCallbackAdapter;
import com.rendavia.hn.sdk.facilitators.CHUserAdapter;
import com.rendavia.hn.sdk.inter.IHNMGSDKListener;
import com.rendavia.hn.sdk.inter.IPayStateByGone;
import com.rendavia.hn.sdk.verify.CHSYSParams;

/**
 * The entry point a game calls: init, user, pay and the activity lifecycle, handed on to the
 * channel adapter; results reach the game through its IHNMGSDKListener.
 */
public class HNMGSDK {

    public static class HNMGSDKInstance {
        /**
         * Created once, by class initialisation on the first getInstance call.
         */
        private static final HNMGSDK INSTANCE = new HNMGSDK();
    }

    public static HNMGSDK getInstance() {
        return HNMGSDKInstance.INSTANCE;
    }

    private Application application;
    private Activity activity;
    private IHNMGSDKListener listener;
    private CHSYSParams chsysParams;
    private CHUserAdapter user;
    /**
     * Until setActivityCallback replaces it, every lifecycle call lands in the base adapter, whose
     * methods are all empty.
     */
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
    private IPayStateByGone goPay;

    /**
     * Each call replaces the user plugin and rereads the settings, so a second init starts over
     * with a new HNMGXWUser bound to the given activity.
     */
    public void init(Activity activity, IHNMGSDKListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.chsysParams = new CHSYSParams();
        this.user = new HNMGXWUser(activity);
    }

    public CHUserAdapter getUser() {
        return user;
    }

    public void pay(CHPayParamsBean params) {
        HNMGXWSDK.getInstance().pay(params);
    }

    public Activity getActivity() {
        return activity;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Set by HNMGApplication.attachBaseContext; stays null when another Application class runs the
     * app.
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    public CHSYSParams getCHSYSParams() {
        return chsysParams;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setGoPay(IPayStateByGone goPay) {
        this.goPay = goPay;
    }

    /**
     * listener is null until init, so these three throw NullPointerException if they are called
     * before it.
     */
    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        listener.onLoginResult(result);
    }

    public void onSwitchAccount() {
        listener.onSwitchAccount();
    }

    /**
     * Runs at once when called on the activity's UI thread, otherwise posts to it; needs init to
     * have set the activity.
     */
    public void runOnMainThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onBackPressed() {
        activityCallback.onBackPressed();
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        activityCallback.onConfigurationChanged(newConfig);
    }
}
