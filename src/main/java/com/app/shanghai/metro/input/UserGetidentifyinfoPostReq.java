package com.app.shanghai.metro.input;

/**
 * Request of 获取身份认证信息 (travel.user.getIdentifyInfo.post). It carries no parameters.
 */
public class UserGetidentifyinfoPostReq {
}
