/*
 * Routes Cube JS API calls into the NebulaX bridge, either synchronously, returning the bridge's
 * answer, or asynchronously, with the answer delivered to the Cube callback through
 * CubeBridgeResponse. Each call becomes a BridgeContext named after the JS method, carrying its
 * params and callback id. It goes through the engine-wide EngineBridge when the page instance id
 * is empty, or through that page view's NXBridge otherwise. Synchronous calls must first pass an
 * allow list from the H5_SWSYNCAPILIST config, with a built-in fallback. They then wait up to 2000
 * ms for the bridge to call sendBack. Engine proxies are looked up per app instance in
 * EngineProxyManager under the CubeEngine class.
 */
package com.alipay.mobile.nebulax.engine.cube.bridge;

import android.os.ConditionVariable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.config.NXConfigService;
import com.alipay.mobile.nebulax.common.utils.JSONUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.bridge.EngineBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.extension.BridgeResponse;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeContext;
import com.alipay.mobile.nebulax.engine.api.bridge.model.BridgeResponseHelper;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InnerBridgeResponse;
import com.alipay.mobile.nebulax.engine.common.manager.EngineProxyManager;
import com.alipay.mobile.nebulax.engine.common.permission.SyncApiPermission;
import com.alipay.mobile.nebulax.engine.cube.CubeEngine;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.platform.handler.ICKJsApiHandler;

import java.util.concurrent.CountDownLatch;

import app.metro.tracking.util.LogStrings;

/**
 * js call instance
 *
 */
public class CubeJsCallInstance {

    private static final String TAG = "NebulaXEngine.CubeJsCallInstance";

    /**
     * Created on the first getInstance call and returned to every later caller, so the cached
     * syncApiList is shared by all calls.
     */
    private static CubeJsCallInstance instance;


    /**
     * Built once by defaultSyncApiList and reused whenever the config yields no usable list.
     */
    private JSONArray syncApiList;

    private CubeJsCallInstance() {

    }

    public static CubeJsCallInstance getInstance() {
        if (instance == null) {
            instance = new CubeJsCallInstance();
        }
        return instance;
    }

    /**
     * Returns null when the context or method name is missing, when no engine, bridge or view is
     * found, or when the bridge does not answer within the wait. Returns the FORBIDDEN_ERROR
     * payload when the method is not allowed. Example: "getSystemInfo" with an empty page id and
     * config "[]" is checked against the built-in list, then sent through callSyncByEngine.
     */
    public JSONObject callSync(final String appInstanceId, final String pageInstanceId, ICKJsApiHandler.JsApiContext jsApiContext) {
        if (jsApiContext == null || TextUtils.isEmpty(jsApiContext.getJsMethodName())) {
            NXLogger.d(TAG, "jsApiContext  is null");
            return null;
        }
        NXLogger.d(TAG, LogStrings.newBuilderFromString("call js api sycn, action=").append(jsApiContext.getJsMethodName()).append(",  params=").append(jsApiContext.getJsParams()).toString());

        // The permission check runs before any engine lookup, so a disallowed method gets the
        // forbidden payload even for an unknown app instance.
        boolean hasPermission = hasSyncPermission(jsApiContext.getJsMethodName());
        NXLogger.d(TAG, "sync hasPermission " + hasPermission);

        if (!hasPermission) {
            return (JSONObject) BridgeResponse.FORBIDDEN_ERROR.get();
        }
        if (TextUtils.isEmpty(pageInstanceId)) {
            return callSyncByEngine(appInstanceId, jsApiContext);
        } else {
            return callSyncWithPage(appInstanceId, pageInstanceId, jsApiContext);
        }

    }

