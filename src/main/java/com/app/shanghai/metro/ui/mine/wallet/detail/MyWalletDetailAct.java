/*
 * Shows the bill lists in a tabbed pager. TITLES gives each tab's label and the tab count, and
 * billList builds the list for a position; the adapter asks billList only for positions below
 * TITLES.length, so the two must keep the same order. The activity has no presenter and loads
 * nothing itself, and each fragment receives its position through newInstance.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.mine.wallet.detail.beijing.BeiJingBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.changzhou.ChangZhouBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.dalian.DaLianBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou.GuangZhouBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.hangzhou.HangZhouBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.hefei.HeFeiBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.lanzhou.LanZhouBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.nanjing.NanJingBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.ningbo.NingBoBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.qingdao.QingDaoBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.suzhou.SuZhouBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.tianjin.TianJinBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.wenzhou.WenZhouBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.wuxi.WuXiBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.xiamen.XiaMenBillFragment;
import com.app.shanghai.metro.ui.mine.wallet.detail.xuzhou.XuZhouBillFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The bills: one tab a list, the Shanghai wallet and family card first, then the cities.
 */
public class MyWalletDetailAct extends BaseActivity {
    /**
     * Nineteen labels at positions 0 to 18; a label's index must match the case in billList that
     * builds its list, so a new tab needs an entry in both at the same place.
     */
    private static final int[] TITLES = {R.string.bills_tab_wallet, R.string.bills_tab_family, R.string.bills_tab_beijing,
            R.string.bills_tab_tianjin, R.string.bills_tab_guangzhou, R.string.bills_tab_hangzhou, R.string.bills_tab_nanjing,
            R.string.bills_tab_suzhou, R.string.bills_tab_wuxi, R.string.bills_tab_changzhou, R.string.bills_tab_wenzhou,
            R.string.bills_tab_hefei, R.string.bills_tab_xiamen, R.string.bills_tab_qingdao, R.string.bills_tab_dalian,
            R.string.bills_tab_lanzhou, R.string.bills_tab_ningbo, R.string.bills_tab_xuzhou, R.string.bills_tab_hangzhou_trips};

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /** The bill list of the tab at position. */
    static Fragment billList(int position) {
        // Positions 0 to 17 each have their own case. The adapter reaches the default only at 18,
        // the last label, which gets HangZhouBillFragment, while position 5, labelled
        // bills_tab_hangzhou, gets HangzhouRecordFragment.
        switch (position) {
            // ShanghaiBillFragment, ShanghaiBillFuKaFragment and HangzhouRecordFragment are in
            // this package, so they need no import.
            case 0: return ShanghaiBillFragment.newInstance(position);
            case 1: return ShanghaiBillFuKaFragment.newInstance(position);
            case 2: return BeiJingBillFragment.newInstance(position);
            case 3: return TianJinBillFragment.newInstance(position);
            case 4: return GuangZhouBillFragment.newInstance(position);
            case 5: return HangzhouRecordFragment.newInstance(position);
            case 6: return NanJingBillFragment.newInstance(position);
            case 7: return SuZhouBillFragment.newInstance(position);
            case 8: return WuXiBillFragment.newInstance(position);
            case 9: return ChangZhouBillFragment.newInstance(position);
            case 10: return WenZhouBillFragment.newInstance(position);
            case 11: return HeFeiBillFragment.newInstance(position);
            case 12: return XiaMenBillFragment.newInstance(position);
            case 13: return QingDaoBillFragment.newInstance(position);
            case 14: return DaLianBillFragment.newInstance(position);
            case 15: return LanZhouBillFragment.newInstance(position);
            case 16: return NingBoBillFragment.newInstance(position);
            case 17: return XuZhouBillFragment.newInstance(position);
            default: return HangZhouBillFragment.newInstance(position);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.bills_wallet_detail;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.bills_tabLayout);
        viewPager = findViewById(R.id.bills_viewPager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state; its neighbours stop at started, so work tied to resume runs only for the visible
        // tab.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position; pages already made are kept by the fragment manager and reused.
                return billList(position);
            }

            @Override
            public int getCount() {
                // The tab count comes from TITLES, so a label without its own case in billList
                // would get the default list.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // Set after setAdapter so the tabs are built from getCount and getPageTitle and stay in
        // step with swipes in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.wallet_detail_title));
    }
}
