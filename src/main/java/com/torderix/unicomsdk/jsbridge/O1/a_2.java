package com.torderix.unicomsdk.jsbridge.O1;

/**
 * 交回脚本的结果
 */
public interface a_2 {
    void a(Object result);
}
