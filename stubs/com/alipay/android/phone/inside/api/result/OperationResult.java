// Stands in for Alipay inside's com.alipay.android.phone.inside.api.result.OperationResult: an action's code
// and its result text.
package com.alipay.android.phone.inside.api.result;

public class OperationResult {
    private final ResultCode code;
    private final String result;

    public OperationResult(ResultCode code, String result) {
        this.code = code;
        this.result = result;
    }

    public ResultCode getCode() {
        return code;
    }

    public String getCodeValue() {
        return code.getValue();
    }

    public String getCodeMemo() {
        return code.getMemo();
    }

    public String getResult() {
        return result;
    }
}
