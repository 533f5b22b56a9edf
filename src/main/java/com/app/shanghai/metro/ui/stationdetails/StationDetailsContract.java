/*
 * Declares the station details screen's contract. The presenter loads the station's arrival times,
 * location and nearby discounts, collects or removes the station, and runs the Alipay quick login
 * used when applying for a discount. The view gets one call per outcome. Two concrete Presenter
 * methods map the screen's own calls onto the abstract ones, so a subclass implements only the
 * abstract set.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.os.Bundle;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.StationBaseRsp;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.TInfoModel;
import java.util.List;

/** A station's details: first and last trains, lines, arrival times, collection, nearby discounts. */
public interface StationDetailsContract {

    interface View extends BaseView {
        void showStationDetail(StationSimpleRsp rsp);

        void showStationLinesInfo(StationBaseRsp rsp);

        void collectStationSuccess();

        void deleteStationSuccess();

        void setLocationLatLonPoint(PoiItem poiItem);

        void setStationLatLonPoint(LatLonPoint stationLatLonPoint);

        void getDiscountInfoFailed();

        void showDiscountInfoList(DiscountRes discountRes);

        void aliPayQuickLoginSuccess();

        void userParseAuthCodeSuccess();

        void getDiscountItemFailed(String error_code, String error_msg);

        void getAliPayQuickSignSuccess();

        void getDiscountItemSuccess();

        void initMap(Bundle savedInstanceState);

        void showAdvert(List<BannerAd> list);

        void showStationDetails(TInfoModel model);

        void showArriveTime(List<StationRunTimeModelList> stationRunTimeModelList);

        void toMessageDetail(TInfoModel model);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Collecting needs the name, logo, line id and station id; deleteCollection needs only the
         * name and id.
         */
        public abstract void collectStation(String stationName, String stationLogo, String lineId, String stationId);

        public abstract void getStationLatLonPoint(String sign, String sName);

        /**
         * Page number and page size are passed as strings.
         */
        public abstract void getDiscountInfo(String itemId, String shopId, String pageNo, String pageSize);

        public abstract void getDiscountApplyItem(Discount discount);

        public abstract void deleteCollection(String stationName, String stationId);

        public abstract void getAliPayQuickLoginSign();

        public abstract void getLocationLatLonPoint();

        /**
         * Takes the station name, not an id.
         */
        public abstract void getArriveTime(String stationName);

        public abstract void aliPayQuickLogin(AuthTask authTask);

        public abstract void userParseAuthCode(String phoneNumber);

    
        /** The sign for the Alipay quick login (the screen's name for getAliPayQuickLoginSign). */
        public void getAliPayQuickSign() {
            // Only forwards, so a subclass implements getAliPayQuickLoginSign and both names reach
            // the same code.
            getAliPayQuickLoginSign();
        }

        /** Applies for the discount item of the given id. */
        public void getDiscountItem(String itemId) {
            // Only itemId is set. Every other Discount field keeps whatever the no-argument
            // constructor gives, and an implementation of getDiscountApplyItem sees those values.
            Discount discount = new Discount();
            discount.itemId = itemId;
            getDiscountApplyItem(discount);
        }
    }
}
