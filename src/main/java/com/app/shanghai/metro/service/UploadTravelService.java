package com.app.shanghai.metro.service;

import android.content.Context;

import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.output.commonRes;

import java.util.List;

/**
 * Sends the rides kept on the phone that the backend has not got yet; once it accepts them they
 * are marked as sent.
 */
public class UploadTravelService {

    private static final UploadTravelService INSTANCE = new UploadTravelService();

    public static UploadTravelService getInstance() {
        return INSTANCE;
    }

    public void uploadTravelRecord(Context context) {
        Context app = context.getApplicationContext();
        List<TravelRecordModel> pending = RidingRecordDao.getNotUploaded(app);
        if (pending.isEmpty()) {
            return;
        }
        new DataService(app).metropayTravelrecorduploadPost(pending, new BaseObserverNoView<commonRes>() {
            @Override
            public void next(commonRes res) {
                if ("9999".equals(res.errCode)) {
                    RidingRecordDao.markUploaded(app, pending);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // kept as not sent: the next upload tries again
            }
        });
    }
}
