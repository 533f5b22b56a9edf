/*
 * openCard runs the Beijing authorization check and, once it calls back, fetches the channel list
 * through the SDK service singleton. Signing, changing the default and cancelling each show the
 * loading indicator, call a static SubwayCodeSdk method and send both outcomes to done or failed.
 * done hides loading and fetches the list again, so the view reflects the change; failed hides
 * loading and shows the SDK's message. Every asynchronous callback checks mView for null before
 * touching it, so a result that arrives after the view is gone does nothing.
 */
package com.app.shanghai.metro.ui.payset.other.beijing;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.ui.ticket.thirdcity.beijing.BeiJingAuth;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.CancelPayChannelAgreementCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.ChangePayChannelCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetAllPayChannelListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.SignPayChannelCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Beijing's pay settings through the Beijing SDK: its channels, signing one, making a signed one
 * the default, and cancelling a signed one; each change shows the list again.
 */
public class BeiJingPayListOpenListPresenter extends BasePresenter<BeiJingPayListOpenListContract.View> {

    private final DataService mDataService;

    @Inject
    public BeiJingPayListOpenListPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /** The SDK is set up for the rider, then the channels are listed. */
    public void openCard() {
        // getPayList is passed as a method reference, so the list is requested only when
        // BeiJingAuth.ensure invokes it.
        BeiJingAuth.ensure(mDataService, mView, this::getPayList);
    }

    private void getPayList() {
        RPSDK.getInstance().getService().getAllPayChannelList(new GetAllPayChannelListCallBack() {
            @Override
            public void onSuccess(ArrayList<RPPayChannelBean> signed, ArrayList<RPPayChannelBean> unsigned) {
                if (mView == null) {
                    return;
                }
                // Signed channels come first, then unsigned ones, in one new list, and a null side
                // adds nothing, so the view always gets a non-null list. For example, 2 signed and
                // 3 unsigned give 5 entries with the signed two at indices 0 and 1; both sides
                // null give an empty list.
                ArrayList<RPPayChannelBean> all = new ArrayList<>();
                if (signed != null) {
                    all.addAll(signed);
                }
                if (unsigned != null) {
                    all.addAll(unsigned);
                }
                mView.showPayChannelList(all);
            }

            @Override
            public void onFailure(int code, String message) {
                // The SDK's error code is dropped; only the message reaches the view.
                failed(message);
            }
        });
    }

    public void signPayChannel(String payChannelType) {
        mView.showLoading();
        // The order number from a successful signing is not used; success only reloads the list.
        SubwayCodeSdk.signPayChannel(mView.context(), payChannelType, "", new SignPayChannelCallBack() {
            @Override
            public void onSuccess(String orderNum) {
                done();
            }

            @Override
            public void onFailure(int code, String message) {
                failed(message);
            }
        });
    }

    /** Makes the signed channel the one the rides are charged to. */
    public void changePayChannel(String payChannelId) {
        mView.showLoading();
        // On success the list is fetched again, so the view shows which channel is now the
        // default.
        SubwayCodeSdk.changePayChannel(payChannelId, new ChangePayChannelCallBack() {
            @Override
            public void onSuccess() {
                done();
            }

            @Override
            public void onFailure(int code, String message) {
                failed(message);
            }
        });
    }

    /** Asks to cancel the channel's agreement (it ends after the review period). */
    public void cancelPayChannelAgreement(String payChannelId) {
        mView.showLoading();
        // Success only means the request was accepted; the reload then shows whatever status the
        // SDK reports for the channel.
        SubwayCodeSdk.cancelPayChannelAgreement(payChannelId, new CancelPayChannelAgreementCallBack() {
            @Override
            public void onSuccess() {
                done();
            }

            @Override
            public void onFailure(int code, String message) {
                failed(message);
            }
        });
    }

    /**
     * This is the shared success path for every change: it hides the loading indicator and then
     * calls getPayList, which does not show loading again.
     */
    private void done() {
        if (mView != null) {
            mView.hideLoading();
            getPayList();
        }
    }

    /**
     * This is the shared failure path; the list is left as it was, with no reload.
     */
    private void failed(String message) {
        if (mView != null) {
            mView.hideLoading();
            mView.showMsg(message);
        }
    }
}
