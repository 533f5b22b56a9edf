// Stands in for Ant's Cube com.antfin.cube.platform.handler.ICKPerformanceHandler: receives phase timings.
package com.antfin.cube.platform.handler;

import com.antfin.cube.platform.common.CKPerformance;

import java.util.Map;

public interface ICKPerformanceHandler {
    enum PerformanceType {
        CKAnalyzerAppCreateTime, CKAnalyzerJSNodeCreateTime, CKAnalyzerSDKInitExecuteTime, CKAnalyzerJSFMInitTime,
        CKAnalyzerPageRenderFirstScreenTime, CKAnalyzerPageRenderFirstElementTime, CKAnalyzerBridgeReadyTime,
        CKAnalyzerLibInitTime, CKAnalyzerLoadCPlus, CKAnalyzerLoadNativeBitmap, CKAnalyzerLoadCore,
        CKAnalyzerLoadPlatform, CKAnalyzerLoadBridge, CKAnalyzerInitPlatformBlock, CKAnalyzerInitCoreBlock,
        CKAnalyzerInitBridgeBlock, CKAnalyzerSDKInitBlock, CKAnalyzerAppCreateBlock, CKAnalyzerPageCreateBlock
    }

    void commit(PerformanceType type, CKPerformance performance, Map<String, String> extras);
}
