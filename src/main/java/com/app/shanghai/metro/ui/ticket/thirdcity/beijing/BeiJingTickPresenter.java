package com.app.shanghai.metro.ui.ticket.thirdcity.beijing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GenerateTransportCodeImageCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetAllPayChannelListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryMatchingRecordsListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Beijing's ticket screen: the shared adverts, tips and open cities of ThirdCityPresenter, and the
 * Beijing SDK's ride code, refreshed when it expires, with the rider's current pay channel and
 * whether trips wait for a fare.
 */
public class BeiJingTickPresenter extends ThirdCityPresenter {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::getBeiJingQrCode;
    /** The CityPayCode of the channel the rides are charged to; "" until known. */
    private String currentPayCode = "";

    @Inject
    public BeiJingTickPresenter(DataService dataService) {
        super(dataService);
    }

    private BeiJingTicketContract.View view() {
        return (BeiJingTicketContract.View) mView;
    }

    /** Shows a fresh ride code and schedules the next one at its expiry. */
    public void getBeiJingQrCode() {
        stopQrCode();
        BeiJingAuth.ensure(mDataService, mView, () -> {
            queryPayChannel();
            queryPendingTrips();
            SubwayCodeSdk.generateTransportCodeImage(new GenerateTransportCodeImageCallBack() {
                @Override
                public void onFailure(int code, String message, Map<String, String> canComeInCode) {
                    if (mView != null) {
                        view().showQrError(code, currentPayCode, message);
                    }
                }

                @Override
                public void onSuccess(Bitmap qrCode, long expireTime) {
                    if (mView == null) {
                        return;
                    }
                    view().showBeiJingQr(qrCode);
                    long delay = expireTime * 1000 - System.currentTimeMillis();
                    handler.postDelayed(refresh, Math.max(delay, 5000));
                }
            });
        });
    }

    /** Ends the scheduled refresh. */
    public void stopQrCode() {
        handler.removeCallbacks(refresh);
    }

    @Override
    public void detachView() {
        stopQrCode();
        super.detachView();
    }

    /** The signed channel with status "1" is the one charged: its code and name go to the view. */
    private void queryPayChannel() {
        RPSDK.getInstance().getService().getAllPayChannelList(new GetAllPayChannelListCallBack() {
            @Override
            public void onSuccess(ArrayList<RPPayChannelBean> signed, ArrayList<RPPayChannelBean> unsigned) {
                if (mView == null || signed == null) {
                    return;
                }
                for (RPPayChannelBean bean : signed) {
                    if (StringUtils.equals(bean.getStatus(), "1")) {
                        currentPayCode = payCode(bean.getPayChannelType());
                        view().showCurrentType(currentPayCode, bean.getPayChannelNameZH());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /** "31" is Alipay, "41" WeChat and "61" UnionPay; other types have no code. */
    static String payCode(String payChannelType) {
        if (StringUtils.equals(payChannelType, "31")) {
            return CityPayCode.CityPayCodeAlipay.getCityPayCode();
        } else if (StringUtils.equals(payChannelType, "41")) {
            return CityPayCode.CityPayCodeWechat.getCityPayCode();
        } else if (StringUtils.equals(payChannelType, "61")) {
            return CityPayCode.CityPayCodeUnion.getCityPayCode();
        }
        return "";
    }

    private void queryPendingTrips() {
        SubwayCodeSdk.queryMatchingRecordsList(new QueryMatchingRecordsListCallBack() {
            @Override
            public void onSuccess(ArrayList<RPGetMatchingRecordResBean> records) {
                if (mView != null) {
                    view().showBupiao(records != null && !records.isEmpty());
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /** Opens the pay channels of the city ("bj": Beijing) so the rider can bind one. */
    public void qr_info(String city) {
        QrMarchant merchant = AppUserInfoUitl.getInstance().getCurrentCity();
        if (merchant == null || !StringUtils.equals(merchant.merchantId, CityCode.CityCodeBj.getCityCode())) {
            merchant = new QrMarchant();
            merchant.merchantId = CityCode.CityCodeBj.getCityCode();
        }
        NavigateManager.startPaySetListOther(mView.context(), merchant);
    }
}
