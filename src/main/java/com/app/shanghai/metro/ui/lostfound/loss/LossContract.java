/*
 * Declares the loss-report screen's view callbacks and the presenter requests that feed them. The
 * presenter delivers the user's name and phone, the full line list, a line's stations, and the
 * mapped line list for the station picker. It also delivers the category and subcategory lists,
 * and the id of a new report after it is sent. Errors come through BaseView's onError.
 */
package com.app.shanghai.metro.ui.lostfound.loss;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ApplyInfoReq;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.RecevingListCategory;
import com.app.shanghai.metro.output.RecevingListSubCategory;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bom.bean.MLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Reporting a loss: the user's name and phone, the lines and stations, the kinds of things, and
 * sending the report.
 */
public interface LossContract {

    interface View extends BaseView {
        void getUserPhoneNameRes(String phoneno, String name);

        void initCategoryName(RecevingListCategory recevingListCategory);

        void initSubCategoryName(RecevingListSubCategory recevingListSubCategory);

        void applyCreateRes(String lossid);

        void showAllLines(ArrayList<Line> lines);

        /**
         * Gives one line's number together with its stations, so the screen knows which line the
         * list belongs to.
         */
        void initDialog(String lineNo, ArrayList<Station> list);

        /**
         * The overload used for the station picker built from all lines.
         */
        void initDialog(List<? extends MLine> stations);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserPhoneName();

        public abstract void getLineAndStation();

        public abstract void getStationsWithLineNo(String lineNo);

        public abstract void getAllCategory();

        public abstract void getSubCategory(String categoryId);

        /**
         * Sends the filled-in report; on success the new report's id comes back through
         * applyCreateRes.
         */
        public abstract void applyCreate(ApplyInfoReq applyInfoReq);
    }
}
