/*
 * Single-method callback that receives the host page as an untyped Object.
 */
package com.torderix.go.go.Kd.b;

/**
 * 脚本桥的处理函数：拿到宿主页面后执行
 */
public interface HostPageConsumer {
    void accept(Object host);
}
