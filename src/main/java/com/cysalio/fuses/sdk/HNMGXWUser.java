/*
 * The host framework uses this CHUserAdapter subclass for user operations and can ask
 * isSupportMethod which operations are available. Constructing it runs HNMGXWSDK init with the
 * framework's params. Each supported override calls super first and then delegates to the
 * HNMGXWSDK singleton.
 */
package com.cysalio.fuses.sdk;

import android.app.Activity;

import com.rendavia.hn.sdk.HNMGSDK;
import com.rendavia.hn.sdk.bean.UserExtraBean;
import com.rendavia.hn.sdk.facilitators.CHUserAdapter;
import com.rendavia.hn.sdk.utils.Arrays;
import com.rendavia.hn.sdk.utils.LogUtils;

public class HNMGXWUser extends CHUserAdapter {

    /**
     * isSupportMethod answers only for these names, so a new delegated operation must be added
     * here as well.
     */
    private String[] supportedMethods = {"login",  "switchLogin","submitExtraData","exit","logout"};

    public HNMGXWUser(Activity context) {
        LogUtils.getInstance().d("--HNMGXWUser()ing--");
        // initSDK does not check state, so creating a second instance re-runs init.
        HNMGXWSDK.getInstance().initSDK(HNMGSDK.getInstance().getCHSYSParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void login() {
        super.login();
        LogUtils.getInstance().d("--HNMGXWUser()login--");
        HNMGXWSDK.getInstance().login();
    }

    @Override
    public void logout() {
        super.logout();
        HNMGXWSDK.getInstance().logout();
    }

    @Override
    public void switchLogin() {
        super.switchLogin();
        HNMGXWSDK.getInstance().switchLogin();
    }

    @Override
    public void submitExtraData(UserExtraBean gameRole) {
        super.submitExtraData(gameRole);
        HNMGXWSDK.getInstance().submitExtraData(gameRole);
    }


    @Override
    public void exit() {
        super.exit();
        HNMGXWSDK.getInstance().exitSDK();
    }

}
