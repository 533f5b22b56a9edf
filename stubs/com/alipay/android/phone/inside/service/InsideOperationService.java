// Stands in for Alipay inside's com.alipay.android.phone.inside.service.InsideOperationService: runs an action
// inside Alipay. Alipay is not available here: sign-out succeeds (there is no session to end), and every
// action that needs an Alipay sign-in is refused (code "<action>_4000") unless a test has set its answer.
package com.alipay.android.phone.inside.service;

import android.content.Context;
import android.os.Looper;

import com.alipay.android.phone.inside.api.model.BaseModel;
import com.alipay.android.phone.inside.api.model.account.AccountLogoutModel;
import com.alipay.android.phone.inside.api.model.buscode.BusAuthModel;
import com.alipay.android.phone.inside.api.model.buscode.BusGenModel;
import com.alipay.android.phone.inside.api.model.buscode.BusReceiveCardModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.ResultCode;

import java.util.HashMap;
import java.util.Map;

public class InsideOperationService {
    private static final InsideOperationService INSTANCE = new InsideOperationService();
    private static final Map<Class<?>, OperationResult> testResults = new HashMap<>();

    public static class RunInMainThreadException extends Exception {
        public RunInMainThreadException(String message) {
            super(message);
        }
    }

    public static InsideOperationService getInstance() {
        return INSTANCE;
    }

    /** Tests only: the answer for every action of this model type; null restores the default. */
    public static synchronized void setResultForTest(Class<? extends BaseModel> modelType, OperationResult result) {
        testResults.put(modelType, result);
    }

    public OperationResult startAction(Context context, BaseModel model) throws RunInMainThreadException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RunInMainThreadException("startAction must not run on the main thread");
        }
        synchronized (InsideOperationService.class) {
            OperationResult preset = testResults.get(model.getClass());
            if (preset != null) {
                return preset;
            }
        }
        if (model instanceof AccountLogoutModel) {
            return new OperationResult(new ResultCode("logout_9000", "Signed out"), "");
        }
        String action;
        if (model instanceof BusGenModel) {
            action = "bus_gen_code";
        } else if (model instanceof BusReceiveCardModel) {
            action = "bus_receivecard";
        } else if (model instanceof BusAuthModel) {
            action = "bus_auth";
        } else {
            action = model.getClass().getSimpleName();
        }
        return new OperationResult(new ResultCode(action + "_4000", "Alipay sign-in is not available"), "");
    }
}
