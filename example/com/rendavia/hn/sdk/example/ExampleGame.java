/*
 * Runs a whole game session against the SDK under Robolectric. GameActivity initialises the SDK in
 * onCreate, with itself as both activity and listener. After calling super, it forwards each
 * lifecycle and system callback to the SDK, and it prints every result it is given. The play test
 * builds and starts the activity, asks for sign-in, submits a role, pays an order, switches
 * account, exits, then finishes and tears the activity down. Order matters: getUser returns null
 * until init has run, so everything after setup depends on onCreate having run first.
 */
package com.rendavia.hn.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.rendavia.hn.sdk.HNMGSDK;
import com.rendavia.hn.sdk.bean.CHPayParamsBean;
import com.rendavia.hn.sdk.bean.UserExtraBean;
import com.rendavia.hn.sdk.inter.IHNMGSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's example: a game activity under Robolectric, with HNMGApplication as the
 * application (robolectric.properties), that plays through the SDK and prints what it gets.
 * Started by the README's command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity implements IHNMGSDKListener {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Passing the activity twice makes it the SDK's listener as well, so onResult,
            // onLoginResult and onSwitchAccount below receive the SDK's answers.
            HNMGSDK.getInstance().init(this, this);
        }

        @Override
        public void onResult(int code, String msg) {
            System.out.println("game: onResult code=" + code + " msg=" + msg);
        }

        @Override
        public void onLoginResult(String result) {
            System.out.println("game: onLoginResult " + result);
        }

        @Override
        public void onSwitchAccount() {
            System.out.println("game: onSwitchAccount");
        }

        @Override
        protected void onStart() {
            super.onStart();
            HNMGSDK.getInstance().onStart();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            HNMGSDK.getInstance().onRestart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            HNMGSDK.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            HNMGSDK.getInstance().onPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            HNMGSDK.getInstance().onStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            HNMGSDK.getInstance().onDestroy();
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            HNMGSDK.getInstance().onBackPressed();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            HNMGSDK.getInstance().onNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            HNMGSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            HNMGSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            HNMGSDK.getInstance().onConfigurationChanged(newConfig);
        }
    }

    @Test
    public void play() {
        // setup drives create, start, postCreate, resume and visible, so init and the forwarded
        // onStart and onResume have all happened before the SDK is used here.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        HNMGSDK sdk = HNMGSDK.getInstance();
        // The channel signs in the account held in the bst.account system property; when that
        // property is not set, HNMGSDKTest expects a login failure (code 5) and then code 2 for
        // the pay below.
        sdk.getUser().login();

        UserExtraBean role = new UserExtraBean();
        // HNMGSDKTest maps dataType 3 to eventName 2 in the role upload; others becomes rolePower
        // and roleVIP becomes vipLevel.
        role.setDataType(3);
        role.setServerID("1");
        role.setServerName("S1");
        role.setRoleID("1001");
        role.setRoleName("hero");
        role.setRoleLevel("12");
        role.setRoleVIP("3");
        role.setOthers("5200");
        sdk.getUser().submitExtraData(role);

        CHPayParamsBean order = new CHPayParamsBean();
        order.setOrderID("order-1");
        order.setProductId("gem60");
        order.setProductName("60 gems");
        order.setProductDesc("a pouch of gems");
        // Price and order ID reach the recharge call as amount and cpOrderID; a buyNum below 1
        // would be raised to 1.
        order.setPrice(6);
        order.setBuyNum(1);
        order.setRoleId("1001");
        order.setRoleName("hero");
        order.setRoleLevel(12);
        order.setServerId("1");
        order.setServerName("S1");
        // tst and ssgg become the recharge's timestamp and sign; HNMGSDKTest expects code 11 and
        // no recharge call when ssgg is missing.
        order.setExtension("{\"tst\":\"1765900000\",\"ssgg\":\"a1b2c3\"}");
        sdk.pay(order);

        sdk.getUser().switchLogin();
        sdk.getUser().exit();
        game.get().finish();
        // Driving the remaining lifecycle steps forwards onPause, onStop and onDestroy to the SDK.
        game.pause().stop().destroy();
    }
}
