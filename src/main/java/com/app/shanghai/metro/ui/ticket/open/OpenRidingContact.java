/*
 * Pairs the open-riding screen with its presenter. The presenter builds the step indicator, checks
 * whether the user is verified, loads the document types and submits a verification. The view
 * answers each with the steps, a verified or unverified result, or the type list.
 */
package com.app.shanghai.metro.ui.ticket.open;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.app.shanghai.metro.output.VerifiedType;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP contract of opening riding: real-name verification, then the pay type.
 */
public interface OpenRidingContact {
    interface View extends BaseView {
        void setStepIndicatorData(ArrayList<StepIndicatorBean> steps);

        void showCertifyFail();

        void showCertifySuccess();

        void showCertityType(List<VerifiedType> types);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getStepIndicatorData();

        public abstract void checkUserInfo();

        public abstract void checkIsCertify();

        public abstract void verifiedGetverifiedtypeGet();

        public abstract void verifiedUserverifiedGet(String certNo, String certType, String certName);
    }
}
