package com.app.shanghai.metro.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;
import com.zenvono.library.qrcode.MetroQrCodeOperator128;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import backend.MetroBackend;

/** The rules the ride code rests on: its refresh on the server's interval. */
@RunWith(RobolectricTestRunner.class)
public class TicketRulesTest {

    private static final String MOBILE = "13900139000";
    private MetroBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login(MOBILE));
        AppUserInfoUitl.getInstance().saveUserInfo(RpcService.getRpcProxy(MetroApiService.class).userGetuserinfoGet());
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().loginOut();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    private int issued() {
        return backend.get("qrcode/" + MOBILE) == null ? 0 : backend.get("qrcode/" + MOBILE).getAsInt();
    }

    @Test
    public void onEachIntervalAValidCodeIsRenewedOnThePhoneAndAnExpiredOneAskedAgain() throws Exception {
        backend.put("qrcode.interval", new JsonPrimitive("1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mNavigationView.setSelectTab(2);
        assertTrue(JobTests.await(() -> issued() == 1 && MetroQrCodeOperator128.qrInterval == 1));
        String first = MetroQrCodeOperator128.getDataHex();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, issued());
        assertEquals(first, MetroQrCodeOperator128.getDataHex());

        // codes dated back to two seconds before their validity ends: a tick finds it ended and asks again
        backend.put("qrcode.issuedAgo", new JsonPrimitive(String.valueOf(24 * 3600 - 3)));
        main.mNavigationView.setSelectTab(0);
        main.mNavigationView.setSelectTab(2);
        assertTrue(JobTests.await(() -> issued() == 2 && !first.equals(MetroQrCodeOperator128.getDataHex())));
        String second = MetroQrCodeOperator128.getDataHex();
        assertTrue(JobTests.await(() -> issued() >= 3 && !second.equals(MetroQrCodeOperator128.getDataHex())));
        main.mNavigationView.setSelectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
