package com.app.shanghai.metro.base;

import java.io.Serializable;

/**
 * The common part of every answer of the metro backend: errCode "9999" means success,
 * any other code comes with errMsg.
 */
public class ResponseData implements Serializable {

    public String errCode;

    public String errMsg;

    @Override
    public String toString() {
        return "ResponseData{errCode='" + errCode + "', errMsg='" + errMsg + "'}";
    }
}
