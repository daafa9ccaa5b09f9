/*
 * A singleton bridges the host HNMGSDK framework to BstSDKManager. It forwards the host activity's
 * lifecycle events to BstSDKManager and turns BstSDKManager callbacks into HNMGSDK.onResult codes.
 * The state field enforces call order: init moves from StateDefault to StateIniting, and
 * sdk_init_success moves it to StateInited. login needs at least StateInited and sets StateLogin,
 * then sdk_login_success sets StateLogined, which pay requires. Pay outcomes come back through the
 * listener registered in goSelectHNMGPay. The role power and VIP level from the last
 * submitExtraData call are kept in static fields and reused by pay.
 */
package com.cysalio.fuses.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;
import com.rendavia.hn.sdk.HNMGSDK;
import com.rendavia.hn.sdk.bean.CHPayParamsBean;
import com.rendavia.hn.sdk.bean.UserExtraBean;
import com.rendavia.hn.sdk.facilitators.ActivityCallbackAdapter;
import com.rendavia.hn.sdk.inter.IPayStateByGone;
import com.rendavia.hn.sdk.utils.LogUtils;
import com.rendavia.hn.sdk.verify.CHSYSParams;
import com.rendavia.hn.sdk.verify.CHSYSTools;

import org.json.JSONException;
import org.json.JSONObject;

public class HNMGXWSDK {

    public static final String TAG = "test";

    /**
     * A nested holder class whose static field is created when getInstance first touches it, so
     * every caller shares one HNMGXWSDK instance.
     */
    public static class HNMGXWSDKInstance {
        private static final HNMGXWSDK INSTANCE = new HNMGXWSDK();
    }

    public static HNMGXWSDK getInstance() {
        return HNMGXWSDKInstance.INSTANCE;
    }

    /**
     * These are static and shared by submitExtraData, which overwrites them, and pay, which reads
     * them. They stay "1" until role data is submitted or when the submitted values are null.
     */
    private static String zhanliPower  ="1";
    private static String vipLevel  ="1";

    /**
     * Holds the BstSDKManager user ID from sdk_login_success and is reset to empty by sdk_logout.
     */
    String uid = "";


