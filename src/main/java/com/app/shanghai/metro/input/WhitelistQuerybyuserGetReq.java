package com.app.shanghai.metro.input;

/**
 * Request of 查询白名单 (travel.metropay.whitelist.queryByUser.get). It carries no parameters.
 */
public class WhitelistQuerybyuserGetReq {
}
