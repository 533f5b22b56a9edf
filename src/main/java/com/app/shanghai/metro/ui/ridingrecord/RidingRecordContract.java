/*
 * Declares the ride record screen's view calls: one list shape for each kind of record, plus the
 * results of deleting one or all records. It also declares a presenter with a single loading call.
 */
package com.app.shanghai.metro.ui.ridingrecord;

import android.content.Context;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.output.BusTravelRecord;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.pelvovo.qrcodesdk.data.AcrossInfo;

import java.util.List;

/** The rider's ride records, page by page under day headers. */
public interface RidingRecordContract {

    interface View extends BaseView {
        void showTravelRecordList(List<PinnedHeaderEntity<TravelRecordModel>> model);

        void showSjTravelRecordList(List<BusTravelRecord> model, int type);

        void showNingBoRecordList(List<AcrossInfo> model);

        void showDeleteSuccess(int pos, String successMsg);

        void showDeleteAllSuccess(String successMsg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * In RidingRecordPresenter, isRefresh true restarts the day headers, and recordId and
         * clickItem go unchanged to the record list request with a page size of 20.
         */
        public abstract void getTravelRecordTotal(String recordId, Context context, boolean isRefresh, String clickItem);
    }
}
