package com.app.shanghai.metro.input;

/**
 * Request of 校验联名用户信息. It carries no parameters.
 */
public class MetropayCheckunionusermsgGetReq {
}
