/*
 * Sends the open request for one family ticket and reports the outcome to the view.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.FamilyOpenRsp;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

/**
 * Opens the family ticket of an index under the user's current pay type.
 */
public class HomeTicketSurePresenter extends HomeTicketSureContract.Presenter {
    private final DataService mDataService;

    @Inject
    public HomeTicketSurePresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void openFamilyTick(int qrCodeIndex) {
        // The pay type is read from the stored user info at call time, so a change made before
        // this call goes with the request.
        mDataService.familyticketOpenPost(qrCodeIndex, "", AppUserInfoUitl.getInstance().getMetroPayType(), new BaseObserver<FamilyOpenRsp>(mView) {
            @Override
            public void next(FamilyOpenRsp rsp) {
                if (mView == null) {
                    return;
                }
                if (StringUtils.equals(rsp.errCode, "9999")) {
                    // The stored active-family value is saved as 1 before the view hears of
                    // success.
                    AppUserInfoUitl.getInstance().saveActiveFamily(1);
                    mView.openSuccess();
                } else {
                    // A failure both shows the message and calls openFail, so the view gets the
                    // text and the outcome separately.
                    mView.showMsg(rsp.errMsg);
                    mView.openFail();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Network errors take the same two steps as a rejected request.
                if (mView != null) {
                    mView.showMsg(msg);
                    mView.openFail();
                }
            }
        });
    }
}
