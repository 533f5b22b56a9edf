/*
 * Drives the real-name part of opening riding through DataService. It builds the four-step
 * indicator from string resources, asks whether the user is verified, lists the document types and
 * submits a document. Both verification checks call the same endpoint and differ only in how they
 * treat an unverified user, and each answer is dropped once the view has gone.
 */
package com.app.shanghai.metro.ui.ticket.open;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.CheckVerifiedRsp;
import com.app.shanghai.metro.output.VerifiedTypeRsp;
import com.app.shanghai.metro.output.commonRes;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Opening riding: the steps (sign in, verify, choose the pay type, done), the user's real-name
 * status, the document types and the verification itself.
 */
public class OpenRidingPresenter extends OpenRidingContact.Presenter {

    private final DataService mDataService;

    @Inject
    public OpenRidingPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getStepIndicatorData() {
        // Needs an attached view, since mView and its context are used here without a null check;
        // the steps keep the order sign in, verify, pay type, done.
        ArrayList<StepIndicatorBean> steps = new ArrayList<>();
        for (int name : new int[]{R.string.ticketmain_step_login, R.string.ticketmain_step_certify,
                R.string.ticketmain_step_pay_type, R.string.ticketmain_step_done}) {
            steps.add(new StepIndicatorBean(mView.context().getString(name)));
        }
        mView.setStepIndicatorData(steps);
    }

    /** A verified user goes on to the pay type; another one is asked for a document. */
    @Override
    public void checkUserInfo() {
        mDataService.userCheckverifiedGet(new BaseObserverNew<CheckVerifiedRsp>(mView) {
            @Override
            public void next(CheckVerifiedRsp rsp) {
                if (mView == null) {
                    return;
                }
                if (rsp.verified) {
                    mView.showCertifySuccess();
                } else {
                    mView.showCertifyFail();
                }
            }
        });
    }

    /** "Open riding": goes on only once the verification has passed. */
    @Override
    public void checkIsCertify() {
        mDataService.userCheckverifiedGet(new BaseObserverNew<CheckVerifiedRsp>(mView) {
            @Override
            public void next(CheckVerifiedRsp rsp) {
                if (mView == null) {
                    return;
                }
                if (rsp.verified) {
                    mView.showCertifySuccess();
                } else {
                    // Here the unverified case only shows a message and keeps the user on the
                    // current step, whereas checkUserInfo calls showCertifyFail.
                    mView.showMsg(mView.context().getString(R.string.ticketmain_not_certified));
                }
            }
        });
    }

    @Override
    public void verifiedGetverifiedtypeGet() {
        mDataService.verifiedGetverifiedtypeGet(new BaseObserverNew<VerifiedTypeRsp>(mView) {
            @Override
            public void next(VerifiedTypeRsp rsp) {
                if (mView != null) {
                    // The type list goes to the view as received; CertificatesTypeDiaolog shows an
                    // empty sheet for a null list.
                    mView.showCertityType(rsp.verifiedTypeList);
                }
            }
        });
    }

    @Override
    public void verifiedUserverifiedGet(String certNo, String certType, String certName) {
        // The service takes name, number and type, an order different from this method's
        // parameters.
        mDataService.verifiedUserverifiedGet(certName, certNo, certType, new BaseObserverNew<commonRes>(mView) {
            @Override
            public void next(commonRes rsp) {
                // This next reports success without reading the response.
                if (mView != null) {
                    mView.showCertifySuccess();
                }
            }
        });
    }
}
