/*
 * Declares the route-planning screen contract. View receives the route plans, the line notices
 * shown on them, notice suggestions, and a recommended information entry or a request to open its
 * detail. Presenter holds the abstract requests that a concrete presenter fulfils through those
 * callbacks.
 */
package com.app.shanghai.metro.ui.recommendroute;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.TInfo;
import com.app.shanghai.metro.output.TInfoModel;
import java.util.ArrayList;

/** Routes between two places: the plans, line notices on them, recommendations. */
public interface RecommendRouteContract {

    interface View extends BaseView {
        void refreshListData(RoutePlaningRes planningRes);

        void showNoticeInfo(ArrayList<Notice> noticeList);

        void showNoticesSuggesstion(GetNoticesRes getNoticesRes);

        void setRecommendedInfo(TInfo tInfo);

        void toMessageDetail(TInfoModel detailModel);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRecommendedInfo(String lang);

        /**
         * The position is passed along with the Transit, so the notices can be matched to the
         * scheme they were requested for.
         */
        public abstract void getlinenoticelistGet(int position, Transit transitModel);

        public abstract void getNoticeInfo();

        public abstract void getRandomInfoDetail(String infoTitleId);

        /** The detail of a recommendation (an information entry). */
        public void getInformationDetail(String recommendId) {
            // The only concrete request: it forwards to getRandomInfoDetail, so a subclass that
            // implements that method gets this one as well.
            getRandomInfoDetail(recommendId);
        }

    }
}
