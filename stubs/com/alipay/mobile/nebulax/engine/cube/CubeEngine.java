// Stands in for mPaaS NebulaX's com.alipay.mobile.nebulax.engine.cube.CubeEngine: the Cube engine type (no
// Cube runtime is in this app).
package com.alipay.mobile.nebulax.engine.cube;

public final class CubeEngine {
    private CubeEngine() {
    }
}
