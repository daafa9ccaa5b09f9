/*
 * Stand-in for the channel SDK's callback (the real sign-in and billing SDK is outside code that
 * no registry serves): the fifteen answers the adapter overrides.
 */
package com.bstsdk.usrcck.units;

public interface GCallback {

    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String user_id);

    void sdk_login_fail(int code, String reason);

    void sdk_logout();

    void sdk_recharge_success(String json);

    void sdk_recharge_fail(int code, String reason);

    void show_sdk_webview();

    void show_sdk_webview_width(int radio);

    void js_create_order_success_callback(String json);

    void close_sdk_rechargewindow();

    void hide_sdk_loginwindow();

    void show_float_view(String isShow);

    void exit_app();

    void relogin();
}
