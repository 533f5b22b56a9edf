package com.app.shanghai.metro.input;

/**
 * Request of 校验联名用户信息 (travel.metropay.checkUnionUserMsg). It carries no parameters.
 */
public class MetropayCheckunionusermsgGetReq {
}
