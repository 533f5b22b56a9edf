/*
 * Drives a user through authorization until the rule service lets them pass. synQrCodeRuleForScope
 * resolves user, city and scope, falling back to PreferenceStore for empty ones, and asks
 * RuleService.queryRule for a code. It then either reports success or starts one of three flows:
 * session authorization through Logger2.authorizeSession, QR authorization through
 * Logger2.authorizeQr, or a rule sync through AuthRequester. Each flow runs inside its own new
 * ExecutorChain, and its success path calls synQrCodeRuleForScope again with the same resolved
 * values, so the rule is queried again after every step. A failure ends the cycle by passing a
 * code and message to the caller's EmptyCallback, and one tag string is threaded through every
 * call so a request's log lines can be matched.
 */
package com.torderix.session.qrrule;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torderix.session.callback.AuthListener;
import com.torderix.sdk.core.callback.EmptyCallback;
import com.torderix.session.callback.RequestParams;
import com.torderix.session.chain.functions.ExecutorChainConsumer;
import com.torderix.session.chain.functions.ExecutorChainTriConsumer;
import com.torderix.session.core.AuthRequester;
import com.torderix.sdk.core.service.RuleService;
import com.torderix.sdk.core.storage.SdkConfig;
import com.torderix.session.storage.PreferenceStore;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.session.util.ExecutorChain;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.result.ResultPair;

import app.metro.tracking.util.LogStrings;

/**
 * 对外授权的码规则： 1. 获取二维码策略 2. 二维码授权（二维码 按 service ） 3. session授权（城市 按 city）
 */
public class QrCodeRule {
    /**
     * Shared instance, created lazily by the first getInstance call and returned unchanged
     * afterwards.
     */
    private static QrCodeRule instance;

    public static QrCodeRule getInstance() {
        if (instance == null) {
            instance = new QrCodeRule();
        }
        return instance;
    }

    /**
     * 码授权
     *
     * @param userId
     * @param cityId
     * @param params
     * @param callback
     */
    public synchronized void synQrCodeRule(String userId, String cityId, @NonNull RequestParams params, EmptyCallback callback) {
        // The tag joins a fixed prefix with SdkConfig's current request key. It is built once here
        // and passed unchanged through every recursive round, so all log lines of one
        // authorization carry the same tag.
        String tag = new StringBuffer("synQrCodeRule-").append(SdkConfig.getRequestKey()).toString();

        logMessage(String.format(">>> synQrCodeRule. <TAG:%s> ", tag));
        // A null scope makes synQrCodeRuleForScope fall back to the stored service scope.
        synQrCodeRuleForScope(userId, cityId, null, params, callback, tag);
    }

    /**
     * 码授权
     *
     * @param userId
     * @param cityId
     * @param serviceScope
     * @param params
     * @param callback
     * @param tag
     */
    public synchronized void synQrCodeRuleForScope(String userId, String cityId, String serviceScope, @NonNull RequestParams params, EmptyCallback callback, String tag) {
        Logger2.info(String.format("----- synQrCodeRule.  param:[ userId:%s,cityId:%s,serviceScope:%s]", userId, cityId, serviceScope));

        // On re-entry from a success path, the values resolved here come back as arguments. The
        // stored fallback therefore applies again only if a stored value was itself empty.
        String _uid = userId;
        String _cid = cityId;
        if (TextUtils.isEmpty(userId)) {
            _uid = PreferenceStore.getUserId();
        }
        if (TextUtils.isEmpty(cityId)) {
            _cid = PreferenceStore.getCityId();
        }
        if (TextUtils.isEmpty(serviceScope)) {
            serviceScope = PreferenceStore.getServiceScope();
        }

        // The resolved triple decides the next step. A code other than 0, 2 or 3 matches no case,
        // so the method returns without ever calling callback.
        ResultPair result = RuleService.queryRule(_uid, _cid, serviceScope);
        // 0: 直接通过；2: 二维码授权；3: 同步码规则
        switch ((Integer) result.code) {
            // This is the only branch that reports success. Every other path either loops back
            // here or ends in a failure report.
            case 0:
                logMessage(String.format("<<< synQrCodeRule ^_^. <TAG:%s> ... pass!!!with{ %s }  param:[ userId:%s,cityId:%s,serviceScope:%s]", tag, result.message, _uid, _cid, serviceScope));

                if (callback != null) {
                    callback.onSuccess();
                }
                break;
            case 2:
                // Code 2 branches on RuleService.needsSessionAuth for the resolved user. If it is
                // false, the session flow (authForCity) runs; if it is true, the QR flow
                // (qrAuthForCity) runs.
                boolean needsSessionAuth1 = RuleService.needsSessionAuth(_uid);
                final String finalUserIdSession1 = _uid;
                final String finalCityIdSession1 = _cid;
                final String finalServiceScope = serviceScope;
                if (!needsSessionAuth1) {
                    authForCity(finalUserIdSession1, finalCityIdSession1, finalServiceScope, params, callback, tag);
                } else {
                    qrAuthForCity(finalUserIdSession1, finalCityIdSession1, finalServiceScope, params, callback, tag);
                }
                break;
            case 3:
                // Code 3 takes the same session flow when the flag is false. When the flag is
                // true, it syncs the rule through performSyncQrCodeRule instead of starting the QR
                // flow.
                boolean needsSessionAuth = RuleService.needsSessionAuth(_uid);
                final String finalUserIdSession = _uid;
                final String finalCityIdSession = _cid;
                if (!needsSessionAuth) {
                    authForCity(finalUserIdSession, finalCityIdSession, serviceScope, params, callback, tag);
                } else {
                    performSyncQrCodeRule(finalUserIdSession, finalCityIdSession, serviceScope, params, callback, tag);
                }
                break;
        }
    }


