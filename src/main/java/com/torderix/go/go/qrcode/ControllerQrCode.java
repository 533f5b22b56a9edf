/*
 * Turns one QR code request into a result on a ResultCallback by walking a small state machine.
 * getQrCode builds a log tag and getQrCodeWithTag runs a two-step TaskChain: an SDK initialisation
 * check, then dispatchQrCodeState. That method reads a four-value state from SessionState. It then
 * either generates the code, fails, or runs session or QR code authorisation whose success
 * re-enters getQrCodeWithTag. Generation follows the app's rule type: "01" uses the local or
 * authorisation path in getOfflineQrCode, and "02" hands off to QrCodeTask, which calls back
 * through runOnlineTask into the network fetch.
 */
package com.torderix.go.go.qrcode;

import androidx.annotation.NonNull;

import app.task.QrCodeTask;
import app.metro.tracking.util.LogStrings;
import com.torderix.go.go.AppContext;
import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.QrCodeResponse;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.auth.go.CertEncoder;
import com.torderix.go.go.auth.go.RuleConfig;
import com.torderix.go.go.biz.BizException;
import com.torderix.go.go.callback.ResultCallback;
import com.torderix.go.go.exception.BaseException;
import com.torderix.go.go.go.SessionAuthApi;
import com.torderix.go.go.session.SessionAuthService;
import com.torderix.go.go.session.SessionState;
import com.torderix.go.go.sign.AsyncRunner;
import com.torderix.go.go.sign.Base64Decoder;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.HexCodec;
import com.torderix.go.go.sign.JsonUtil2;
import com.torderix.go.go.sign.OutFlag;
import com.torderix.go.go.sign.RetryFlow;
import com.torderix.go.go.sign.SdkInitializer;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.go.go.util.SignLog;
import com.torderix.go.go.qd.tuple.Quad;
import com.torderix.go.go.storage.BwtDataHelper;
import com.torderix.go.go.storage.ErrorCode;
import com.torderix.go.go.task.TaskChain;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.common.function.TriCallback;
import com.torderix.go.go.trace.TraceLogger;

/**
 * 生成二维码业务的控制器
 */
public class ControllerQrCode {


    /**
     * 服务单例
     */
    private static ControllerQrCode instance = null;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ControllerQrCode getInstance() {
        if (instance == null) {
            instance = new ControllerQrCode();
        }
        return instance;
    }

    /**
     * 获取二维码
     *
     * @param requestInfo 请求参数
     * @param callback    回调
     */
    public synchronized void getQrCode(@NonNull RequestInfo requestInfo, @NonNull ResultCallback callback) {
        // The tag is "getQrCode-" followed by the SDK version string. The same tag is carried
        // through every log line, retry and re-entry for this request, so one request's log lines
        // can be matched up.
        String tag = new StringBuffer("getQrCode-").append(SessionAuthService.getSdkVersion()).toString();
        logControllerMessage(requestInfo, String.format(">>> getQrCode. <TAG:%s> ", tag));
        getQrCodeWithTag(requestInfo, callback, tag);
    }

    /**
     * The chain's second step runs only if the first step calls proceed. Success callbacks from
     * both authorisation flows call back into this method, so one request can pass through here
     * several times.
     */
    public synchronized void getQrCodeWithTag(@NonNull RequestInfo requestInfo, @NonNull ResultCallback callback, String tag) {
        new TaskChain(step -> {
            // SDK是否已经初始化
            checkInitAndRun(requestInfo, callback, step);

        }).then(step -> {
            // 处理二维码业务
            dispatchQrCodeState(requestInfo, callback, tag, step);

        }).start();
    }

