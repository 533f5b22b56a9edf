/*
 * Runs the Tianjin ride-code flow. tianJingOpen fetches an auth code from the backend and swaps it
 * for an open id and token, which it stores in the SDK user holder and the Tianjin SDK; it then
 * loads the pay channel and the first code. getQrCode posts the open id to the code endpoint,
 * renders the returned content as a 600×600 image and schedules itself again after the server's
 * expiry time through a main-thread handler. A new fetch or detachView drops the pending refresh.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.tianjing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetTJAuthorizeInfo;
import com.app.shanghai.metro.output.TJOpenModel;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.TianJinSdkRegisterUser;
import com.google.gson.JsonObject;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.bwtinterface.OnGetPayChannelListCallBack;
import com.torderix.draneria.entity.PayChannelEntity;
import com.torderix.sdk.core.http.util.CityApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Tianjin's ticket screen: the shared adverts, tips and open cities of ThirdCityPresenter; the
 * rider's Tianjin account (the backend's auth code exchanged for an open id and token), the
 * channel the rides are charged to, and the ride code, refreshed when it expires.
 */
public class TianJingTicketPresenter extends ThirdCityPresenter {

    /**
     * Bound to the main looper, so the scheduled refresh calls getQrCode on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable is kept in a field so that removeCallbacks can match the exact instance
     * that postDelayed queued; a fresh lambda on each call would not match.
     */
    private final Runnable refresh = this::getQrCode;

    @Inject
    public TianJingTicketPresenter(DataService dataService) {
        super(dataService);
    }

    /**
     * Narrows mView to the Tianjin view, so it is only valid while a TianJingTicketContract.View
     * is attached.
     */
    private TianJingTicketContract.View view() {
        return (TianJingTicketContract.View) mView;
    }

    /** Opens the rider's Tianjin account, then shows its pay channel and ride code. */
    public void tianJingOpen() {
        // The first step is the backend's open call; its data field is the auth code that is
        // handed to getTjAuth.
        mDataService.interconnecttjOpentjGet(new BaseObserverNew<TJOpenModel>(mView) {
            @Override
            public void next(TJOpenModel open) {
                mDataService.getTjAuth(open.data, new BaseObserverNew<GetTJAuthorizeInfo>(mView) {
                    @Override
                    public void next(GetTJAuthorizeInfo auth) {
                        // The open id must be stored before getQrCode runs, because getQrCode
                        // reads it back as the userId it posts.
                        TianJinSdkRegisterUser.getInstance().setOpenId(auth.openId).setToken(auth.token);
                        TJMetroSdk.getInstance().setUserId(auth.openId);
                        // These run only from this success callback, after both SDKs have the
                        // rider's ids.
                        getPayList();
                        getQrCode();
                    }
                });
            }
        });
    }

    /** The signed channel in force is the one charged; none shows an empty pay mode. */
    public void getPayList() {
        TJMetroSdk.getInstance().getPayChannelList(new OnGetPayChannelListCallBack() {
            @Override
            public void success(List<PayChannelEntity> list) {
                // The SDK answers later, and the screen may have been detached by then.
                if (mView == null) {
                    return;
                }
                PayChannelEntity current = null;
                if (list != null) {
                    for (PayChannelEntity channel : list) {
                        // A channel counts as current when it is signed (signState 1) and its
                        // password state is unset or 1; the first match in list order wins. For
                        // example, [signState 0, signState 1 with pwState 2, signState 1 with
                        // pwState null] picks the third.
                        if (channel.signState == 1 && (channel.pwState == null || channel.pwState == 1)) {
                            current = channel;
                            break;
                        }
                    }
                }
                // Both mode and name are empty strings when no channel qualifies, which includes a
                // null or empty list.
                view().showCurrentType(current == null ? "" : current.payWay, current == null ? "" : current.payWayName);
            }

            @Override
            public void error(String code, String message) {
                if (mView != null) {
                    // A failed query shows the same empty mode as having no channel.
                    view().showCurrentType("", "");
                }
            }
        });
    }

    /** Asks the Tianjin code server for the rider's code; a new one is fetched when it expires. */
    public void getQrCode() {
        // Drops any refresh still queued, so an explicit call does not leave an older timer to
        // fire another request.
        cancelQrCodeTimer();
        Map<String, String> body = new HashMap<>();
        body.put("userId", TianJinSdkRegisterUser.getInstance().getOpenId());
        CityApi.call("/tj/qrCode", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                if (mView == null) {
                    return;
                }
                // A response without a qrCode field passes empty content on to createQRImage.
                String content = data.has("qrCode") ? data.get("qrCode").getAsString() : "";
                byte[] png = EncodingUtils.createQRImage(content, 600, 600, null);
                // A null image is reported as an error with an empty code and empty tips. No
                // refresh is scheduled in this case, so only another getQrCode call brings a new
                // code.
                if (png == null) {
                    view().onQrCodeError("", "");
                    return;
                }
                Bitmap qr = BitmapFactory.decodeByteArray(png, 0, png.length);
                view().onQrCodeSuccess(qr);
                // The expiry is in seconds and defaults to 60 when absent; for example, expiresIn
                // 30 posts the refresh 30000 ms later. The long literal makes the product a long,
                // so large values do not overflow int.
                int seconds = data.has("expiresIn") ? data.get("expiresIn").getAsInt() : 60;
                handler.postDelayed(refresh, seconds * 1000L);
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    // An error also schedules no refresh.
                    view().onQrCodeError(code, message);
                }
            }
        });
    }

    public void cancelQrCodeTimer() {
        handler.removeCallbacks(refresh);
    }

    @Override
    public void detachView() {
        // Cancelled before super.detachView, so a queued refresh sends no request for a screen
        // that is gone.
        cancelQrCodeTimer();
        super.detachView();
    }
}
