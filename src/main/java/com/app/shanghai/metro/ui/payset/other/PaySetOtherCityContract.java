package com.app.shanghai.metro.ui.payset.other;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.QrMarchant;
import io.reactivex.disposables.Disposable;

/**
 * The PaySetOtherCity screen and its presenter.
 */
public interface PaySetOtherCityContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract boolean test(QrMarchant qrMarchant);

        public abstract String apply(ChannelPayRsp channelPayRsp);

        public abstract void onSubscribe(Disposable d);

        public abstract void onNext(String s);

        public abstract void onError(String code, String message);

        public abstract void onComplete();

        public abstract void next(ChannelPayRsp rsp);

        public abstract void getThirdCity();
    }
}
