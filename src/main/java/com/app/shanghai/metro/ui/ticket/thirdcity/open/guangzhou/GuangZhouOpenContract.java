package com.app.shanghai.metro.ui.ticket.thirdcity.open.guangzhou;

import android.view.View;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.output.commonRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.http.APIResult;
import java.util.List;

/**
 * The GuangZhouOpen screen and its presenter.
 */
public interface GuangZhouOpenContract {

    interface View extends BaseView {
        void OnSureClick();

        void convert(BaseViewHolder helper, GuangZhouPayBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void openSuccess();

        void showErrorDialog(String msg);

        void showPayList(List<GuangZhouPayBean> result);

        void showUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initSdk();

        public abstract void onResult(GZQRLibResult result);

        public abstract void getPayList();

        public abstract void onStart();

        public abstract void onFinish();

        public abstract void onSuccess(APIResult result);

        public abstract void signChannel(String channel);

        public abstract void getAggreementUrl();

        public abstract void syncGuangZhouOpen();

        public abstract void next(commonRes res);

        public abstract void openCard(String type);

        public abstract void checkOpenStatus();
    }
}
