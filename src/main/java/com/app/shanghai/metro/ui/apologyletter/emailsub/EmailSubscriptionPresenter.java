/*
 * Loads the lines one may subscribe to and the current subscription in one request, and sends a
 * subscription change in another. Both answers count as success only when errCode is "9999". A
 * successful load goes to the view and a successful change shows nothing. Any other code shows the
 * server's errMsg.
 */
package com.app.shanghai.metro.ui.apologyletter.emailsub;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.MetroLetterBindRes;
import com.app.shanghai.metro.output.commonRes;

import javax.inject.Inject;

public class EmailSubscriptionPresenter extends EmailSubscriptionContact.Presenter {
    private DataService mDataService;

    @Inject
    public EmailSubscriptionPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getLineListAndSubInfo() {
        mDataService.metroapologyQueryemailsubscriptionGet(new BaseObserver<MetroLetterBindRes>(mView) {
            @Override
            public void next(MetroLetterBindRes res) {
                // The view may have been detached while the request ran, so nothing is shown then.
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.ShowAllLinesInfo(res.metroLetterBindInfo);
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }

    /** Subscribes ("on") or unsubscribes ("off") email for the lines (a JSON list of line codes). */
    @Override
    public void commitSubInfo(String email, boolean isSub, String lineList) {
        // A null line list is sent as an empty string; isSub true sends "on", false sends "off".
        mDataService.metroapologyEmailsubscriptionGet(email, isSub ? "on" : "off", lineList == null ? "" : lineList,
                new BaseObserver<commonRes>(mView) {
                    @Override
                    public void next(commonRes res) {
                        if (mView != null && !TextUtils.equals("9999", res.errCode)) {
                            mView.showMsg(res.errMsg);
                        }
                    }
                });
    }
}
