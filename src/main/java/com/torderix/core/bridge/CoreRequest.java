/*
 * Lists the requests sent to the core script, each bound to one action name. Enum constants are
 * singletons, so each constant carries one mutable request at a time. setParams assigns a fresh id
 * and rebuilds the JSON, and the setCallback overloads store the reply callback, so reusing a
 * constant before its reply arrives replaces its id, params and callbacks. The alias constants are
 * the same instances.
 */
package com.torderix.core.bridge;

import com.torderix.sdk.core.callback.ArrayCallback;
import com.torderix.sdk.core.callback.EmptyCallback;
import com.torderix.sdk.core.callback.EntityCallback;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.sdk.core.function.AuthConditions;
import com.torderix.sdk.core.function.Functions;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 向核心脚本发出的请求。每种请求同时只有一个在途（由 CoreExecutor 检查）
 */
public enum CoreRequest {
    GET_CONFIG("getSessionAuth"),
    GET_PIN("cityList"),
    OPEN_DEFAULT2("syncRule"),
    OPEN_DEFAULT3("qrCode"),
    PING("bwtPing");

    /** 加载器里用的名字 */
    public static final CoreRequest GETSESSIONAUTH = GET_CONFIG;
    public static final CoreRequest CITYLIST = GET_PIN;
    public static final CoreRequest SYNCRULE = OPEN_DEFAULT2;
    public static final CoreRequest QRCODE = OPEN_DEFAULT3;
    public static final CoreRequest BWTPING = PING;

    /**
     * One counter serves every constant, so the numeric suffix is unique within the process but
     * not consecutive per action.
     */
    private static final AtomicLong SEQ = new AtomicLong();
    private final String action;
    private String id;
    private String params;
    private ArrayCallback arrayCallback;
    private EmptyCallback emptyCallback;
    private EntityCallback entityCallback;
    private Functions.Consumer consumer;

    CoreRequest(String action) {
        this.action = action;
    }

    /** 设参数并分配新的请求号；参数 JSON 带请求号与动作名 */
    public void setParams(Map<String, String> values) {
        // Calling GET_CONFIG and then GET_PIN gives "getSessionAuth-1" and then "cityList-2".
        id = action + "-" + SEQ.incrementAndGet();
        JSONObject o = new JSONObject();
        try {
            o.put(RequestKeys.REQUEST_ID, id);
            o.put(RequestKeys.ACTION, action);
            for (Map.Entry<String, String> e : values.entrySet()) {
                // Caller values are put after the two fixed keys, so a caller key named requestId
                // or action overwrites them.
                o.put(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            // JSONException is checked, so it is wrapped here. The id has already been advanced
            // when this throws.
            throw new IllegalStateException(e);
        }
        params = o.toString();
    }

    public String getId() { return id; }
    public String getParams() { return params; }
    public ArrayCallback getArrayCallback() { return arrayCallback; }
    public EmptyCallback getEmptyCallback() { return emptyCallback; }
    public EntityCallback getEntityCallback() { return entityCallback; }
    public Functions.Consumer getConsumer() { return consumer; }

    /**
     * Each overload fills its own field and none clears the others, so callbacks set by earlier
     * uses stay in place.
     */
    public void setCallback(ArrayCallback callback) { this.arrayCallback = callback; }
    public void setCallback(EmptyCallback callback) { this.emptyCallback = callback; }
    public void setCallback(EntityCallback callback) { this.entityCallback = callback; }

    @SuppressWarnings("unchecked")
    public void setCallback(AuthConditions.ResultConsumer<ConfigInfo> callback) {
        // The consumer casts whatever value it receives to ConfigInfo, so a value of another type
        // throws ClassCastException when the reply is delivered.
        this.consumer = value -> callback.accept((ConfigInfo) value);
    }
}
