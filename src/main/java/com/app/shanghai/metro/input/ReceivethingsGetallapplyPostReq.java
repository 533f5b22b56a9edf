package com.app.shanghai.metro.input;

/**
 * Request of The getAllApply reply is read as categoryResp.. It carries no parameters.
 */
public class ReceivethingsGetallapplyPostReq {
}
