/*
 * Shows the payment channels that can be opened for the CityCodeQd merchant number, lets the user
 * start signing for a channel that is not yet open, and switches to a success layout once a status
 * query says it is open. initData asks the presenter to open the card, which ends in showOpenList
 * filling the adapter. Tapping an unopened row stores channelPay and asks the presenter for its
 * sign status, which leads either to showOpenSuccess or to toSign. toSign launches the
 * CityPayCodeAlipay sign URL outside the app and sets isAlipayQuery, so the next time the fragment
 * is shown doQuery polls the open status with the stored channelPay.
 */
package com.app.shanghai.metro.ui.payset.other.qingdao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

// 青岛互联互通开通
public class QingDaoPayListOpenFragment extends BaseFragment implements QingDaoPayListOpenContract.View {

    @Inject
    public QingDaoPayListOpenPresenter mPresenter;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    /**
     * Set only after a CityPayCodeAlipay sign URL has been launched, and never cleared here; it
     * keeps doQuery from polling before any signing attempt.
     */
    private boolean isAlipayQuery;
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * CityCodeQd converted to a decimal string in the constructor, so it is ready before initData
     * and is passed to every presenter request.
     */
    private String mechNo;
    /**
     * Channel code of the last tapped row; stays null until a row is tapped, which keeps doQuery
     * from polling.
     */
    private String channelPay;

    public QingDaoPayListOpenFragment() {
        mechNo = CityCode.CityCodeQd.getCityCode() + "";
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initInjector() {
        // Fills mPresenter, so this must run before setPresenter, which calls attachView on it.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching gives the presenter an mView, so its callbacks can reach this fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView(View view) {
        // Starts with an empty list; rows arrive only through showOpenList.
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // The card is the screen width minus 30dp wide and width / 3.89 tall; on a 1080 px
                // screen at 3x density that is 1080 - 90 = 990 wide and 990 / 3.89 ≈ 254.5, cut to
                // 254 tall.
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.width = width;
                layoutParams.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);

                // A channel code that matches none of the four leaves the background as the layout
                // or a reused row view already had it.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Status true shows has_open, false shows Goopen; the text colour is the theme
                // colour either way.
                helper.setText(R.id.tvOpen, item.Status ? getString(R.string.has_open) : getString(R.string.Goopen))
                        .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
                // INVISIBLE rather than GONE keeps the arrow's space, so opened and unopened rows
                // stay aligned.
                if (item.Status) {
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelPayDetail item = (ChannelPayDetail) adapter.getData().get(position);
                // channelPay is recorded even for an opened row, but only an unopened row triggers
                // a status query.
                channelPay = item.ChannelPay;
                if (!item.Status) {
                    mPresenter.querySpecialStatus(channelPay, mechNo);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts the chain openCard, then getOpenList, then showOpenList.
        mPresenter.openCard(mechNo);
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> list) {
        adapter.setNewData(list);
    }

    @Override
    public void toSign(String url, String channelPay) {
        // Only the CityPayCodeAlipay channel is handled; a sign URL for any other channel is
        // ignored.
        if (StringUtils.equals(channelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
            isAlipayQuery = true;
            doCetrify(url);
        }
    }

    @Override
    public void showOpenSuccess() {
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        mActivity.setActivityTitleNoFinish(getString(R.string.open_success));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1000 rechecks the sign status of the stored
        // channelPay.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.querySpecialStatus(channelPay, mechNo);
        }
    }

    @Override
    public void fragmentShow(boolean isFragmentVisible) {
        super.fragmentShow(isFragmentVisible);
        // doQuery ignores isFragmentVisible, so it runs on every visibility change.
        doQuery();
    }

    public void doQuery() {
        // Polling needs both a launched sign URL and a recorded channel.
        if (isAlipayQuery) {
            if (!TextUtils.isEmpty(channelPay)) {
                mPresenter.queryOpenStatus(mechNo, channelPay);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any interval the presenter's queryOpenStatus started, so no further ticks fire
        // after the fragment is gone.
        TimeCountUtil.cancel();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void qianfei(String msg) {
        // Used when openCard gets errCode "5016"; the server message is shown in a dialog.
        new MessageDialog(mActivity, getString(R.string.notice), msg, false, null)
                .showDialog().setSureValue(getString(R.string.know));
    }

    // 判断用户机器是否安装支付宝
    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    public void doCetrify(String alipays_string) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            // Appending "" turns a null string into the text "null" instead of passing null to
            // Uri.parse.
            action.setData(Uri.parse(alipays_string + ""));
            startActivity(action);
        } else {
            // The dialog's click handler is empty, so it only informs the user.
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, view -> {
            }).show();
        }
    }
}
