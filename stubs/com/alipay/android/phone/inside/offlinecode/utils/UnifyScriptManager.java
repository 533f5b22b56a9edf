// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.utils.UnifyScriptManager: no code
// scripts are shipped or downloaded here, so every lookup reports that none is available.
package com.alipay.android.phone.inside.offlinecode.utils;

public class UnifyScriptManager {
    private static final UnifyScriptManager INSTANCE = new UnifyScriptManager();

    public static UnifyScriptManager getInstance() {
        return INSTANCE;
    }

    public String get(String userInst, String userId, String certType, String scriptType, String scriptName,
            String scriptMac) throws Exception {
        throw new Exception("no script code is available for " + scriptType + "/" + scriptName);
    }
}
