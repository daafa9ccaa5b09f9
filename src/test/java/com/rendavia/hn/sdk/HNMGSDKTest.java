/*
 * Exercises HNMGSDK end to end under Robolectric against BstSDKManager. The game side is seen
 * through GameListener, which appends each callback to results as a string, and the channel side
 * through messages logged under the BstSDK tag. The SDK is one shared instance, so each test calls
 * init itself, and the helpers clear results so assertions see only the calls under test.
 */
package com.rendavia.hn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import com.bstsdk.usrcck.BstSDKManager;
import com.rendavia.hn.sdk.bean.CHPayParamsBean;
import com.rendavia.hn.sdk.bean.UserExtraBean;
import com.rendavia.hn.sdk.inter.IHNMGSDKListener;
import com.rendavia.hn.sdk.utils.LogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs a game runs through HNMGSDK, the channel adapter answering through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HNMGSDKTest {

    /**
     * The smallest extension that lets a pay reach the recharge call: it has both tst and ssgg.
     */
    private static final String SIGNED = "{\"tst\":\"1\",\"ssgg\":\"s\"}";

    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private HNMGSDK sdk;

    private class GameListener implements IHNMGSDKListener {
        @Override
        public void onResult(int code, String msg) {
            results.add("code " + code);
        }

        @Override
        public void onLoginResult(String result) {
            results.add("login " + result);
        }

        @Override
        public void onSwitchAccount() {
            results.add("switch");
        }
    }

    @Before
    public void setUp() {
        // A fresh activity for each test; init binds the SDK to it, and networkDown switches off
        // this activity's connectivity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = HNMGSDK.getInstance();
    }

    @After
    public void tearDown() {
        // Without this, an account set in one test would sign in the next.
        System.clearProperty(BstSDKManager.ACCOUNT_PROPERTY);
    }

    private void init() {
        sdk.init(activity, new GameListener());
        results.clear();
    }

    private void login(String account) {
        // BstSDKManager.SdkShowLogin signs in this account, or fails the login when it is empty or
        // unset.
        System.setProperty(BstSDKManager.ACCOUNT_PROPERTY, account);
        sdk.getUser().login();
        results.clear();
    }

    private void networkDown() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves the activity with no active network; noNetworkGivesCode0 expects code 0 for
        // login, switch and pay after this.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** What the channel stand-in received, in order. */
    private List<String> channel() {
        List<String> received = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BstSDK")) {
            received.add(item.msg);
        }
        return received;
    }

    /**
     * Returns the last message with the prefix, or null when none matched, so assertNull proves a
     * call never happened.
     */
    private String lastChannel(String prefix) {
        String found = null;
        for (String msg : channel()) {
            if (msg.startsWith(prefix)) {
                found = msg;
            }
        }
        return found;
    }

    private UserExtraBean role(int dataType, String others, String vip) {
        UserExtraBean role = new UserExtraBean();
        role.setDataType(dataType);
        role.setRoleID("r1");
        role.setOthers(others);
        role.setRoleVIP(vip);
        return role;
    }

    private CHPayParamsBean order(int buyNum, String extension) {
        CHPayParamsBean order = new CHPayParamsBean();
        order.setOrderID("o-7");
        order.setPrice(30);
        order.setBuyNum(buyNum);
        order.setExtension(extension);
        return order;
    }

    @Test
    public void initReportsCode1AndTakesDebugModesFromSettings() {
        LogUtils.DEBUG_MODES = false;
        sdk.init(activity, new GameListener());
        assertEquals(List.of("code 1"), results);
        assertTrue(LogUtils.DEBUG_MODES);
    }

    @Test
    public void failedInitGivesCode2AndLoginThenOnlyStartsInit() {
        // Throws on the first result only, so the game fails while handling init's success; the
        // test expects code 2 as the last result.
        sdk.init(activity, new GameListener() {
            private boolean failed;

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                if (!failed) {
                    failed = true;
                    throw new IllegalStateException("game failed on its first result");
                }
            }
        });
        assertEquals("code 2", results.get(results.size() - 1));

        System.setProperty(BstSDKManager.ACCOUNT_PROPERTY, "p1");
        results.clear();
        // With init left failed, login is expected only to restart init: code 1 comes back and no
        // SdkShowLogin is logged.
        sdk.getUser().login();
        assertEquals(List.of("code 1"), results);
        assertNull(lastChannel("SdkShowLogin"));
    }

    @Test
    public void loginSignsInTheEnteredAccount() {
        init();
        System.setProperty(BstSDKManager.ACCOUNT_PROPERTY, "player42");
        sdk.getUser().login();
        // The login result is JSON with the account as userID, followed by code 4.
        assertEquals(List.of("login {\"userID\":\"player42\"}", "code 4"), results);
    }

    @Test
    public void payBeforeLoginAndAfterFailedSignInGivesCode2() {
        init();
        sdk.pay(order(1, SIGNED));
        // No account property is set here, so the sign-in fails with code 5 and the second pay
        // still gives code 2.
        sdk.getUser().login();
        sdk.pay(order(1, SIGNED));
        assertEquals(List.of("code 2", "code 5", "code 2"), results);
        assertNull(lastChannel("SdkShowRecharge"));
    }

    @Test
    public void noNetworkGivesCode0() {
        init();
        login("p1");
        // Set after signing in, so code 0 comes from the missing network rather than from a
        // missing account.
        networkDown();
        sdk.getUser().login();
        sdk.getUser().switchLogin();
        sdk.pay(order(1, SIGNED));
        assertEquals(List.of("code 0", "code 0", "code 0"), results);
        assertNull(lastChannel("SdkShowRecharge"));
    }

    @Test
    public void switchLoginAndLogoutChangeAccount() {
        init();
        sdk.getUser().switchLogin();
        sdk.getUser().logout();
        // Both calls are expected to end in onSwitchAccount; the BstSDKManager here answers
        // SdkChangeAccount with sdk_logout.
        assertEquals(List.of("switch", "switch"), results);
    }

    @Test
    public void roleDataNamesTheEventByDataType() {
        init();
        // Each row pairs a dataType with the eventName the upload should carry: 1 and 6 give null,
        // 5 gives 99, and 2 and 3 swap.
        String[][] table = {{"1", "null"}, {"2", "3"}, {"3", "2"}, {"4", "4"}, {"5", "99"}, {"6", "null"}};
        for (String[] row : table) {
            sdk.getUser().submitExtraData(role(Integer.parseInt(row[0]), "900", "2"));
            assertTrue(row[0], lastChannel("SdkUploadGameRoleInfo").endsWith("eventName=" + row[1] + "}"));
        }
        // No login ran, yet each of the six submits still gives one result; only the first is
        // checked, as code 25.
        assertEquals(6, results.size());
        assertEquals("code 25", results.get(0));
    }

    @Test
    public void payCarriesTheLastRolePowerAndVipElseOne() {
        init();
        login("p1");
        // Role data 8800 and 6 carry into the next pay as rolePower and vipLevel.
        sdk.getUser().submitExtraData(role(3, "8800", "6"));
        sdk.pay(order(1, SIGNED));
        assertTrue(lastChannel("SdkShowRecharge").contains("rolePower=8800, vipLevel=6"));

        // Null power and VIP become 1, both in the upload and in the following pay.
        sdk.getUser().submitExtraData(role(3, null, null));
        assertTrue(lastChannel("SdkUploadGameRoleInfo").contains("rolePower=1, vipLevel=1"));
        sdk.pay(order(1, SIGNED));
        assertTrue(lastChannel("SdkShowRecharge").contains("rolePower=1, vipLevel=1"));
    }

    @Test
    public void payHandsTheOrderToRechargeWithCountAtLeastOne() {
        init();
        login("p1");
        // buyNum 0 is raised to 1 on the caller's own object, and tst and ssgg turn into the
        // recharge's timestamp and sign.
        CHPayParamsBean order = order(0, "{\"tst\":\"1765000000\",\"ssgg\":\"f00d\"}");
        sdk.pay(order);
        assertEquals(1, order.getBuyNum());
        String recharge = lastChannel("SdkShowRecharge");
        assertTrue(recharge, recharge.contains("cpOrderID=o-7, amount=30, count=1"));
        assertTrue(recharge, recharge.endsWith("extrasParams=o-7} timestamp=1765000000 sign=f00d"));
        // BstSDKManager answers every recharge with sdk_recharge_fail, yet the listener is
        // expected to hear nothing.
        assertTrue(results.isEmpty());
    }

    @Test
    public void payWithoutSignInExtensionGivesCode11() {
        init();
        login("p1");
        // With no ssgg key, the test expects code 11 and no recharge call.
        sdk.pay(order(1, "{\"tst\":\"1\"}"));
        assertEquals(List.of("code 11"), results);
        assertNull(lastChannel("SdkShowRecharge"));
    }

    @Test
    public void exitOnlyLogs() {
        init();
        sdk.getUser().exit();
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("test");
        // exit writes only ---exitSDK--- under the tag test and reports nothing to the game.
        assertEquals("---exitSDK---", logged.get(logged.size() - 1).msg);
        assertTrue(results.isEmpty());
    }

    @Test
    public void supportsOnlyTheUserMethodsItImplements() {
        init();
        // Five user method names are supported; pay is not, since it is reached through
        // HNMGSDK.pay instead.
        for (String method : new String[]{"login", "switchLogin", "submitExtraData", "exit", "logout"}) {
            assertTrue(method, sdk.getUser().isSupportMethod(method));
        }
        assertFalse(sdk.getUser().isSupportMethod("pay"));
    }

    @Test
    public void lifecycleReachesTheChannel() {
        init();
        // Clears the init messages, so the channel log holds just the eleven lifecycle calls.
        ShadowLog.clear();
        sdk.onStart();
        sdk.onRestart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onDestroy();
        sdk.onBackPressed();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, 2, null);
        sdk.onRequestPermissionsResult(3, new String[0], new int[0]);
        sdk.onConfigurationChanged(new Configuration());
        List<String> received = channel();
        // Checks prefixes only, since some messages append argument text; onConfigurationChanged
        // reaches the channel as onActivityConfigurationChanged.
        String[] expected = {"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy", "onBackPressed",
                "onNewIntent", "onActivityResult 1 2", "onRequestPermissionsResult 3", "onActivityConfigurationChanged"};
        assertEquals(expected.length, received.size());
        for (int i = 0; i < expected.length; i++) {
            assertTrue(received.get(i), received.get(i).startsWith(expected[i]));
        }
    }
}
