// Stands in for mPaaS H5 container's com.alipay.mobile.h5container.api.H5CoreNode: a node (page) plugins attach to.
package com.alipay.mobile.h5container.api;

public interface H5CoreNode {
}
