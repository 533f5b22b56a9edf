/*
 * Fetches a line's notices from DataService and passes them to the view, or passes the server's
 * message to onError when the code is not 9999.
 */
package com.app.shanghai.metro.ui.rundetails;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.Notice;

import java.util.ArrayList;

import javax.inject.Inject;

public class RunningDetailPresenter extends RunningDetailContact.Presenter {

    private final DataService mDataService;

    @Inject
    public RunningDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /** The notices of the line; an answer without a list shows an empty one. */
    @Override
    public void getNoticesInfo(String lineNo) {
        mDataService.noticeGetnoticebylinenoGet(lineNo, new BaseObserver<GetNoticesRes>(mView) {
            @Override
            public void next(GetNoticesRes res) {
                // With the view gone, both branches are skipped, so a late answer touches nothing.
                if (mView != null && !"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                if (mView != null) {
                    // A null list becomes an empty one, and a present list is copied into a new
                    // ArrayList, the type the view takes.
                    mView.setNoticesInfo(res.noticeList == null ? new ArrayList<Notice>() : new ArrayList<>(res.noticeList));
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Request failures report only the message; the code is not used.
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }
}
