/*
 * Each test starts the backend, points the RPC client at it and calls DataService.getUserInfo with
 * a subscriber that logs each result. The main looper is then polled until an entry arrives. One
 * test signs in and obtains the DataService through a Dagger component; the other calls without a
 * token. tearDown stops the backend, resets the base URL and removes the token, so each test
 * starts signed out.
 */
package com.app.shanghai.metro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.internal.components.DaggerDataServiceComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.internal.modules.DataServiceModule;
import com.app.shanghai.metro.output.GetUserInfoRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import backend.MetroBackend;

/** DataService calls through the RPC client to the backend stand-in, and injection through DataServiceComponent. */
@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    /**
     * A new backend for each test, started in setUp with port 0.
     */
    private MetroBackend backend;
    private Context context;
    private final List<String> events = new ArrayList<>();

    /** A presenter as the screens have them: built by Dagger from the DataService. */
    static class UserPresenter {
        final DataService dataService;

        @Inject
        UserPresenter(DataService dataService) {
            this.dataService = dataService;
        }
    }

    /** A screen as the component injects it. */
    static class UserScreen {
        @Inject
        UserPresenter presenter;
    }

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        // Without this, a token left over from the first test would change the result of the
        // refused-call test.
        ACache.get(context).remove("AUTHTOKEN");
    }

    private BaseSubscriber<GetUserInfoRes> recorder() {
        // Logs "errCode nickname" for an answer and "code message" for a failure, so a single
        // string assertion covers both paths.
        return new BaseSubscriber<GetUserInfoRes>(context) {
            public void next(GetUserInfoRes res) { events.add(res.errCode + " " + res.nickname); }
            public void onError(String code, String msg) { events.add(code + " " + msg); }
        };
    }

    /**
     * The answer arrives from another thread and is posted to the main looper, so this loop runs
     * the looper's queued work up to 200 times, 20 ms apart (about 4 s). If it times out, it
     * returns quietly, and the assertion then sees an empty list.
     */
    private void awaitEvent() throws InterruptedException {
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void injectedPresenterGetsTheLoggedInUserFromTheBackend() throws Exception {
        // The token from backend.login is stored under "AUTHTOKEN"; with it, the same call gets
        // the user's answer instead of the "2000" that the second test receives.
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
        // The module carries the context; inject fills UserScreen.presenter by building a
        // UserPresenter around a DataService.
        DataServiceComponent component = DaggerDataServiceComponent.builder().dataServiceModule(new DataServiceModule(context)).build();
        UserScreen screen = new UserScreen();
        component.inject(screen);
        assertNotNull(screen.presenter);

        screen.presenter.dataService.getUserInfo(recorder());
        awaitEvent();
        assertEquals("[9999 Metro Rider]", events.toString());
    }

    @Test
    public void aRefusedCallReachesOnErrorWithTheBackendsCodeAndMessage() throws Exception {
        // No token is stored, so the backend refuses with 2000 and its message.
        new DataService(context).getUserInfo(recorder());
        awaitEvent();
        assertEquals("[2000 login required]", events.toString());
    }
}
