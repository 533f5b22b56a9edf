// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.rpc.response.base.OfflineDataInfo:
// the offline data naming a user's code script.
package com.alipay.android.phone.inside.offlinecode.rpc.response.base;

public class OfflineDataInfo {
    public String scriptName;
    public String scriptType;
    public String certType;
    public String scriptMac;
    public String qrcode;
}
