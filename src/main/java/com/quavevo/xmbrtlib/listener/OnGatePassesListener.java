package com.quavevo.xmbrtlib.listener;

import com.quavevo.xmbrtlib.bean.TransactionBean;

/**
 * A gate passage: station name and code, card number, 1 entry or 2 exit, the passage time (Unix seconds).
 */
public interface OnGatePassesListener {
    void onPassesSuccess(String gateName, String gateCode, String gateNo, int open, int type, TransactionBean model);

    void onPassesFailed(int errorCode);
}
