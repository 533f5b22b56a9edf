// Stands in for mPaaS's com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes: the upgrade
// check's answer, as the backend sends it (201 no new version; 202/204 optional, 203/206 forced upgrade).
package com.alipay.mobileappcommon.biz.rpc.client.upgrade.model;

import java.io.Serializable;

public class ClientUpgradeRes implements Serializable {
    public int resultStatus;
    public String guideMemo;
    public String downloadURL;
}
