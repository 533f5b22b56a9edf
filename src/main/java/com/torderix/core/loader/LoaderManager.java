/*
 * Tracks the load state of the dynamic core and routes core requests once it is ready. loadModule
 * marks the state LOADING, resolves a version and submits it to CoreExecutor on a worker thread.
 * CoreExecutor reports back through handleStatus, registered in the constructor, which retries
 * another version on failure. Every state change passes through setStatus, which pings the core
 * after LOAD_SUCESS and notifies the listener on LOAD_FAIL or SERVICE_SUCESS. The request methods
 * accept work only in SERVICE_SUCESS with a ready service; they fill a shared CoreRequest with
 * parameters and a callback and queue it on CoreExecutor.
 */
package com.torderix.core.loader;

import androidx.annotation.NonNull;

import app.metro.tracking.util.LogStrings;
import com.torderix.sdk.core.callback.ArrayCallback;
import com.torderix.sdk.core.callback.EmptyCallback;
import com.torderix.sdk.core.callback.EntityCallback;
import com.torderix.go.go.storage.ErrorCode;
import com.torderix.session.storage.PreferenceStore;
import com.torderix.version.model.VersionPojo;
import com.torderix.core.bridge.CoreExecutor;
import com.torderix.core.bridge.CoreRequest;
import com.torderix.core.bridge.RequestKeys;
import com.torderix.core.status.DynamicCoreStatus;
import com.torderix.sdk.core.dynamic.type.ModuleType;
import com.torderix.version.manager.VersionManager;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.sdk.core.function.AuthConditions.ResultConsumer;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.ThreadUtil;
import com.torderix.sdk.core.util.ToastUtil;

import java.util.HashMap;

public class LoaderManager {
    /**
     * Starts at STATUS_INIT and changes only through setStatus, so each change also runs
     * notifyListener; preCheck and preCheckBeforePing read it to gate requests.
     */
    private DynamicCoreStatus status = DynamicCoreStatus.STATUS_INIT;
    /**
     * Receives results from callListener; while it is null, callListener does nothing.
     */
    private LoaderListener listener;

    public interface LoaderListener {
        void onResult(boolean success);
    }

    private LoaderManager() {
        // Registers handleStatus so CoreExecutor's load outcomes flow back into this manager; this
        // runs once, when InstanceHolder first creates the singleton.
        CoreExecutor.getInstance().addListener(this::handleStatus);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, on the first call to get.
     */
    public static final class InstanceHolder {
        private static final LoaderManager INSTANCE = new LoaderManager();

        public static LoaderManager get() { return INSTANCE; }
    }

    public static final LoaderManager getInstance() {
        return InstanceHolder.get();
    }

    private static void log(String str) {
        LogStrings.logInfoPair("Loaders", str);
    }

    private static void submitVersion(VersionPojo version) {
        CoreExecutor.getInstance().loadVersion(version);
    }

    /**
     * Maps the new status to a follow-up. LOAD_SUCESS sends a ping, LOAD_FAIL reports false and
     * SERVICE_SUCESS reports true to the listener, and any other status, such as LOADING, triggers
     * nothing.
     */
    private void notifyListener() {
        if (DynamicCoreStatus.STATUS_LOAD_SUCESS == status)
            ping();
        else {
            boolean success = DynamicCoreStatus.STATUS_LOAD_FAIL != status;

            if (DynamicCoreStatus.STATUS_LOAD_FAIL == status
                    || DynamicCoreStatus.STATUS_SERVICE_SUCESS == status)
            callListener(success);
        }
    }

    /**
     * Gate for business requests: it needs status SERVICE_SUCESS, not merely LOAD_SUCESS, plus a
     * ready executor service.
     */
    private boolean preCheck() {
        Logger2.i(CallbackUtils.concat("LoaderManager:-preCheck ", "this.status: ",
                status + "", "Executer.getInstance().isExecuterLoadSuccess(): " +
                        CoreExecutor.getInstance().isServiceReady()));

        return status == DynamicCoreStatus.STATUS_SERVICE_SUCESS && CoreExecutor.getInstance().isServiceReady();
    }

    /**
     * Gate for ping, which comes one step earlier than business requests: status must be
     * LOAD_SUCESS and the service ready.
     */
    private boolean preCheckBeforePing() {
        Logger2.i(CallbackUtils.concat("LoaderManager:-preCheckBeforePing ", "this.status: ",
                status + "", "Executer.getInstance().isExecuterLoadSuccess(): " +
                        CoreExecutor.getInstance().isServiceReady()));

        return status == DynamicCoreStatus.STATUS_LOAD_SUCESS && CoreExecutor.getInstance().isServiceReady();
    }

    /**
     * 加载指定版本的核心模块，未指定时使用最新的有效版本
     */
    public void loadModule(VersionPojo operateVersion) {
        // A second call while a load is in flight is dropped, so only one version is submitted at
        // a time.
        if (getStatus() == DynamicCoreStatus.STATUS_LOADING) {
            return;
        }

        // Set before the version is resolved so that the guard above rejects re-entrant calls;
        // notifyListener does nothing for LOADING.
        setStatus(DynamicCoreStatus.STATUS_LOADING);

        if (CallbackUtils.isNull(operateVersion)) {
            // A null argument means the latest valid version known to VersionManager.
            operateVersion = VersionManager.getInstance().findLatestValidVersion();
        }

        // 没有可用版本
        if (CallbackUtils.isNull(operateVersion)) {
            // Moving to LOAD_FAIL here reports false to the listener through notifyListener.
            setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);
            return;
        }

        VersionManager.getInstance().addModule(operateVersion);

        final VersionPojo versionPojo = operateVersion;

        // The load runs on a worker thread, and its outcome comes back asynchronously through
        // handleStatus.
        ThreadUtil.execute(() -> submitVersion(versionPojo));
    }

