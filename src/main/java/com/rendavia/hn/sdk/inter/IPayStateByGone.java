/*
 * Payment outcomes: success with the order, failure with any object, or a caught exception.
 */
package com.rendavia.hn.sdk.inter;

import com.rendavia.hn.sdk.bean.CHPayParamsBean;

public interface IPayStateByGone {

    void getPayResultBySuc(CHPayParamsBean chPayParamsBean);

    void getPayResultByFailed(Object o);

    void getPayResultByErrCatch(Exception e);
}