  /**
   * Sends the call through the page view's own bridge and blocks the calling thread until sendBack
   * runs or 2000 ms pass.
   */
  private JSONObject callSyncWithPage(String appInstanceId, String pageInstanceId,
      ICKJsApiHandler.JsApiContext jsApiContext) {
    NXView nxView = getNXView(appInstanceId, pageInstanceId);
    if (nxView == null) {
      NXLogger.d(TAG,"sync call jsApi nxview is null 。" + "appInstanceId="+appInstanceId
          +", pageInstanceId="+pageInstanceId);
      return null;
    }

    NXBridge nxBridge = nxView.getNebulaXBridge();
    Node node = nxView.getNode();
    BridgeContext.Builder builder = new BridgeContext.Builder();

    String callbackId = jsApiContext.getCallbackId();
    builder.name(jsApiContext.getJsMethodName())
        .params(jsApiContext.getJsParams())
        .nebulaXView(nxView)
        .node(node)
        .id(callbackId);

    BridgeContext bc = builder.build();
    // The one-element array lets the anonymous response write the answer back to this frame. The
    // condition is opened in finally so the waiting thread is released whether or not storing the
    // value throws.
    final ConditionVariable condition = new ConditionVariable();
    final JSONObject[] result = {null};

    BridgeResponseHelper brh = new BridgeResponseHelper(new InnerBridgeResponse() {
      // The continuous flag is ignored; each sendBack overwrites result[0], and only the value
      // present when block returns is handed back.
      @Override public boolean sendBack(JSONObject params, boolean continuous) {
        try {
          result[0] = params;
          return true;
        } catch (Exception e) {
          NXLogger.e(TAG, " cube nx bridge sendback exception", e);
        } finally {
          condition.open();
        }
        return true;
      }
    });
    // Resets the condition to closed before sending. If the bridge answers inside sendToNative,
    // the condition is already open and block returns at once.
    condition.close();
    nxBridge.sendToNative(bc, brh);
    // On timeout result[0] is still null, so the caller gets null. A later sendBack writes into an
    // array that is no longer read.
    condition.block(2000L);
    return result[0];
  }

  /**
   * Unlike callSync, there is no allow-list check. When the engine, bridge or view is missing, the
   * method logs and returns, and the Cube callback is never invoked.
   */
  public void callAsync(String appInstanceId, String pageInstanceId, ICKJsApiHandler.JsApiContext jsApiContext) {
        if (jsApiContext == null || TextUtils.isEmpty(jsApiContext.getJsMethodName())) {
            NXLogger.d(TAG, "jsApiContext  is null");
            return;
        }
        
        BridgeContext.Builder builder = new BridgeContext.Builder();

        String callbackId = jsApiContext.getCallbackId();

        // Engine-level branch: the context carries the engine proxy's node and no view.
        if (TextUtils.isEmpty(pageInstanceId)) {
            EngineProxy engineProxy = getEngineProxy(appInstanceId);
            if (engineProxy == null) {
                LogStrings.logNxDebugPair("async call jsApi engineProxy is null 。appInstanceId=", appInstanceId, TAG);
                return;
            }


            EngineBridge engineBridge = engineProxy.getEngineBridge();
            if (engineBridge == null) {
                LogStrings.logNxDebugPair("async call jsApi engineBridge is null 。appInstanceId=", appInstanceId, TAG);
                return;
            }

            builder.name(jsApiContext.getJsMethodName())
                    .params(jsApiContext.getJsParams())
                    .node(engineProxy.getNode())
                    .id(callbackId);
           
            // CubeBridgeResponse forwards each answer to the JsApiCallback, keeping the callback
            // alive when the bridge marks the answer as continuous.
            engineBridge.sendToNative(builder.build(), new BridgeResponseHelper(new CubeBridgeResponse(jsApiContext.getJsMethodName(), appInstanceId,pageInstanceId, jsApiContext.getJsApiCallback())));
            
        } else {
            // Page branch: the context carries the view and its node, and the view's NebulaX
            // bridge handles the call.
            NXView nxView = getNXView(appInstanceId, pageInstanceId);
            
            if (nxView == null) {
                NXLogger.d(TAG, "async call jsApi nxview is null ,exit。" + "appInstanceId="+appInstanceId
                    +", pageInstanceId="+pageInstanceId);
                return;
            }

            builder.name(jsApiContext.getJsMethodName())
                    .params(jsApiContext.getJsParams())
                    .nebulaXView(nxView)
                    .node(nxView.getNode())
                    .id(callbackId);
                    
            BridgeContext bc = builder.build();
            nxView.getNebulaXBridge().sendToNative(bc, new BridgeResponseHelper(new CubeBridgeResponse(jsApiContext.getJsMethodName(), appInstanceId, pageInstanceId,jsApiContext.getJsApiCallback())));
                    
        }

    }

    /**
     * Fallback allow list of 13 method names, built on first use and cached in syncApiList.
     */
    private JSONArray defaultSyncApiList() {
        if (syncApiList == null) {
            syncApiList = new JSONArray();
            syncApiList.add("getSystemInfo");
            syncApiList.add("setAPDataStorage");
            syncApiList.add("getAPDataStorage");
            syncApiList.add("removeAPDataStorage");
            syncApiList.add("clearAPDataStorage");
            syncApiList.add("setTinyLocalStorage");
            syncApiList.add("getTinyLocalStorage");
            syncApiList.add("removeTinyLocalStorage");
            syncApiList.add("clearTinyLocalStorage");
            syncApiList.add("getTinyLocalStorageInfo");
            syncApiList.add("getStartupParams");
            syncApiList.add("internalAPI");
            syncApiList.add("measureText");
        }
        return syncApiList;
    }


