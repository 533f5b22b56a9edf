/*
 * Lists the SDK's result codes, each a four-digit code string with a Chinese message, and maps
 * names or code strings back to constants, falling back to SDK_ERROR.
 */
package com.torderix.go.go.storage;

/**
 * SDK 错误码
 */
public enum ErrorCode {
    SUCCESS("0000", "成功"),
    SESSION_INVALID("0002", "会话失效"),
    SESSION_EXPIRED("0003", "会话过期"),
    INIT_FAIL("1001", "SDK未初始化"),
    PARAMETER_ERROR("1002", "参数错误"),
    NET_ERROR("1003", "网络错误"),
    SDK_ERROR("1004", "SDK错误"),
    CREATE_OFFLINECODE_FAIL("1005", "生成二维码失败"),
    RIDEQRCODE_RESULT_ISNULL("1006", "乘车码结果为空"),
    SESSIONAUTH_FAIL("1007", "SDK授权失败"),
    USERID_INCONFORMITY("1008", "用户ID不一致"),
    QR_AUTH_SESSION_INVALIDATE("1009", "会话无效，需要重新鉴权"),
    PLATFORM_RESPONSE_SESSIONAUTH_RESULT_ISNULL("1010", "会话鉴权结果为空"),
    SESSION_AUTH_RESULT_VERIFY_FAILED("1011", "会话鉴权结果校验失败"),
    SESSION_AUTH_THROWABLE_ERROR("1012", "会话鉴权异常"),
    SESSION_AUTH_PARAMETER_IS_EMPTY("1013", "会话鉴权参数为空"),
    SESSION_AUTH_AUTHSTRIFO_IS_NULL("1014", "会话信息为空"),
    SESSION_AUTH_RANDOM_IS_NULL("1015", "随机数或用户为空"),
    QR_AUTH_FAIL("1016", "扫码授权失败"),
    CLOCK_FAIL("1017", "本地时间与服务器时间相差过大"),
    REPEATREQUEST("1018", "重复请求"),
    SDK_CORE_CHECK_FAIL("1019", "SDK加载错误");

    /**
     * The code strings are all distinct, so fromCode has at most one match.
     */
    private final String code;
    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** 按名称取错误码，未知名称为 SDK_ERROR */
    public static ErrorCode of(String name) {
        // Matches the constant name exactly and case-sensitively: of("NET_ERROR") gives NET_ERROR,
        // but of("1003") or of(null) gives SDK_ERROR, which cannot be told apart from a real
        // SDK_ERROR.
        for (ErrorCode e : values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return SDK_ERROR;
    }

    /** 按错误码取，未知错误码为 SDK_ERROR */
    public static ErrorCode fromCode(String code) {
        // Matches the code string: fromCode("1003") gives NET_ERROR, while null or an unlisted
        // code such as "0001" gives SDK_ERROR, since equals(null) is false.
        for (ErrorCode e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return SDK_ERROR;
    }
}
