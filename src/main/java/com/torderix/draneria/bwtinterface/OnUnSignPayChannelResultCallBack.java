/*
 * Reports whether unsigning a pay channel succeeded, or its error code and message.
 */
package com.torderix.draneria.bwtinterface;

public interface OnUnSignPayChannelResultCallBack {
    void success();

    void error(String code, String message);
}
