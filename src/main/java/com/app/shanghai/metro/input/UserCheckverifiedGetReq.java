package com.app.shanghai.metro.input;

/**
 * Request of 检查用户实名认证状态 (travel.user.checkVerified.get). It carries no parameters.
 */
public class UserCheckverifiedGetReq {
}
