/*
 * Loads the apology letters and the banner for the list screen through DataService. A letter reply
 * with errCode "9999" shows its list, and a null list is shown as empty; any other code, or a
 * failure, goes to the view's onError. The banner is optional: it is shown only on success with a
 * non-null list, and every failure is ignored.
 */
package com.app.shanghai.metro.ui.apologyletter;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.ApologyLetterRsp;
import com.app.shanghai.metro.output.BannerAdRes;

import java.util.ArrayList;

import javax.inject.Inject;

public class ApologyLetterPresenter extends ApologyLetterListContact.Presenter {
    /** The banner position of the apology letter list. */
    static final String BANNER_POSITION = "apologyLetter";

    private DataService mDataService;

    @Inject
    public ApologyLetterPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getApologyList() {
        mDataService.metroapologyGetapologyletterGet(new BaseObserver<ApologyLetterRsp>(mView) {
            @Override
            public void next(ApologyLetterRsp res) {
                // The view may have detached before the reply arrives; the result is then dropped.
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.showApologyList(res.apologyLetterList == null ? new ArrayList<>() : res.apologyLetterList);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }

    @Override
    public void getBanner() {
        // Unlike the letter request, this observer is built with null instead of mView.
        mDataService.getAppBanner(BANNER_POSITION, "", "", new BaseObserver<BannerAdRes>(null) {
            @Override
            public void next(BannerAdRes res) {
                if (mView != null && TextUtils.equals("9999", res.errCode) && res.bannerList != null) {
                    mView.showIvAdvert(res.bannerList);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }
}
