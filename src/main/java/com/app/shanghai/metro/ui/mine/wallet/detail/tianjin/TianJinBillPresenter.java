/*
 * Signs the rider in to the Tianjin ride-code service through two chained backend calls, then
 * reaches trips, trip detail, payment and the invoice page through CityApi paths under /tj. The
 * open id stored at sign-in is what body() sends as userId in every later request, so the list,
 * pay and invoice calls expect tianJinOpen to have finished first. The value given to setTripId
 * decides where sign-in ends: that trip's detail, or page 1 of the list. Each CityApi answer
 * reaches the view only while mView is not null.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.tianjin;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetTJAuthorizeInfo;
import com.app.shanghai.metro.output.TJOpenModel;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TianJinSdkRegisterUser;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.entity.TripDetailEntity;
import com.torderix.draneria.entity.TripEntity;
import com.torderix.sdk.core.http.util.CityApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Tianjin trips through the Tianjin ride-code service. tianJinOpen asks the backend for the
 * rider's authorisation (open, then authorize info), registers the rider with the SDK, then loads
 * the trip set by setTripId, else the first page of the list. The other calls need that rider.
 */
public class TianJinBillPresenter extends TianJinBillContract.Presenter {

    private DataService mDataService;
    /**
     * Trip chosen before sign-in. When it is empty or null, the list is loaded instead of a
     * detail.
     */
    private String tripId;
    /**
     * Set only by a successful getTjAuth answer. Until then body() puts a null userId into the
     * map.
     */
    private String openId;

    @Inject
    public TianJinBillPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /**
     * Takes effect only if called before the auth answer in tianJinOpen arrives, because that
     * answer is the only place the field is read.
     */
    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    @Override
    public void tianJinOpen() {
        mDataService.interconnecttjOpentjGet(new BaseObserver<TJOpenModel>(mView) {
            @Override
            public void next(TJOpenModel model) {
                // Here errCode "9999" is the success case. Any other code, or a success with empty
                // data, ends the chain with errMsg, and the auth request is never sent.
                if (!StringUtils.equals(model.errCode, "9999") || TextUtils.isEmpty(model.data)) {
                    mView.onError(model.errMsg);
                    return;
                }
                // The second request needs the data string from the first, which is why the two
                // calls are nested rather than sent side by side.
                mDataService.getTjAuth(model.data, new BaseObserver<GetTJAuthorizeInfo>(mView) {
                    @Override
                    public void next(GetTJAuthorizeInfo info) {
                        if (!StringUtils.equals(info.errCode, "9999")) {
                            mView.onError(info.errMsg);
                            return;
                        }
                        // The open id and token go to both SDK holders before any trip request is
                        // made, so the list or detail call below starts with the user id already
                        // set.
                        openId = info.openId;
                        TianJinSdkRegisterUser.getInstance().setOpenId(info.openId).setToken(info.token);
                        TJMetroSdk.getInstance().setUserId(info.openId);
                        // Example: if setTripId was never called or was given "", page 1 is
                        // loaded. If it was given a non-empty id, that trip's detail is shown and
                        // no list is loaded.
                        if (TextUtils.isEmpty(tripId)) {
                            getTianJinBillList(1);
                        } else {
                            getTripDetail(tripId);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        mView.onError(msg);
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    /**
     * Builds a new map on every call, so each request can add its own keys without touching the
     * others.
     */
    private Map<String, String> body() {
        Map<String, String> body = new HashMap<>();
        body.put("userId", openId);
        return body;
    }

    @Override
    public void getTianJinBillList(int page) {
        Map<String, String> body = body();
        body.put("page", String.valueOf(page));
        CityApi.call("/tj/tripList", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                if (mView != null) {
                    // A reply without a "list" key becomes an empty list, which the view receives
                    // the same way as an empty page.
                    List<TripEntity> trips = data.has("list")
                            ? CityApi.as(data.get("list"), new TypeToken<List<TripEntity>>() { }.getType())
                            : new ArrayList<>();
                    mView.showBillList(trips);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }

    /**
     * Reached only from tianJinOpen. The whole reply object, not a nested key, is parsed as the
     * detail.
     */
    private void getTripDetail(String travelId) {
        Map<String, String> body = body();
        body.put("travelId", travelId);
        CityApi.call("/tj/tripDetail", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                if (mView != null) {
                    mView.showBillDetail(CityApi.as(data, TripDetailEntity.class));
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }

    @Override
    public void tripPay(String tripId) {
        Map<String, String> body = body();
        // The parameter, not the tripId field, is the trip paid for. The field keeps whatever
        // setTripId left in it.
        body.put("travelId", tripId);
        CityApi.call("/tj/tripPay", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                if (mView != null) {
                    mView.tripPaySuccess();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.tripPayFail(message);
                }
            }
        });
    }

    @Override
    public void getInvoiceUrl() {
        CityApi.call("/tj/invoiceUrl", body(), new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                if (mView == null) {
                    return;
                }
                // A missing or JSON-null url calls getInvoiceUrlFail with a fixed text. A
                // transport error below calls it with the server's message instead.
                if (data.has("url") && !data.get("url").isJsonNull()) {
                    mView.getInvoiceUrlSuccess(data.get("url").getAsString());
                } else {
                    mView.getInvoiceUrlFail("no invoice page");
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.getInvoiceUrlFail(message);
                }
            }
        });
    }
}