    /**
     * Declaration order matters: login and pay compare ordinals, so reordering these constants
     * changes which states each call accepts.
     */
    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }


    private SDKState state = SDKState.StateDefault;
    /**
     * Set to true when login is called before init has finished.
     */
    private boolean loginAfterInit = false;

    /**
     * The params are parsed first so the debug flag is in LogUtils before init writes its first
     * log line.
     */
    public void initSDK(CHSYSParams mParams) {
        parseSDKParams(mParams);
        initSDK();
    }

    private boolean DEBUG_MODES = false;
    private void parseSDKParams(CHSYSParams mParams) {
        // Reads the "DEBUG_MODES" key from the framework params; the value is kept and reused when
        // login later re-runs the private init.
        DEBUG_MODES = mParams.getBoolean("DEBUG_MODES");

    }

    /**
     * Called from the public initSDK and from login when state is still StateDefault. It sets
     * StateIniting at once, so a second login while init is pending does not start another init.
     */
    private void initSDK() {

        Log.e(TAG,"DEBUG_MODES=="+DEBUG_MODES);
        // LogUtils holds the flag statically, so this assignment sets logging behaviour for every
        // later LogUtils call in the process.
        LogUtils.DEBUG_MODES = DEBUG_MODES;


        LogUtils.getInstance().d("--initSDK()--");
        this.state = SDKState.StateIniting;
        try {
            LogUtils.getInstance().d("--initSDK()ing--");
            // Each override calls super and then the BstSDKManager method of the same name. The
            // exceptions are onCreate, which forwards nothing, and onConfigurationChanged, which
            // maps to onActivityConfigurationChanged.
            HNMGSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
                @Override
                public void onCreate() {
                    super.onCreate();
                }
                @Override
                public void onRestart() {
                    super.onRestart();
                    BstSDKManager.getInstance().onRestart();
                }

                @Override
                public void onPause() {
                    super.onPause();
                    BstSDKManager.getInstance().onPause();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    BstSDKManager.getInstance().onStart();
                }
                @Override
                public void onResume() {
                    super.onResume();
                    BstSDKManager.getInstance().onResume();
                }
                @Override
                public void onStop() {
                    super.onStop();
                    BstSDKManager.getInstance().onStop();
                }
                @Override
                public void onDestroy() {
                    super.onDestroy();
                    BstSDKManager.getInstance().onDestroy();
                }
                @Override
                public void onBackPressed() {
                    super.onBackPressed();
                    BstSDKManager.getInstance().onBackPressed();
                }
                @Override
                public void onNewIntent(Intent intent) {
                    super.onNewIntent(intent);
                    BstSDKManager.getInstance().onNewIntent(intent);
                }
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(requestCode, resultCode, data);
                    BstSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
                }
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    BstSDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    super.onConfigurationChanged(newConfig);
                    BstSDKManager.getInstance().onActivityConfigurationChanged(newConfig);
                }
            });

            // Init uses the host activity, and this one GCallback receives init, login, logout,
            // exit and relogin events for the life of the SDK.
            BstSDKManager.getInstance().init(HNMGSDK.getInstance().getActivity(), new GCallback() {
                @Override
                public void sdk_init_success() {
                    Log.i("GCallback", "初始化成功");
                    // Only this callback moves state to StateInited, which lets login proceed.
                    state = SDKState.StateInited;
                    HNMGSDK.getInstance().onResult(1, "init_success");
                }

                @Override
                public void sdk_init_fail() {
                    Log.i("GCallback", "初始化失败");
                    // Falling back to StateDefault makes the next login call start init again.
                    state = SDKState.StateDefault;
                    HNMGSDK.getInstance().onResult(2, "init_fail");

                }

                @Override
                public void sdk_login_success(String user_id) {
                    // The ID is stored before the JSON is built. For user_id "42" the host
                    // receives {"userID":"42"}; if JSON building throws, it receives "{}".
                    uid = user_id;
                    state = SDKState.StateLogined;
                    LogUtils.getInstance().i("userID is :" + uid);
                    String loginJson = "{}";
                    try {
                        JSONObject loginObject = new JSONObject();
                        loginObject.put("userID", uid);
                        loginJson = loginObject.toString();
                    } catch (JSONException e) {
                        LogUtils.getInstance().e("error exception:" + e.getMessage());
                    }
                    // onLoginResult is called before onResult code 4, so the host gets the user
                    // JSON first.
                    HNMGSDK.getInstance().onLoginResult(loginJson);
                    state = SDKState.StateLogined;
                    HNMGSDK.getInstance().onResult(4, "CODE_LOGIN_SUCCESS");

                }

                @Override
                public void sdk_login_fail(int code, String reason) {
                    // StateLogin is still at or above StateInited, so a later login call goes
                    // straight to showing the login UI without re-running init.
                    state = SDKState.StateLogin;
                    HNMGSDK.getInstance().onResult(5, "CODE_LOGIN_FAIL");
                }

                @Override
                public void sdk_logout() {
                    // Resetting to StateInited blocks pay until the next sdk_login_success, while
                    // login still works without a new init.
                    uid = "";
                    state = SDKState.StateInited;
                    HNMGSDK.getInstance().onSwitchAccount();
                }

                @Override
                public void sdk_recharge_success(String json) {


                }

                @Override
                public void sdk_recharge_fail(int code, String reason) {

                }

                @Override
                public void show_sdk_webview() {

                }


                @Override
                public void show_sdk_webview_width(int radio) {

                }

                @Override
                public void js_create_order_success_callback(String json) {

                }

                @Override
                public void close_sdk_rechargewindow() {


                }

                @Override
                public void hide_sdk_loginwindow() {

                }

                @Override
                public void show_float_view(String isShow) {

                }

                @Override
                public void exit_app() {
                    System.exit(0);
                    HNMGSDK.getInstance().getActivity().finish();

                }

                @Override
                public void relogin() {
                    // Starts the same BstSDKManager account change that logout and switchLogin
                    // use.
                    BstSDKManager.getInstance().SdkChangeAccount();
                }
            });

            // The outcome is set and reported by sdk_init_success (code 1) or sdk_init_fail (code 2).
            LogUtils.getInstance().e("======初始化成功======");
            // The pay listener is registered only when setting the activity callback and calling
            // init did not throw.
            goSelectHNMGPay();

        } catch (Exception e) {
            // This covers only exceptions thrown synchronously during setup. It mirrors
            // sdk_init_fail: state returns to StateDefault and code 2 is reported.
            e.printStackTrace();
            state = SDKState.StateDefault;
            LogUtils.getInstance().d("初始化失败=>" + e.getMessage());
            HNMGSDK.getInstance().onResult(2, "init failed.");
        }
    }

    /**
     * Both pay outcomes use code 10: success carries the order ID, and failure and the exception
     * callback carry "FAIL".
     */
    private void goSelectHNMGPay() {
        HNMGSDK.getInstance().setGoPay(new IPayStateByGone() {
            @Override
            public void getPayResultBySuc(CHPayParamsBean chPayParamsBean) {
                Log.d(TAG, "HNMG SELECT PAY IS OK.");
                // On success the order ID from the pay bean is the result message.
                HNMGSDK.getInstance().onResult(10, chPayParamsBean.getOrderID());
            }

            @Override
            public void getPayResultByFailed(Object o) {
                Log.d(TAG, "HNMG SELECT PAY IS FAILED.");
                HNMGSDK.getInstance().onResult(10, "FAIL");
            }

            @Override
            public void getPayResultByErrCatch(Exception e) {
                Log.d(TAG, "HNMG SELECT PAY IS FAILED." + e.getMessage());
                HNMGSDK.getInstance().onResult(10, "FAIL");
            }
        });
    }

    public void login() {
        // StateDefault starts init and StateIniting waits for the one running; both return without
        // showing login, so the caller must call login() again after code 1 arrives.
        if (state.ordinal() < SDKState.StateInited.ordinal()) {
            loginAfterInit = true;
            if (state == SDKState.StateDefault) {
                initSDK();
            }
            return;
        }
        // The network is checked before any state change, so an offline attempt leaves state at
        // StateInited or StateLogin.
        if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity())) {
            HNMGSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        try {
            LogUtils.getInstance().i("登录ing");
            // State is set before the UI call is posted, so it already reads StateLogin when the
            // login callbacks arrive.
            state = SDKState.StateLogin;

            LogUtils.getInstance().i("**** login :");
            // The login UI is posted through HNMGSDK.runOnMainThread, because login may be called
            // from a thread other than the main one.
            HNMGSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    BstSDKManager.getInstance().SdkShowLogin();
                }
            });

        } catch (Exception e) {
            // This catch sees exceptions from posting the runnable, not from SdkShowLogin running
            // later on the main thread.
            state = SDKState.StateInited;
            LogUtils.getInstance().i("Login Exception..." + e.getMessage());
            HNMGSDK.getInstance().onResult(5, e.getMessage() + "Login onError...");

        }
    }

    /**
     * Unlike switchLogin there is no network check, and any exception is caught with no result
     * code. state is left as it is here; only the sdk_logout callback resets it.
     */
    public void logout() {
        try {
             BstSDKManager.getInstance().SdkChangeAccount();
        }catch (Exception e){

        }

    }

    /**
     * Without a network, code 0 is reported and nothing else happens; a failed account change is
     * only logged.
     */
    public void switchLogin() {
        if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity())) {
            HNMGSDK.getInstance().onResult(0, "WARNING:The network now is unavailable");
            return;
        }
        try {
            LogUtils.getInstance().i("切换");
            BstSDKManager.getInstance().SdkChangeAccount();

        } catch (Exception e) {
            LogUtils.getInstance().e("切换账号失败" + e.getMessage());
        }

    }


    /**
     * Only writes a log line; no BstSDKManager call is made on exit.
     */
    public void exitSDK() {
        try {
            Log.e(TAG, "---exitSDK---");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pay(CHPayParamsBean payParamBean) {
        // StateLogined is the last constant, so every other state, including StateLogin while
        // login is in progress, is answered with code 2.
        if (state.ordinal() < SDKState.StateLogined.ordinal()) {
            HNMGSDK.getInstance().onResult(2, "The sdk is not inited.");
            return;
        }
        if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity())) {
            HNMGSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        try {
            LogUtils.getInstance().e("-RoleId=" + payParamBean.getRoleId());
            LogUtils.getInstance().e("-CpOrderID=" + payParamBean.getOrderID());
            LogUtils.getInstance().e("-Extension=" + payParamBean.getExtension());
            LogUtils.getInstance().e("-Price=" + payParamBean.getPrice());
            LogUtils.getInstance().e("-ProductName=" + payParamBean.getProductName());
            LogUtils.getInstance().e("-ProductDesc=" + payParamBean.getProductDesc());
            LogUtils.getInstance().e("-ServerId=" + payParamBean.getServerId());
            LogUtils.getInstance().e("-ServerName=" + payParamBean.getServerName());
            LogUtils.getInstance().e("-RoleName=" + payParamBean.getRoleName());

            LogUtils.getInstance().e("-getProductId=" + payParamBean.getProductId());


            LogUtils.getInstance().i("**** pay :");
            try {
                LogUtils.getInstance().i("**** pay :");


                // Server, role ID, role name and level come from the pay bean. Power and VIP level
                // come from the statics last set by submitExtraData. The other fields are constant
                // strings, and the event name is "10".
                GameRoleData gameRole = new GameRoleData();
                gameRole.setServerId(payParamBean.getServerId());
                gameRole.setServerName(payParamBean.getServerName());
                gameRole.setRoleId(payParamBean.getRoleId());
                gameRole.setRoleName(payParamBean.getRoleName());
                // Concatenating with "" converts the level to the String the setter takes.
                gameRole.setRoleLevel(payParamBean.getRoleLevel() + "");
                gameRole.setRoleBalance("0");
                gameRole.setPartyRoleId("");
                gameRole.setRolePower(zhanliPower);
                gameRole.setVipLevel(vipLevel);
                gameRole.setRoleGender("男");
                gameRole.setPartyName("");
                gameRole.setProfessionId("1");
                gameRole.setProfession("法师");
                gameRole.setFriendList("[]");
                gameRole.setEventName("10");


                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(payParamBean.getOrderID());
                orderInfo.setAmount(payParamBean.getPrice());
                // A count of 0 or less becomes 1, and it is written back into the caller's bean;
                // for example buyNum 0 gives an order count of 1.
                if (payParamBean.getBuyNum() <= 0) {
                    payParamBean.setBuyNum(1);
                }
                orderInfo.setCount(payParamBean.getBuyNum());
                orderInfo.setGoodsID(payParamBean.getProductId());
                orderInfo.setGoodsName(payParamBean.getProductName());
                orderInfo.setGoodsDesc(payParamBean.getProductDesc());
                // The CP order ID is sent twice, as the order ID and as the extras parameter.
                orderInfo.setExtrasParams(payParamBean.getOrderID());

                // the extension JSON carries the order timestamp and signature
                String extension = payParamBean.getExtension();
                // The extension must be JSON with both keys; a missing key throws JSONException,
                // which the inner catch reports with code 11.
                JSONObject extensionJson = new JSONObject(extension);
                String timestamp = extensionJson.getString("tst");
                String sign = extensionJson.getString("ssgg");

                // The timestamp and signature are passed unchanged from the extension JSON.
                BstSDKManager.getInstance().SdkShowRecharge(gameRole, orderInfo, timestamp, sign);



            } catch (Exception e) {
                // Errors from building the order, parsing JSON or SdkShowRecharge land here and
                // are reported as code 11 with "--pay error" appended to the message.
                e.printStackTrace();
                HNMGSDK.getInstance().onResult(11, e.getMessage() + "--pay error");
            }
        } catch (Exception e) {
            // Catches anything thrown by the logging above and reports it the same way as the
            // inner catch.
            e.printStackTrace();
            HNMGSDK.getInstance().onResult(11, e.getMessage() + "--pay error");
        }

    }


    /**
     * Builds a BstSDKManager role record from the host's UserExtraBean and uploads it. It also
     * updates the static power and VIP values that later pay calls reuse.
     */
    public void submitExtraData(UserExtraBean gameRole) {
        try {
            LogUtils.getInstance().e("getGameName=" + gameRole.getGameName());
            LogUtils.getInstance().e("getMroleCTime=" + gameRole.getMroleCTime());
            LogUtils.getInstance().e("getRoleGameName=" + gameRole.getRoleGameName());
            LogUtils.getInstance().e("getRoleID=" + gameRole.getRoleID());
            LogUtils.getInstance().e("getRoleLevel=" + gameRole.getRoleLevel());
            LogUtils.getInstance().e("getRoleName=" + gameRole.getRoleName());
            LogUtils.getInstance().e("getRoleVIP=" + gameRole.getRoleVIP());
            LogUtils.getInstance().e("getServerName=" + gameRole.getServerName());
            LogUtils.getInstance().e("getDataType=" + gameRole.getDataType());
            LogUtils.getInstance().e("getMoneyNum=" + gameRole.getMoneyNum());
            LogUtils.getInstance().e("getOthers=" + gameRole.getOthers());
            LogUtils.getInstance().e("getServerID=" + gameRole.getServerID());

            GameRoleData gameRoles = new GameRoleData();
            gameRoles.setServerId(gameRole.getServerID() + "");
            gameRoles.setServerName(gameRole.getServerName() + "");
            gameRoles.setRoleId(gameRole.getRoleID() + "");
            gameRoles.setRoleName(gameRole.getRoleName() + "");
            gameRoles.setRoleLevel(gameRole.getRoleLevel() + "");
            gameRoles.setRoleBalance("0");
            // getOthers supplies the power value, and null falls back to "1"; the same rule
            // applies to VIP below.
            if (gameRole.getOthers() != null) {
                zhanliPower = gameRole.getOthers();
            }else{
                zhanliPower = "1";
            }
            if(gameRole.getRoleVIP()!=null){
                vipLevel = gameRole.getRoleVIP();
            }else{
                vipLevel = "1";
            }
            gameRoles.setRolePower(zhanliPower);
            gameRoles.setVipLevel(vipLevel);
            gameRoles.setRoleGender("男");
            gameRoles.setPartyName("");
            gameRoles.setPartyRoleId("");
            gameRoles.setProfessionId("1");
            gameRoles.setProfession("法师");
            gameRoles.setFriendList("[]");


            // The host data type is mapped to a BstSDKManager event name: 2→"3", 3→"2", 5→"99",
            // 4→"4". Any other type leaves the event name unset, and the record is still uploaded.
            if (gameRole.getDataType() == 2) {
                gameRoles.setEventName("3");
            } else if (gameRole.getDataType() == 3) {
                gameRoles.setEventName("2");
            } else if (gameRole.getDataType() == 5) {
                gameRoles.setEventName("99");
            } else if (gameRole.getDataType() == 4) {
                gameRoles.setEventName("4");
            }

            BstSDKManager.getInstance().SdkUploadGameRoleInfo(gameRoles);
            LogUtils.getInstance().i("----------->>> 提交扩展数据成功：");
            // Code 25 is reported as soon as SdkUploadGameRoleInfo returns without throwing.
            HNMGSDK.getInstance().onResult(25, "--user info submit onSuccess--");

        } catch (Exception e) {
            // Failures are only logged, and the host receives no result code.
            LogUtils.getInstance().e("扩展参数提交失败" + e.getMessage());
        }
    }

}
