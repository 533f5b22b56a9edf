/*
 * Lists the user's coupons of one state at a time under a row of radio tabs. initView builds the
 * list, picks the starting tab from the int extra, and listens for tab changes; each change stores
 * the tab index and reloads through initData. initData requests the first 50 coupons of that tab's
 * state. Answers that arrive after the user has moved to another tab are ignored.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
 * My rights and interests: the user's coupons by state, one tab each (unused, used, expired), the
 * tab given by the start (position, 0 when absent).
 */
public class MyRightsInterestsActivity extends BaseActivity {

    /** The coupon states of the tabs; a coupon of tab i is shown as item type i + 1. */
    static final String[] STATES = {"UNUSED", "USED", "EXPIRED"};

    @Inject
    public DataService mDataService;

    private MyRightsInterestsAdapter adapter;
    /**
     * Index of the checked tab, used both for STATES and for the radio group's children.
     */
    private int tab;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_rights_interests;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyRights);
        adapter = new MyRightsInterestsAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        int position = NavigateManager.getIntExtra(this);
        // Out-of-range positions fall back to the first tab: 2 opens the third tab, while 5 or -1
        // opens the first.
        tab = position >= 0 && position < STATES.length ? position : 0;
        RadioGroup tabs = findViewById(R.id.rgRightsTabs);
        ((RadioButton) tabs.getChildAt(tab)).setChecked(true);
        // The starting tab is checked before this listener is attached, so that check does not
        // trigger a load.
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            // The index of the checked button among the group's children must equal its state's
            // index in STATES.
            tab = group.indexOfChild(group.findViewById(checkedId));
            initData();
        });
    }

    @Override
    public void initData() {
        // Captured so that the answer can tell whether its tab is still the one on screen; a
        // switch from 0 to 1 mid-request makes the tab-0 answer return early.
        final int shown = tab;
        mDataService.couponGetcounponlistGet(STATES[shown], 1, 50, new BaseObserver<QueryUserCouponRsp>(this) {
            @Override
            public void next(QueryUserCouponRsp res) {
                if (shown != tab) {
                    return;
                }
                // On a failed answer, the list keeps the coupons it showed before.
                if (!TextUtils.equals("9999", res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                // A null list becomes empty, so switching to a state with no coupons clears the
                // rows.
                List<UserCoupon> coupons = res.couponList == null ? new ArrayList<>() : res.couponList;
                for (UserCoupon coupon : coupons) {
                    coupon.itemType = shown + 1;
                }
                adapter.setNewData(coupons);
            }
        });
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.services_rights_title));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
