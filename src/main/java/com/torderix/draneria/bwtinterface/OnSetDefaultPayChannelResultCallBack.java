/*
 * Reports whether setting the default pay channel succeeded, or its error code and message.
 */
package com.torderix.draneria.bwtinterface;

public interface OnSetDefaultPayChannelResultCallBack {
    void success();

    void error(String code, String message);
}
