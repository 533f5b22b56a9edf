package com.app.shanghai.metro.ui.mine.wallet.detail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.FamilyUserAssetsFlowModel;
import com.app.shanghai.metro.output.UserAssetsFlowModel;

import java.util.List;

/**
 * The Shanghai wallet bills (own card and family card), paged by the flow id of the last row
 * shown; the view is handed every row loaded so far, with a month header before each month's
 * rows. Also the advert banner above the list.
 */
public interface MyWalletDetailContact {

    interface View extends BaseView {
        void showIvAdvert(List<BannerAd> bannerAds);

        void showWalletDetailData(List<PinnedHeaderEntity<UserAssetsFlowModel>> userAssetsFlowModels);

        void showWalletDetailDataFamily(List<PinnedHeaderEntity<FamilyUserAssetsFlowModel>> userAssetsFlowModels);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTopBanner();

        public abstract void initWalletDetailInfo(String flowId, int pageSize, String flowType, boolean isRefresh);

        public abstract void getFamilyList(String flowId, boolean isRefresh);
    }
}
