package com.app.shanghai.metro.ui.payset.other.hefei;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

public class HeFeiPayListOpenFragment extends BaseFragment implements HeFeiPayListOpenContract.View {
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;

    @Inject
    public HeFeiPayListOpenPresenter mPresenter;

    /**
     * Built in initView; showOpenList replaces its whole data set.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    /**
     * Channel of the last tapped card; it stays empty until a tap, so doQuery polls nothing before
     * then.
     */
    private String channelPay;
    /**
     * Merchant code sent with every presenter call; set once in the constructor and never
     * reassigned.
     */
    private String mechNo;
    private boolean isAlipayQuery;

    public HeFeiPayListOpenFragment() {
        mechNo = LogStrings.appendCityCode(CityCode.CityCodeHf, new StringBuilder(), "");
    }

    private boolean hasApplication() {
        PackageManager packageManager = mActivity.getPackageManager();

        Intent mAlipay = new Intent(Intent.ACTION_VIEW);
        mAlipay.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(mAlipay, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Opens the signing link with certifyId appended as sign_params; without a handler it shows a
     * notice dialog instead, since startActivity with no matching activity would throw
     * ActivityNotFoundException.
     */
    public void doCetrify(String certifyId) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + certifyId));
            startActivity(intent);
        } else {
            // The dialog's confirm callback is empty, so dismissing it just returns to the list.
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app),
                    true, new MessageDialog.IConfirmBack() {
                @Override
                public void onConfirm() {
                }
            }).show();

        }
    }

    public void doQuery() {
        // Guard: no poll until the user has tapped a channel.
        if (!TextUtils.isEmpty(channelPay)) {
            mPresenter.queryOpenStatus(mechNo, channelPay);
        }
    }

    @Override
    public void fragmentShow(boolean show) {
        super.fragmentShow(show);
        // Runs whether show is true or false, so status is re-polled each time the fragment's
        // visibility changes, such as on coming back from the external app.
        doQuery();
    }

    @Override
    public void initData() {
        // Entry point of the data flow: the presenter stores mechNo and then loads the channel
        // list.
        mPresenter.openCard(mechNo);
    }

    @Override
    public void initInjector() {
        // mPresenter is only set by this injection, and setPresenter dereferences it.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching makes the presenter's mView callbacks land on this fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void getBundle(Bundle b) {

    }

    @Override
    public void initView(View v) {
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                // Card size follows screen width: width = screen minus 30dp, height = width /
                // 3.89, truncated; for a 1080px screen at density 3, 30dp is 90px, so width 990
                // and height 254.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                params.width = width;
                params.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);

                // Background picked by channel code; a code matching none of the four leaves
                // whatever background the layout or a previous bind set.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Status true shows has_open, false shows Goopen; both use the bg_theme colour.
                helper.setText(R.id.tvOpen, item.Status ? getString(R.string.has_open) : getString(R.string.Goopen))
                        .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));

                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);

                // INVISIBLE keeps the arrow's space, so opened and unopened cards stay aligned
                // while only unopened ones show the arrow.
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
                ChannelPayDetail detail = (ChannelPayDetail) adapter.getData().get(position);
                // Recorded on every tap, including opened channels, so later polls and results
                // target this channel.
                channelPay = detail.ChannelPay;

                if (!detail.Status) {
                    // Sign data is requested only for unopened channels, with no fee sum.
                    mPresenter.getSignData(detail.ChannelPay, mechNo, null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1000 with RESULT_OK triggers a one-off status check for the stored
        // channel.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.querySpecialStatus(channelPay, mechNo);
        }
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> list) {
        adapter.setNewData(list);
    }

    @Override
    public void showOpenSuccess() {
        // Hides the list in favour of the success layout and retitles the activity.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        mActivity.setActivityTitleNoFinish(getString(R.string.open_success));
    }

    @Override
    public void toSign(String signInfo, String channelPay) {
        // Only the CityPayCodeAlipay channel acts on sign info; for any other channel the call has
        // no effect.
        if (StringUtils.equals(channelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
            isAlipayQuery = true;
            doCetrify(signInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's polling ticks call back into this view, so the shared timer is stopped
        // when the fragment goes away.
        TimeCountUtil.cancel();
    }

    @Override
    public void onError(String errorMsg) {
        showMsg(errorMsg);
    }

}
