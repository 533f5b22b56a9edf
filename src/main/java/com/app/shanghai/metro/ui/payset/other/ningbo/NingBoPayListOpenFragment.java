/*
 * Shows the payment channels that can be opened for the Ningbo city code and drives opening them.
 * initData asks the presenter to open the card, which ends in showOpenList filling the adapter.
 * Tapping an unopened row records its channel in channelPay and navigates to the opening screen,
 * and each later fragmentShow uses that channel to poll the presenter for status. When the
 * activity returns with request code 1000 and RESULT_OK, the presenter checks the sign state and
 * either calls showOpenSuccess or toSign, which for the Alipay channel hands the sign data to the
 * Alipay app.
 */
package com.app.shanghai.metro.ui.payset.other.ningbo;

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

public class NingBoPayListOpenFragment extends BaseFragment implements NingBoPayListOpenContract.View {

    @Inject
    public NingBoPayListOpenPresenter mPresenter;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    public NingBoPayListOpenFragment() {
    }

    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * The Ningbo city code as a string; initData, the status query and the navigation all pass
     * this same value, and the presenter matches it against the three city codes that skip the
     * open-card request.
     */
    private String mechNo = CityCode.CityCodeNb + "";

    /**
     * Channel of the most recently tapped row; it stays null until a tap, and while it is null
     * doQuery does nothing. It is also the channel checked after an activity result.
     */
    private String channelPay;

    @Override
    public void initView(View view) {
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {

            @Override
            public void convert(BaseViewHolder helper, final ChannelPayDetail item) {

                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Width is the screen width minus 30 dp; for example, if dp2px gives 90 px for 30
                // dp on a 1080 px screen, the row is 990 px wide.
                int screenWidth = ScreenUtils.getScreenWidth(mContext);
                //设置图片宽度为屏幕宽度减去左右边距
                layoutParams.width = screenWidth - DimenUtils.dp2px(mContext, 30);
                // Height keeps a 3.89:1 ratio: 990 / 3.89 is about 254.5, which the int cast
                // truncates to 254 px.
                layoutParams.height =  (int) (layoutParams.width / 3.89);//高度根据图片大小利用屏幕宽度等比缩放
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);//设置图片最终的宽高

                // The background is picked by comparing the channel code with four CityPayCode
                // values; a channel that matches none of them gets no background call here.
                if(StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                }else if(StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                }else if(StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                }else if(StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Opened rows read has_open and unopened rows read Goopen, both in the theme
                // colour.
                helper.setText(R.id.tvOpen, item.Status ? getString(R.string.has_open) : getString(R.string.Goopen)).setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);

                // INVISIBLE hides the arrow on opened rows but keeps its space in the layout.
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

        // Records the tapped channel even for rows already opened, so the next doQuery polls that
        // channel; navigation to the opening screen happens only when Status is false.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelPayDetail item = ((ChannelPayDetail) adapter.getData().get(position));
                channelPay = item.ChannelPay;
                if (!item.Status) {
                    NavigateManager.startThridOpenRidingAct(context(), mechNo);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Starts the flow; the presenter stores mechNo here, and its later list refreshes read
        // that stored value.
        mPresenter.openCard(mechNo);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this fragment as the presenter's view so presenter callbacks can reach
        // showOpenList and the other View methods.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        // Injection fills mPresenter, which setPresenter and initData dereference, so it has to
        // run before them.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void onError(String error_) {
        showMsg(error_);
    }

    @Override
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);
        // Runs on both show and hide; doQuery only polls once a row has been tapped.
        doQuery();
    }

    public void doQuery() {
        if (!TextUtils.isEmpty(channelPay)) {
            mPresenter.queryOpenStatus(mechNo, channelPay);
        }
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> list) {
        // Replaces the whole list; the presenter may call this again on each poll tick.
        adapter.setNewData(list);
    }

    /**
     * True when at least one activity can handle a VIEW intent for the Alipay scheme; a null or
     * empty result counts as no app.
     */
    private boolean hasApplication() {
        PackageManager packageManager = mActivity.getPackageManager();
        Intent inte = new Intent(Intent.ACTION_VIEW);
        inte.setData(Uri.parse("alipays://"));
        List resInfos = packageManager.queryIntentActivities(inte, PackageManager.GET_RESOLVED_FILTER);
        return resInfos != null && resInfos.size() > 0;
    }

    public void doCetrify(String orderInfo) {
        // With a handler present, orderInfo is appended as the sign parameter of the launch URI;
        // otherwise only a notice dialog with an empty click callback is shown.
        if (hasApplication()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + orderInfo));
            startActivity(intent);
        } else {
            new MessageDialog(mActivity,
                    getString(R.string.notice),
                    getString(R.string.load_alipay_app),
                    true, new MessageDialog.ICallback1() {
                @Override
                public void onClick() {
                }
            }).show();
        }
    }

    @Override
    public void showOpenSuccess() {
        // Swaps the list for the success layout.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        mActivity.setActivityTitleNoFinish(getString(R.string.open_success));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK triggers the sign-state check for the last tapped
        // channel; every other result is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.querySpecialStatus(channelPay, mechNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // TimeCountUtil is shared through static calls, so this also stops any polling the
        // presenter started.
        TimeCountUtil.cancel();
    }

    @Override
    public void toSign(String data, String channelPay) {

        // Sign data is acted on only for the Alipay channel; other channels are ignored.
        if (StringUtils.equals(channelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
            doCetrify(data);
        }
    }
}
