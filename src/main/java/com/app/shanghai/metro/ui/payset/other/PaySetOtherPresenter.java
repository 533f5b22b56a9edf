/*
 * Presenter for the other-city payment settings screen. It loads the other-city merchant list,
 * fills in each merchant's default payment channel, and supplies the channels opened for a chosen
 * merchant. getThirdCity shows loading and calls getNbAndHzPayList, whose result goes to
 * mView.showPayList. doOtherCityOpen then runs one remote lookup per qualifying merchant, writes
 * the result back into that QrMarchant, and asks the view to redraw. getOpenList answers with
 * either server data or a fixed one-entry list, depending on the merchant's city.
 */
package com.app.shanghai.metro.ui.payset.other;

import common.util.MetroStrings;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaySetOtherPresenter extends PaySetOtherCityContract.Presenter {
    private DataService mDataService;

    @Inject
    public PaySetOtherPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /**
     * Starts a separate stream for every merchant, so one failing lookup only ends its own stream.
     * The view may get updateList once per merchant that receives a channel, and hideLoading once
     * per stream that ends.
     */
    public void doOtherCityOpen(List<QrMarchant> qrMarchants) {
        for (QrMarchant qrMarchant : qrMarchants) {
            // Observable.just emits the single merchant and then completes, so each stream yields
            // at most one channel name.
            Observable.just(qrMarchant)
                    .filter(new Predicate<QrMarchant>() {
                        @Override
                        public boolean test(QrMarchant qrMarchant) throws Exception {
                            // Skip merchants of Hangzhou, Ningbo and Shanghai
                            return !MetroStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", qrMarchant.merchantId) && !MetroStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", qrMarchant.merchantId) && !MetroStrings.isCityCodeEqual(CityCode.CityCodeSh, new StringBuilder(), "", qrMarchant.merchantId);
                        }
                    })
                    .flatMap(new Function<QrMarchant, Observable<ChannelPayRsp>>() {
                        @Override
                        public Observable<ChannelPayRsp> apply(QrMarchant qrMarchant) throws Exception {
                        	// Only a merchant that passed the filter reaches this server request.
                        	// Merchants that were filtered out complete at once, and that still
                        	// reaches onComplete and hideLoading.
                        	return mDataService.interconnectwzGetpaylistPost(qrMarchant.merchantId);
                        }
                    })
                    .map(new Function<ChannelPayRsp, String>() {
                        @Override
                        public String apply(ChannelPayRsp channelPayRsp) throws Exception {
                            // Returns the name of the first entry flagged IsMaster: for [A false,
                            // B true, C true] the result is "B". With no master entry, or an empty
                            // list, the result is the empty string, and that is still written to
                            // the merchant. A null list throws here and goes to onError.
                            for (ChannelPayDetail channelPayDetail : channelPayRsp.list) {
                                if (channelPayDetail.IsMaster) {
                                    return channelPayDetail.ChannelName;
                                }
                            }
                            return "";
                        }
                    })
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // Changes the same QrMarchant object the caller passed in, so a list
                            // holding that object shows the new value once updateList redraws it.
                            qrMarchant.defaultPayChannel = s;
                            if (mView != null) {
                                mView.updateList();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.hideLoading();
                            }
                        }
                    });
        }
    }

    public void getNbAndHzPayList() {
        // Uses mView without a null check, so a view must be attached.
        mDataService.getOtherCityOpenList(mView.context(), new BaseObserverNormal<List<QrMarchant>>(mView) {
            @Override
            public void next(List<QrMarchant> rsp) {
                mView.showPayList(rsp);
            }
        });
    }

    public void getOpenList(String merId) {
        // Only Ningbo and Hangzhou merchant ids skip the network. Every other id, Shanghai
        // included, asks the server.
        if (!MetroStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", merId)&&!MetroStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", merId)) {
        // With no view attached nothing is requested, and the return below still runs, so no local
        // list is built either.
        if(mView != null) {
        	mView.showLoading();
            mDataService.interconnectwzGetpaylistPost(merId,new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String code, String message) {
                    // On failure only the loading indicator is cleared; the list shown stays as it
                    // was.
                    mView.hideLoading();
                }
                @Override
                public void next(ChannelPayRsp rsp) {
                	mView.hideLoading();
                    mView.showOpenedList(rsp.list);
                }
            });
          }
            return;
        }
        // Ningbo and Hangzhou only offer Alipay
        ArrayList<ChannelPayDetail> channelPayDetails = new ArrayList<>();
        // Builds one entry locally with the fixed channel name and Status true, instead of asking
        // the server.
        ChannelPayDetail channelPayDetail = new ChannelPayDetail();
        channelPayDetail.ChannelName = "支付宝";
        channelPayDetail.Status = true;

        channelPayDetails.add(channelPayDetail);
        if (mView != null) {
            mView.showOpenedList(channelPayDetails);
        }
    }

@Override
public void getThirdCity() {
    mView.showLoading();
    getNbAndHzPayList();
}
}
