package com.quavevo.xmbrtlib.common;

/**
 * The fields of the ride code in their order, with their widths in bytes (87 in all).
 */
public enum CodeEnum {
    eOSType(1),
    eBleMac(6),
    eUserID(10),
    eUserAuth(4),
    eBankMac(4),
    eCity(2),
    eIndustry(2),
    eMerchantNum(2),
    eMerchantID(4),
    eCardType(1),
    eCardCnt(2),
    eTransFlag(1),
    eEntSite(4),
    eEntTime(4),
    eExtSite(4),
    eExtTime(4),
    eTransMoney(2),
    eThisSum(4),
    eThisCount(2),
    eRfu(4),
    eMac(4),
    eFactor(8),
    eExpire(4),
    eAppMac(4);

    private final int length;

    CodeEnum(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
