package com.quavevo.xmbrtlib.listener;

import com.quavevo.xmbrtlib.bean.TransactionBean;

/**
 * Results of the gate packets: a reply to send, an entry, an exit, a BOM passage or an error.
 */
public interface OnDataProcessListener {
    void onSend(byte[] bytes);

    void onEnter(TransactionBean enterBean);

    void onExit(TransactionBean exitBean);

    void onBom(TransactionBean exitEnterBean);

    void onProcessError(int code);
}