    /**
     * The latch records whether sendBack has already run. If the bridge answered synchronously
     * inside sendToNative, the count is 0 and the wait is skipped. Otherwise the condition is
     * closed and the thread blocks for up to 2000 ms.
     */
    private JSONObject callSyncByEngine(final String appId, ICKJsApiHandler.JsApiContext jsApiContext) {
        EngineProxy engineProxy = getEngineProxy(appId);
        if (engineProxy == null) {
            LogStrings.logNxDebugPair("sync call jsApi engineProxy is null 。appInstanceId=", appId, TAG);
            return null;
        }

        EngineBridge engineBridge = engineProxy.getEngineBridge();
        if (engineBridge == null) {
            LogStrings.logNxDebugPair("sync call jsApi engineBridge is null 。appInstanceId=", appId, TAG);
            return null;
        }

        BridgeContext.Builder builder = new BridgeContext.Builder();

        String callbackId = jsApiContext.getCallbackId();
        builder.name(jsApiContext.getJsMethodName())
            .params(jsApiContext.getJsParams())
            .node(engineProxy.getNode())
            .id(callbackId);

        BridgeContext bc = builder.build();
        final ConditionVariable condition = new ConditionVariable();
        final CountDownLatch latch = new CountDownLatch(1);
        final JSONObject[] result = {null};

        BridgeResponseHelper brh = new BridgeResponseHelper(new InnerBridgeResponse() {
            @Override
            public boolean sendBack(JSONObject params, boolean continuous) {
                try {
                    result[0] = params;
                    return true;
                } catch (Exception e) {
                    NXLogger.e(TAG, " cube nx bridge sendback exception", e);
                } finally {
                    latch.countDown();
                    condition.open();
                }
                return true;
            }
        });
        engineBridge.sendToNative(bc, brh);
        // Closing here rather than before sending matters: an answer that arrived during
        // sendToNative has already counted the latch down, so it is not lost.
        if(latch.getCount() > 0) {
            condition.close();
            condition.block(2000L);
        }

        StringBuilder logBuilder = LogStrings.newBuilderFromString("cube jsapi send back , methodName=");
        LogStrings.appendFourStrings(logBuilder,
                jsApiContext.getJsMethodName(),
                ", appInstanceId=",
                appId,
                ", result=");
        // Logs the method, app instance and whatever result was captured, which is null after a
        // timeout.
        NXLogger.d(TAG,
            logBuilder
                .append(result[0])
                .append("  keepCallback=")
                .toString());
        return result[0];

    }

    /**
     * Returns the proxy registered for CubeEngine under this app instance id, or null when none is
     * registered.
     */
    private EngineProxy getEngineProxy(String appInstanceId) {
        EngineProxyManager engineProxyManager = EngineProxyManager.getInstance();
        EngineProxy engineProxy = engineProxyManager.getEngineProxy(CubeEngine.class, appInstanceId);
        if (engineProxy == null) {
            return null;
        }
        return engineProxy;
    }

    /**
     * Reads H5_SWSYNCAPILIST with "[]" as its default. When parsing yields null or an empty array,
     * it uses the built-in list. The first entry that SyncApiPermission.matches accepts for the
     * action grants permission; if no entry matches, the method returns false.
     */
    private boolean hasSyncPermission(String action) {
        String swSyncApis = NXProxy.get(NXConfigService.class).getConfig("H5_SWSYNCAPILIST", "[]");
        JSONArray swSyncApiList = JSONUtils.parseArray(swSyncApis);
        if (swSyncApiList == null || swSyncApiList.isEmpty()) {
            swSyncApiList = defaultSyncApiList();
        }

        if (swSyncApiList == null || swSyncApiList.isEmpty()) {
            return false;
        }
        NXLogger.d(TAG, LogStrings.newBuilderFromString("sync  H5_SWSYNCAPILIST").append(swSyncApiList.toJSONString()).toString());

        for (int i = 0; i < swSyncApiList.size(); i++) {
            String currentApi = swSyncApiList.getString(i);
            if (SyncApiPermission.matches(currentApi, action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when there is no engine proxy. An empty page id selects the engine's top view;
     * otherwise the view is looked up by that id, and the result may still be null.
     */
    private NXView getNXView(String appInstanceId, String pageInstanceId) {
        EngineProxy engineProxy = getEngineProxy(appInstanceId);
        if (engineProxy == null) {
            return null;
        }

        NXView topNxView;
        if (TextUtils.isEmpty(pageInstanceId)) {
            topNxView = engineProxy.getTopView();
        } else {
            topNxView = engineProxy.getByViewId(pageInstanceId);
        }
        return topNxView;
    }
}
