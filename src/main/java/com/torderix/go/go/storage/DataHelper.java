/*
 * Reads the user id for logging, returning an empty string when BwtDataHelper throws
 * IllegalStateException; other exceptions still propagate.
 */
package com.torderix.go.go.storage;

/**
 * 日志用的数据读取：未初始化时不抛异常
 */
public class DataHelper {
    public static String getUserId() {
        try {
            return BwtDataHelper.getUserId();
        } catch (IllegalStateException e) {
            return "";
        }
    }
}
