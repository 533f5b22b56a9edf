package com.app.shanghai.metro.ui.mine.wallet.detail.xiamen;

import android.text.TextUtils;

import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.bean.OrderBean;
import com.quavevo.xmbrtlib.helpers.NetUtils;
import com.quavevo.xmbrtlib.listener.OnNetListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Loads the Xiamen BRT orders page by page from the BRT library's server, for the signed-in
 * rider. The library's call blocks, so it runs off the main thread. A failure reaches the view as
 * onError; the server pages by number only, so pageSize is its own.
 */
public class XiaMenBillPresenter extends XiaMenBillContract.Presenter {

    static final String ORDER_PAGE_PATH = "order/page";

    @Inject
    public XiaMenBillPresenter() {
    }

    @Override
    public void getXiamenBillList(int page, int pageSize) {
        if (TextUtils.isEmpty(XMBRTLib.getUserId())) {
            XMBRTLib.init(mView.context(), AppUserInfoUitl.getInstance().getUserId(), XMBRTLib.getBleMac());
        }
        addDisposable(Observable.<List<OrderBean>>create(emitter ->
                NetUtils.getInstance().queryOrderPage(ORDER_PAGE_PATH, page, new OnNetListener<List<OrderBean>>() {
                    @Override
                    public void onRequestFailed(int code, String msg) {
                        emitter.onError(new IllegalStateException(msg));
                    }

                    @Override
                    public void onRequestSuccess(List<OrderBean> data) {
                        emitter.onNext(data == null ? new ArrayList<>() : data);
                        emitter.onComplete();
                    }
                }))
                .compose(applySchedulersObserval())
                .subscribe(orders -> {
                    if (mView != null) {
                        mView.showBillList(orders);
                    }
                }, e -> {
                    if (mView != null) {
                        mView.onError(e.getMessage());
                    }
                }));
    }
}
