/*
 * Presenter that loads metro lines and stations for a picker dialog and submits cloud record
 * updates, talking to DataService and to the view through callbacks. getLineAndStation first
 * builds the line list from ACache; when that stream fails with NoneCacheException it falls back
 * to getLine, which fetches every line over the network and passes the list to zipData to build
 * the MLine list for the view's dialog. getStationsWithLineNo then loads one line's stations and
 * keeps only the newest such request alive. Each subscription is registered through addDisposable,
 * and callbacks check mView for null because results can arrive after the view is gone.
 */
package com.app.shanghai.metro.ui.bom.inStation;

import app.metro.tracking.util.LogStrings;
import abc.functions.LineFilter;
import abc.functions.CacheFlatMapper;
import abc.functions.LineMapper;
import abc.functions.LineListConsumer;
import abc.functions.CacheListMapper;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.output.getLinesRes;
import com.app.shanghai.metro.ui.bom.bean.MLine;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class InPresenter extends InContract.Presenter {
    public static final String LINES = InPresenter.class.getName() + "_lines";
    /**
     * Handle of the latest line-detail request; getStationsWithLineNo disposes it before starting
     * another, so an older response cannot fill the dialog with a different line's stations.
     */
    public Disposable dGetStationsWithLineNo;
    private DataService mDataService;

    @Inject
    public InPresenter(DataService mDataService) {
        super();
        this.mDataService = mDataService;
    }

    private void getLine() {
        // Called only from getLineAndStation's NoneCacheException branch. The subscriber takes the
        // view's context, so mView must be attached here. Errors show the message and end loading;
        // a response goes on to zipData only when errCode equals "9999", and any other code shows
        // errMsg.
        addDisposable(mDataService.getAllLinesInfo(new BaseSubscriber<getLinesRes>(mView.context()) {
            @Override
            public void onError(String errCode, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                    mView.hideLoading();
                }
            }

            @Override
            public void next(getLinesRes getLinesResBaseData) {
                if (mView != null) {
                    if (TextUtils.equals("9999", getLinesResBaseData.errCode)) {
                        zipData(getLinesResBaseData.lineList);
                    } else {
                        mView.showMsg(getLinesResBaseData.errMsg);
                        mView.hideLoading();
                    }
                }
            }
        }));
    }

    private void zipData(List<Line> lineList) {
        // Filters the raw lines, maps them to MLine on the io thread and gathers them into one
        // list. LineListConsumer runs on that list before the switch to the main thread, because
        // doOnSuccess sits ahead of observeOn. An empty input still succeeds and hands initDialog
        // an empty list; a failure only ends loading, with no message.
        Observable.fromIterable(lineList)
                .filter(LineFilter.FILTER)
                .map(LineMapper.MAPPER)
                .toList()
                .doOnSuccess(LineListConsumer.CONSUMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MLine>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<MLine> mLines) {
                        if (mView != null) {
                            mView.initDialog(mLines);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void cloudbomCloudbomupdatePost(CloudBomInfoReq request) {
        // Every response branch below hides loading first. errCode "9999" goes to the success
        // callback, "0099" is shown in a modal message dialog, and any other code appears as a
        // plain message.
        mView.showLoading();
        addDisposable(mDataService.cloudbomCloudbomupdatePost(request, new BaseSubscriber<CloudBomInfoRes>(mView.context()) {
            @Override
            public void onError(String errCode, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }
            }

            @Override
            public void next(CloudBomInfoRes res) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", res.errCode)) {
                        mView.cloudbomCloudbomupdatePostSucess(res);
                    } else if (TextUtils.equals(res.errCode, "0099")) {
                        mView.showMessageDialog(res.errMsg);
                    } else {
                        mView.showMsg(res.errMsg);
                    }
                }
            }
        }));
    }

    /**
     * When the pay type check is true, the current QR index is appended to the mobile number
     * unless it is 0: mobile "abc" with index 2 gives "abc2", and with index 0 gives "abc".
     * Otherwise the plain mobile number is returned.
     */
    public String getCurrentCardMobile() {
        if (LogStrings.isMetroPayType("metropay")) {
            int currentQrCode = AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
            if (currentQrCode == 0) {
                return AppUserInfoUitl.getInstance().getMobile();
            } else {
                return AppUserInfoUitl.getInstance().getMobile() + currentQrCode;
            }
        } else {
            return AppUserInfoUitl.getInstance().getMobile();
        }
    }

    @Override
    public void getLineAndStation() {
        mView.showLoading();
        // The cache is read and transformed on the io thread, and each resulting list reaches
        // initDialog on the main thread. Loading stays visible until the stream completes, fails,
        // or the network fallback finishes.
        Observable.just(ACache.get(mView.context()))
                .flatMap(CacheFlatMapper.FUNCTION)
                .map(CacheListMapper.FUNCTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MLine>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<MLine> mLines) {
                        if (mView != null) {
                            mView.initDialog(mLines);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // A NoneCacheException switches to the network fetch, which then owns
                        // hiding the loading indicator; any other error only ends loading.
                        if (e instanceof NoneCacheException) {
                            getLine();
                        } else {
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

    @Override
    public void getStationsWithLineNo(String lineID) {
        // Repeated calls therefore leave at most one detail request from this method in flight.
        if (dGetStationsWithLineNo != null && !dGetStationsWithLineNo.isDisposed()) {
            dGetStationsWithLineNo.dispose();
        }
        mView.showLoading();
        addDisposable(dGetStationsWithLineNo = mDataService.getLineDetails(lineID, new BaseSubscriber<getLineDetailRes>(mView.context()) {

            @Override
            public void onError(String errCode, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void next(getLineDetailRes getLineDetailResBaseData) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only errCode "9999" with a non-empty station list opens the dialog. A
                    // success with a null or empty list ends loading silently, and other codes
                    // show errMsg.
                    if (TextUtils.equals("9999", getLineDetailResBaseData.errCode)) {
                        ArrayList<Station> stationList = getLineDetailResBaseData.stationList;
                        if (stationList != null && stationList.size() > 0) {
                            mView.initDialog(lineID, getLineDetailResBaseData.stationList);
                        }
                    } else {
                        mView.showMsg(getLineDetailResBaseData.errMsg);
                    }
                }
            }
        }));
    }

    /**
     * 保存乘车记录
     */
    public TravelRecordModel saveTravelRecord(Context context, Map<String, String> params, int currentQr) {
        // Builds one riding record, stores it through RidingRecordDao and returns it. currentQr of
        // 1 fills only the entry fields; any other value fills both the exit and the entry fields.
        // The mobile stays empty when no user info is loaded.
        TravelRecordModel model = new TravelRecordModel();

        String mobile = "";
        if (null != AppUserInfoUitl.getInstance().getUserInfo()) {
            mobile = AppUserInfoUitl.getInstance().getUserInfo().userMobile;
        }

        model.setMobile(mobile);
        // The serial number is the current time in milliseconds, as text.
        model.setSerialNo(new Date().getTime() + "");
        if (1 == currentQr) {
            model.setInStationName(params.get("inStationName"));
            model.setInTime(params.get("inTime"));
            // Station and gate numbers are joined as text, so "0112" and "05" give "011205"; a key
            // absent from params contributes the text "null".
            model.setInNumber(params.get("inStationNo") + params.get("inGateNo"));
            model.setMark("01000000");
        } else {
            model.setOutStationName(params.get("outStationName"));
            model.setOutTime(params.get("outTime"));
            model.setOutNumber(params.get("outStationNo") + params.get("outGateNo"));
            model.setMark("10000000");
            model.setInStationName(params.get("inStationName"));
            model.setInTime(params.get("inTime"));
            model.setInNumber(params.get("inStationNo") + params.get("inGateNo"));
        }
        model.setCardType(params.get("cardType"));
        RidingRecordDao.saveRidingRecord(context, model);
        return model;
    }

    /**
     * Signal type that getLineAndStation's error handler checks to choose the network fallback;
     * its private no-argument constructor is the only one declared.
     */
    public static class NoneCacheException extends Exception {
        @SuppressWarnings("UnusedDeclaration")
        private NoneCacheException() {
            super();
        }
    }
}
