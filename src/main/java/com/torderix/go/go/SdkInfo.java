/*
 * Holds the integrator's appId as a mutable static, empty until set.
 */
package com.torderix.go.go;

public class SdkInfo {
    /** 接入方 appId，初始化时写入 */
    public static String appId = "";
}
