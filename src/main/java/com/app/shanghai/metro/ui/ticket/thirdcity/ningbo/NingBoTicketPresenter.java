/*
 * Produces and shows the Ningbo interconnection QR code, building on the shared third-city
 * presenter. getRegInfo requests registration info for a target organisation and, on success,
 * calls getQrCode. getQrCode shows loading and asks the data service for a code: its listener
 * stores the bitmap and card config in presenter fields, and its observer then calls doQrCode.
 * doQrCode scales the stored bitmap to a 300 dp square on the presenter's schedulers and passes
 * it, with the config, to the view. attachView must first receive a NingBoTicketContract.View,
 * because these methods use that cast view.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.ningbo;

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

public class NingBoTicketPresenter extends ThirdCityPresenter {

    private DataService dataService;

    @Inject
    public NingBoTicketPresenter(DataService dataService) {
        super(dataService);
        this.dataService = dataService;
    }

    private NingBoTicketContract.View view;

    @Override
    public void attachView(ThirdCityContract.View view) {
        super.attachView(view);
        // The cast throws ClassCastException if the view is not a NingBoTicketContract.View. The
        // narrower reference is what gives access to showNingBoQrcode.
        this.view = (NingBoTicketContract.View) view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    /**
     * The last result from the QR listener. Both fields are set together on success and cleared
     * together on error, and doQrCode reads them.
     */
    private Bitmap localBitmap;
    private String localcardConfig;

    public void doQrCode() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Relies on onBimap having stored a bitmap before this runs. If none is stored,
                // the stream ends with an error and no image is shown.
                if (localBitmap != null) {
                    // dp2px turns 300 dp into pixels for the current screen, so the code keeps the
                    // same physical size at any density.
                    Bitmap bitmap = BitmapUtil.zoomImg(localBitmap, DimenUtils.dp2px(mView.context(), 300), DimenUtils.dp2px(mView.context(), 300));
                    emitter.onNext(bitmap);
                } else {
                    //没有bitmap
                    emitter.onError(new Exception());
                }
            }
        }).compose(applySchedulersObserval())
                .subscribe(new BaseObserverNormal<Bitmap>(view) {
                    @Override
                    public void next(Bitmap bitmap) {
                        // The card config stored with the bitmap is passed on unchanged.
                        view.showNingBoQrcode(bitmap, localcardConfig);
                        view.hideLoading();
                    }
                });
    }

    public void getQrCode(String targetOrgID) {
        mView.showLoading();
        QRCode.GetQrCodeListener getQrCodeListener = new QRCode.GetQrCodeListener() {
            @Override
            public void onBimap(Bitmap bitmap, String cardConfig) {
                //generate successfully
                localBitmap = bitmap;
                localcardConfig = cardConfig;
            }

            @Override
            public void onError(String errCode, String errMsg) {
                // Reports the error only if a view is attached. The stored result is cleared
                // either way, so doQrCode cannot show an old code, and the failure is logged under
                // the Ningbo tag.
                if (view != null) {
                    view.onError(errCode + errMsg);
                }
                localBitmap = null;
                localcardConfig = null;
                LogStrings.sendInterconnectionQrcode(errCode, errMsg, BuriedPointUtil.getInstance(), "fail", "Ningbo");
            }

        };
        // Two callbacks take part: the listener receives the image, and the observer's next starts
        // doQrCode to display it.
        dataService.interconnectionGetQRCode(view.context(), targetOrgID, "metro://qrcode", getQrCodeListener, new BaseObserverNormal<QRCode>(view) {
            @Override
            public void next(QRCode qrCode) {
                //after generate
                doQrCode();
            }
        });
    }

    public void getRegInfo(final String targetOrgID) {
        // On failure the base observer's error handling runs first, then the failure is logged.
        // The QR code is requested only after registration info arrives, and the OrgBean itself is
        // not used.
        mDataService.interconnectionGetRegInfoTick(mView.context(),targetOrgID,new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
                super.onError(errCode, errMsg);
                LogStrings.sendInterconnectionQrcode(errCode, errMsg, BuriedPointUtil.getInstance(), "fail", "Ningbo");
            }

            @Override
            public void next(OrgBean orgBean) {
                getQrCode(targetOrgID);
            }
        });
    }

}
