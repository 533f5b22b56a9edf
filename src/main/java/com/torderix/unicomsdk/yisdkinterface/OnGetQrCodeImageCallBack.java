/*
 * Receives a code request's outcome: a result on success, or an error code and message.
 */
package com.torderix.unicomsdk.yisdkinterface;

import com.torderix.unicomsdk.yientity.IQrCodeResult;

public interface OnGetQrCodeImageCallBack {
    void onSuccess(IQrCodeResult result);

    void onFail(String errorCode, String errorMessage);
}
