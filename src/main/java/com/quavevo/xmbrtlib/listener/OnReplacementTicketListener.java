package com.quavevo.xmbrtlib.listener;

import com.quavevo.xmbrtlib.bean.TransactionBean;

/**
 * Result of a replacement ticket: the station, the ticket number, 1 entry or 2 exit, the time (Unix seconds).
 */
public interface OnReplacementTicketListener {
    void onReplacementFailed(int errorCode, String remarksKey);

    void onReplacementSuccess(String siteNameKey, String siteIdKey, String ticketNumberKey, int typeIdKey, int currentTime, TransactionBean transactionBean);
}
