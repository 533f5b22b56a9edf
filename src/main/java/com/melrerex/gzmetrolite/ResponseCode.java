/*
 * Integer result codes used in APIResult and listener callbacks: 10000 means success, and the
 * 2000x values cover the listed failure kinds.
 */
package com.melrerex.gzmetrolite;

public class ResponseCode {
    /**
     * 请求成功
     */
    public static final int SUCCESS = 10000;
    /**
     * 网络错误
     */
    public static final int ERROR_NETWORK = 20001;
    /**
     * 合作方信息错误
     */
    public static final int ERROR_PARTNER_INFO = 20002;
    /**
     * 请求数据错误
     */
    public static final int ERROR_REQUEST_DATA = 20003;
    /**
     * 当前用户已修改，请重新初始化SDK
     */
    public static final int ERROR_USERID = 20004;
}
