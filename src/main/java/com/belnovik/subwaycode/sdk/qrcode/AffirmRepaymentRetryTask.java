package com.belnovik.subwaycode.sdk.qrcode;

import java.util.TimerTask;

/**
 * Asks again whether a repayment went through, counting the attempt.
 */
public class AffirmRepaymentRetryTask extends TimerTask {
    private final AffirmRepaymentHttpCallback callback;

    public AffirmRepaymentRetryTask(AffirmRepaymentHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SubwayCodeSdk.affirmRepaymentResult(callback.value, callback.retryCount + 1, callback.timer, callback.callback);
    }
}
