/*
 * Loads a versioned web core into the shared WebViewBridge and exchanges requests and replies with
 * its scripts. loadVersion clears the page, loads the version's path and starts a 4-second
 * timeout; the WebView clients then move the status on to LOAD_SUCESS, then SERVICE_SUCESS or
 * LOAD_FAIL, through setStatus. setStatus notifies listeners only when the status changes, and
 * only for statuses notifyFilter accepts; a LOAD_FAIL first retries the same version until its
 * CoreTask is exhausted. Requests are stored by id before their script runs, and handleJsCallback
 * removes each one by the reply's id and hands the reply to the matching callback.
 */
package com.torderix.core.bridge;

import android.os.Build;
import android.os.Handler;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.torderix.sdk.core.callback.ArrayCallback;
import com.torderix.sdk.core.callback.EmptyCallback;
import com.torderix.sdk.core.callback.EntityCallback;
import com.torderix.sdk.core.dynamic.CoreLoader;
import com.torderix.core.loader.LoaderManager;
import com.torderix.version.model.VersionPojo;
import com.torderix.core.status.DynamicCoreStatus;
import com.torderix.sdk.core.dynamic.type.ModuleType;
import com.torderix.sdk.core.cert.AuthResult2;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.sdk.core.function.Functions;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.ThreadUtil;
import com.torderix.sdk.core.util.json.reflect.TypeToken;
import com.torderix.jsbridge.WebViewBridge;
import com.torderix.sdk.core.web.client.BridgeWebChromeClient;
import com.torderix.sdk.core.web.client.BridgeWebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class CoreExecutor{

    private WebViewBridge bridge;
    private List<CoreListener> listeners;
    /**
     * Public and replaceable; statuses it rejects are never passed on. The default accepts INIT,
     * LOAD_FAIL and SERVICE_SUCESS.
     */
    public Functions.StatusFilter<DynamicCoreStatus, Boolean> notifyFilter = CoreExecutor::isResettableStatus;

    private VersionPojo currentVersion;
    private DynamicCoreStatus currentStatus;
    /**
     * One CoreTask per loaded version, used to count load failures before a retry.
     */
    private Map<VersionPojo, CoreTask> tasksByVersion;
    /**
     * The same Runnable is both posted and removed, so removeCallbacks in setStatus can cancel it.
     */
    private Runnable timeoutTask = this::onLoadTimeout;
    /**
     * Entries leave the map when their reply arrives or when setStatus clears them.
     */
    private Map<String, CoreRequest> requestsById;// 异步 回调 唯一标识
    private BridgeWebViewClient resourceClient;
    private BridgeWebChromeClient consoleClient;
    /**
     * Built with no Looper argument, so it is bound to the Looper of the thread that first calls
     * getInstance; the timeout runs on that thread.
     */
    private Handler handler;

    private CoreExecutor() {
        resourceClient = new BridgeWebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                log(CallbackUtils.concat("Executer: ", "WebViewClient onReceivedError! url:->  "));
                // getErrorCode and getDescription of WebResourceError are only available from API
                // 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    log(CallbackUtils.concat("Executer: ", "WebViewClient onReceivedError! url:->  ", String.valueOf(error.getErrorCode()) + "  ", error.getDescription().toString()));
                }
            }
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                log(CallbackUtils.concat("Executer: ", "WebViewClient onReceivedHttpError!   "));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                log(CallbackUtils.concat("Executer: ", "WebViewClient load shouldOverrideUrlLoading! url:->  ", url));
                // Every navigation is loaded again through the bridge; returning true keeps the
                // WebView from handling it itself.
                bridge.loadUrl(url);
                return true;
            }

            @Override //网页加载完成
            public void onPageFinished(WebView webView, String url) {
                // Skipped when the status is already LOAD_SUCESS or SERVICE_SUCESS, so a later
                // page finish cannot move a running service back.
                if (DynamicCoreStatus.STATUS_LOAD_SUCESS != getStatus() && DynamicCoreStatus.STATUS_SERVICE_SUCESS != getStatus()) {
                    setStatus(DynamicCoreStatus.STATUS_LOAD_SUCESS);
                }
            }
        };

        consoleClient = new BridgeWebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Only the first console message after LOAD_SUCESS decides the outcome. An ERROR
                // level gives LOAD_FAIL and any other level gives SERVICE_SUCESS. Messages that
                // arrive in any other status are ignored.
                if (DynamicCoreStatus.STATUS_LOAD_SUCESS == getStatus()) {
                    if (ConsoleMessage.MessageLevel.ERROR == consoleMessage.messageLevel()) {
                        log(consoleMessage.messageLevel() + " | " + consoleMessage.message());
                        setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);
                    } else {
                        setStatus(DynamicCoreStatus.STATUS_SERVICE_SUCESS);
                    }
                }
                return false;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                log("InsideWebChromeClient: onJsConfirm");
                return false;
            }
        };

        // The clients are built above, and the fields are set before initWebView. This way the
        // bridge receives both clients, and requestsById exists before any script reply arrives.
        handler = new Handler();
        initFields();
        initWebView();
    }

    private void dispatchDataCallback(ArrayCallback resolver, Map<String, String> data, boolean isSuccess) {
        if (!CallbackUtils.allNotNull(resolver, data)) {
            return;
        }
        if (isSuccess) {
            // DATA holds a JSON array; each element becomes one entry of the list passed to
            // onSuccess.
            final List<Object> resData = JsonUtils.fromJsonByType(data.get(RequestKeys.DATA), new TypeToken<List<Object>>() {
            }.getType());
            resolver.onSuccess(resData);
        } else {
            resolver.onFailure(data.get(RequestKeys.ERROR_CODE), data.get(RequestKeys.ERROR_MSG));
        }
    }

    private void dispatchEntityCallback(EntityCallback resolver, Map<String, String> data, boolean isSuccess) {

        if (!CallbackUtils.allNotNull(resolver, data)) {
            return;
        }
        if (isSuccess) {
            final AuthResult2 authResult2 = JsonUtils.fromJson(data.get(RequestKeys.DATA), AuthResult2.class);
            resolver.onSuccess(authResult2);
        } else {
            resolver.onFailure(data.get(RequestKeys.ERROR_CODE), data.get(RequestKeys.ERROR_MSG));
        }
    }

    private void dispatchEmptyCallback(EmptyCallback resolver, Map<String, String> data, boolean isSuccess) {
        if (!CallbackUtils.allNotNull(resolver, data)) {
            return;
        }
        if (isSuccess) {
            resolver.onSuccess();
        } else {
            resolver.onFailure(data.get(RequestKeys.ERROR_CODE), data.get(RequestKeys.ERROR_MSG));
        }
    }

    private void dispatchRequest(CoreRequest request, Map<String, String> data) {
        // This is checked after handleJsCallback has already removed the answered request, so
        // CoreLoader.load also runs when that request was the last one pending.
        if (requestsById.isEmpty()) {
            CoreLoader.load();
        }

        if (CallbackUtils.allNotNull(request, data)) {
            // A missing IS_SUCCESS counts as failure. Boolean.parseBoolean gives true only for
            // "true" in any letter case, so "1" or "yes" also count as failure.
            final boolean isSuccess = data.get(RequestKeys.IS_SUCCESS) == null ? false : Boolean.parseBoolean(data.get(RequestKeys.IS_SUCCESS));
            // The request kind picks the callback type; PING ignores the data, and any other kind
            // is dropped.
            switch (request) {
                case GET_CONFIG:
                    dispatchListenerCallback(request.getConsumer(), data, isSuccess);
                    break;
                case GET_PIN:
                    dispatchDataCallback(request.getArrayCallback(), data, isSuccess);
                    break;
                case OPEN_DEFAULT2:
                    dispatchEmptyCallback(request.getEmptyCallback(), data, isSuccess);
                    break;
                case OPEN_DEFAULT3:
                    dispatchEntityCallback(request.getEntityCallback(), data, isSuccess);
                    break;
                case PING:
                    handlePing();
                    break;
                default:
                    break;
            }
        } else {
            // A null request means the id was not in requestsById, for example because setStatus
            // cleared it or the same reply came twice.
            logInfo(new StringBuilder("请求注册的对象被超时返回了!!!  ").append(data.toString()).toString());
        }
    }

    private void dispatchListenerCallback(Functions.Consumer resolver, Map<String, String> data, boolean isSuccess) {
        if (!CallbackUtils.allNotNull(resolver, data)) {
            return;
        }
        ConfigInfo json = null;
        if (isSuccess) {
            // On failure the consumer gets null rather than the error code and message.
            json = JsonUtils.fromJson(data.get(RequestKeys.DATA), ConfigInfo.class);
        }
        resolver.accept(json);
    }

    public static void log(String msg) {
        logInfo(msg);
    }

    private synchronized void handleJsCallback(JSONObject data) {
        if (CallbackUtils.isNull(data)) {
            return;
        }

        final HashMap<String, String> jsonMap = new HashMap<>();
        RequestKeys.fillMap(jsonMap, data);
        if (CallbackUtils.isEmpty(jsonMap.get(RequestKeys.REQUEST_ID))) {
            return;
        }
        // remove makes each id dispatch at most once; a second reply with the same id finds null.
        final CoreRequest request = requestsById.remove(jsonMap.get(RequestKeys.REQUEST_ID));
        dispatchRequest(request, jsonMap);
    }

    /**
     * Returns true only when a retry was started, which keeps this failure from reaching
     * listeners; false lets notifyStatusChange pass it on.
     */
    private synchronized boolean handleLoadFailure(DynamicCoreStatus status, VersionPojo currentVersion) {
        if (DynamicCoreStatus.STATUS_LOAD_FAIL != status) {
            return false;
        }

        final CoreTask task = CoreTask.obtain(tasksByVersion, currentVersion);
        // The failure is recorded before the check, so the failure that leaves the task exhausted
        // is the one reported to listeners.
        task.markFailed();

        if (task.isExhausted()) {
            return false;
        }
        // The status is already LOAD_FAIL here, so the isLoading guard in loadVersion does not
        // block the retry.
        loadVersion(this.currentVersion);
        return true;
    }


    public static class InstanceHolder {
        private static CoreExecutor INSTANCE = new CoreExecutor();

        public static CoreExecutor getInstance() {
            return INSTANCE;
        }
    }

    public static final CoreExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    private void notifyListeners(DynamicCoreStatus status) {
        for (final CoreListener listener : listeners) {
            listener.onListener(status, currentVersion);
        }
    }

    private static void logInfo(String msg) {
        Logger2.i("Executer: " + msg);
    }

    private void notifyStatusChange(DynamicCoreStatus status) {
        // The filter runs first, so a status it rejects never triggers a retry either.
        if (notifyFilter.apply(status) && !handleLoadFailure(status, currentVersion)) {
            notifyListeners(status);
        }
    }

    private void evaluateScript(String code) {
        bridge.loadUrl(code);
    }

    private static Boolean isResettableStatus(DynamicCoreStatus status) {
        return DynamicCoreStatus.STATUS_INIT == status
                || DynamicCoreStatus.STATUS_LOAD_FAIL == status
                || DynamicCoreStatus.STATUS_SERVICE_SUCESS == status;
    }

    private void initFields() {
        currentStatus = DynamicCoreStatus.STATUS_INIT;
        tasksByVersion = new ConcurrentHashMap<>();
        requestsById = new ConcurrentHashMap<>();
        listeners = new ArrayList<>();
    }

    private void initWebView() {
        bridge = WebViewBridge.getInstance();
        bridge.setWebChromeClient(consoleClient);
        bridge.setWebViewClient(resourceClient);
        bridge.setJsCallback(this::handleJsCallback);
    }

    private void handlePing() {
        logInfo("recevied bwtPing!!!");
        logInfo(String.format("--OOO--当前使用版本是--OOO--:[type:%s, currentVersion:%s ]", ModuleType.CORE.getName(), currentVersion.getVersion()));
        // Updates the LoaderManager's status, not this executor's own.
        LoaderManager.getInstance().setStatus(DynamicCoreStatus.STATUS_SERVICE_SUCESS);
    }

    private boolean isLoading() {
        return DynamicCoreStatus.STATUS_LOADING == currentStatus;
    }

    private void onLoadTimeout() {
        setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);
    }

    public DynamicCoreStatus getStatus() {
        return currentStatus;
    }

    public synchronized void loadVersion(VersionPojo version) {
        // A call made while a load is running is ignored, and the running version stays current.
        if (isLoading()) {
            return;
        }
        this.currentVersion = version;
        logInfo(CallbackUtils.concat("load...core...-->  ", version.toString()));
        logInfo(CallbackUtils.concat("load...core...path::-->  ", currentVersion.getPath()));
        setStatus(DynamicCoreStatus.STATUS_LOADING);
        // Looks up the CoreTask for this version in tasksByVersion, the same call that
        // handleLoadFailure makes when a load fails.
        CoreTask.obtain(tasksByVersion, version);
        // If neither LOAD_FAIL nor SERVICE_SUCESS is set within 4000 ms, onLoadTimeout sets
        // LOAD_FAIL.
        handler.postDelayed(timeoutTask, 4000);
        // A blank document is loaded and the history cleared, so the new path starts from an empty
        // page and history.
        bridge.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        bridge.clearHistory();
        bridge.loadUrl(this.currentVersion.getPath());
    }

    public void setStatus(DynamicCoreStatus status) {
        if (DynamicCoreStatus.STATUS_LOAD_FAIL == status
                || DynamicCoreStatus.STATUS_SERVICE_SUCESS == status) {
            // Either outcome ends the load, so the pending timeout is cancelled.
            handler.removeCallbacks(timeoutTask);
        }
        // Taken before the assignment. Setting the same status again logs and clears requests, but
        // notifies nobody.
        final boolean notifyChange = currentStatus != status;
        this.currentStatus = status;
        if (status != DynamicCoreStatus.STATUS_SERVICE_SUCESS) {
            // Pending requests survive only while the service is up. Any other status drops them,
            // and their late replies are only logged.
            clearRequests();
        }
        final String version = CallbackUtils.isNull(currentVersion) ? " -- " : currentVersion.getVersion();
        final StringBuilder sb = new StringBuilder("========");
        sb.append(status.getDescription()).append("========").append(version);

        logInfo(sb.toString());

        if (notifyChange) {
            notifyStatusChange(status);
        }
    }

    public void addListener(CoreListener coreListener) {
        if (!listeners.contains(coreListener)) {
            listeners.add(coreListener);
        }
    }

    public void callJsFunction(String functionName, final String param) {
        // For example, name f and param {"a":1} give javascript:f({"a":1}); the param is inserted
        // unquoted, so it must already be a valid script expression.
        final String script = String.format("javascript:%s(%s);", functionName, param);
        logInfo("Core Request---->  " + script);
        // The load is posted to the UI thread, as WebView calls require.
        ThreadUtil.runOnUiThread(() -> evaluateScript(script));
    }

    public boolean containsRequest(CoreRequest request) {
        // Scans every entry and compares the stored request values, not the ids.
        return requestsById.containsValue(request);
    }

    public synchronized void addRequest(CoreRequest request) {
        // The request is stored before the script runs, so a reply that arrives at once still
        // finds its entry.
        requestsById.put(request.getId(), request);
        callJsFunction("yixing_core_request", request.getParams());
    }

    public boolean isServiceReady() {
        return DynamicCoreStatus.STATUS_SERVICE_SUCESS == currentStatus;
    }

    public boolean hasNoRequests() {
        return requestsById.isEmpty();
    }

    public void clearRequests() {
        requestsById.clear();
    }

    public interface CoreListener {
        void onListener(DynamicCoreStatus status, VersionPojo version);
    }
}
