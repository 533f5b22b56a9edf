/*
 * Receives Cube performance measurements and records them with the NebulaX event tracker on the
 * node that owns the measured app and page instance. commit resolves that node and maps the
 * performance type to a TrackId and a cost attribute key, logging the cost under a readable label.
 * It then adds one stub at the measurement's last timestamp, carrying the cost as an attribute.
 * First-screen and first-element render measurements also get an extra engine-level stub at the
 * same timestamp.
 */
package com.alipay.mobile.nebulax.engine.cube.performance;

import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.engine.cube.node.NodeResolver;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.EventAttr;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.TrackId;
import com.antfin.cube.platform.common.CKPerformance;
import com.antfin.cube.platform.handler.ICKPerformanceHandler;

import java.util.Map;

import app.metro.tracking.util.LogStrings;

public class PerformanceHandlerAdapter implements ICKPerformanceHandler {

    private static final String TAG = "NebulaXEngine.PerformanceHandlerAdapter";

    /**
     * The map argument is not read; everything comes from ckPerformance. Example:
     * CKAnalyzerBridgeReadyTime with a cost of 120 logs "bridge ready 120", then stubs ck_br_ready
     * on the node with Key_ck_br_ready_cost set to the cost.
     */
    public void commit(ICKPerformanceHandler.PerformanceType performanceType, CKPerformance ckPerformance,
            Map<String, String> map) {
        EventTracker et = NXProxy.get(EventTracker.class);
        // The node is resolved from the measurement's own app and page instance ids, so every stub
        // lands on the node that produced the measurement.
        Node node = NodeResolver.resolveNode(ckPerformance.getAppInstanceId(), ckPerformance.getPageInstanceId());
        TrackId trackId = null;
        EventAttr trackKey = null;
        // The cost is read once for logging; the final putAttr reads getTimeCost again rather than
        // using this local.
        long cost = ckPerformance.getTimeCost();
        switch (performanceType) {
            // The first group covers app, JS node, SDK, framework and bridge start-up; each case
            // sets only its own TrackId and key.
            case CKAnalyzerAppCreateTime:
                LogStrings.logNxDebugLong("create app context ", cost, TAG);
                trackId = TrackId.ck_app_crt;
                trackKey = EventAttr.Key_ck_app_crt_cost;
                break;
            case CKAnalyzerJSNodeCreateTime:
                LogStrings.logNxDebugLong("js node create ", cost, TAG);
                trackId = TrackId.ck_jsnode_crt;
                trackKey = EventAttr.Key_ck_jsnode_crt_cost;
                break;
            case CKAnalyzerSDKInitExecuteTime:
                LogStrings.logNxDebugLong("app create cost ", cost, TAG);
                trackId = TrackId.ck_sdk_init;
                trackKey = EventAttr.Key_ck_sdk_init_cost;
                break;
            case CKAnalyzerJSFMInitTime:
                LogStrings.logNxDebugLong("init jsfm ", cost, TAG);
                trackId = TrackId.ck_jsfm_init;
                trackKey = EventAttr.Key_ck_jsfm_init_cost;
                break;
            // Besides the ck_fst_scr stub added after the switch, this case adds a separate
            // Stub_Engine_FirstScreen stub on the same node with the same timestamp.
            case CKAnalyzerPageRenderFirstScreenTime:
                LogStrings.logNxDebugLong("page render first screen ", cost, TAG);
                trackId = TrackId.ck_fst_scr;
                trackKey = EventAttr.Key_ck_fst_scr_cost;
                et.stub(node, TrackId.Stub_Engine_FirstScreen, ckPerformance.getLastTimeMillion());
                break;
            case CKAnalyzerPageRenderFirstElementTime:
                LogStrings.logNxDebugLong("page render first element ", cost, TAG);
                trackId = TrackId.ck_fst_elem;
                trackKey = EventAttr.Key_ck_fst_elem_cost;
                // Like first screen, first element gets both its ck_fst_elem stub and an
                // engine-level Stub_Engine_FirstElement stub.
                et.stub(node, TrackId.Stub_Engine_FirstElement, ckPerformance.getLastTimeMillion());
                break;
            case CKAnalyzerBridgeReadyTime:
                LogStrings.logNxDebugLong("bridge ready ", cost, TAG);
                trackId = TrackId.ck_br_ready;
                trackKey = EventAttr.Key_ck_br_ready_cost;
                break;
            // These cases time the loading of separate native libraries and parts, each with its
            // own TrackId and cost key.
            case CKAnalyzerLibInitTime:
                LogStrings.logNxDebugLong("lib init time ", cost, TAG);
                trackId = TrackId.ck_lib_init;
                trackKey = EventAttr.Key_ck_lib_init_cost;
                break;
            case CKAnalyzerLoadCPlus:
                LogStrings.logNxDebugLong("lib c++ time ", cost, TAG);
                trackId = TrackId.ck_lib_c_plus;
                trackKey = EventAttr.Key_ck_lib_c_plus_cost;
                break;
            case CKAnalyzerLoadNativeBitmap:
                LogStrings.logNxDebugLong("lib native bitmap ", cost, TAG);
                trackId = TrackId.ck_lib_native_bitmap;
                trackKey = EventAttr.Key_ck_lib_native_bitmap_cost;
                break;
            case CKAnalyzerLoadCore:
                LogStrings.logNxDebugLong("load core ", cost, TAG);
                trackId = TrackId.ck_lib_native_core;
                trackKey = EventAttr.Key_ck_lib_native_core_cost;
                break;
            case CKAnalyzerLoadPlatform:
                LogStrings.logNxDebugLong("load platform ", cost, TAG);
                trackId = TrackId.ck_lib_native_platform;
                trackKey = EventAttr.Key_ck_lib_native_platform_cost;
                break;
            case CKAnalyzerLoadBridge:
                LogStrings.logNxDebugLong("load bridge ", cost, TAG);
                trackId = TrackId.ck_lib_native_bridge;
                trackKey = EventAttr.Key_ck_lib_native_bridge_cost;
                break;
            // The block measurements follow. CKAnalyzerSDKInitBlock reuses ck_sdk_init and
            // Key_ck_sdk_init_cost from CKAnalyzerSDKInitExecuteTime, so both types record under
            // the same id and key.
            case CKAnalyzerInitPlatformBlock:
                LogStrings.logNxDebugLong("ck platform block ", cost, TAG);
                trackId = TrackId.ck_platform_block;
                trackKey = EventAttr.Key_ck_platform_block_cost;
                break;
            case CKAnalyzerInitCoreBlock:
                LogStrings.logNxDebugLong("ck core block ", cost, TAG);
                trackId = TrackId.ck_core_block;
                trackKey = EventAttr.Key_ck_core_block_cost;
                break;
            case CKAnalyzerInitBridgeBlock:
                LogStrings.logNxDebugLong("ck bridge block ", cost, TAG);
                trackId = TrackId.ck_bridge_block;
                trackKey = EventAttr.Key_ck_bridge_block_cost;
                break;
            case CKAnalyzerSDKInitBlock:
                LogStrings.logNxDebugLong("ck sdk init block ", cost, TAG);
                trackId = TrackId.ck_sdk_init;
                trackKey = EventAttr.Key_ck_sdk_init_cost;
                break;
            case CKAnalyzerAppCreateBlock:
                LogStrings.logNxDebugLong("ck app create block ", cost, TAG);
                trackId = TrackId.ck_app_create_block;
                trackKey = EventAttr.Key_ck_app_create_block_cost;
                break;
            case CKAnalyzerPageCreateBlock:
                LogStrings.logNxDebugLong("ck page create block ", cost, TAG);
                trackId = TrackId.ck_page_create_block;
                trackKey = EventAttr.Key_ck_page_create_block_cost;
                break;
            // For any type not listed, trackId and trackKey stay null, and the stub call below
            // still runs with those nulls.
            default:
        }
        // stub returns an object whose putAttr attaches the cost under the chosen key. The stub is
        // timestamped with getLastTimeMillion, not with the time of this call.
        et.stub(node, trackId, ckPerformance.getLastTimeMillion()).putAttr(trackKey, ckPerformance.getTimeCost());
    }
}
