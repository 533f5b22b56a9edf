/*
 * Registers the micro-level parts of one bundle: initDescriptionsWithMap builds application,
 * service and broadcast-receiver descriptions through LogStrings factory helpers and passes each
 * to insertDescription. insertDescription files each description in the caller's map under the
 * bundle name, creating that bundle's list on first use. The map belongs to the caller, so entries
 * accumulate in it, and each list keeps its descriptions in the order they were inserted.
 */
package com.alipay.android.phone.mobilecommon.verifyidentity;

import app.metro.tracking.util.LogStrings;

import com.alipay.mobile.framework.MetaInfoCfg;
import com.alipay.mobile.framework.MicroDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;

import java.util.List;
import java.util.Map;

public class com_alipay_android_phone_mobilecommon_verifyidentity_FrameworkMetaInfo extends MetaInfoCfg {

    /**
     * Adds one description to the list stored under bundleName. A null name or a null description
     * is dropped without error, so a factory call that yields null adds nothing.
     */
    private void insertDescription(Map<String, List<MicroDescription<?>>> bundleDescriptions, String bundleName, MicroDescription<?> description) {
        if (bundleName == null || bundleName.length() < 0 || description == null) {
            return;
        }

        List<MicroDescription<?>> microDescriptions = bundleDescriptions.get(bundleName);
        if (microDescriptions == null) {
            // For the first description of a bundle, the list comes from
            // LogStrings.putNewListByName and receives this description. Later calls use whatever
            // get returns for the same name.
            microDescriptions = LogStrings.putNewListByName(bundleDescriptions, bundleName);
        }
        microDescriptions.add(description);
    }

    /**
     * All five entries go under the same bundle key in this order: application, two services,
     * receiver, application. Nothing checks for duplicates, so running this twice on one map adds
     * every entry twice.
     */
    @Override
    public void initDescriptionsWithMap(Map<String, List<MicroDescription<?>>> bundleDescriptionMap) {
        //插入以下Micro和当前Bundle的关联关系
            //#应用：com.alipay.mobile.verifyidentity.alipay.app.VerifyIdentityApp
        insertDescription(bundleDescriptionMap, "com-alipay-android-phone-mobilecommon-verifyidentity", LogStrings.createApplicationDescription("com.alipay.mobile.verifyidentity.alipay.app.VerifyIdentityApp", "20000666"));
            //#服务：com.alipay.mobile.verifyidentity.alipay.service.impl.VerifyIdentityServiceImpl
        insertDescription(bundleDescriptionMap, "com-alipay-android-phone-mobilecommon-verifyidentity", LogStrings.createServiceDescription("com.alipay.mobile.verifyidentity.alipay.service.impl.VerifyIdentityServiceImpl", "com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService", true));
            //#服务：com.alipay.mobile.security.faceauth.service.FaceAuthServiceImpl
        insertDescription(bundleDescriptionMap, "com-alipay-android-phone-mobilecommon-verifyidentity", LogStrings.createServiceDescription("com.alipay.mobile.security.faceauth.service.FaceAuthServiceImpl", "com.alipay.mobile.security.faceauth.api.FaceAuthService", true));
            //#广播接收器：com.alipay.mobile.verifyidentity.alipay.receiver.DeviceLockLogoutMsgReceiver,消息码为：[FORCE_LOGOUT_ACTION]
        BroadcastReceiverDescription receiverDescription  = LogStrings.createReceiverDescription("com.alipay.mobile.verifyidentity.alipay.receiver.DeviceLockLogoutMsgReceiver");
        // The receiver description carries the broadcast action it answers to, as a one-element
        // array of message codes, before it is filed.
        receiverDescription.setMsgCode(new String[]{"com.alipay.android.broadcast.FORCE_LOGOUT_ACTION"});
        insertDescription(bundleDescriptionMap, "com-alipay-android-phone-mobilecommon-verifyidentity", receiverDescription);
            //#应用：com.alipay.android.phone.falcon.manager.FalconIdcardApp
        insertDescription(bundleDescriptionMap, "com-alipay-android-phone-mobilecommon-verifyidentity", LogStrings.createApplicationDescription("com.alipay.android.phone.falcon.manager.FalconIdcardApp", "13581681"));
    }
}
