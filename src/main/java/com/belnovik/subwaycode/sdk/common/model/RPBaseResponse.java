/*
 * A plain serialisable envelope for every ride-code answer. RequestClient has Gson fill its
 * private fields by name. Callers read the codes and messages to tell success from a server-side
 * error, which still arrives through onSuccessful.
 */
package com.belnovik.subwaycode.sdk.common.model;

import java.io.Serializable;

/**
 * The server's answer: resCode "0000" and subCode "0000"/"00000000" on success, the messages
 * otherwise, and the data.
 */
public class RPBaseResponse<T> implements Serializable {
    private String resCode;
    private String resMessage;
    private String subCode;
    private String subMessage;
    /**
     * Typed only when the parse used a parameterised type; parsed as a raw RPBaseResponse, it
     * holds Gson's generic maps, lists or primitives.
     */
    private T resData;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public T getResData() {
        return resData;
    }

    public void setResData(T resData) {
        this.resData = resData;
    }
}
