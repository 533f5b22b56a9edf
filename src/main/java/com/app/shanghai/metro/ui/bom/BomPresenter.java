/*
 * Posts a cloud BOM update through DataService while the view shows loading, then sends errCode
 * "9999" to the success callback and any other code's errMsg, or a request error's message, to a
 * dialog. saveTravelRecord builds a TravelRecordModel from a card-info map: the user's mobile, a
 * millisecond-timestamp serial and the card type, plus either the entry or the exit station,
 * number and time depending on inOutFlag. It then saves the model through RidingRecordDao.
 */
package com.app.shanghai.metro.ui.bom;

import android.content.Context;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Sends a cloud BOM fix to the backend and keeps the fixed trip as a riding record.
 */
public class BomPresenter extends BomContract.Presenter {
    /** The flag of an entry record (SHQRCode128.cloudBomRefresh's inOutFlag). */
    static final int IN_RECORD = 2;

    /**
     * Injected, and used only for the update post.
     */
    private final DataService mDataService;

    @Inject
    public BomPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void cloudbomCloudbomupdatePost(CloudBomInfoReq req) {
        // Loading starts before the request; every response path hides it again, unless the view
        // has already detached.
        mView.showLoading();
        addDisposable(mDataService.cloudbomCloudbomupdatePost(req, new BaseSubscriber<CloudBomInfoRes>(mView.context()) {
            @Override
            public void next(CloudBomInfoRes res) {
                // The response can arrive after the view has detached, and touching a null mView
                // would crash, so the response is dropped.
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                // Only errCode "9999" counts as success; every other code shows the server's
                // errMsg.
                if (StringUtils.equals(res.errCode, "9999")) {
                    mView.cloudbomCloudbomupdatePostSucess(res);
                } else {
                    mView.showMessageDialog(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMessageDialog(msg);
                }
            }
        }));
    }

    /** The card info map of the fixed trip becomes an entry (flag 2) or an exit record. */
    @Override
    public void saveTravelRecord(Context context, HashMap cardInfo, int inOutFlag) {
        // A null card map, as when a fixed code could not be loaded, records nothing.
        if (cardInfo == null) {
            return;
        }
        TravelRecordModel model = new TravelRecordModel();
        // Without a logged-in user the record gets an empty mobile.
        model.setMobile(AppUserInfoUitl.getInstance().getUserInfo() != null ? AppUserInfoUitl.getInstance().getUserInfo().userMobile : "");
        // The serial is the current time in milliseconds as a string, so two saves in the same
        // millisecond share a serial.
        model.setSerialNo(new Date().getTime() + "");
        model.setCardType(value(cardInfo, "cardType"));
        // Only 2 selects an entry; 1, 0 or any other value stores an exit record.
        if (inOutFlag == IN_RECORD) {
            // The number is station number then gate number, e.g. "0123" and "05" give "012305"; a
            // missing gate key adds "", leaving just the station number.
            model.setInNumber(value(cardInfo, "inStationNo") + value(cardInfo, "inGateNo"));
            model.setInStationName(value(cardInfo, "inStationName"));
            model.setInStationNameTemp(value(cardInfo, "inStationName"));
            model.setInTime(value(cardInfo, "inTime"));
            model.setMark(RidingRecordDao.MARK_IN);
        } else {
            model.setOutNumber(value(cardInfo, "outStationNo") + value(cardInfo, "outGateNo"));
            model.setOutStationName(value(cardInfo, "outStationName"));
            model.setOutStationNameTemp(value(cardInfo, "outStationName"));
            model.setOutTime(value(cardInfo, "outTime"));
            model.setMark(RidingRecordDao.MARK_OUT);
        }
        RidingRecordDao.saveRidingRecord(context, model);
    }

    /**
     * A missing key or a null value gives ""; anything else goes through String.valueOf, so
     * Integer 5 becomes "5".
     */
    private static String value(HashMap map, String key) {
        Object v = map.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