    /**
     * If the SDK is not initialised, this starts initialisation and fails the request at once with
     * INIT_FAIL. It never calls proceed, so dispatchQrCodeState is skipped and the caller has to
     * ask again.
     */
    private static void checkInitAndRun(RequestInfo requestInfo, ResultCallback callback, TaskChain step) {
        // #1-校验sdk的初始化的状态
        AppContext appContext = AppContext.getInstance();
        if (appContext.isInitialized()) {
            step.proceed();
        } else {
            // #2-初始化
            SdkInitializer.initSdk((info, message) -> {
                        logControllerMessage(info, message);
                    }, requestInfo,
                    ErrorCode.INIT_FAIL);
            // #3-中断业务继续执行
            callback.onFail(ErrorCode.INIT_FAIL.getCode(), ErrorCode.INIT_FAIL.getMessage());
        }
    }

    private void dispatchQrCodeState(RequestInfo requestInfo, ResultCallback callback, String tag, TaskChain step) {
        // The casts below expect first, second and third to be Booleans and fourth a String. A
        // value of another type throws ClassCastException, and a null Boolean throws
        // NullPointerException on unboxing.
        Quad isAliveQuad = SessionState.getState(requestInfo);
        // The checks are ordered. A logically alive state wins over everything, then a reported
        // network state, then a missing session, then the landing-point flag.
        boolean isLogicAlive = (Boolean) isAliveQuad.third;
        // >>>> 逻辑态
        if (isLogicAlive) {
            dispatchByRuleType(requestInfo, callback, tag);
            return;
        }
        boolean isNetAliveReported = (Boolean) isAliveQuad.second;
        // >>>> 网络态上报
        if (isNetAliveReported) {
            String errorMsg = (String) isAliveQuad.fourth;
            // The fourth value is used both as the code to look up and as the message sent to the
            // caller. SDK_ERROR is reported as CREATE_OFFLINECODE_FAIL, and every other code is
            // passed through unchanged.
            ErrorCode errorCode = ErrorCode.fromCode(errorMsg);
            if (errorCode == ErrorCode.SDK_ERROR) {
                errorCode = ErrorCode.CREATE_OFFLINECODE_FAIL;
            }
            logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode.getCode(), errorMsg));
            callback.onFail(errorCode.getCode(), errorMsg);
            return;
        }
        // Without a session, session authorisation runs first. Its success re-runs the whole
        // chain, so the state is read again after authorisation.
        if (!SessionState.hasSession(requestInfo)) {
            // #3-先唤起会话鉴权
            startSessionAuthFlow(requestInfo, callback, tag);
            return;
        }
        boolean isSameLandPoint = (Boolean) isAliveQuad.first;
        if (isSameLandPoint) {
            // #4-扫码授权
            startQrCodeAuthFlow(requestInfo, callback, tag);
            return;
        }
        // None of the checks matched, so the whole chain runs again, including the initialisation
        // check and a fresh state read. This repeats until SessionState reports a different state.
        getQrCodeWithTag(requestInfo, callback, tag);
    }

    private static void logControllerMessage(RequestInfo requestInfo, String message) {
        // Every controller log line gets the same prefix so it can be picked out of the shared
        // log.
        SdkSignHelper.logConcurrent(requestInfo, "ControllerQrCode: " + message);
    }

    /**
     * 开始二维码授权逻辑...
     */
    private void startQrCodeAuthFlow(@NonNull RequestInfo requestInfo, @NonNull ResultCallback callback, String tag) {
        // success
        Runnable onSuccess = () -> {
            onQrCodeAuthSuccess(requestInfo, tag, callback);
        };
        // fail
        TriCallback<Boolean, String, String> onFail = (needSessionAuth, errorCode, errorMsg) -> {
            // needSessionAuth is only logged. The failure goes to the caller whatever its value,
            // and no session authorisation is started from here.
            onQrCodeAuthFail(requestInfo, tag, callback, needSessionAuth, errorCode, errorMsg);
        };
        // retry
        RetryFlow retryFlow = new RetryFlow(0);
        // Failures reach onFail only through the wrapper from retryFlow, so qrCodeAuth must get
        // retryingOnFail, not onFail.
        TriCallback<Boolean, String, String> retryingOnFail = retryFlow.wrap(onFail);
        // The attempt lambda is what RetryFlow runs. Because it calls qrCodeAuth with the wrapped
        // callback, failures pass through RetryFlow before reaching onFail.
        retryFlow.attempt(() -> {
            // 扫码授权...
            qrCodeAuth(requestInfo, tag, onSuccess, retryingOnFail);
        }).start();
    }

    /**
     * 处理二维码扫码授权成功 => 再次触发[二维码业务]状态机
     */
    private void onQrCodeAuthSuccess(RequestInfo requestInfo, String tag, ResultCallback callback) {
        logControllerMessage(requestInfo, String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s>  Success...", tag));
        // Re-entering the chain makes the state be read again now that QR code authorisation has
        // succeeded.
        getQrCodeWithTag(requestInfo, callback, tag);
    }

    /**
     * 处理二维码扫码授权失败
     */
    private static void onQrCodeAuthFail(RequestInfo requestInfo, String tag, ResultCallback callback, Boolean needSessionAuth, String errorCode, String errorMsg) {
        logControllerMessage(requestInfo, String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s> Failed... result [errorCode:%s,errorMsg:%s, needSessionAuth:%s]", tag, errorCode, errorMsg, needSessionAuth));
        // onError
        logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,needSessionAuth:%s]", tag, errorCode, needSessionAuth));
        callback.onFail(errorCode, errorMsg);
    }

    /**
     * 扫码授权
     */
    private static void qrCodeAuth(RequestInfo requestInfo, String tag, Runnable onSuccess, TriCallback<Boolean, String, String> onFail) {
        logControllerMessage(requestInfo, String.format("~~~~~ qrCodeAuthForGetQrCode. <TAG:%s> do...", tag));
        // onSuccess and onFail are passed straight to SdkSignHelper.authQrCode, which decides when
        // each one is called.
        SdkSignHelper.authQrCode(requestInfo, tag, onSuccess, onFail);
    }

    /**
     * 开始会话鉴权逻辑...
     */
    private void startSessionAuthFlow(@NonNull RequestInfo requestInfo, @NonNull ResultCallback callback, String tag) {
        // success
        Runnable onSuccess = () -> {
            onSessionAuthSuccess(requestInfo, tag, callback);
        };
        // fail
        BiCallback<String, String> onFail = (errorCode, desc) -> {
            onSessionAuthFail(requestInfo, tag, callback, errorCode, desc);
        };
        // retry
        RetryFlow retryFlow = new RetryFlow(0);
        // Failures reach onFail only through the wrapper from retryFlow, so sessionAuth must
        // get retryingOnFail, not onFail.
        BiCallback<String, String> retryingOnFail = retryFlow.wrap(onFail);
        // Same pattern as startQrCodeAuthFlow: the attempt calls sessionAuth with the wrapped
        // failure callback.
        retryFlow.attempt(() -> {
            // 唤起会话鉴权...
            sessionAuth(requestInfo, tag, onSuccess, retryingOnFail);
        }).start();
    }

    /**
     * 会话鉴权
     */
    private static void sessionAuth(RequestInfo requestInfo, String tag, Runnable onSuccess, BiCallback<String, String> onFail) {
        logControllerMessage(requestInfo, String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s> do...", tag));
        // Note the parameter order: the tag comes last here, unlike in authQrCode.
        SdkSignHelper.authenticateSession(requestInfo, onSuccess, onFail, tag);
    }

    /**
     * 处理会话鉴权失败
     */
    private static void onSessionAuthFail(RequestInfo requestInfo, String tag, ResultCallback callback, String errorCode, String desc) {
        logControllerMessage(requestInfo, String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s> Failed... result [errorCode:%s, desc:%s]", tag, errorCode, desc));
        // onError
        logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, desc));
        // The cache is cleared according to the error code before the failure is reported. The
        // boolean result is ignored here, unlike in onOnlineFailure.
        SessionAuthService.clearCacheOnErrorCode(errorCode);
        callback.onFail(errorCode, desc);
    }

    /**
     * 处理会话鉴权成功
     */
    private void onSessionAuthSuccess(RequestInfo requestInfo, String tag, ResultCallback callback) {
        logControllerMessage(requestInfo, String.format("~~~~~ sessionAuthForGetQrCode. <TAG:%s>  Success...", tag));
        // Success does not generate a code directly. It restarts the chain so dispatchQrCodeState
        // can see the new session.
        getQrCodeWithTag(requestInfo, callback, tag);
    }

    /**
     * 处理登录的发码类型
     */
    private void dispatchByRuleType(@NonNull RequestInfo requestInfo, @NonNull ResultCallback callback, String tag) {
        // 保存本次请求信息
        BwtDataHelper.saveRequestInfo(requestInfo);

        // The rule type is looked up by the request's app id. Only the exact strings "01" and "02"
        // lead to generation.
        String ruleType = RuleConfig.getInstance().getRuleType(requestInfo.getAppId());
        //根据是否支持离线二维码、支持二次生码，处理回调
        CertInfo certInfo = SdkSignHelper.findChannelByKey(requestInfo);
        SdkSignHelper.logDebug(String.format("---getQrCode--- ruleType:%s", ruleType));
        //离线二维码
        if ("01".equals(ruleType)) {
            getOfflineQrCode(requestInfo,
                    certInfo,
                    callback, tag);
        }
        //二次生码
        else if ("02".equals(ruleType)) {
            generateSecondaryQrCode(requestInfo,
                    certInfo,
                    callback, tag);
        }
        //不支持的发码类型
        else {
            //错误埋点
            TraceLogger.forRequest(requestInfo)
                    .log("w", "BwtRideCodeSdk", "getQrcode", LogStrings.concatPairPlain("生成二维码失败:发码类型不支持! ruleType:", ruleType));
            // Any other rule type, including null, ends here with a fixed message. Nothing is
            // retried.
            callback.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败,发码类型不支持!");
            SignLog.log("-->发码类型不支持");
            return;
        }
    }


    /**
     * 离线二维码
     *
     * @param requestInfo
     * @param callback
     */
    public void getOfflineQrCode(RequestInfo requestInfo,
                                 @NonNull CertInfo certInfo,
                                 @NonNull ResultCallback callback, String tag) {

        // Fails early if the request is not ready or if CheckUtils.check(certInfo) holds. The tag
        // in the log comes from requestInfo, not from the tag parameter.
        if (!requestInfo.isReady() || CheckUtils.check(certInfo)) {
            ErrorCode errorCode = ErrorCode.CREATE_OFFLINECODE_FAIL;
            logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", requestInfo.getTag(), errorCode.getCode(), "生成二维码失败,参数错误."));
            callback.onFail(errorCode.getCode(), "生成二维码失败,参数错误.");
            return;
        }
        // 编码
        String certKey = getCertKey(certInfo);
        if (CheckUtils.check(certKey)) {

            // On this path the result arrives later through onOfflineQrCodeResult or
            // onQrCodeJsFail, so the method returns without calling back.
            SdkSignHelper.requestAuthorization(certKey,
                    requestInfo,
                    certInfo,
                    resultBean -> {
                        onOfflineQrCodeResult(requestInfo, certInfo, tag, callback, resultBean);
                    },
                    (jsTag, errorMsg) -> onQrCodeJsFail(requestInfo, certInfo, callback, jsTag, errorMsg));

            return;
        }

        // Synchronous path: the result is used only if both the bean and its qrcodeData are
        // non-null.
        ResultBean2 _qrCodeResult = SdkSignHelper.generateQrCode(requestInfo, certInfo);
        if (_qrCodeResult != null && _qrCodeResult.getQrcodeData() != null) {
            // The per-app generation count goes up only on success, before the caller is told.
            BwtDataHelper.incrementQrCodeGenCount(requestInfo.getAppId());
            // 二维码数据属于乘车凭证，不写入日志
            logControllerMessage(requestInfo, "qrCodeDATA: <masked>");
            // log onSuccess
            logControllerMessage(requestInfo, String.format("<<< getQrCode ^_^. <TAG:%s> ...{offline}", tag));
            // This path delivers success on the calling thread. The authorisation path delivers it
            // through AsyncRunner.
            callback.onSuccess(_qrCodeResult);
            return;
        }
        String format = String.format("getQrcode error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is null![info:%s, certInfo:%s]",
                JsonUtil2.toJson(requestInfo),
                JsonUtil2.toJson(certInfo));
        ErrorCode errorCode = ErrorCode.CREATE_OFFLINECODE_FAIL;
        // log onError
        logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode.getCode(), "生成二维码失败"));
        // A null result or null data both fail with CREATE_OFFLINECODE_FAIL and a fixed message.
        callback.onFail(errorCode.getCode(), "生成二维码失败");
    }

    /**
     * 处理在线获取二维码的响应
     *
     * @param requestInfo
     * @param errorCallback
     * @param onResult
     * @param response
     */
    private static void onOfflineQrCodeResultLog(RequestInfo requestInfo, String tag, BiCallback<String, String> errorCallback, Callback2<ResultBean2> onResult, QrCodeResponse response) {
        // log onResponse
        logControllerMessage(requestInfo, String.format(" ----- getRideQrCodeForVolley._QrCodeResponse  <TAG:%s> ...{onLine}", tag));
        // A response that fails CheckUtils.check is reported as RIDEQRCODE_RESULT_ISNULL before
        // isSuccess is ever called on it.
        if (CheckUtils.check(response)) {
            ErrorCode code = ErrorCode.RIDEQRCODE_RESULT_ISNULL;
            logControllerMessage(requestInfo, "<anchor>  online  response is null.");
            errorCallback.accept(code.getCode(), code.getMessage());
            return;
        }
        // 处理结果
        if (response.isSuccess()) {
            // log onSuccess
            logControllerMessage(requestInfo, String.format("<<< getQrCode ^_^. <TAG:%s> ...{onLine}", tag));
            // 获取二维码成功，调用客户端的回调
            onResult.accept(response.getResult());
        } else {
            // A failed response first lets SessionAuthService clear its cache by error code.
            SessionAuthService.clearCacheOnErrorCode(response.getErrorCode());
            // The message joins code and text: code "E1" with message "timeout" gives
            // "E1,timeout".
            errorCallback.accept(response.getErrorCode(), response.getErrorCode() + "," + response.getErrorMsg());
        }
    }

    /**
     * 二次生码
     *
     * @param requestInfo
     * @param certInfo
     * @param callback
     */
    private void generateSecondaryQrCode(RequestInfo requestInfo,
                                         @NonNull CertInfo certInfo,
                                         @NonNull ResultCallback callback, String tag) {

        // Same argument check as fetchOnlineQrCode, repeated so a bad request fails before any
        // task is built.
        if (!CheckUtils.check(requestInfo) || CheckUtils.check(certInfo)) {
            ErrorCode errorCode = ErrorCode.CREATE_OFFLINECODE_FAIL;
            // log onError
            logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode.getCode(), "生成二维码失败,参数错误."));
            callback.onFail(errorCode.getCode(), "生成二维码失败,参数错误.");
            return;
        }

        // This flag is shared only with onOnlineFailure. It decides whether a failure may start
        // session authorisation again.
        OutFlag outFlag = new OutFlag(1);
        // success
        Callback2<ResultBean2> onResult = (resultBean) -> onOnlineQrCodeResult(requestInfo, tag, callback, resultBean);
        // fail
        BiCallback<String, String> onFail = (errorCode, errorMsg) -> onOnlineFailure(outFlag, requestInfo, callback, tag, errorCode, errorMsg);
        // The controller itself is passed to QrCodeTask so the task can call back into
        // runOnlineTask. Success and failure then come back through onResult and onFail.
        new QrCodeTask(this,
                requestInfo,
                certInfo,
                onResult,
                onFail,
                tag).run();
    }

    private void onOnlineFailure(OutFlag outFlag, RequestInfo requestInfo, ResultCallback callback, String tag, String errorCode, String errorMsg) {
        // clearCacheOnErrorCode always runs first, and isOut is checked only when it returns true.
        // Session authorisation restarts only when both conditions allow it. Otherwise the error
        // goes to the caller.
        if (SessionAuthService.clearCacheOnErrorCode(errorCode) && !outFlag.isOut()) {
            startSessionAuthFlow(requestInfo, callback, tag);
        } else {
            logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed (online -- isOut), value:[errorCode:%s ,errorMsg:%s]", tag, errorCode, errorMsg));
            callback.onFail(errorCode, errorMsg);
        }
    }

    private static void onOnlineQrCodeResult(RequestInfo requestInfo, String tag, ResultCallback callback, ResultBean2 resultBean) {
        // logSuccess
        logControllerMessage(requestInfo, String.format("<<< getQrCode ^_^. <TAG:%s> ...{onLine}", tag));
        // 解码
        decodeQrcodeData(resultBean);
        callback.onSuccess(resultBean);
    }

    /**
     * Reached only through runOnlineTask, which QrCodeTask calls with this controller.
     */
    private void runOnline(RequestInfo requestInfo, CertInfo certInfo, Callback2<ResultBean2> onResult, BiCallback<String, String> errorCallback, String tag) {
        fetchOnlineQrCode(requestInfo, certInfo, onResult, errorCallback, tag);
    }

    private void fetchOnlineQrCode(RequestInfo requestInfo, @NonNull CertInfo certInfo, @NonNull Callback2<ResultBean2> onResult, @NonNull BiCallback<String, String> errorCallback, String tag) {
        // If the arguments fail the check, the error goes through errorCallback, so it takes the
        // same route as a network failure.
        if (!CheckUtils.check(requestInfo) || CheckUtils.check(certInfo)) {
            errorCallback.accept(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败,参数错误.");
            return;
        }
        // The session auth API is the call that fetches the online code. Responses go to
        // onOfflineQrCodeResultLog and errors to onNetError.
        SessionAuthApi.requestSessionAuth(requestInfo,
                response -> {
                    onOfflineQrCodeResultLog(requestInfo, tag, errorCallback, onResult, response);
                },
                error -> {
                    onNetError(errorCallback, requestInfo, tag, error);
                });
    }

    private static void onNetError(BiCallback<String, String> errorCallback, RequestInfo requestInfo, String tag, BaseException error) {
        // Business errors keep their own code and go through the cache-clearing path. Every other
        // error becomes NET_ERROR.
        if (error instanceof BizException) {
            dispatchBizError(errorCallback, (BizException) error);
            return;
        }
        error.getCause();
        ErrorCode errorCode = ErrorCode.NET_ERROR;
        // onError msg
        if (errorCallback != null) {
            errorCallback.accept(errorCode.getCode(), errorCode.getMessage());
        }
        logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {online}, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode.getCode(), errorCode.getMessage()));
    }

    private static void notifyBizError(BiCallback<String, String> errorCallback, BizException error) {
        // The cache is cleared only when there is a callback to notify.
        if (errorCallback != null) {
            SessionAuthService.clearCacheOnErrorCode(error.getCode());
            errorCallback.accept(error.getCode(), error.getErrorMsg());
        }
    }


    /**
     * 二维码格式为03时，解码二维码数据
     *
     * @param info
     */
    public static void decodeQrcodeData(ResultBean2 info) {
        // Only a non-null bean whose format is "03" and whose data passes the check is changed.
        // Every other bean is left as it is.
        if (CheckUtils.test(info)) {
            if (CheckUtils.test(info.getQrcodeFormat(), "03")) {
                if (CheckUtils.check(info.getQrcodeData())) {
                    String encoded = info.getQrcodeData();
                    // The string is Base64-decoded twice and the bytes are hex-encoded, so n
                    // decoded bytes become 2n characters.
                    byte[] bytes = Base64Decoder.decodeTimes(encoded, 2);
                    String hex = HexCodec.encode(bytes);
                    info.setQrcodeData(hex);
                }
            }
        }
    }


    /**
     * Public access to the CertEncoder encoding of certInfo. getOfflineQrCode uses it to choose
     * its path.
     */
    public static String getCertKey(CertInfo certInfo) {
        return encodeCertInfo(certInfo);
    }

    /**
     * 供在线生码任务调用
     */
    public static void runOnlineTask(ControllerQrCode controller, RequestInfo requestInfo, CertInfo certInfo, Callback2 onResult, BiCallback errorCallback, String tag) {
        controller.runOnline(requestInfo, certInfo, onResult, errorCallback, tag);
    }

    /**
     * Public entry to the BizException handling, which clears the cache by error code before
     * notifying.
     */
    public static void dispatchBizError(BiCallback errorCallback, BizException error) {
        notifyBizError(errorCallback, error);
    }

    private static String encodeCertInfo(CertInfo certInfo) {
        return new CertEncoder(certInfo).encode();
    }


    /**
     * The tag and error message from the authorisation path are not passed on. The caller always
     * gets CREATE_OFFLINECODE_FAIL with a fixed message.
     */
    private static void onQrCodeJsFail(RequestInfo requestInfo, CertInfo certInfo, ResultCallback callback, String tag, String errorMsg) {
        String format = String.format("getQrcodebyJs error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is null{tag:%s,msg:%s}!  [[info:%s, certInfo:%s]",
                tag,
                errorMsg,
                JsonUtil2.toJson(requestInfo),
                JsonUtil2.toJson(certInfo));
        callback.onFail(ErrorCode.CREATE_OFFLINECODE_FAIL.getCode(), "生成二维码失败");
    }

    private static void onOfflineQrCodeResult(RequestInfo requestInfo, CertInfo certInfo, String tag, ResultCallback callback, ResultBean2 _qrCodeResult) {
        // Uses the same non-null bean and data check as the synchronous path in getOfflineQrCode.
        if (_qrCodeResult != null && _qrCodeResult.getQrcodeData() != null) {
            BwtDataHelper.incrementQrCodeGenCount(requestInfo.getAppId());
            // log onSuccess
            logControllerMessage(requestInfo, String.format("<<< getQrCode ^_^. <TAG:%s> ...{offline}", tag));
            // 分发结果
            AsyncRunner.run(() -> {
                notifySuccess(callback, _qrCodeResult);
            });
            return;
        }
        String format = String.format("getQrcodebyJs error! >> _qrCodeResult or _qrCodeResult.getQrcodeData is null![info:%s, certInfo:%s]",
                JsonUtil2.toJson(requestInfo),
                JsonUtil2.toJson(certInfo));
        ErrorCode errorCode = ErrorCode.CREATE_OFFLINECODE_FAIL;
        // log onError
        logControllerMessage(requestInfo, String.format("<<< getQrCode >_<|||. <TAG:%s> onError failed  {offline}, value:[errorCode:%s ,errorMsg:%s]", tag, errorCode.getCode(), "生成二维码失败"));
        callback.onFail(errorCode.getCode(), "生成二维码失败");
    }

    /**
     * Wraps onSuccess so AsyncRunner can run it as a lambda.
     */
    private static void notifySuccess(ResultCallback callback, ResultBean2 _qrCodeResult) {
        callback.onSuccess(_qrCodeResult);
    }
}
