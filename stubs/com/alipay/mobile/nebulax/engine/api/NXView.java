// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.engine.api.NXView: a rendered page.
package com.alipay.mobile.nebulax.engine.api;

import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.kernel.node.Node;

public interface NXView {
    NXBridge getNebulaXBridge();

    Node getNode();
}
