/*
 * Presenter for the Qingdao ticket screen: it requests a ride QR code and reports a gate's
 * Bluetooth receipt back to the server, then passes the results to the attached view. attachView
 * keeps its own reference cast to QingDaoTicketContract.View, and detachView clears it. Both
 * requests treat errCode "9999" as success and otherwise show the server's errMsg.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.qingdao;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.QDBlueToothRsp;
import com.app.shanghai.metro.output.QDQrCodeRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean.NotifyItpResultBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean.QrCodeBean;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

public class QingDaoTicketPresenter extends ThirdCityPresenter {

    /**
     * Narrowed copy of the view held by the base presenter; it is set in attachView and cleared in
     * detachView.
     */
    private QingDaoTicketContract.View view;

    @Inject
    public QingDaoTicketPresenter(DataService dataService) {
        super(dataService);
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    /**
     * 从服务器获取青岛二维码
     */
    public void getMetroQrCode(boolean again) {

        mDataService.interconnectqdQrcodePost(again,
                new BaseObserver<QDQrCodeRsp>(view) {
                    @Override
                    public void onError(String errorCode, String message) {
                        QingDaoTicketPresenter.this.view.showMsg(message);
                    }

                    @Override
                    public void next(QDQrCodeRsp rsp) {

                        BuriedPointUtil.getInstance().InterconnectionQrcode(
                                "fail",
                                "getMetroQrCode" + rsp.errMsg,
                                "QingDao");
                        if (StringUtils.equals("9999", rsp.errCode)) {
                            QingDaoTicketPresenter.this.view.showQrCode(new QrCodeBean(rsp.qrCode, rsp.type, rsp.retCode));
                        } else {
                            QingDaoTicketPresenter.this.view.showQrCode(null);
                            QingDaoTicketPresenter.this.view.showMsg(rsp.errMsg);
                        }
                    }
                });
    }

    /**
     * 闸机回执
     */
    public void notifyData(String mac, String itpResult) {
        mDataService.interconnectqdBluetoothmessagePost(mac, itpResult,
                new BaseObserver<QDBlueToothRsp>(view) {
                    @Override
                    public void onError(String errorCode, String message) {
                        QingDaoTicketPresenter.this.view.showMsg(message);
                    }

                    @Override
                    public void next(QDBlueToothRsp rsp) {
                        if (StringUtils.equals("9999", rsp.errCode)) {
                            QingDaoTicketPresenter.this.view.onNotifyDataCompleted(new NotifyItpResultBean());
                        } else {
                            QingDaoTicketPresenter.this.view.showMsg(rsp.errMsg);
                        }
                    }
                });
    }

    @Override
    public void attachView(ThirdCityContract.View abView) {
        super.attachView(abView);
        // The base presenter receives the unnarrowed reference first; the cast throws
        // ClassCastException if the view does not implement QingDaoTicketContract.View.
        this.view = (QingDaoTicketContract.View) abView;
    }
}
