package com.rendavia.hn.sdk.inter;

/**
 * The work an AsyncHttpPool runs on its worker thread.
 */
public interface ICHSYSRequestUpListener {

    Object request();
}
