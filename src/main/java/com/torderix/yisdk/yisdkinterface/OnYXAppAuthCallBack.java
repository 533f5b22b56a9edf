package com.torderix.yisdk.yisdkinterface;

/**
 * SDK 需要接入方授权时回调：(用户号, appId, 时间戳, 随机串)，接入方签名后经 apply 交回
 */
public interface OnYXAppAuthCallBack {
    void onAppAuth(String userId, String appId, String timestamp, String nonce, OnYXAuthApplyCallBack apply);
}
