// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.engine.api.EngineProxy: a running render engine.
package com.alipay.mobile.nebulax.engine.api;

import com.alipay.mobile.nebulax.engine.api.bridge.EngineBridge;
import com.alipay.mobile.nebulax.kernel.node.Node;

public interface EngineProxy {
    EngineBridge getEngineBridge();

    Node getNode();

    NXView getTopView();

    NXView getByViewId(String viewId);
}
