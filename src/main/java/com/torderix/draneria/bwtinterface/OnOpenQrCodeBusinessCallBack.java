/*
 * Reports success of opening the QR-code business, or an error code and message.
 */
package com.torderix.draneria.bwtinterface;

public interface OnOpenQrCodeBusinessCallBack {
    void success();

    void error(String code, String message);
}
