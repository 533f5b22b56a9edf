package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.http.APIResult;
import java.util.List;
import org.json.JSONObject;

/**
 * The GuangZhouTicket screen and its presenter.
 */
public interface GuangZhouTicketContract {

    interface View extends BaseView {
        void OnSureClick(QrMarchant marchant);

        void accept(Bitmap bitmap);

        Bitmap apply(String content);

        void attachView(ThirdCityContract.View view);

        NetworkImageViewHolder createHolder();

        void detachView();

        void getQrCode();

        void onFail(int code, String value);

        void onFinish();

        void onQrCodeError(int code, String errorCode, String error);

        void onQrCodeStatusChange(String status, String stationName, String time);

        void onResult(GZQRLibResult gzqrLibResult);

        void onShowQrCode(String qrCode, String status, JSONObject extra);

        void onSuccess(APIResult result);

        void showAdvert(BannerAd bannerAd0, BannerAd bannerAd1, BannerAd bannerAd2, BannerAd bannerAd3, List<BannerAd> bannerAdList, BannerAd bannerAd4);

        void showChangeDialog(QrMarchant qrMarchant);

        void showCurrentType(String type, String title);

        void showNewCityTips(String msg);

        void showSjOpenList(List<QrMarchant> list);

        void showUrl(String url);
    }
}
