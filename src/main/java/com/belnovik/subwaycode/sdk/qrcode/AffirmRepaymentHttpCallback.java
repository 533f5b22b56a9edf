/*
 * Handles the reply to a repayment confirmation request and turns it into one outcome on the
 * result callback: payment success, a coded failure, or a delayed retry. A null response reports
 * 2011, and result codes A002 or A003 report 2006. Subcodes B1150743 or B1150742 schedule an
 * AffirmRepaymentRetryTask on the shared timer 3 seconds later, until retryCount reaches 5. Every
 * other non-success response, and every transport failure, reports 2015. The retry task is given
 * this instance, so the callback, counter, timer and value travel with it.
 */
package com.belnovik.subwaycode.sdk.qrcode;

import android.text.TextUtils;

import com.belnovik.subwaycode.sdk.internal.qrcode.util.Logger2;
import com.belnovik.subwaycode.sdk.common.model.RPBaseResponse;
import com.belnovik.subwaycode.sdk.common.request.RPOnHttpCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.AffirmRepaymentResultCallBack;

import app.metro.tracking.util.LogStrings;

import java.util.Timer;

/**
 * 描述：确认还款的请求回调
 */
public final class AffirmRepaymentHttpCallback implements RPOnHttpCallBack<RPBaseResponse>{

    public final String value;
    /**
     * Attempts made so far. Once it is 5 or more, a retry subcode ends in failure 2015 instead of
     * another scheduled try.
     */
    public final int retryCount;
    /**
     * Timer on which retries run, 3000 ms after the failing reply.
     */
    public final Timer timer;
    public final AffirmRepaymentResultCallBack callback;

    public AffirmRepaymentHttpCallback(AffirmRepaymentResultCallBack callback, int retryCount, Timer timer, String value){
        this.callback = callback;
        this.retryCount = retryCount;
        this.timer = timer;
        this.value = value;
    }

    @Override
    public void onSuccessful(RPBaseResponse rpBaseResponse) {
        if(null == rpBaseResponse){
            Logger2.log("确认还款结果"+"\t"+ "Response"+"\t"+ "Null");
            if(null != callback){
                callback.onFailure(2011, "Response\tNull");
            }
        }else {
            // A missing field becomes the text Null, so the log line below never prints null.
            String resCode = rpBaseResponse.getResCode() == null?"Null":rpBaseResponse.getResCode();
            String resMess = rpBaseResponse.getResMessage()==null?"Null":rpBaseResponse.getResMessage();
            String subCode = rpBaseResponse.getSubCode()==null?"Null":rpBaseResponse.getSubCode();
            String subMess = rpBaseResponse.getSubMessage()==null?"Null":rpBaseResponse.getSubMessage();
            if(!SubwayCodeSdk.isSuccessResponse(rpBaseResponse)){
                Logger2.log(LogStrings.newBuilderFiveStrings("确认还款结果:\n"+"resCode:"+"\t", resCode, "\nresMess:"+"\t", resMess, "\nsubCode:"+"\t").append(subCode).append("\nsubMess:"+"\t").append(subMess).toString());
                // The result code is checked before the subcode, so an A002 or A003 reply reports
                // 2006 even when its subcode is a retry one.
                if(TextUtils.equals("A002",resCode) || TextUtils.equals("A003",resCode)){
                    if(null != callback){
                        callback.onFailure(2006, resMess);
                    }
                }else if(TextUtils.equals("B1150743",rpBaseResponse.getSubCode())||TextUtils.equals("B1150742",rpBaseResponse.getSubCode())){
                    // Example: retryCount 4 schedules another try, while retryCount 5 reports
                    // failure.
                    if(retryCount >= 5){
                        callback.onFailure(2015, "还款失败");
                    }else {
                        // Runs later on the timer's thread. This call returns without notifying
                        // the callback, so the caller hears nothing until a later attempt settles.
                        timer.schedule(new AffirmRepaymentRetryTask(this),3000L);
                    }
                }else {
                    if(null != callback){
                        callback.onFailure(2015, resMess);
                    }
                }
            }else {
                if(null != callback){
                    callback.onPaySuccess();
                }
            }
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // Network or transport errors are not retried. They always surface as 2015 with the raw
        // message.
        Logger2.log("确认还款结果:\n"+"errorCode:"+"\t"+errorCode+"\n"+"errorMsg:"+"\t"+errorMsg);
        if(null != callback){
            callback.onFailure(2015, errorMsg);
        }
    }
}
