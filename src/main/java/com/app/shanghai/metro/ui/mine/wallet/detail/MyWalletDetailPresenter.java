/*
 * Each load goes to DataService with a BaseObserver whose next runs on the answer. A code other
 * than "9999" only reports errMsg. Otherwise the page is appended to the presenter's own list,
 * which is emptied first on a refresh, and the whole list is regrouped into header and item rows
 * for the view. Own-card and family bills keep separate lists, so they can load in any order
 * without mixing. The banner call is independent of both.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.FamilyOrderListRsp;
import com.app.shanghai.metro.output.FamilyUserAssetsFlowModel;
import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.output.UserAssetsFlowRes;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the wallet bills (own card or family card) page by page, after the flow id of the last row
 * shown. The view replaces its rows with what it is given, so the presenter keeps the rows loaded so
 * far (a refresh starts them again) and hands them over with a month header (item type 1) before
 * each month's rows (item type 2).
 */
public class MyWalletDetailPresenter extends MyWalletDetailContact.Presenter {

    /**
     * Page size for family bills only; own-card pages use the size the caller passes.
     */
    private static final int PAGE_SIZE = 20;

    private DataService mDataService;
    /**
     * Own-card rows loaded since the last successful refresh; they outlive each call because every
     * page redraws all of them.
     */
    private final List<UserAssetsFlowModel> flows = new ArrayList<>();
    private final List<FamilyUserAssetsFlowModel> familyFlows = new ArrayList<>();

    @Inject
    public MyWalletDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getTopBanner() {
        // Banner failures are silent: a code other than "9999" or an empty list shows nothing, and
        // onError does nothing.
        mDataService.getAppBanner("bill", "ad", "", new BaseObserverNoLoading<BannerAdRes>(mView) {
            @Override
            public void next(BannerAdRes res) {
                if (StringUtils.equals(res.errCode, "9999") && res.bannerList != null && !res.bannerList.isEmpty()) {
                    mView.showIvAdvert(res.bannerList);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void initWalletDetailInfo(String flowId, int pageSize, String flowType, boolean isRefresh) {
        mDataService.getUserAssetsFlow(flowId, pageSize, flowType, new BaseObserver<UserAssetsFlowRes>(mView) {
            @Override
            public void next(UserAssetsFlowRes res) {
                if (!StringUtils.equals(res.errCode, "9999")) {
                    mView.onError(res.errMsg);
                    return;
                }
                // Clearing only after a successful answer keeps the old rows when a refresh fails.
                if (isRefresh) {
                    flows.clear();
                }
                // A null list adds nothing, but the view is still redrawn with the rows already
                // held.
                if (res.userAssetsList != null) {
                    flows.addAll(res.userAssetsList);
                }
                List<PinnedHeaderEntity<UserAssetsFlowModel>> rows = new ArrayList<>();
                // month starts as null, which no monthOf result equals, so the first bill always
                // opens with a header.
                String month = null;
                for (UserAssetsFlowModel flow : flows) {
                    String m = monthOf(flow.payDate);
                    // Only a change from the previous row starts a header: months A, A, B give
                    // header A, A, A, header B, B, five rows in all; a month that comes back after
                    // another month gets a second header.
                    if (!m.equals(month)) {
                        month = m;
                        rows.add(new PinnedHeaderEntity<>(flow, 1, m));
                    }
                    rows.add(new PinnedHeaderEntity<>(flow, 2, m));
                }
                mView.showWalletDetailData(rows);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void getFamilyList(String flowId, boolean isRefresh) {
        // Family pages take no flow type and always ask for PAGE_SIZE rows.
        mDataService.familyticketOrderlistPost(flowId, PAGE_SIZE, new BaseObserver<FamilyOrderListRsp>(mView) {
            @Override
            public void next(FamilyOrderListRsp res) {
                if (!StringUtils.equals(res.errCode, "9999")) {
                    mView.onError(res.errMsg);
                    return;
                }
                if (isRefresh) {
                    familyFlows.clear();
                }
                if (res.data != null) {
                    familyFlows.addAll(res.data);
                }
                List<PinnedHeaderEntity<FamilyUserAssetsFlowModel>> rows = new ArrayList<>();
                String month = null;
                for (FamilyUserAssetsFlowModel flow : familyFlows) {
                    // The family bills carry their pay time in milliseconds.
                    String m = DateUtils.date2String(Long.parseLong(flow.payDate), "yyyy-MM");
                    // Grouped the same way as the own-card bills; a pay time that is not a whole
                    // number makes parseLong throw inside next.
                    if (!m.equals(month)) {
                        month = m;
                        rows.add(new PinnedHeaderEntity<>(flow, 1, m));
                    }
                    rows.add(new PinnedHeaderEntity<>(flow, 2, m));
                }
                mView.showWalletDetailDataFamily(rows);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    /** "yyyy-MM" of a "yyyy-MM-dd HH:mm:ss" pay date. */
    private static String monthOf(String payDate) {
        // Null or shorter than seven characters gives an empty month, so such bills share one
        // blank header.
        return payDate != null && payDate.length() >= 7 ? payDate.substring(0, 7) : "";
    }
}
