/*
 * Registers the lite-process bundle's framework metadata, which is two valve descriptions and one
 * broadcast receiver description, all filed under the bundle ID com-alipay-android-liteprocess.
 * initDescriptionsWithMap overrides the MetaInfoCfg hook and passes each description to
 * insertDescription. insertDescription appends it to that bundle's list in the caller's shared
 * map, so each call adds three entries to that list in the order written.
 */
package com.alipay.android.liteprocess;

import app.metro.tracking.util.LogStrings;

import com.alipay.mobile.framework.MetaInfoCfg;
import com.alipay.mobile.framework.MicroDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;

import java.util.List;
import java.util.Map;

public class com_alipay_android_liteprocess_FrameworkMetaInfo extends MetaInfoCfg {

    private void insertDescription(Map<String, List<MicroDescription<?>>> map, String bundleID, MicroDescription<?> desc) {
        // A null bundle ID or a null description is dropped without error, so nothing is added for
        // it.
        if (bundleID != null && bundleID.length() >= 0 && desc != null) {
            List<MicroDescription<?>> ll = map.get(bundleID);
            // The first description for a bundle gets its list from LogStrings.putNewListByName.
            // Later ones reuse the stored list, so entries build up per bundle in call order.
            if (ll == null) ll = LogStrings.putNewListByName(map, bundleID);
            ll.add(desc);
        }
    }

    /**
     * Add descriptions of valves and receivers to a map which maps name of a bundle to a list of descriptions
     */
    @Override
    public void initDescriptionsWithMap(Map<String, List<MicroDescription<?>>> map) {
        {
            MicroDescription<?> d = LogStrings.createValveDescription("com.alipay.mobile.liteprocess.LiteProcessPipeline", "com.alipay.mobile.framework.INITED", "LiteProcessStarter", 0);
            this.insertDescription(map, "com-alipay-android-liteprocess", d);
        }
        {
            // The second valve belongs to the same bundle but is keyed to a different framework
            // message than the first one.
            MicroDescription<?> d = LogStrings.createValveDescription("com.alipay.mobile.liteprocess.LiteProcessPipeline2", "com.alipay.mobile.client.STARTED", "LiteProcessStarter2", 0);
            this.insertDescription(map, "com-alipay-android-liteprocess", d);
        }
        {
            BroadcastReceiverDescription d = LogStrings.createReceiverDescription("com.alipay.mobile.liteprocess.HostInfoReceiver");
            // The receiver is subscribed to seven message codes, covering foreground, leave-hint,
            // activity stop and resume, and login, logout and forced logout.
            d.setMsgCode( new String[]{"com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND", 
                    "com.alipay.mobile.framework.USERLEAVEHINT",
                    "com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED",
                    "com.alipay.mobile.framework.ACTIVITY_RESUME",
                    "com.alipay.security.logout",
                    "com.alipay.security.login",
                    "com.alipay.android.broadcast.FORCE_LOGOUT_ACTION"});
            this.insertDescription(map, "com-alipay-android-liteprocess", d);
        }
    }
}
