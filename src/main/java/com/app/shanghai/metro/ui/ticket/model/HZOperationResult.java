/*
 * Serializable holder for an operation outcome: a memo text, a result string and an integer result
 * code, each with a plain getter and setter and no checks, so unset fields stay null or zero.
 */
package com.app.shanghai.metro.ui.ticket.model;

import app.metro.tracking.util.LogStrings;

import java.io.Serializable;

public class HZOperationResult implements Serializable {
    private String memo;
    private String result;
    private int resultCode;

    public String getMemo() {
        return this.memo;
    }

    public String getResult() {
        return this.result;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        // Writes each field after its literal label in declaration order and ends with a closing
        // brace, for use in log output.
        StringBuilder sb = LogStrings.builder("HZOperationResult{memo='");
        LogStrings.appendThreeParts(sb, this.memo, '\'', ", result='");
        LogStrings.appendThreeParts(sb, this.result, '\'', ", resultCode=");
        return LogStrings.appendIntChar(sb, this.resultCode, '}');
    }
}
