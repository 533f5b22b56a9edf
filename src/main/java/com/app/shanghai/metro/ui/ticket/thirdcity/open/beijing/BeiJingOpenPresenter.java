package com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing;

import android.content.Context;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.ui.ticket.thirdcity.beijing.BeiJingAuth;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetAllPayChannelListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.OpenBusinessCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.SignPayChannelCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Opening Beijing's ride code: the pay channels of the Beijing SDK; an unsigned one is signed, a
 * signed one opens the ride-code business on it, an open one is synced to the backend, which ends
 * the opening.
 */
public class BeiJingOpenPresenter extends BasePresenter<BeiJingOpenContract.View> {

    private final DataService mDataService;

    @Inject
    public BeiJingOpenPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /** The SDK is set up for the city, then its channels are listed. */
    public void openBeijing(String merchantCode) {
        BeiJingAuth.ensure(mDataService, mView, this::queryPayChannelList);
    }

    /** Signed and unsigned channels together, signed first. */
    public void queryPayChannelList() {
        mView.showLoading();
        RPSDK.getInstance().getService().getAllPayChannelList(new GetAllPayChannelListCallBack() {
            @Override
            public void onSuccess(ArrayList<RPPayChannelBean> signed, ArrayList<RPPayChannelBean> unsigned) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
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
                failed(message);
            }
        });
    }

    /** Signs the channel; the signing itself goes on in the pay app, the list shows its state after. */
    public void signPayChannel(Context context, String payChannelType) {
        mView.showLoading();
        SubwayCodeSdk.signPayChannel(context, payChannelType, "", new SignPayChannelCallBack() {
            @Override
            public void onSuccess(String orderNum) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                failed(message);
            }
        });
    }

    /** Opens the ride-code business on a signed channel, then syncs that channel. */
    public void openQrCodeBusiness(String payChannelId, String payChannelType) {
        mView.showLoading();
        SubwayCodeSdk.openBusiness(payChannelId, new OpenBusinessCallBack() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.hideLoading();
                    syncUserPayment(payChannelType);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                failed(message);
            }
        });
    }

    /** Tells the backend which channel pays the rides; then the opening has succeeded. */
    public void syncUserPayment(String payChannelType) {
        mDataService.interconnectbjSyncuserpaymentPost(payChannelType, new BaseObserverNew<ResponseData>(mView) {
            @Override
            public void next(ResponseData responseData) {
                mView.openSuccess();
            }
        });
    }

    private void failed(String message) {
        if (mView != null) {
            mView.hideLoading();
            mView.showMsg(message);
        }
    }
}
