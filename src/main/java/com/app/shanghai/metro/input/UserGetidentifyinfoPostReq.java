package com.app.shanghai.metro.input;

/**
 * Request of 获取身份认证信息. It carries no parameters.
 */
public class UserGetidentifyinfoPostReq {
}
