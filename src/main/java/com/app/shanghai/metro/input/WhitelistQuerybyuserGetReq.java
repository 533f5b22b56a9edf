package com.app.shanghai.metro.input;

/**
 * Request of 查询白名单. It carries no parameters.
 */
public class WhitelistQuerybyuserGetReq {
}
