/*
 * Runs the Suzhou union-pay opening screen as a presenter-driven view, with the presenter calling
 * back into this fragment for each step. initView seeds a one-item card list, and initData asks
 * the presenter for the bind status. The status reply leads to a tips dialog, the confirmation
 * screen, a success layout (via the presenter's notify call) or an "opened" card. Tapping an
 * unopened card fetches an H5 URL and sets isNeedQuery, so the status is queried again when the
 * fragment is next shown. An OK activity result starts card opening, and any other result closes
 * the host activity.
 */
package com.app.shanghai.metro.ui.payset.other.suzhou;

import app.metro.tracking.util.LogStrings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.ui.payset.other.PaySetOpenListActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuZhouPayListOpenFragment extends BaseFragment implements SuZhouPayListOpenContract.View {

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @Inject
    public SuZhouPayListOpenPresenter mPresenter;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * Fixed to the Suzhou city code; it is only passed on to the confirmation screen in
     * showConfirmation.
     */
    private String cityCode = CityCode.CityCodeSz.getCityCode();
    /**
     * Pending-attempt flag. A tap on an unopened card sets it, and showConfirmation or a non-OK
     * activity result clears it; while it is set, fragmentShow re-queries the bind status.
     */
    private boolean isNeedQuery = false;

    /**
     * Returns false after swapping the visible success layout back to the list. Returns true,
     * changing nothing, when the success layout is not visible.
     */
    public boolean back() {
        if (successLayout.getVisibility() == View.VISIBLE) {
            successLayout.setVisibility(View.GONE);
            recyOpenList.setVisibility(View.VISIBLE);

            return false;
        } else {
            return true;
        }
    }

    @Override
    public void fragmentShow(boolean isVisibleToUser) {
        super.fragmentShow(isVisibleToUser);
        // The query repeats only while an opening attempt is pending; the check does not look at
        // isVisibleToUser.
        if (isNeedQuery)
            mPresenter.getBindStatus();
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String url) {
        // A null or empty URL opens nothing and shows no message.
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(mActivity, "", url);
        }
    }

    @Override
    public void hasOpend() {
        try {
            // Updates the item at index 0 only; a failure such as an empty list after
            // showUnionPayList is swallowed, leaving the card unchanged.
            adapter.getData().get(0).Status = true;
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initData() {
        // First bind-status query; which view callback follows depends on the status the presenter
        // receives.
        mPresenter.getBindStatus();
    }

    @Override
    public void initInjector() {
        this.getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {

        tvCityTips.setText(getString(R.string.scan_sz_code_title));
        // The list starts with one union-pay placeholder, which hasOpend and openSuccess later
        // mark at index 0.
        List<ChannelPayDetail> detailList = new ArrayList<>();
        ChannelPayDetail pay = new ChannelPayDetail();

        pay.ChannelPay = CityPayCode.CityPayCodeUnion.getCityPayCode();
        detailList.add(pay);

        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, detailList) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                // Card background spans the screen width minus margins, with a fixed aspect ratio
                RecyclerView.LayoutParams backParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Example: a 1080px-wide screen where 30dp converts to 90px gives a width of 990
                // and a height of (int)(990 / 3.89) = 254.
                int backWinth = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                backParams.width = backWinth;
                backParams.height = (int) (backWinth / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(backParams);

                // Only union items get the union background; other items keep the layout's
                // default.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                }
                // Opened items show has_open and hide the arrow with INVISIBLE, which keeps its
                // space so the row layout does not shift; unopened items show Goopen and the blue
                // arrow.
                if (item.Status) {
                    helper.setText(R.id.tvOpen, getString(R.string.has_open))
                            .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    helper.setText(R.id.tvOpen, getString(R.string.Goopen))
                            .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                    LogStrings.setImageVisibility(helper, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
                }
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an opened item does nothing; otherwise the presenter fetches the access
                // URL.
                if (((ChannelPayDetail) adapter.getData().get(position)).Status) {
                } else {
                    mPresenter.openBankPayAccount();
                    // Set after the request starts, so the status is re-checked the next time this
                    // fragment is shown, such as when returning from the H5 page.
                    isNeedQuery = true;
                }
            }
        });
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK leads to openCard, which re-queries the bind status on errCode "9999"; any
        // other result drops the pending flag and closes the host activity.
        if (resultCode == mActivity.RESULT_OK) {
            mPresenter.openCard();
        } else {
            isNeedQuery = false;
            mActivity.finish();
        }
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void openSuccess() {
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        // The host activity must be a PaySetOpenListActivity for this cast to succeed.
        if (mActivity != null)
            ((PaySetOpenListActivity) mActivity).showOpenSuccess();
        // Unlike hasOpend, this is not wrapped in a try, so the list must hold at least one item
        // here.
        adapter.getData().get(0).Status = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so presenter callbacks have mView
        // set.
        mPresenter.attachView(this);
        return this.mPresenter;
    }

    @Override
    public void showConfirmation() {
        // Clearing the flag before navigating stops the next fragmentShow from querying again.
        isNeedQuery = false;
        NavigateManager.startThridCityCommonSureRidingAct(mActivity, cityCode);
    }

    @Override
    public void showOpenTips(String msg) {
        // Single-button notice with a null listener, so dismissing it triggers nothing further.
        new MessageDialog(mActivity, getString(R.string.notice), msg, false, null).showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void showUnionPayList(List<ChannelPayDetail> denitDetails) {
        // Replaces the placeholder list; later index-0 updates apply to the first element of this
        // data.
        adapter.setNewData(denitDetails);
    }

}
