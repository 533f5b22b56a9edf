/*
 * Lists the pay channels for the Hangzhou merchant code and lets the user open one. initData asks
 * the presenter to load the list, which comes back through showOpenList. Tapping an unopened row
 * stores its channel and starts the opening screen, and each later fragmentShow makes the
 * presenter poll the status of that stored channel. A result with request code 1000 and RESULT_OK
 * triggers a single check, which either switches to the success layout or fetches sign data; that
 * data returns through toSign and doCetrify hands it to the Alipay app.
 */
package com.app.shanghai.metro.ui.payset.other.hangzhou;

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
import com.app.shanghai.metro.NavigateManager;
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

public class HangZhouPayListOpenFragment extends BaseFragment implements HangZhouPayListOpenContract.View {

    @Inject
    public HangZhouPayListOpenPresenter mPresenter;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    /**
     * Fixed to the Hangzhou city code as a string; the presenter compares it against the Hz, Nb
     * and Nj codes, so this fragment always takes the merchant-list path.
     */
    private String mechNo = CityCode.CityCodeHz+"";
    /**
     * Set only when a row is tapped; until then doQuery does nothing and onActivityResult passes
     * null to the presenter.
     */
    private String channelPay;

    private boolean isAlipayQuery;

    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("alipays://");
        action.setData(data);
        List list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * With the Alipay app present, opens its start-app URI with a fixed appId and the sign
     * parameters appended as given; otherwise shows a dialog whose OK button opens the Alipay
     * download page through a view intent and whose cancel does nothing.
     */
    public void doCetrify(String sign_params) {
        if (hasApplication()) {
            String sparam = "appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + sign_params;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("alipays://platformapi/startapp?" + sparam);
            intent.setData(uri);
            startActivity(intent);
        } else {
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, new MessageDialog.MsgDialogClickListener() {
                @Override
                public void onOkClicked(MessageDialog messageDialog, View view) {
                    String download_url = "https://d.alipay.com";
                    Uri uri = Uri.parse(download_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }

                @Override
                public void onCancelClicked(MessageDialog messageDialog, View view) {

                }
            }).show();
        }
    }

    /**
     * Skipped while no channel has been picked, so showing the fragment before any tap starts no
     * polling.
     */
    public void doQuery() {
        if (!TextUtils.isEmpty(channelPay)) {
            mPresenter.queryOpenStatus(mechNo, channelPay);
        }
    }


    @Override
    public void fragmentShow(boolean show) {
        super.fragmentShow(show);
        // Runs whether show is true or false, so hiding the fragment also starts a status poll
        // once a channel is set.
        doQuery();
    }

    @Override
    public void getBundle(Bundle arguments) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void initData() {
        // Starts the load chain; openCard also stores the merchant code in the presenter, which
        // the later sign query relies on.
        mPresenter.openCard(mechNo);
    }

    @Override
    public void initInjector() {
        DataServiceComponent dataServiceComponent = getComponent(DataServiceComponent.class);
        dataServiceComponent.inject(this);
    }

    @Override
    public void initView(View view) {

        // Starts with an empty list; rows arrive only through showOpenList.
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<ChannelPayDetail>()) {

            @Override
            protected void convert(BaseViewHolder helper, ChannelPayDetail item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is the screen width minus a 30dp margin and height keeps a 3.89
                // ratio: a 1080px screen with the margin at 90px gives width 990 and height
                // (int)(990 / 3.89) = 254.
                int lay = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                int kuan = lay;
                int gao = (int) (kuan / 3.89);
                layoutParams.width = kuan;
                layoutParams.height = gao;
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);


                // Picks the card background by channel code; a code matching none of the four
                // branches leaves the view's background as it was.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }
                // Opened channels say so and hide the arrow with INVISIBLE, which keeps its space
                // so the row layout does not shift.
                helper.setText(R.id.tvOpen, item.Status ? getString(R.string.has_open) : getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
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
                // The channel is remembered even for already opened rows, so later doQuery and
                // onActivityResult act on the last tapped row.
                channelPay = item.ChannelPay;
                if (!item.Status) {
                    NavigateManager.startThridOpenRidingAct(context(), mechNo);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.querySpecialStatus(channelPay, mechNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling timer started by the presenter's queryOpenStatus so its ticks don't
        // keep calling the presenter after the fragment is gone.
        TimeCountUtil.cancel();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching here gives the presenter its mView before the base class receives it, so
        // callbacks have a view to report to.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> list) {
        // Replaces the whole adapter list; the merchant-list path always passes a single Alipay
        // row.
        adapter.setNewData(list);
    }

    @Override
    public void showOpenSuccess() {
        // Success swaps the list out for the success layout and retitles the activity without
        // finishing it.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        mActivity.setActivityTitleNoFinish(getString(R.string.open_success));
    }

    @Override
    public void toSign(String sign, String payCode) {
        // Only Alipay sign data is acted on; sign data for any other channel code is dropped.
        if (StringUtils.equals(payCode, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {

            isAlipayQuery = true;
            doCetrify(sign);

        }
    }
}
