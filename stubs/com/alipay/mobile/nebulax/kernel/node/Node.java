// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.kernel.node.Node: an app or page node.
package com.alipay.mobile.nebulax.kernel.node;

public interface Node {
}