    /**
     * This is the success continuation of the QR flow. It queries the rule again rather than
     * assuming the QR step was enough, so a further code 2 or 3 starts another round.
     */
    private void performQrCodeAuth(String tag, final String userId, final String cityId, final String serviceScope, RequestParams params, EmptyCallback callback) {
        logMessage(String.format("~~~~~ performQrCodeAuth. <TAG:%s> Success...", tag));
        synQrCodeRuleForScope(userId, cityId, serviceScope, params, callback, tag);
    }

    /**
     * Hands QR authorization to Logger2.authorizeQr, with r as the success continuation and cb as
     * the failure sink. It is static and touches no instance state.
     */
    private static void runQrCodeAuth(String tag, String userId, String cityId, String serviceScope, RequestParams params,
                                      Runnable r, ExecutorChainTriConsumer cb) {
        logMessage(String.format("~~~~~ performQrCodeAuth. <TAG:%s> do...", tag));
        Logger2.authorizeQr(userId, cityId, serviceScope, tag, params, r, cb);
    }

    // 二维码授权
    private void qrAuthForCity(final String userId, final String cityId, final String serviceScope, @NonNull RequestParams params, EmptyCallback callback, String tag) {
        // onSuccess re-enters the rule check. onFailure takes three values (the needSessionAuth
        // flag, a code and a message), which is the shape that onResultFailureWithValue wraps.
        Runnable onSuccess = () -> performQrCodeAuth(tag, userId, cityId, serviceScope, params, callback);
        ExecutorChainTriConsumer<Boolean, String, String> onFailure = (needSessionAuth, failureCode, failureMsg) ->
                reportRuleAuthFailure(tag, callback, needSessionAuth, failureCode, failureMsg);

        // A fresh chain is built for each call. The failure consumer is wrapped by the chain
        // before the step is added, and the step receives the wrapped consumer, not onFailure
        // itself.
        ExecutorChain executorChain = new ExecutorChain(0);
        ExecutorChainTriConsumer wrappedFailure = executorChain.onResultFailureWithValue(onFailure);

        executorChain.then(() -> runQrCodeAuth(tag, userId, cityId, serviceScope, params, onSuccess, wrappedFailure)).run();
    }


    /**
     * 执行码规则
     *
     * @param userId
     * @param cityId
     * @param serviceScope
     * @param callback
     */
    private void performSyncQrCodeRule(final String userId, final String cityId, final String serviceScope, @NonNull RequestParams params, EmptyCallback callback, String tag) {
        logMessage(String.format("----- performSyncQrCodeRule. <TAG:%s> param: [userId:%s, cityId:%s,serviceScope:%s]", tag, userId, cityId, serviceScope));

        // Same layout as qrAuthForCity, but the failure consumer takes two arguments and is
        // wrapped by onFailureWithEx.
        Runnable onSuccess = () -> onSyncQrCodeRuleSuccess(tag, userId, cityId, serviceScope, params, callback);
        ExecutorChainConsumer<String, String> onFailure = (failureCode, failureMsg) ->
                reportSyncFailure(tag, callback, failureCode, failureMsg);

        ExecutorChain executorChain = new ExecutorChain(0);
        ExecutorChainConsumer wrappedFailure = executorChain.onFailureWithEx(onFailure);

        // run() starts the chain, whose single step sends the request through requestQrAuth.
        executorChain.then(() -> runSyncQrCodeRule(tag, userId, cityId, serviceScope, onSuccess, wrappedFailure)).run();
    }

