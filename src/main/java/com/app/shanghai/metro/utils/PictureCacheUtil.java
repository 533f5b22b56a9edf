package com.app.shanghai.metro.utils;

import android.content.Context;

import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.spmodel.PictureCacheModel;

import java.util.List;

/**
 * Keeps the pictures of the splash ("startup"), ride-code ("qrcode") and trip ("travel") banners
 * for the next start, or forgets them when the list is empty. The ride-code background (the first
 * "qrcode" banner) is also kept as the PictureCacheModel under "PICTUREKEY".
 */
public class PictureCacheUtil {
    static final String PICTURE_KEY = "PICTUREKEY";

    static String key(String type) {
        return "PICTURE_" + type;
    }

    public static void saveOrDeleteSplashPicture(String type, Context context, List<BannerAd> bannerList) {
        if (bannerList == null || bannerList.isEmpty()) {
            SharePreferenceUtils.remove(key(type));
            if ("qrcode".equals(type)) SharePreferenceUtils.remove(PICTURE_KEY);
            return;
        }
        SharePreferenceUtils.saveSharePerfence(key(type), bannerList);
        if ("qrcode".equals(type)) {
            BannerAd first = bannerList.get(0);
            PictureCacheModel model = new PictureCacheModel();
            model.setTicketBgColor(first.imageUrl);
            model.setTicketBgColorClicl(first.clickUrl);
            model.setTicketBgColorTitle(first.title);
            SharePreferenceUtils.saveSharePerfence(PICTURE_KEY, model);
        }
    }
}
