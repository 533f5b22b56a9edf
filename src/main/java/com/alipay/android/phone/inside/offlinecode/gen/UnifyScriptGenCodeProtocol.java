/*
 * Generates a code by running a script in a JavaScript engine. The constructor posts engine
 * creation to the main looper. generateCode then polls until the engine is prepared, fetches the
 * script chosen by offlineData, calls it with inst, barcode and qrcode, and blocks on MyCallback
 * for the outcome. Each instance owns one engine, which is posted for destruction when that call
 * returns or throws.
 */
package com.alipay.android.phone.inside.offlinecode.gen;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.alipay.android.phone.inside.framework.LauncherApplication;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.offlinecode.engine.IJSEngine;
import com.alipay.android.phone.inside.offlinecode.engine.JSEngineCallback;
import com.alipay.android.phone.inside.offlinecode.engine.JSEngineCreator;
import com.alipay.android.phone.inside.offlinecode.model.ScriptGenCodeException;
import com.alipay.android.phone.inside.offlinecode.rpc.response.base.OfflineDataInfo;
import com.alipay.android.phone.inside.offlinecode.utils.UnifyScriptManager;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class UnifyScriptGenCodeProtocol extends ICodeProtocol {
    private String userId;
    private String userInst;
    private OfflineDataInfo offlineData;
    /**
     * The posted creation task writes this on the main thread, and generateCode reads it on the
     * caller's thread, hence volatile. It stays null until that task runs.
     */
    volatile IJSEngine engine;

    static final String TAG = "UnifyScriptGenCodeProtocol";

    public UnifyScriptGenCodeProtocol(String userInst, String userId, @NonNull OfflineDataInfo offlineData) {
        this.userInst = userInst;
        this.userId = userId;
        this.offlineData = offlineData;
        // Creation is only posted here, so the engine may still be null when generateCode starts,
        // which is why generateCode polls.
        createEngine(LauncherApplication.a());
    }

    private void createEngine(final Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                JSEngineCreator engineCreator = JSEngineCreator.getInstance();
                engine = engineCreator.createEngine(context);
                engine.preparedCall();
            }
        });
    }

    /**
     * Destruction is posted the same way, so the engine is released later on the main thread,
     * after generateCode has already returned or thrown.
     */
    private void destroyEngine() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                engine.destroy();
            }
        });
    }

    @Override
    public String generateCode(String inst, String barcode) throws ScriptGenCodeException {
        final String scriptName = offlineData.scriptName;
        final String scriptType = offlineData.scriptType;
        final String certType = offlineData.certType;
        final String scriptMac = offlineData.scriptMac;
        String qrcode = offlineData.qrcode;
        LoggerFactory.f().e(TAG, LogStrings.concatFourParts("scriptName:", scriptName, ", certType:", certType));

        MyCallback callback = new MyCallback();
        boolean destroyed = false;
        String script = "";
        try {
            // The script is kept in a local so the catch can include its text in the failure log.
            script = UnifyScriptManager.getInstance().get(userInst, userId, certType, scriptType, scriptName, scriptMac);
            LoggerFactory.f().c("unifytraffic/script", "\nscript code:\n " + script + "\n");
            // 最多等待引擎就绪约5秒
            int waitCount = 50;
            // An interrupt during the sleep goes to the catch, which releases the engine and
            // throws ScriptGenCodeException.
            while (waitCount > 0 && (engine == null || !engine.hasPrepared())) {
                Thread.sleep(100);
                waitCount--;
            }
            // After 50 empty polls this plain Exception is converted into ScriptGenCodeException
            // by the catch below.
            if (engine == null || !engine.hasPrepared()) {
                throw new Exception("engine init fail");
            }
            // The script receives inst as hexData, barcode as privateKey, and the stored qrcode.
            JSONObject params = new JSONObject();
            params.put("hexData", inst);
            params.put("privateKey", barcode);
            params.put("qrcode", qrcode);
            engine.callJSMethod(script, params, callback);
            // This blocks with no timeout until the script calls onComplete or onError.
            Pair<String, String> result = callback.getResult();
            LoggerFactory.f().c("unifytraffic/script", "\nscript result: " + result + "\n\n");
            // Only reached once a result exists; error paths release the engine in the catch.
            destroyEngine();
            // The failure throw below is inside the try, so the catch also handles it; this flag
            // stops it from destroying the engine a second time.
            destroyed = true;
            if ("true".equals(result.first)) {
                return result.second;
            }
            LoggerFactory.d().a(TAG, BehaviorType.EVENT, "UnifyTrafficScriptProtocolGenFail").a(scriptType).b(scriptName);
            throw new ScriptGenCodeException();
        } catch (Exception e) {
            LoggerFactory.d().a(TAG, BehaviorType.EVENT, "UnifyTrafficScriptProtocolGenEx").a(scriptType).b(scriptName).d(
                    LogStrings.newBuilderThreeStrings("script:", script, " | ").append(e.getLocalizedMessage()).toString()
            );
            if (!destroyed) {
                destroyEngine();
            }
            throw new ScriptGenCodeException();
        }
    }

    /**
     * Turns the engine's asynchronous callback into a blocking result. The first value is the
     * marker true or false, and the second is the output or the error message.
     */
    public class MyCallback implements JSEngineCallback {

        public CountDownLatch latch = new CountDownLatch(1);
        public Pair<String, String> result;

        /**
         * If the wait is interrupted, the current result is returned, possibly still null. A null
         * result makes result.first fail inside generateCode's try, which ends in its catch.
         */
        public Pair<String, String> getResult() {
            try {
                latch.await();
            } catch (Throwable throwable) {
                // 等待被中断时返回当前结果
            }
            return result;
        }

        @Override
        public void onComplete(String data) {
            // The result is stored before countDown, so the waiting thread sees it once await
            // returns.
            result = Pair.create("true", data);
            latch.countDown();
        }

        @Override
        public void onError(Throwable throwable) {
            result = Pair.create("false", throwable.getMessage());
            latch.countDown();
        }
    }
}
