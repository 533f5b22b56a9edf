/*
 * Drives OpenRidingPresenter directly with a Screen view that records each callback as a string in
 * events, so one assert can check the order of all outcomes. Each presenter call is followed by
 * await(n), which waits until the nth event arrives, so replies are recorded in call order. The
 * rider's login token is placed in ACache under AUTHTOKEN instead of signing a user in.
 */
package com.app.shanghai.metro.ui.ticket.open;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.VerifiedType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.MetroBackend;

/** Opening riding's verification step through its presenter and DataService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpenRidingPresenterTest {

    private MetroBackend backend;
    private Context context;
    private final List<String> events = new ArrayList<>();

    /**
     * Callbacks that carry no outcome, such as steps and loading, are ignored; showCertityType
     * records only the first type's code, so an empty list would throw.
     */
    class Screen implements OpenRidingContact.View {
        @Override public void setStepIndicatorData(ArrayList<StepIndicatorBean> steps) { }
        @Override public void showCertifyFail() { events.add("fail"); }
        @Override public void showCertifySuccess() { events.add("success"); }
        @Override public void showCertityType(List<VerifiedType> types) { events.add("types " + types.get(0).verifiedCode); }
        @Override public Context context() { return context; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMsg(String msg) { events.add("msg " + msg); }
        @Override public void onError(String msg) { events.add("error " + msg); }
        @Override public ACache getACache() { return ACache.get(context); }
    }

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // The backend-issued token is cached under AUTHTOKEN for this test and removed in
        // tearDown, so later tests start without it.
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    /**
     * Returns once events reaches count or after 200 rounds of 20 ms, about 4 s; returning the
     * list as text lets the last assert compare the whole sequence.
     */
    private String await(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events.toString();
    }

    @Test
    public void anUnverifiedUserVerifiesAndThenGoesOn() throws Exception {
        OpenRidingPresenter presenter = new OpenRidingPresenter(new DataService(context));
        presenter.attachView(new Screen());
        presenter.checkUserInfo();
        await(1);
        presenter.verifiedGetverifiedtypeGet();
        await(2);
        // This number has 17 characters and is expected to yield the length message; the
        // 18-character one that follows yields success.
        presenter.verifiedUserverifiedGet("31011519900101123", "IDENTITY_CARD", "Li Lei");
        await(3);
        presenter.verifiedUserverifiedGet("310115199001011234", "IDENTITY_CARD", "Li Lei");
        await(4);
        presenter.checkIsCertify();
        // Expected order: checkUserInfo fails before verification, then the type list, the length
        // message, the successful verification, and checkIsCertify's success.
        assertEquals("[fail, types IDENTITY_CARD, msg the ID card number must have 18 characters, success, success]", await(5));
    }
}
