/*
 * Delivers native results to the page by turning each call into a javascript: URL loaded into the
 * WebView. Scripts issued before start() or after stop() are queued, and start() flushes them in
 * order. While started, scripts run directly, on the host's UI thread when a host is set. Several
 * methods forward requests to CityApi or BwtSYXSdk. They report back by calling the page function
 * named in the action or argument, with JSON for results and {code, message} for errors.
 */
package com.torderix.yisdk.webview;

import android.app.Activity;
import android.location.Location;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torderix.lib.core.AccessIdManager;
import com.torderix.sdk.core.http.util.CityApi;
import com.torderix.yisdk.BwtSYXSdk;
import com.torderix.yisdk.webview.common.action.AccessIdAction;
import com.torderix.yisdk.webview.common.action.CityListAction;
import com.torderix.yisdk.webview.common.action.NavigationEvent;
import com.torderix.yisdk.yientity.IQrCodeResult;
import com.torderix.yisdk.yisdkinterface.OnGetQrCodeImageCallBack;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宿主页面与 H5 的往来：把结果以脚本调用送回页面。页面暂停时先排队，恢复后送出
 */
public class H5Dispatcher {
    private static final Gson GSON = new Gson();
    private final WebView webView;
    /**
     * Holds scripts issued while not started; it is guarded by the instance lock.
     */
    private final List<String> queued = new ArrayList<>();
    /**
     * Used only to move loadUrl onto the UI thread; without a host, loadUrl runs on the calling
     * thread.
     */
    private Activity host;
    private boolean started;

    public H5Dispatcher(WebView webView) {
        this.webView = webView;
    }

    public void setHost(Activity host) {
        this.host = host;
    }

    /**
     * Copies and clears the queue under the lock, then runs the copy outside it. started is set
     * first, so the flushed scripts are not queued again.
     */
    public void start() {
        List<String> pending;
        synchronized (this) {
            started = true;
            pending = new ArrayList<>(queued);
            queued.clear();
        }
        for (String script : pending) {
            run(script);
        }
    }

    /** 页面恢复：告诉页面它回到前台（bwtPageResume） */
    public void resumePage(Activity host) {
        // The host is set before the call, so bwtPageResume is posted to the new Activity's UI
        // thread, or queued if the dispatcher is still stopped.
        setHost(host);
        call("bwtPageResume", "");
    }

    public synchronized void stop() {
        started = false;
    }

    /**
     * The started check and the queueing happen under the lock; the host read and loadUrl happen
     * outside it.
     */
    private void run(String script) {
        synchronized (this) {
            if (!started) {
                queued.add(script);
                return;
            }
        }
        if (host != null) {
            host.runOnUiThread(() -> webView.loadUrl(script));
        } else {
            webView.loadUrl(script);
        }
    }

    private void call(String function, String argJson) {
        // argJson is pasted in unescaped, so it must already be valid script; call("f", "1,2")
        // loads javascript:f(1,2).
        run("javascript:" + function + "(" + argJson + ")");
    }

    /** 码图数据：{"qrCodeData": 文本} */
    public static Map<String, String> buildQrCodeData(String qrCodeData) {
        Map<String, String> m = new HashMap<>();
        m.put("qrCodeData", qrCodeData);
        return m;
    }

    /**
     * Passes result, serialized by Gson, as the function's only argument. For example, a map from
     * buildQrCodeData gives f({"qrCodeData":"..."}).
     */
    public void noticeH5(String function, Object result, String message) {
        call(function, GSON.toJson(result));
    }

    /** 通知页面：bwtNoticeToH5(结果, 类型) */
    public void sendResult(String json, int type) {
        // json is inserted raw before the type, so sendResult("{}", 2) loads
        // javascript:bwtNoticeToH5({},2).
        call("bwtNoticeToH5", json + "," + type);
    }

    /** 取乘车码交给页面 */
    public void navigate(NavigationEvent event) {
        // Always requests through the yisdk singleton. If that SDK is uninitialized, it reports
        // 1002, which reaches the failCallback. tradeNo is forwarded, and extra is empty.
        BwtSYXSdk.getInstance().getQRCodeImageWithUserId(event.userId, event.cardId, event.serviceScope, event.tradeNo, "",
                new OnGetQrCodeImageCallBack() {
                    @Override
                    public void onSuccess(IQrCodeResult result) {
                        // Sends the code text and its expiry to the page's success function, not
                        // the bitmap.
                        JsonObject o = new JsonObject();
                        o.addProperty("qrCode", result.getQrCode());
                        o.addProperty("expiresIn", result.getExpiresIn());
                        call(event.successCallback, o.toString());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        call(event.failCallback, error(code, msg));
                    }
                });
    }

    /**
     * Built with Gson, so both values are escaped as JSON strings.
     */
    private static String error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        return o.toString();
    }

    public void showCityList(CityListAction action) {
        Map<String, String> body = new HashMap<>();
        body.put("tag", action.jsTag);
        CityApi.call("/yx/cityList", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                // Passes the list field's JSON as-is, or [] when the reply has no list.
                call(action.successCallBack, data.has("list") ? data.get("list").toString() : "[]");
            }

            @Override
            public void onError(String code, String message) {
                call(action.failCallBack, error(code, message));
            }
        });
    }

    /** 向平台取接入号，保存后调页面的 function(接入号) */
    public void requestAccessId(String function, String param) {
        Map<String, String> body = new HashMap<>();
        body.put("key", param);
        CityApi.call("/yx/accessId", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                // A reply without accessId saves and returns an empty id. JSONObject.quote turns
                // the id into a JS string literal, so abc becomes "abc".
                String id = data.has("accessId") ? data.get("accessId").getAsString() : "";
                AccessIdManager.getInstance().save(param, id);
                call(function, JSONObject.quote(id));
            }

            @Override
            public void onError(String code, String message) {
                // On error nothing is saved, and the page receives "".
                call(function, JSONObject.quote(""));
            }
        });
    }

    public void handleAccessId(AccessIdAction action) {
        // Returns an already-known id to the page without a network call.
        call(action.function, JSONObject.quote(action.accessId));
    }

    /** 开通用户，结果交给页面的 function */
    public void createUser(String function, String cityId) {
        Map<String, String> body = new HashMap<>();
        body.put("cityId", cityId);
        CityApi.call("/yx/createUser", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                // The whole reply object goes to the page; errors use the same {code, message}
                // shape as elsewhere.
                call(function, data.toString());
            }

            @Override
            public void onError(String code, String message) {
                call(function, error(code, message));
            }
        });
    }

    /** 位置：{"lat","lng"}；没有位置时为 {} */
    public void sendLocation(Location location) {
        JsonObject o = new JsonObject();
        // A null location yields {}, so the page always receives an object.
        if (location != null) {
            o.addProperty("lat", location.getLatitude());
            o.addProperty("lng", location.getLongitude());
        }
        call("bwtLocation", o.toString());
    }

    public void sendLocationPermission(int permission) {
        // The permission value is passed as a bare number; its meaning comes from the caller.
        call("bwtLocationPermission", String.valueOf(permission));
    }
}
