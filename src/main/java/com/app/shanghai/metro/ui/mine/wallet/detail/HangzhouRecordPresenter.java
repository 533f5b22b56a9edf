/*
 * Loads one page of Hangzhou records from DataService and passes it to the view. isRefresh only
 * chooses which kind of observer is built; both observers route data through show and errors to
 * onError.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BillListRsp;
import com.app.shanghai.metro.utils.StringUtils;

import io.reactivex.Observer;

import javax.inject.Inject;

/**
 * Loads Hangzhou ride records page by page; the view appends pages after the first. A refresh
 * shows the loading view, a load-more only the list's own indicator.
 */
public class HangzhouRecordPresenter extends HangzhouRecordContact.Presenter {

    private DataService mDataService;

    @Inject
    public HangzhouRecordPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void initWalletDetailInfo(String pageNo, String pageSize, boolean isRefresh) {
        Observer<BillListRsp> observer = isRefresh
                ? new BaseObserver<BillListRsp>(mView) {
                    @Override
                    public void next(BillListRsp data) {
                        show(data);
                    }

                    @Override
                    public void onError(String code, String desc) {
                        mView.onError(desc);
                    }
                }
                : new BaseObserverNoLoading<BillListRsp>(mView) {
                    @Override
                    public void next(BillListRsp data) {
                        show(data);
                    }

                    @Override
                    public void onError(String code, String desc) {
                        mView.onError(desc);
                    }
                };
        // pageNo and pageSize must be decimal integer strings, because Integer.parseInt throws
        // NumberFormatException on something like "abc" before any request is sent; "1" and "20"
        // become 1 and 20.
        mDataService.interconnectHzBillInquirePost(Integer.parseInt(pageNo), Integer.parseInt(pageSize), observer);
    }

    /**
     * Shared by both observers, so a refresh and a load-more handle answers the same way.
     */
    private void show(BillListRsp data) {
        // A 9999 answer goes to the view whole, and any other answer shows its errMsg.
        if (StringUtils.equals(data.errCode, "9999")) {
            mView.showWalletDetailData(data);
        } else {
            mView.onError(data.errMsg);
        }
    }
}
