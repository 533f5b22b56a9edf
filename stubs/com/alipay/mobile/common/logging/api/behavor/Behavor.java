// Stands in for mPaaS logging's com.alipay.mobile.common.logging.api.behavor.Behavor: one behaviour (click/event) record.
package com.alipay.mobile.common.logging.api.behavor;

import java.util.HashMap;
import java.util.Map;

public class Behavor {
    private String userCaseID;
    private String seedID;
    private String appID;
    private String behaviourPro;
    private String param1;
    private String param2;
    private Map<String, String> extParams = new HashMap<>();

    public void setUserCaseID(String userCaseID) {
        this.userCaseID = userCaseID;
    }

    public void setSeedID(String seedID) {
        this.seedID = seedID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setBehaviourPro(String behaviourPro) {
        this.behaviourPro = behaviourPro;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setExtParam(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public void addExtParam(String key, String value) {
        if (extParams == null) {
            extParams = new HashMap<>();
        }
        extParams.put(key, value);
    }

    @Override
    public String toString() {
        return "Behavor{userCaseID=" + userCaseID + ", seedID=" + seedID + ", appID=" + appID
                + ", behaviourPro=" + behaviourPro + ", param1=" + param1 + ", param2=" + param2
                + ", ext=" + extParams + "}";
    }
}
