package com.belnovik.subwaycode.sdk.common.request;

/**
 * Answer of one server request: the parsed response, or a transport failure (code and message).
 */
public interface RPOnHttpCallBack<T> {
    void onSuccessful(T response);

    void onFailed(String code, String errMessage);
}
