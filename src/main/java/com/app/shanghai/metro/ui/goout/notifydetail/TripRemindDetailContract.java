/*
 * Declares what the reminder detail screen and its presenter exchange. The presenter loads,
 * cancels or retimes a reminder, given its id or a modification request, and reports each success
 * through the matching View callback.
 */
package com.app.shanghai.metro.ui.goout.notifydetail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;

/** A trip reminder: its route in detail, changing its time, cancelling it. */
public interface TripRemindDetailContract {

    interface View extends BaseView {
        void setListViewData(lineCollectDetailRes res);

        /**
         * Receives the delete response once a cancel has succeeded.
         */
        void cancelRemindTimeSuccess(collectStationRes res);

        void changeRemindTimeSuccess(collectStationRes res);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTripRemindDetailInfo(String lineCollectId);

        public abstract void cancelRemindTime(String lineCollectId);

        /**
         * Takes the whole modification request as the view built it.
         */
        public abstract void changeRemindTime(CollectModReq req);
    }
}
