package com.rendavia.hn.sdk.inter;

/**
 * The game's listener: every result code, the login result and the account switch.
 */
public interface IHNMGSDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onSwitchAccount();
}
