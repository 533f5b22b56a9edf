package com.torderix.draneria.bwtinterface;

public interface OnQrCodeStatusCallBack {
    /**
     * @param opened 乘车码业务是否已开通
     * @param userId 开通时的用户号
     */
    void success(boolean opened, String userId);

    void error(String code, String message);
}
