/*
 * Prints sign-module debug text under the tag torderix-sign; debug mode is checked on every call,
 * and a null message prints as "null".
 */
package com.torderix.go.go.util;

import android.util.Log;

import com.torderix.go.go.AppConfig;

/**
 * 生码调试日志：只在调试模式输出
 */
public class SignLog {
    public static void log(String msg) {
        if (AppConfig.getInstance().isDebug()) {
            Log.d("torderix-sign", String.valueOf(msg));
        }
    }
}
