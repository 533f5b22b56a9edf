/*
 * Single callback through which the signed auth string, signature and sign type return.
 */
package com.torderix.yisdk.yisdkinterface;

/**
 * 接入方签好授权串后交回 SDK
 */
public interface OnYXAuthApplyCallBack {
    void needAuthCallBack(String authStr, String signature, String signType);
}
