/*
 * Stand-in for the channel's sign-in and billing SDK (outside code that no registry serves). It
 * keeps the game's callback, signs in the account the player entered (system property
 * bst.account), answers every recharge as unpaid and logs what it receives through BstLog.
 */
package com.bstsdk.usrcck;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.BstLog;
import com.bstsdk.usrcck.units.GCallback;

import java.util.Arrays;

public class BstSDKManager {

    public static final String ACCOUNT_PROPERTY = "bst.account";

    public static class BstSDKManagerInstance {
        private static final BstSDKManager INSTANCE = new BstSDKManager();
    }

    public static BstSDKManager getInstance() {
        return BstSDKManagerInstance.INSTANCE;
    }

    private GCallback callback;

    public void init(Activity activity, GCallback callback) {
        this.callback = callback;
        BstLog.d("init " + activity);
        callback.sdk_init_success();
    }

    public void SdkShowLogin() {
        String account = System.getProperty(ACCOUNT_PROPERTY);
        BstLog.d("SdkShowLogin account=" + account);
        if (TextUtils.isEmpty(account)) {
            callback.sdk_login_fail(-1, "no account entered");
        } else {
            callback.sdk_login_success(account);
        }
    }

    public void SdkChangeAccount() {
        BstLog.d("SdkChangeAccount");
        callback.sdk_logout();
    }

    public void SdkShowRecharge(GameRoleData gameRole, OrderInfo orderInfo, String timestamp, String sign) {
        BstLog.d("SdkShowRecharge " + gameRole + " " + orderInfo + " timestamp=" + timestamp + " sign=" + sign);
        callback.sdk_recharge_fail(-1, "unpaid");
    }

    public void SdkUploadGameRoleInfo(GameRoleData gameRole) {
        BstLog.d("SdkUploadGameRoleInfo " + gameRole);
    }

    public void onStart() {
        BstLog.d("onStart");
    }

    public void onRestart() {
        BstLog.d("onRestart");
    }

    public void onResume() {
        BstLog.d("onResume");
    }

    public void onPause() {
        BstLog.d("onPause");
    }

    public void onStop() {
        BstLog.d("onStop");
    }

    public void onDestroy() {
        BstLog.d("onDestroy");
    }

    public void onBackPressed() {
        BstLog.d("onBackPressed");
    }

    public void onNewIntent(Intent intent) {
        BstLog.d("onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BstLog.d("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BstLog.d("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
        BstLog.d("onActivityConfigurationChanged " + newConfig);
    }
}