    private void onSyncQrCodeRuleSuccess(String tag, String userId, String cityId, String serviceScope, RequestParams params, EmptyCallback callback) {
        logMessage(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Success...", tag));
        synQrCodeRuleForScope(userId, cityId, serviceScope, params, callback, tag);
    }

    private void runSyncQrCodeRule(String tag, String userId, String cityId, String serviceScope, Runnable r, ExecutorChainConsumer cb) {
        logMessage(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> do...", tag));
        requestQrAuth(userId, cityId, serviceScope, tag, r, cb);
    }

    /**
     * 执行二维码授权的动作 synchronized
     *
     * @param userId
     * @param cityId
     * @param serviceScope
     * @param retry        当前等待的方法
     * @param cb
     */
    private synchronized void requestQrAuth(String userId, String cityId, String serviceScope, String tag, @NonNull Runnable retry, ExecutorChainConsumer<String, String> cb) {
        // onSuccess and onRetry both run the same continuation, which queries the rule again. Only
        // onFailure ends the cycle, by passing the error to cb.
        AuthRequester.getInstance().requestAuth(userId, cityId, serviceScope, tag, new AuthListener() {
            @Override
            public void onSuccess() {
                retry.run();
            }

            @Override
            public void onFailure(String errorCo, String errorMsg) {
                cb.accept(errorCo, errorMsg);
            }

            @Override
            public void onRetry() {
                retry.run();
            }
        });
    }

    /**
     * session授权
     *
     * @param userId
     * @param cityId
     */
    private void authForCity(final String userId, final String cityId, final String serviceScope, @NonNull RequestParams params, EmptyCallback callback, String tag) {
        // Session authorization is not given the scope. The scope is still captured in the success
        // closure, so the query after authorization uses it.
        logMessage(String.format("----- sessionAuthForGetCity. <TAG:%s> param: [userId:%s, cityId:%s]", tag, userId, cityId));

        Runnable onSuccess = () -> onSessionAuthSuccess(tag, userId, cityId, serviceScope, params, callback);
        ExecutorChainConsumer<String, String> onFailure = (errorCode, errorMsg) ->
                reportSessionFailure(tag, callback, errorCode, errorMsg);

        // 组装的链路
        ExecutorChain executorChain = new ExecutorChain(0);
        ExecutorChainConsumer wrappedFailure = executorChain.onFailureWithEx(onFailure);

        // 执行
        executorChain.then(() -> runSessionAuth(tag, userId, cityId, params, onSuccess, wrappedFailure)).run();

    }


    private void onSessionAuthSuccess(String tag, final String userId, final String cityId, final String serviceScope, RequestParams params, EmptyCallback callback) {
        logMessage(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Success...", tag));

        synQrCodeRuleForScope(userId, cityId, serviceScope, params, callback, tag);
    }

    /**
     * Passes r and cb to Logger2.authorizeSession. Here the tag is the last argument, whereas the
     * QR call passes it before params.
     */
    private static void runSessionAuth(String tag, String userId, String cityId, RequestParams params,
                                       Runnable r, ExecutorChainConsumer cb) {
        logMessage(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> do...", tag));
        Logger2.authorizeSession(userId, cityId, params, r, cb, tag);
    }


    /**
     * 日志打印
     *
     * @param msg
     */
    private static void logMessage(String msg) {
        // Every message is logged as a pair under one fixed prefix.
        LogStrings.logInfoPair("ControllerQrRule: ", msg);
    }

    private static void reportSessionFailure(String tag, EmptyCallback callback, String errorCode, String errorMsg) {
        logMessage(String.format("~~~~~ sessionAuthForRrQule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", tag, errorCode, errorMsg));
        logMessage(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, errorMsg));
        // The failure reporters check CallbackUtils.isNullCallback, while the pass branch only
        // checks callback against null.
        if (!CallbackUtils.isNullCallback(callback)) {
            callback.onFailure(errorCode, errorMsg);
        }
    }

    private static void reportSyncFailure(String tag, EmptyCallback callback, String errorCode, String errorMsg) {
        logMessage(String.format("~~~~~ performSyncQrCodeRule. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", tag, errorCode, errorMsg));
        logMessage(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, errorMsg));
        if (!CallbackUtils.isNullCallback(callback)) {
            callback.onFailure(errorCode, errorMsg);
        }
    }

    /**
     * The caller receives the original error code with a fixed message in place of errorMsg.
     * needSessionAuth only appears in the log.
     */
    private static void reportRuleAuthFailure(String tag, EmptyCallback callback, Boolean needSessionAuth, String errorCode, String errorMsg) {
        logMessage(String.format("~~~~~ performQrCodeAuth. <TAG:%s> Failed... value: [needSessionAuth:%s, errorCode:%s, errorMsg:%s]", tag, needSessionAuth + "", errorCode, errorMsg));
        logMessage(String.format("<<< synQrCodeRule >_<|||. <TAG:%s> onError failed, value:[needSessionAuth:%s, errorCode:%s, errorMsg:%s]", tag, needSessionAuth + "", errorCode, errorMsg));
        if (!CallbackUtils.isNullCallback(callback)) {
            callback.onFailure(errorCode, "发码授权失败");
        }
    }
}
