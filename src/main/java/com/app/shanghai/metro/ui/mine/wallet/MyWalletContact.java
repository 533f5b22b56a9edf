/*
 * Declares the wallet screen's contract. The presenter loads the account by its code, the banners
 * and the pay channel check, and opens the UnionPay pages for balance, deposit, pay order, pay
 * channel and transfer records. The view shows the results.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.SystemConfigModel;

import java.util.List;

/**
 * The Shanghai wallet: the account, the rows of the user's pay channel (Alipay, UnionPay, WeChat),
 * the UnionPay pages, the banners and the configured service rows.
 */
public interface MyWalletContact {

    interface View extends BaseView {
        void showNetWorkError();

        void showMyWalletData(MetroPayAccountInfo datas);

        void showIvAdvert(List<BannerAd> datas);

        void showLogo(String path);

        /**
         * Takes eight configuration models followed by the user id, in this fixed order.
         */
        void showCardCenterAndTravelService(SystemConfigModel datasTravel, SystemConfigModel dataCards, SystemConfigModel dataJinRong,
                                            SystemConfigModel dataElectronic, SystemConfigModel openModel, SystemConfigModel dataAli,
                                            SystemConfigModel dataOpenCredit, SystemConfigModel aliBreakfast, String userId);

        void showPledgeAmount(boolean isShowNum);

        void showUnionOpen();

        void showWechatOpen();

        void showAlipayOpen();

        void showUnionpay(String path);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initMyWalletData(String accountcode);

        public abstract void toUnionPay(String type);

        public abstract void toUnionpayBalance();

        public abstract void toUnionpayDeposit();

        public abstract void toUnionpayPayOrder();

        public abstract void toUnionpayOrWechatPayChannel();

        public abstract void toUnionpayOrWechatTransRecord();

        /**
         * The only Presenter method here that returns a value; the token comes back directly
         * rather than through the view.
         */
        public abstract String getAccountToken();

        public abstract void checkAplipayOrUnionOrWechat();

        public abstract void getBanner();
    }
}
