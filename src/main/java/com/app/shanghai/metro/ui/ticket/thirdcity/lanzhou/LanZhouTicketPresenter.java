/*
 * Drives the Lanzhou interconnection QR ticket: getRegInfo checks registration for an org id and,
 * on success, calls getQrCode. The listener passed to getQrCode caches the returned bitmap and
 * trans data in fields. The observer passed alongside it then calls doQrCode, which scales the
 * cached bitmap and passes it, with the trans data, to the view. attachView and detachView manage
 * a narrower view reference next to the base class's mView.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.lanzhou;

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

public class LanZhouTicketPresenter extends ThirdCityPresenter {
    /**
     * The same view as the base mView, cast to the Lanzhou contract in attachView and nulled in
     * detachView.
     */
    private LanZhouTicketContract.View view;
    private DataService dataService;
    /**
     * Both fields are written by the QR code listener in getQrCode and read by doQrCode, so
     * doQrCode depends on onBimap having stored a bitmap first.
     */
    private String localcardConfig;
    private Bitmap localBitmap;
    @Inject
    public LanZhouTicketPresenter(DataService dataService) {
        super(dataService);
        this.dataService = dataService;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    //加载二维码
    public void doQrCode() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) {
                // The cached bitmap is scaled to 300 dp square, converted to pixels with the
                // view's context.
                if (localBitmap!=null)
                {
                    e.onNext(BitmapUtil
                            .zoomImg(localBitmap, DimenUtils.dp2px(mView.context(), 300), DimenUtils.dp2px(mView.context(), 300)));
                }else {
                    // With no cached bitmap the stream fails instead of emitting, so the next
                    // handler never shows a code.
                    e.onError(new Exception());
                }
            }
        }).compose(applySchedulersObserval()).subscribe(new BaseObserverNormal<Bitmap>(view) {
            @Override
            public void next(Bitmap t) {
                // Shows the scaled bitmap together with the trans data string, then hides the
                // loading indicator that getQrCode started.
                view.showNingBoQrcode(t,localcardConfig);
                view.hideLoading();
            }
        });
    }

    public void getQrCode(String orgId) {
        mView.showLoading();
        dataService.interconnectionGetQRCode(view.context(), orgId,
                "metro://qrcode", new QRCode.GetQrCodeListener() {
                    @Override
                    public void onBimap(Bitmap bitmap, String transData) {
                        // Only caches the result; the view is updated later, when the observer's
                        // next calls doQrCode.
                        localBitmap = bitmap;
                        localcardConfig = transData;
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Clearing both cached values makes a later doQrCode fail instead of
                        // showing a stale code.
                        localBitmap = null;
                        localcardConfig = null;
                        //接口调用失败的错误回调
                        if (view != null) {
                            view.onError(code + message);
                        }
                        // Failures are logged under the "LanZhou" tag along with the error code
                        // and message.
                        LogStrings.sendInterconnectionQrcode(code, message, BuriedPointUtil.getInstance()
                                , "fail", "LanZhou");
                    }
                },  new BaseObserverNormal<QRCode>(view) {
            @Override
            public void next(QRCode qrCode) {
                doQrCode();
            }
        });
    }

    public void getRegInfo(final String targetOrgID) {
        // Entry point of the flow: registration for targetOrgID is fetched first, and the QR code
        // is requested only once that call succeeds.
        mDataService.interconnectionGetRegInfoTick(mView.context(),targetOrgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void onError(String code, String message) {
                // Keeps the base error handling and then also logs the failure.
                super.onError(code, message);
                LogStrings.sendInterconnectionQrcode(code, message, BuriedPointUtil.getInstance()
                        , "fail", "LanZhou");
            }

            @Override
            public void next(OrgBean bean) {
                getQrCode(targetOrgID);
            }
        });
    }
    @Override
    public void attachView(ThirdCityContract.View view) {
        super.attachView(view);
        // Throws ClassCastException if the attached view does not implement
        // LanZhouTicketContract.View.
        this.view = (LanZhouTicketContract.View) view;
    }
}
