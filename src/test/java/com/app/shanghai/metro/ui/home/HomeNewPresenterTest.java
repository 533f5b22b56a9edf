/*
 * Drives HomeNewPresenter directly, with no backend or screen, through a view that just records
 * the lists it receives. The banner test feeds five banners of mixed position and type to
 * showBanner and checks which recorded list each one lands in. The station test calls
 * filterArriveTimeList and checks three things: collected stations come first, the result is
 * capped at two, and the isCollection flag is set.
 */
package com.app.shanghai.metro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.Icon;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.WeatherResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab's two rules: how banners are sorted into areas, and which stations' trains show. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewPresenterTest {

    /** Records what the presenter hands the home tab. */
    static class Home implements HomeNewContract.View {
        /**
         * Each field stays null until its show method is called, so null means that area was never
         * updated.
         */
        List<BannerAd> top;
        List<BannerAd> waist;
        List<BannerAd> notices;
        List<BannerAd> special;

        /**
         * The list passed in is stored as is, so the assertions see exactly what the presenter
         * built.
         */
        @Override public void showAppBanner(List<BannerAd> list) { top = list; }
        @Override public void showBannerWaist(ArrayList<BannerAd> list) { waist = list; }
        @Override public void showCenterSpecialBanner(ArrayList<BannerAd> list) { special = list; }
        @Override public void showNotice(ArrayList<BannerAd> list) { notices = list; }
        /**
         * These callbacks are not part of either rule, so they are left empty.
         */
        @Override public void showNoticeInfo(ArrayList<Notice> list) { }
        @Override public void showShortcutEntrance(ArrayList<Icon> list) { }
        @Override public void showMetroInfo(ArrayList<Info> list) { }
        @Override public void showWeaher(WeatherResp weather) { }
        @Override public void showArriveTime(List<StationRunTimeModelList> c, List<StationRunTimeModelList> n) { }
        @Override public void showKnowLedgeEntracne(boolean show) { }
        @Override public void haveMessage(int count) { }
        @Override public Context context() { return null; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMsg(String msg) { }
        @Override public void onError(String msg) { }
        @Override public ACache getACache() { return null; }
    }

    private static BannerAd banner(String title, String position, String type) {
        BannerAd ad = new BannerAd();
        ad.title = title;
        ad.showPosition = position;
        ad.showType = type;
        return ad;
    }

    private static StationRunTimeModelList station(String name) {
        StationRunTimeModelList s = new StationRunTimeModelList();
        s.stationName = name;
        return s;
    }

    /**
     * Reads titles from banners and station names from everything else. An item of any other type
     * would fail its cast.
     */
    private static List<String> names(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            out.add(o instanceof BannerAd ? ((BannerAd) o).title : ((StationRunTimeModelList) o).stationName);
        }
        return out;
    }

    @Test
    public void bannersGoToTheirAreasFirstMatchWins() {
        HomeNewPresenter presenter = new HomeNewPresenter(null, null, null);
        Home home = new Home();
        // The view must be attached for showBanner to report anywhere. The station test skips this
        // because filterArriveTimeList returns its result.
        presenter.attachView(home);
        BannerAdRes res = new BannerAdRes();
        // "top notice" matches both the top position and the notice type, and "pop" has a position
        // none of the recorded lists take.
        res.bannerList = new ArrayList<>(Arrays.asList(
                banner("top notice", "top", "notice"),
                banner("pop", "pop", "ad"),
                banner("middle ad", "middle", "ad"),
                banner("waist", "special_bottom", "ad"),
                banner("notice", "elsewhere", "notice")));

        presenter.showBanner(res);

        // "top notice" lands only in top and not in notices, so the position is matched before the
        // type and the first match wins.
        assertEquals(Arrays.asList("top notice"), names(home.top));
        // Only the "special_bottom" banner reaches the waist list. "middle ad" does not.
        assertEquals(Arrays.asList("waist"), names(home.waist));
        // Only the banner whose position is not a known area reaches notices through its type.
        assertEquals(Arrays.asList("notice"), names(home.notices));
        // no middle special banner: that area keeps what it had
        assertNull(home.special);
    }

    @Test
    public void favouritesComeFirstAndAtMostTwoStationsShow() {
        HomeNewPresenter presenter = new HomeNewPresenter(null, null, null);
        StationRunTimeModelRsp rsp = new StationRunTimeModelRsp();
        rsp.myCollectionStatRunTime = new ArrayList<>(Arrays.asList(station("A")));
        // "A" is both collected and in the plain list, while "B" and "C" are plain only.
        rsp.myStationRunTimeModelList = new ArrayList<>(Arrays.asList(station("A"), station("B"), station("C")));

        List<StationRunTimeModelList> shown = presenter.filterArriveTimeList(rsp);

        // "A" appears once even though it is in both lists. "B" follows, and "C" is dropped by the
        // limit of two.
        assertEquals(Arrays.asList("A", "B"), names(shown));
        // The collected copy is the one kept and flagged, and the plain station is not.
        assertTrue(shown.get(0).isCollection);
        assertFalse(shown.get(1).isCollection);
    }
}
