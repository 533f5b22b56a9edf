/*
 * Lists the user's unused coupons. initData requests the first 50 coupons of the first state in
 * MyRightsInterestsActivity.STATES, tags each with item type 1 and hands them to the adapter.
 * Tapping a row passes that row's UserCoupon to the lottery detail page, and the action bar's
 * right entry opens the coupon list by state.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.QueryUserCouponRsp;
import com.app.shanghai.metro.output.UserCoupon;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * All my lotteries (the rights entry): the unused coupons with their use and detail actions; a
 * coupon opens its detail; the action bar's right opens the coupons by state.
 */
public class MyRightsInterestsTotalActivity extends BaseActivity {

    @Inject
    public DataService mDataService;

    private MyLotteriesAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_rights_total;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyLotteries);
        adapter = new MyLotteriesAdapter(new ArrayList<>(), this);
        // The adapter's data is filled only by initData, with UserCoupon items, so the cast holds
        // for any row.
        adapter.setOnItemClickListener((a, view, position) ->
                NavigateManager.startLotteriesDetailAct(this, (UserCoupon) a.getData().get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // STATES[0] ties this request to the unused tab of MyRightsInterestsActivity, so
        // reordering STATES changes what this page lists.
        mDataService.couponGetcounponlistGet(MyRightsInterestsActivity.STATES[0], 1, 50, new BaseObserver<QueryUserCouponRsp>(this) {
            @Override
            public void next(QueryUserCouponRsp res) {
                // A failed answer shows the message and keeps the previous rows.
                if (!TextUtils.equals("9999", res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                List<UserCoupon> coupons = res.couponList == null ? new ArrayList<>() : res.couponList;
                for (UserCoupon coupon : coupons) {
                    // Item type 1 matches what MyRightsInterestsActivity gives coupons of its
                    // first tab.
                    coupon.itemType = 1;
                }
                adapter.setNewData(coupons);
            }
        });
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.activity_lotteries));
        setActivityRight(getString(R.string.services_rights_title), v -> NavigateManager.startMyRightsInterestsAct(this));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
