// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5SimplePlugin: a plugin that takes
// nothing unless its subclass says so.
package com.alipay.mobile.h5container.api;

public abstract class H5SimplePlugin implements H5Plugin {
    @Override
    public void onPrepare(H5EventFilter filter) {
    }

    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        return false;
    }
}
