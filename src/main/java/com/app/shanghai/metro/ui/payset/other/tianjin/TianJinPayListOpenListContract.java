package com.app.shanghai.metro.ui.payset.other.tianjin;

import android.view.View;
import android.widget.AdapterView;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.TJOpenModel;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torderix.draneria.entity.PayChannelEntity;
import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * The TianJinPayListOpenList screen and its presenter.
 */
public interface TianJinPayListOpenListContract {

    interface View extends BaseView {
        void convert(BaseViewHolder helper, PayChannelEntity item);

        void onCancelAction();

        void onComplete();

        void onConfirmAction();

        void onItemClick(AdapterView<?> adapterView, View view, int i, long l);

        void onNext(Long aLong);

        void onSubscribe(Disposable d);

        void openSuccess();

        void setDefaultPayWaySuccess();

        void showError(String errorCode, String errorMsg);

        void showErrorDialog(String message);

        void showPayList(List<PayChannelEntity> channelEntityList);

        void showSignPayList(List<PayChannelEntity> channelEntityList);

        void signChannelSuccess();

        void unSignChannelSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTjAuth(String code);

        public abstract void onError(Throwable e);

        public abstract void next(TJOpenModel result);

        public abstract void onSuccess();

        public abstract void openQrCodeBusiness();

        public abstract void error(String s, String s1);

        public abstract void success(List<PayChannelEntity> payChannelEntityList);

        public abstract void queryQrCodeStatus();

        public abstract void setDefaultPayWay(String id);

        public abstract void unSignPayChannel(String payWay, String pwId);

        public abstract void signChannel(String payWay, String schemeUrl);

        public abstract void getPayList();

        public abstract void getSignPayList();

        public abstract void syncuserpayment(String paychannel, String openId);

        public abstract void tianJingOpen();
    }
}
