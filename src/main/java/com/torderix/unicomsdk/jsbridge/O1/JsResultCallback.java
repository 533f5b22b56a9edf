/*
 * Receives one result of any type; the interface fixes no shape for it.
 */
package com.torderix.unicomsdk.jsbridge.O1;

/**
 * 交回脚本的结果
 */
public interface JsResultCallback {
    void onResult(Object result);
}
