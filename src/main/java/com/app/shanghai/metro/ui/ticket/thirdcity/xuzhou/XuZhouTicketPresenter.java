/*
 * Drives the Xuzhou ticket screen's QR code flow. getRegInfo fetches registration info and, on
 * success, calls getQrCode with the same org id. Its listener stores the returned bitmap and card
 * config, and its observer then runs doQrCode. doQrCode scales the stored bitmap to a 300 dp box
 * and hands it to the view. attachView must come first, since every step uses the attached view.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.xuzhou;

import app.metro.tracking.util.LogStrings;

import android.graphics.Bitmap;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.BitmapUtil;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.ucitychina.iafc.intercon.QRCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

public class XuZhouTicketPresenter extends ThirdCityPresenter {

    private DataService dataService;
    /**
     * The same object as the base class's mView, cast to the Xuzhou contract. It is null after
     * detachView.
     */
    private XuZhouTicketContract.View view;

    @Inject
    public XuZhouTicketPresenter(DataService dataService) {
        super(dataService);
        this.dataService = dataService;
    }

    @Override
    public void attachView(ThirdCityContract.View mView) {
        super.attachView(mView);
        // Throws ClassCastException if the attached view does not implement
        // XuZhouTicketContract.View.
        this.view = (XuZhouTicketContract.View) mView;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    /**
     * Written by the getQrCode listener and read by doQrCode. After an error both are null.
     */
    private Bitmap localBitmap;
    private String localcardConfig;

    /**
     * Reads only the stored state. With no bitmap it emits an error, so next does not run and
     * hideLoading is not reached here.
     */
    public void doQrCode() {

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                if (localBitmap != null) {
                    // Width and height both come from 300 dp, so the target box is square.
                    int widthLength = DimenUtils.dp2px(XuZhouTicketPresenter.this.mView.context(), 300);
                    int heightLength = DimenUtils.dp2px(XuZhouTicketPresenter.this.mView.context(), 300);
                    Bitmap bigBitmap = BitmapUtil.zoomImg(localBitmap, widthLength, heightLength);
                    e.onNext(bigBitmap);
                } else {
                    e.onError(new Exception());
                }
            }
        })
                .compose(applySchedulersObserval())
                .subscribe(new BaseObserverNormal<Bitmap>(view) {
                    @Override
                    public void next(Bitmap bitmap) {
                        view.showNingBoQrcode(bitmap, localcardConfig);
                        view.hideLoading();
                    }
                });

    }

    public void getQrCode(String orgID) {
        // Paired with hideLoading in doQrCode's next.
        mView.showLoading();
        dataService.interconnectionGetQRCode(
                view.context(),
                orgID,
                "metro://qrcode",
                new QRCode.GetQrCodeListener() {
                    @Override
                    public void onBimap(Bitmap bitmap, String cardConfig) {
                        // Only stores the result. Display waits for the observer's next, which
                        // relies on this callback having already run.
                        localBitmap = bitmap;
                        localcardConfig = cardConfig;
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // Clearing the state makes a later doQrCode emit an error rather than show
                        // a stale code.
                        localBitmap = null;
                        localcardConfig = null;
                        // Guards against the callback arriving after detachView.
                        if (view != null) {
                            view.onError(errorCode + errorMessage);
                        }
                        //数据埋点
                        LogStrings.sendInterconnectionQrcode(errorCode, errorMessage, BuriedPointUtil.getInstance(), "fail", "XuZhou");
                    }
                }
                ,
                new BaseObserverNormal<QRCode>(view) {
                    @Override
                    public void next(QRCode qrCode) {
                        // The QRCode value is ignored, and only the stored bitmap and config are
                        // shown.
                        doQrCode();
                    }
                });
    }


    public void getRegInfo(String targetOrgID) {
        mDataService.interconnectionGetRegInfoTick(
                mView.context(),
                targetOrgID,
                new BaseObserverNormal<OrgBean>(mView) {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Keeps the base error handling, then records the failure for the Xuzhou
                        // flow.
                        super.onError(errorCode, errorMsg);
                        //数据埋点
                        LogStrings.sendInterconnectionQrcode(errorCode, errorMsg, BuriedPointUtil.getInstance(), "fail", "XuZhou");
                    }

                    @Override
                    public void next(OrgBean orgBean) {
                        getQrCode(targetOrgID);
                    }
                });
    }
}
