// Stands in for Alipay inside's com.alipay.android.phone.inside.api.result.ResultCode: a result code value and
// its memo.
package com.alipay.android.phone.inside.api.result;

public class ResultCode {
    private final String value;
    private final String memo;

    public ResultCode(String value, String memo) {
        this.value = value;
        this.memo = memo;
    }

    public String getValue() {
        return value;
    }

    public String getMemo() {
        return memo;
    }
}
