/*
 * Sorts a list of banner ads from an Rx stream into slots for the ticket page and passes them all
 * to the presenter's view in one showAdvert call. Each ad is tested against the rules in a fixed
 * order and goes to the first one it matches. Most single slots keep the first matching ad,
 * banners are collected in list order, and the WeChat skin slot keeps the last match. A null or
 * empty list produces no call, so the view is not updated.
 */
package app.ticket.fragment;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.ui.ticket.TicketContractNew;
import com.app.shanghai.metro.ui.ticket.TicketNewPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class BannerListConsumer implements Consumer {
    public final TicketNewPresenter presenter;

    @Override
    public final void accept(Object banners) {
        // The presenter is read through BasePresenter to reach mView, which is cast to the ticket
        // view type below.
        BasePresenter presenter = this.presenter;
        List list = (List) banners;
        // Every slot starts null, so a slot with no matching ad reaches showAdvert as null, and
        // bannerList as an empty list.
        if (list != null && list.size() > 0) {
            ArrayList<BannerAd> bannerList = new ArrayList<BannerAd>();
            BannerAd topAd = null;
            BannerAd bottomAd = null;
            BannerAd bgImageAd = null;
            BannerAd bgColorAd = null;
            BannerAd qrBottomAd = null;
            BannerAd cityPassAd = null;
            BannerAd weChatSkinAd = null;

            // TextUtils.equals is null-safe: a null showType or showPosition never equals these
            // non-null literals, so such an ad matches no rule and is dropped.
            for (BannerAd ad : (List<BannerAd>) list) {

                // ad top
                if (TextUtils.equals("top", ad.showPosition) && TextUtils.equals("ad", ad.showType)) {
                    // First match wins: with top ads A then B, topAd stays A and B is dropped.
                    if (topAd == null) {
                        topAd = ad;
                    }
                    // The continue stops an ad that has already matched from being tested against
                    // later rules.
                    continue;
                }

                // ad bottom
                if (TextUtils.equals("bottom", ad.showPosition) && TextUtils.equals("ad", ad.showType)) {
                    if (bottomAd == null) {
                        bottomAd = ad;
                    }
                    continue;
                }

                // bgimage
                if (TextUtils.equals("bgimage", ad.showType)) {
                    // The bgimage rule ignores showPosition, so any position matches.
                    if (bgImageAd == null) {
                        bgImageAd = ad;
                    }
                    continue;
                }

                // bgcolor
                if (TextUtils.equals("bgcolor", ad.showType)) {
                    // The bgcolor rule also ignores showPosition, and only the first bgcolor ad is
                    // kept.
                    if (bgColorAd == null) {
                        bgColorAd = ad;
                    }
                    continue;
                }

                // banner
                if (TextUtils.equals("banner", ad.showType)) {
                    // Every banner-type ad is kept, in input order, whatever its position.
                    bannerList.add(ad);
                    continue;
                }

                // qrbottom
                if (TextUtils.equals("qrbottom", ad.showPosition) && TextUtils.equals("ad", ad.showType)) {
                    // The qrbottom rule only matches type ad with position qrbottom, so it never
                    // overlaps with the top or bottom rules.
                    if (qrBottomAd == null) {
                        qrBottomAd = ad;
                    }
                    continue;
                }

                // citypass bottom
                if (TextUtils.equals("citypass", ad.showType) && TextUtils.equals("bottom", ad.showPosition)) {
                    // A citypass ad with any position other than bottom matches no rule and is
                    // dropped.
                    if (cityPassAd == null) {
                        cityPassAd = ad;
                    }
                    continue;
                }

                // wechatSkin, the last match wins
                if (TextUtils.equals("wechatSkin", ad.showType)) {
                    weChatSkinAd = ad;
                }
            }

            ((TicketContractNew.View) presenter.mView)
                    .showAdvert(topAd, bottomAd, bgImageAd, bgColorAd, bannerList, qrBottomAd, cityPassAd, weChatSkinAd);
        }
    }

    public BannerListConsumer(TicketNewPresenter presenter) {
        super();

        this.presenter = presenter;
    }
}
