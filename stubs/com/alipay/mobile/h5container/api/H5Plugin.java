// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5Plugin: handles the bridge actions and
// page events named in its filter.
package com.alipay.mobile.h5container.api;

public interface H5Plugin {
    void onPrepare(H5EventFilter filter);

    void onInitialize(H5CoreNode node);

    void onRelease();

    /** True when the plugin took the event; no later plugin sees it. */
    boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext);

    boolean handleEvent(H5Event event, H5BridgeContext bridgeContext);
}
