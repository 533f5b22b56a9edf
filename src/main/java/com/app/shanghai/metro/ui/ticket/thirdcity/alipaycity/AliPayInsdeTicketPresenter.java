/*
 * Presenter that fetches and shows a ride QR code for another city's transit organisation.
 * getRegInfo first checks registration for the target org and, if that succeeds, calls getQrCode.
 * The library then delivers a bitmap with its card config to a listener, and separately a QRCode
 * handle to an observer. doQrCode scales the stored bitmap and hands it to the view, which also
 * hides loading. attachView must run first, because the typed view is only set there. detachView
 * releases the QRCode handle.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity;

import app.metro.tracking.util.LogStrings;

import android.graphics.Bitmap;

import com.alipay.mobile.common.transport.utils.StringUtils;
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

public class AliPayInsdeTicketPresenter extends ThirdCityPresenter {
    /**
     * The attached view cast to this screen's contract; it is null after detachView.
     */
    private AliPayInsdeTicketContract.View view;
    /**
     * The handle delivered by getQrCode's observer; qingdaoStop and detachView act on it.
     */
    private QRCode qrCode;
    /**
     * The last bitmap and card config from onBimap. doQrCode reads them, and an error clears them.
     */
    private Bitmap localBitmap;
    private String localcardConfig;
    /**
     * The same instance that was passed to the super constructor.
     */
    private DataService dataService;


    @Inject
    public AliPayInsdeTicketPresenter(DataService mService) {
        super(mService);
        this.dataService = mService;
    }


    @Override
    public void attachView(ThirdCityContract.View mView) {
        super.attachView(mView);
        // Throws ClassCastException if the attached view does not implement this screen's
        // contract.
        this.view = (AliPayInsdeTicketContract.View) mView;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Both release calls are skipped if no QRCode was ever delivered, for example when the
        // request failed.
        if (qrCode != null) {
            qrCode.destroyQRCode();
            qrCode.destory();
        }
        this.view = null;
    }

    public void getRegInfo(final String targetOrgID){
        // When it succeeds, the returned OrgBean is ignored and only the org id is passed on. A
        // failure is reported to tracking as "fail" with the code and message joined, plus the org
        // id.
        mDataService.interconnectionGetRegInfoTick(mView.context(), targetOrgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void onError(String errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                BuriedPointUtil.getInstance().InterconnectionQrcode("fail", LogStrings.concatPairPlain(errorCode,errorMessage), targetOrgID);
            }

            @Override
            public void next(OrgBean orgBean) {
                getQrCode(targetOrgID);
            }
        });
    }


    public void getQrCode(final String targetOrgId) {
        // The loading indicator shown here is hidden only when doQrCode succeeds.
        mView.showLoading();
        dataService.interconnectionGetQRCode(view.context(), targetOrgId, "metro://qrcode", new QRCode.GetQrCodeListener() {
            @Override
            public void onBimap(Bitmap bimap, String cardConfig) {
                localBitmap = bimap;
                localcardConfig = cardConfig;
                doQrCode();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The callback can arrive after detachView, when view is null.
                if (view != null) {
                    view.onError(errorCode + errorMsg);
                }
                // Clearing these makes a later doQrCode emit an error instead of showing a stale
                // code.
                localBitmap = null;
                localcardConfig = null;
                BuriedPointUtil.getInstance().InterconnectionQrcode("fail", LogStrings.concatPairPlain(errorCode,errorMsg), targetOrgId);
            }

        }, new BaseObserverNormal<QRCode>(view) {
            @Override
            public void next(QRCode qrCodeIn) {
                qrCode = qrCodeIn;
                // only the Qingdao metro code has to be started
                if (StringUtils.equals("qingdao_metro", targetOrgId)) {
                    qrCodeIn.start();
                }


            }
        });
    }

    /**
     * Does nothing if the QRCode handle has not arrived yet.
     */
    public void qingdaoStop(){
        if(qrCode != null){
            qrCode.stop();
        }
    }


    public void doQrCode() {
        // The scaling runs inside subscribe, on whatever schedulers applySchedulersObserval sets,
        // and the result reaches next.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> observableSubscriber) {
                if (localBitmap != null) {
                    // The bitmap is scaled to a 300 dp square. For example, if dp2px scales by a
                    // density of 3, both sides become 900 px.
                    observableSubscriber.onNext(
                           BitmapUtil.zoomImg(localBitmap,
                                    DimenUtils.dp2px(mView.context(),300),
                                    DimenUtils.dp2px(mView.context(),300)) );
                } else {
                    observableSubscriber.onError(new Exception());
                }
            }
        }).compose(applySchedulersObserval())
                .subscribe(new BaseObserverNormal<Bitmap>(view) {
                    @Override
                    public void next(Bitmap bitmap) {
                        // The scaled bitmap is shown together with the card config stored in
                        // onBimap.
                        view.showNingBoQrcode(bitmap, localcardConfig);
                        view.hideLoading();
                    }
                });
    }

}
