/*
 * Presenter for the lost-property query list that feeds rows to its view. getList builds ten rows
 * locally from the loop index and hands them to showList without any request. getLossList asks
 * DataService for records matching the key, value and type. It shows the loading state before the
 * request, and both the success and the error callbacks hide it again.
 */
package com.app.shanghai.metro.ui.lostfound.queryorder.showlist;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.LossQueryListItem;
import com.app.shanghai.metro.output.applyInfoResp;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class LossQueryListPresenter extends LossQueryListContract.Presenter {

    private DataService mDataService;

    @Inject
    public LossQueryListPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getList() {
        ArrayList<LossQueryListItem> ret = new ArrayList<>();
        // Each row's id and status come from the index i via LogStrings, orderNo comes from the
        // fixed prefix combined with i, and every row gets the same time text.
        for(int i = 0; i < 10; i++) {
            LossQueryListItem emp = new LossQueryListItem();
            emp.id = LogStrings.concatIntString(i, "");
            emp.orderNo = LogStrings.concatStringInt("1000000000000", i);
            emp.status = LogStrings.concatIntString(i, "");
            emp.time = "2018-10-04 10:21:00";
            ret.add(emp);

        }
        mView.showList(ret);
    }

    @Override
    public void getLossList(String queryKey, String queryValue, String queryType) {

        mView.showLoading();
        // Passing mView to BaseObserver ties the callback to the current view; only the two
        // callbacks below are overridden here.
        mDataService.getLossThings(queryKey, queryValue, queryType, new BaseObserver<applyInfoResp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.onError(msg);
            }

            @Override
            public void next(applyInfoResp returnT) {
                // The reply's applyList goes to the view as received, and the loader is hidden
                // only after the list has been handed over.
                mView.showLossList(returnT.applyList);
                mView.hideLoading();
            }


        });



    }

}