    /**
     * Calling this with LOAD_SUCESS fires ping at once, and calling it with LOAD_FAIL or
     * SERVICE_SUCESS calls the listener at once, all on the caller's thread.
     */
    public void setStatus(DynamicCoreStatus status) {
        Logger2.i("LoaderManagerStatus: " + status);

        this.status = status;
        notifyListener();
    }

    /**
     * 处理加载结果状态
     */
    public void handleStatus(DynamicCoreStatus status, VersionPojo version) {
        // Only LOAD_SUCESS and LOAD_FAIL are handled; any other status reported by CoreExecutor is
        // ignored.
        switch (status) {
            case STATUS_LOAD_SUCESS:
                setStatus(DynamicCoreStatus.STATUS_LOAD_SUCESS);
                // version is dereferenced here, so a success report must carry a non-null version.
                log(String.format("当前使用版本是:[type:%s, currentVersion:%s ]", ModuleType.CORE.getType(), version.getVersion()));
                break;
            case STATUS_LOAD_FAIL:
                setStatus(DynamicCoreStatus.STATUS_LOAD_FAIL);
                // Retries with the valid version resolved from the selected one. The
                // setStatus(LOAD_FAIL) call above has already moved status off LOADING, so
                // loadModule's guard does not block this retry. If the lookup gives null,
                // loadModule falls back to the latest valid version, and if none exists the status
                // ends at LOAD_FAIL.
                loadModule(VersionManager.getInstance().findValidVersion(VersionManager.getInstance().getSelectedVersion()));
                break;
        }
    }

