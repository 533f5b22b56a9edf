package com.app.shanghai.metro.utils;

import android.content.Context;
import android.util.Log;

import com.app.shanghai.metro.output.BannerAd;

/**
 * Exposure and click statistics of ad positions and banners: each record names the position
 * (and its parent page for a click), or the banner's title and show position.
 */
public class JiCeUtil {
    private static final String TAG = "JiCeUtil";
    private static JiCeUtil instance;

    public static synchronized JiCeUtil getInstance() {
        if (instance == null) instance = new JiCeUtil();
        return instance;
    }

    private void record(Context context, String kind, String what) {
        Log.i(TAG, kind + "|" + (context == null ? "" : context.getClass().getSimpleName()) + "|" + what);
    }

    public void exposureStatistics(Context context, String positionCode) {
        record(context, "exposure", positionCode);
    }

    public void exposureStatistics(Context context, BannerAd bannerAd) {
        if (bannerAd == null) return;
        record(context, "exposure", bannerAd.showPosition + "|" + bannerAd.title);
    }

    public void clickStatistics(Context context, String positionCode, String parentCode) {
        record(context, "click", parentCode + "/" + positionCode);
    }

    public void clickStatistics(Context context, BannerAd bannerAd) {
        if (bannerAd == null) return;
        record(context, "click", bannerAd.showPosition + "|" + bannerAd.title);
    }

    public enum JiCePositionCode {
        Home("home"),
        Trip("trip"),
        Ride("ride"),
        Found("found"),
        Mine("mine"),
        Message("message"),
        Achievenment("achievement");

        private final String positionCode;

        JiCePositionCode(String positionCode) {
            this.positionCode = positionCode;
        }

        public String getPositionCode() {
            return positionCode;
        }
    }
}
