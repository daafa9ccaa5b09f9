package com.rendavia.hn.sdk.facilitators;

import com.rendavia.hn.sdk.bean.UserExtraBean;

/**
 * A channel's user plugin; it supports nothing and does nothing unless the channel overrides it.
 */
public class CHUserAdapter {

    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login() {
    }

    public void logout() {
    }

    public void switchLogin() {
    }

    public void submitExtraData(UserExtraBean extraData) {
    }

    public void exit() {
    }
}