    public void requestCityList(String src, ArrayCallback arrayCallback) {
        // Each request checks in the same order: core readiness, then parameters, then duplicates.
        // Each failure goes to the callback's onError with its ErrorCode.
        if (!preCheck()) {
            arrayCallback.onError(ErrorCode.SDK_CORE_CHECK_FAIL.getCode(), "SDK加载错误!");
            return;
        }

        if (CallbackUtils.isBlank(src)) {
            arrayCallback.onError(ErrorCode.PARAMETER_ERROR.getCode(), "参数为空!");
            return;
        }

        // The same CoreRequest.CITYLIST object serves every call, so the containsRequest check
        // keeps a second caller from overwriting the params and callback of a queued request.
        CoreRequest request = CoreRequest.CITYLIST;
        if (CoreExecutor.getInstance().containsRequest(request)) {
            arrayCallback.onError(ErrorCode.REPEATREQUEST.getCode(), "重复请求!");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(RequestKeys.FIRST_PARAM, src);
        request.setParams(params);
        request.setCallback(arrayCallback);

        CoreExecutor.getInstance().addRequest(request);
    }

    public void getSessionAuth(String sessionKey, @NonNull ResultConsumer<ConfigInfo> callback) {
        // Unlike the other requests, every rejection here reaches the caller only as accept(null);
        // the error code goes to the log alone.
        if (!preCheck()) {
            Logger2.i("getSessionAuth " + ErrorCode.SDK_CORE_CHECK_FAIL + " SDK加载错误!");
            callback.accept(null);
            return;
        }

        if (!(CallbackUtils.isValid(new String[]{sessionKey}))) {
            Logger2.i("getSessionAuth " + ErrorCode.PARAMETER_ERROR + " 参数为空!");
            callback.accept(null);
            return;
        }

        CoreRequest request = CoreRequest.GETSESSIONAUTH;
        if (CoreExecutor.getInstance().containsRequest(request)) {
            Logger2.i("getSessionAuth " + ErrorCode.REPEATREQUEST + " 重复请求!");
            callback.accept(null);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(RequestKeys.FIRST_PARAM, sessionKey);
        request.setParams(params);
        request.setCallback(callback);
        CoreExecutor.getInstance().addRequest(request);
    }

    @Deprecated
    public void syncRule(String pointStamp, String rule, EmptyCallback callback) {
        // The callback is optional: each error path and setCallback are skipped when it is absent,
        // and the request is still queued without one.
        if (!preCheck()) {
            if (CallbackUtils.isPresent(callback))
                callback.onError(ErrorCode.SDK_CORE_CHECK_FAIL.getCode(), "SDK加载错误!");

            return;
        }

        if (!(CallbackUtils.isValid(new String[]{pointStamp, rule}))) {
            if (CallbackUtils.isPresent(callback))
                callback.onError(ErrorCode.PARAMETER_ERROR.getCode(), "参数为空!");

            return;
        }

        CoreRequest request = CoreRequest.SYNCRULE;
        if (CoreExecutor.getInstance().containsRequest(request)) {
            if (CallbackUtils.isPresent(callback))
                callback.onError(ErrorCode.REPEATREQUEST.getCode(), "重复请求!");

            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(RequestKeys.FIRST_PARAM, pointStamp);
        params.put(RequestKeys.SECOND_PARAM, rule);
        request.setParams(params);

        if (CallbackUtils.isPresent(callback))
            request.setCallback(callback);

        CoreExecutor.getInstance().addRequest(request);
    }

    public void requestQrCode(String ridingType, String lineNo, String stationNo, String rideAmount, String rideNum, EntityCallback callback) {
        if (!preCheck()) {
            callback.onError(ErrorCode.SDK_CORE_CHECK_FAIL.getCode(), "SDK加载错误!");
            return;
        }

        // Only ridingType, lineNo and stationNo are checked; rideAmount and rideNum pass unchecked
        // into storage and params.
        if (!(CallbackUtils.isValid(new String[]{ridingType, lineNo, stationNo}))) {
            callback.onError(ErrorCode.PARAMETER_ERROR.getCode(), "参数为空!");
            return;
        }

        CoreRequest request = CoreRequest.QRCODE;

        if (CoreExecutor.getInstance().containsRequest(request)) {
            callback.onError(ErrorCode.REPEATREQUEST.getCode(), "重复请求!");
            return;
        }

        // The user session is cleared and the ride values are stored before the request is queued,
        // so they are written even if the request later fails.
        PreferenceStore.clearUserSession();
        PreferenceStore.saveCredentials(rideNum, rideAmount);
        PreferenceStore.saveValueIfSet(ridingType);
        PreferenceStore.saveServiceScope(lineNo);
        PreferenceStore.saveNonEmpty(stationNo);

        // Keys follow argument order: ridingType is FIRST_PARAM and rideNum is FIFTH_PARAM.
        HashMap<String, String> params = new HashMap<>();
        params.put(RequestKeys.FIRST_PARAM, ridingType);
        params.put(RequestKeys.SECOND_PARAM, lineNo);
        params.put(RequestKeys.THIRD_PARAM, stationNo);
        params.put(RequestKeys.FOURTH_PARAM, rideAmount);
        params.put(RequestKeys.FIFTH_PARAM, rideNum);
        request.setParams(params);
        request.setCallback(callback);

        CoreExecutor.getInstance().addRequest(request);
    }

    /**
     * Does nothing when no listener is set.
     */
    public void callListener(boolean success) {
        if (CallbackUtils.isPresent(listener)) {
            listener.onResult(success);
        }
    }

    public DynamicCoreStatus getStatus() {
        return status;
    }

    /**
     * notifyListener calls this on LOAD_SUCESS. Rejections show a toast because there is no
     * callback to report to.
     */
    public void ping() {
        Logger2.i("bwtPing action");

        if (!preCheckBeforePing()) {
            ToastUtil.show("SDK加载错误!");
            return;
        }

        CoreRequest request = CoreRequest.BWTPING;

        if (CoreExecutor.getInstance().containsRequest(request)) {
            ToastUtil.show("重复请求!");
            return;
        }

        // An empty map goes out, and no callback is attached to this request.
        request.setParams(new HashMap<String, String>());
        CoreExecutor.getInstance().addRequest(request);
    }
}
