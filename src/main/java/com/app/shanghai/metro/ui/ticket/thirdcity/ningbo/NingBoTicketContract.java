package com.app.shanghai.metro.ui.ticket.thirdcity.ningbo;

import android.graphics.Bitmap;
import android.view.View;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import io.reactivex.ObservableEmitter;
import java.util.List;

/**
 * The NingBoTicket screen and its presenter.
 */
public interface NingBoTicketContract {

    interface View extends BaseView {
        void OnSureClick(QrMarchant q);

        void attachView(ThirdCityContract.View view);

        NetworkImageViewHolder createHolder();

        void detachView();

        void doNext(long number);

        void next(Bitmap bitmap);

        void onBimap(Bitmap bitmap, String cardConfig);

        void showAdvert(BannerAd topTipAdNb, BannerAd topAdNb, BannerAd moreAd, BannerAd centerAd, List<BannerAd> noticeAds, BannerAd footAd);

        void showChangeDialog(QrMarchant qrMarchant);

        void showInOrOutSuccess(AcrossInfo acrossInfo);

        void showNewCityTips(String tips);

        void showNingBoQrcode(Bitmap qrcode, String str);

        void showSjOpenList(List<QrMarchant> list);

        void subscribe(ObservableEmitter<Bitmap> emitter);
    }
}
