/*
 * Converts the string page arguments to ints and queries DataService for Nanjing bills. When
 * errCode is "9999", it merges the page into the list it keeps before handing the answer to the
 * view. Other codes and transport failures go to the view's onError.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.nanjing;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.NJBillModel;
import com.app.shanghai.metro.output.NJBillResp;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads Nanjing bills page by page. The view replaces its rows with the answer's orderList, so the
 * presenter hands it every row loaded so far: a refresh starts them again, a load-more appends.
 */
public class NanJingBillPresenter extends NanJingBillContact.Presenter {

    private DataService mDataSerivce;
    /**
     * Rows accumulated across calls; they live as long as this presenter does.
     */
    private final List<NJBillModel> bills = new ArrayList<>();

    @Inject
    public NanJingBillPresenter(DataService dataService) {
        this.mDataSerivce = dataService;
    }

    @Override
    public void initWalletDetailInfo(String pageNo, String pageSize, boolean isRefresh) {
        // parseInt throws NumberFormatException before any request if pageNo or pageSize is not a
        // decimal integer. For example, "1" works but "" does not.
        mDataSerivce.interconnectnjQuerybillinquirePost(Integer.parseInt(pageNo), Integer.parseInt(pageSize), new BaseObserver<NJBillResp>(mView) {
            @Override
            public void onError(String code, String desc) {
                mView.onError(desc);
            }

            @Override
            public void next(NJBillResp res) {
                // A non-success code leaves the kept rows untouched.
                if (!StringUtils.equals(res.errCode, "9999")) {
                    mView.onError(res.errMsg);
                    return;
                }
                // isRefresh is read when the answer arrives, not when the request is sent.
                if (isRefresh) {
                    bills.clear();
                }
                if (res.orderList != null) {
                    bills.addAll(res.orderList);
                }
                // Worked example: a refresh returns 10 rows and a load-more returns 10 more, so
                // the view receives 20. The copy keeps later pages from altering a list the view
                // already holds.
                res.orderList = new ArrayList<>(bills);
                mView.showWalletDetailData(res);
            }
        });
    }
}
