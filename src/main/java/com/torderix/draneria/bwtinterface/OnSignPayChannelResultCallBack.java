/*
 * Reports whether signing a pay channel succeeded, or its error code and message.
 */
package com.torderix.draneria.bwtinterface;

public interface OnSignPayChannelResultCallBack {
    void success();

    void error(String code, String message);
}
