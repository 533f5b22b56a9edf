/*
 * Registers this module's framework descriptions under the group
 * "com-alipay-mobile-verifyidentity". They are one service description pairing an implementation
 * class with its interface, and two valve descriptions, each naming a class, an event string, a
 * name and the value 0. insertDescription appends each description to the list kept under the
 * group name in the shared map. When the group has no list yet, it takes a new one from
 * LogStrings.putNewListByName.
 */
package com.alipay.mobile.verifyidentity;

import app.metro.tracking.util.LogStrings;

import com.alipay.mobile.framework.MetaInfoCfg;
import com.alipay.mobile.framework.MicroDescription;

import java.util.List;
import java.util.Map;

public class com_alipay_mobile_verifyidentity_FrameworkMetaInfo extends MetaInfoCfg {

    /**
     * Skips a null group name or a null description; otherwise each call appends, so descriptions
     * keep their insertion order within the group.
     */
    private void insertDescription(Map<String, List<MicroDescription<?>>> iMicroDesMap, String groupName,
            MicroDescription<?> description) {
        if (groupName != null && groupName.length() >= 0 && description != null) {
            List<MicroDescription<?>> microDesList = iMicroDesMap.get(groupName);
            if (microDesList == null) {
                microDesList = LogStrings.putNewListByName(iMicroDesMap, groupName);
            }
            microDesList.add(description);
        }
    }

	@Override
	public void initDescriptionsWithMap(Map<String, List<MicroDescription<?>>> iMicroDesMap) {
        insertDescription(iMicroDesMap, "com-alipay-mobile-verifyidentity", LogStrings.createServiceDescription(
           "com.alipay.mobile.verifyidentity.alipay.service.impl.VIH5PluginRegisterServiceImpl",
           "com.alipay.mobile.verifyidentity.alipay.service.VIH5PluginRegisterService",
           false));
        // The second argument is the event string the valve is tied to:
        // "com.alipay.mobile.framework.INITED" here, and the portal tab launcher string for the
        // next valve.
        insertDescription(iMicroDesMap, "com-alipay-mobile-verifyidentity", LogStrings.createValveDescription(
      		   "com.alipay.mobile.verifyidentity.pipeline.VIH5PluginRegister",
                 "com.alipay.mobile.framework.INITED",
                 "VIH5PluginRegister",
                 0));
        insertDescription(iMicroDesMap, "com-alipay-mobile-verifyidentity", LogStrings.createValveDescription(
        		   "com.alipay.mobile.verifyidentity.pipeline.VIPreLoadBioTrigger",
                  "com.alipay.mobile.PORTAL_TABLAUNCHER_ACTIVATED",
                  "VIPreLoadBioTrigger",
                  0));
        }
}
