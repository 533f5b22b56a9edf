package com.app.shanghai.metro.ui.ticket.thirdcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/**
 * The ticket tab after the rider switches city (MainActivity.onChangeTicketFragment, as the switch
 * dialog and the city list do): each city's own fragment shows the ride code its backend or code
 * module issues, and a city the rider hasn't opened says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTicketTabJobTest {

    private static final String MOBILE = "13800138000";
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        System.setProperty(RpcService.BASE_URL_PROPERTY, backend.baseUrl());
        RpcService.setBaseUrl(backend.baseUrl());
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login(MOBILE));
        AppUserInfoUitl.getInstance().saveUserInfo(RpcService.getRpcProxy(MetroApiService.class).userGetuserinfoGet());
    }

    @After
    public void tearDown() {
        AppUserInfoUitl.getInstance().saveAuthToken("");
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Fragment ticketFragment(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) shown = f;
        }
        return shown;
    }

    private static QrMarchant city(CityCode code) {
        QrMarchant city = new QrMarchant();
        city.merchantId = code.getCityCode();
        city.cityName = code.name();
        city.state = true;
        return city;
    }

    @Test
    public void eachOpenedCityShowsItsRideCode() throws Exception {
        CityCode[] cities = {CityCode.CityCodeBj, CityCode.CityCodeHf, CityCode.CityCodeGz, CityCode.CityCodeWx,
                CityCode.CityCodeCz, CityCode.CityCodeSz, CityCode.CityCodeDl};
        for (CityCode code : cities) {
            backend.put("city.opened." + MOBILE + "." + code.getCityCode(), new JsonPrimitive(""));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (CityCode code : cities) {
            activity.onChangeTicketFragment(city(code));
            await(() -> {
                Fragment f = ticketFragment(activity);
                return f != null && f.getView() != null
                        && ((ImageView) f.getView().findViewById(R.id.imgScanCode)).getDrawable() instanceof BitmapDrawable;
            });
            Fragment shown = ticketFragment(activity);
            assertEquals(code.getCityCode(), AppUserInfoUitl.getInstance().getCurrentQrType());
            assertTrue(code + " " + shown, shown.getClass().getPackage().getName().startsWith("com.app.shanghai.metro.ui.ticket.thirdcity."));
            assertTrue(code.name(), ((ImageView) shown.getView().findViewById(R.id.imgScanCode)).getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void aCityNotOpenedSaysSo() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onChangeTicketFragment(city(CityCode.CityCodeTj));
        await(() -> {
            Fragment f = ticketFragment(activity);
            return f != null && f.getView() != null && ((TextView) f.getView().findViewById(R.id.tvNoticeTips)).length() > 0;
        });
        View view = ticketFragment(activity).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layNotice).getVisibility());
        assertEquals("Tianjin ride code not opened", ((TextView) view.findViewById(R.id.tvNoticeTips)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
