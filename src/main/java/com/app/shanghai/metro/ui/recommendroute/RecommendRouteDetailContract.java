/*
 * Declares the contract for one route scheme shown in detail. View gets the detail for a scheme
 * position, the outcome of collecting a line, a signal that run info was filled in, and
 * recommended information. Several Presenter methods take the widgets to fill, so their results
 * are written straight into those widgets rather than sent back through View callbacks.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Busline;
import com.app.shanghai.metro.output.TInfo;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.output.planingDetailRes;

/** One route scheme in detail: its segments and notices, arrivals on its lines, collecting it. */
public interface RecommendRouteDetailContract {

    interface View extends BaseView {
        void refreshListViewData(int position, planingDetailRes planingDetailRes);

        void collectSuccess(String datas);

        void getlineruninfoSuccess();

        void setRecommendedInfo(TInfo tInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The position is sent back with the result, so the screen can tell which scheme the
         * detail belongs to.
         */
        public abstract void getPlaningDetail(int position, Transit transit);

        public abstract void getRecommendedInfo(String lineName);

        public abstract void getInformationDetail(String recommendId);

        /**
         * transitMap and the string options are passed through to the collect request.
         */
        public abstract void collectLine(String collectName, String collectDesc, lineCollectDetailRes transitMap,
                                         String isReminder, String reminderTime, String departureTime, String collectType);

        /**
         * The layouts are the rows the presenter fills with arrivals or hides, and context is used
         * to build the new rows.
         */
        public abstract void getArriveTime(LinearLayout llStartTime, LinearLayout layArriveGroup, LinearLayout llArrivalTime,
                                           Context context, String stationName, LinearLayout layArrive, String endStationName, String lineNo);

        /**
         * The three TextViews receive the first train, the last train and the next arrivals;
         * success is then signalled through getlineruninfoSuccess.
         */
        public abstract void getlineruninfoGet(String departureTime, TextView tvStartTime, TextView tvEndTime,
                                               TextView tvNearArrivalTime, Busline busline);
    }
}
