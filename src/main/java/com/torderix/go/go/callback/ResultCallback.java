/*
 * Receives either the generated code result or an error code and message.
 */
package com.torderix.go.go.callback;

import com.torderix.go.go.auth.ResultBean2;

/**
 * 获取二维码的结果回调
 */
public interface ResultCallback {
    void onSuccess(ResultBean2 result);

    void onFail(String errorCode, String errorMsg);
}
