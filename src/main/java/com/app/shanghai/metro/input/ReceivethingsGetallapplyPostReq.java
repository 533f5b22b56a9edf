package com.app.shanghai.metro.input;

/**
 * Request of travel.receivethings.getAllApply. It carries no parameters.
 */
public class ReceivethingsGetallapplyPostReq {
}
