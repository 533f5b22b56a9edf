/*
 * Shows the user's refund requests as swipeable pages. After dependency injection, initData asks
 * the presenter for the "balance" refund query, and the outcome comes back through the contract
 * callbacks showRefundQuery, showEmpty or onError. Each returned refund entry becomes one
 * ReFundDetailFragment page in a ViewPager, and the dot indicator is linked only when there is
 * more than one page. initInjector must fill mPresenter before setPresenter attaches this view to
 * it. Page analytics start in onResume and end in onPause under the same page name.
 */
package com.app.shanghai.metro.ui.refund.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.input.RefundApplyModel;
import com.app.shanghai.metro.input.RefundQueryRes;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class ReFundDetailActivity extends BaseActivity implements ReFundDetailContract.View {

    @Inject
    public ReFundDetailPresenter mPresenter;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.circleIndicator)
    public CircleIndicator circleIndicator;
    @BindView(R.id.layNoData)
    public LinearLayout layNoData;

    @Override
    public void initData() {
        // The "balance" argument selects which refund query the presenter runs; the result arrives
        // through the view callbacks below.
        mPresenter.refundquery("balance");
    }

    /**
     * Serves a fixed list of fragments by position. The list is held by reference, so later
     * changes to it show only after notifyDataSetChanged.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.view_refund));

        // Dots are 8dp wide and 8dp high with 3dp spacing, converted to pixels for this screen.
        // The two animators run on selection and deselection, and the two drawables are the
        // selected and unselected dot shapes.
        circleIndicator.configureIndicator(DimenUtils.dp2px(this, 8), DimenUtils.dp2px(this, 8)
                , DimenUtils.dp2px(this, 3), R.animator.indicator_animator, R.animator.indicator_animator_reverse
                , R.drawable.shape_circle_theme_bg_10dp, R.drawable.shape_circle_gray_small_bg);
    }


    @OnClick({R.id.tvBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this activity as the presenter's view before returning the presenter to the
        // base class, so the presenter's callbacks have a target.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public void showRefundQuery(RefundQueryRes model) {
        List<Fragment> mFragments = new ArrayList<>();
        // Adds one page per refund entry, in list order; an empty list gives a pager with no
        // pages.
        for (RefundApplyModel refundApplyModel : model.refundApplyList) {
            mFragments.add(ReFundDetailFragment.newInstance(refundApplyModel));
        }
        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(fragAdapter);

        // With zero or one page the indicator is never linked to the pager.
        if (mFragments.size()>1){
            circleIndicator.setViewPager(viewPager);
        }
    }

    @Override
    public void showEmpty() {
        layNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here matches the one ended in onPause, so the analytics pair the start and
        // end of this screen.
        MobclickAgent.onPageStart("refundStatus");
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("refundStatus");
        MobclickAgent.onPause(this);
    }
}
