// Stands in for mPaaS NebulaX's ...engine.api.bridge.model.BridgeContext: one native call (name, params, view,
// node, callback id).
package com.alipay.mobile.nebulax.engine.api.bridge.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.kernel.node.Node;

public class BridgeContext {
    public final String name;
    public final JSONObject params;
    public final NXView view;
    public final Node node;
    public final String id;

    private BridgeContext(Builder b) {
        name = b.name;
        params = b.params;
        view = b.view;
        node = b.node;
        id = b.id;
    }

    public static class Builder {
        private String name;
        private JSONObject params;
        private NXView view;
        private Node node;
        private String id;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder params(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder nebulaXView(NXView view) {
            this.view = view;
            return this;
        }

        public Builder node(Node node) {
            this.node = node;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public BridgeContext build() {
            return new BridgeContext(this);
        }
    }
}
