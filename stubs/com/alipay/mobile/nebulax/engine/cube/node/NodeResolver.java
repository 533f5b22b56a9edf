// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.engine.cube.node.NodeResolver: the node of a Cube
// app or page instance (one node object per instance id pair).
package com.alipay.mobile.nebulax.engine.cube.node;

import com.alipay.mobile.nebulax.kernel.node.Node;

import java.util.HashMap;
import java.util.Map;

public class NodeResolver {
    private static final Map<String, Node> nodes = new HashMap<>();

    public static synchronized Node resolveNode(String appInstanceId, String pageInstanceId) {
        final String key = appInstanceId + "/" + pageInstanceId;
        Node node = nodes.get(key);
        if (node == null) {
            node = new Node() {
                @Override
                public String toString() {
                    return "Node(" + key + ")";
                }
            };
            nodes.put(key, node);
        }
        return node;
    }
}
