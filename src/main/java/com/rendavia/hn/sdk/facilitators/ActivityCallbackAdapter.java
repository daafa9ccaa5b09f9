package com.rendavia.hn.sdk.facilitators;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game activity's lifecycle as HNMGSDK hands it on; every callback does nothing unless the
 * channel overrides it.
 */
public class ActivityCallbackAdapter {

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
