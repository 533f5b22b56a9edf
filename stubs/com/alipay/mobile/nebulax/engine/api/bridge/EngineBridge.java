// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.engine.api.bridge.EngineBridge: an engine's native bridge.
package com.alipay.mobile.nebulax.engine.api.bridge;

import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeContext;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeResponseHelper;

public interface EngineBridge {
    void sendToNative(BridgeContext context, BridgeResponseHelper response);
}
