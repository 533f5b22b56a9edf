package com.app.shanghai.metro.ui.payset.other.guangzhou;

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
 * The GuangZhouPayListOpenList screen and its presenter.
 */
public interface GuangZhouPayListOpenListContract {

    interface View extends BaseView {
        void OnSureClick();

        void convert(BaseViewHolder helper, GuangZhouPayBean item);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void showErrorDialog(String msg);

        void showPayList(List<GuangZhouPayBean> commonRes);

        void showUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPayList();

        public abstract void onStart();

        public abstract void onFinish();

        public abstract void onSuccess(APIResult apiResult);

        public abstract void checkOpenStatus();

        public abstract void signChannel(String showChannel);

        public abstract void terminateChannel(String channel);

        public abstract void initSdk();

        public abstract void onResult(GZQRLibResult result);

        public abstract void getAggreementUrl();

        public abstract void clearConfirmCount();

        public abstract void syncGuangZhouOpen();

        public abstract void next(commonRes res);

        public abstract void openCard(String appUserId);
    }
}
