/*
 * Each test feeds fake answers or failures from RxJava Observables into one of the base observers
 * and logs what the observer calls, both on a stub view and on the test's own next/onError
 * overrides, into a single list. The test then compares that list's text with the expected order.
 * The list therefore captures both what reaches the screen code and when loading is shown or
 * hidden.
 */
package com.app.shanghai.metro.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alipay.mobile.common.rpc.RpcException;
import com.app.shanghai.metro.acache.ACache;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** The rules screens rely on: which answers reach next, which reach onError(code, message), and the loading indicator. */
public class ObserverRulesTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Only showLoading, hideLoading and showMsg leave an entry; onError(String) records nothing,
     * and context() and getACache() return null.
     */
    private final BaseView view = new BaseView() {
        public Context context() { return null; }
        public void showLoading() { events.add("show"); }
        public void hideLoading() { events.add("hide"); }
        public void showMsg(String msg) { events.add("msg " + msg); }
        public void onError(String msg) { }
        public ACache getACache() { return null; }
    };

    /**
     * Builds an answer with only errCode and errMsg set.
     */
    private static ResponseData answer(String code, String msg) {
        ResponseData data = new ResponseData();
        data.errCode = code;
        data.errMsg = msg;
        return data;
    }

    @Test
    public void newObserverTurnsARefusedAnswerIntoOnErrorWithItsCodeAndMessage() {
        Observable.just(answer("1002", "wrong password"), answer("9999", "ok")).subscribe(new BaseObserverNew<ResponseData>(view) {
            public void next(ResponseData t) { events.add("next " + t.errCode); }
            public void onError(String code, String msg) { events.add("error " + code + " " + msg); }
        });
        // Loading is shown once, at subscribe, and hidden once for each answer; "1002" goes to
        // onError with its message, while "9999" goes to next.
        assertEquals("[show, hide, error 1002 wrong password, hide, next 9999]", events.toString());
    }

    @Test
    public void plainObserverHandsEveryAnswerToNextAndLeavesErrCodeToTheCaller() {
        Observable.just(answer("1002", "wrong password")).subscribe(new BaseObserverNoLoading<ResponseData>(view) {
            public void next(ResponseData t) { events.add("next " + t.errCode); }
            public void onError(String code, String msg) { events.add("error " + code); }
        });
        // There is no show or hide, and even "1002" reaches next, so this observer does not check
        // the code.
        assertEquals("[next 1002]", events.toString());
    }

    @Test
    public void failedCallsReachOnErrorWithTheGatewayCodeOrTheNetworkCode() {
        // Built with a null argument; an RpcException's code and message both reach onError.
        BaseSubscriber<ResponseData> subscriber = new BaseSubscriber<ResponseData>(null) {
            public void next(ResponseData t) { events.add("next"); }
            public void onError(String code, String msg) { events.add(code + " " + msg); }
        };
        Observable.<ResponseData>error(new RpcException(2000, "login required")).subscribe(subscriber);
        Observable.<ResponseData>error(new IOException("down")).subscribe(new BaseObserver<ResponseData>(view) {
            public void next(ResponseData t) { events.add("next"); }
            public void onError(String code, String msg) { events.add(code); }
        });
        // The IOException passes through BaseObserver, which shows and hides loading and hands
        // "-1" to onError; only the code is logged here.
        assertEquals("[2000 login required, show, hide, -1]", events.toString());
    }

    @Test
    public void anErrorTheCallerLeavesToTheObserverIsShownOnTheView() {
        Observable.<String>error(new RpcException(3001, "server busy")).subscribe(new BaseObserverNormalNoLoading<String>(view) {
            public void next(String t) { events.add("next"); }
        });
        // With no onError override, the RpcException's message reaches the view through showMsg,
        // and no loading appears.
        assertEquals("[msg server busy]", events.toString());
    }
}
