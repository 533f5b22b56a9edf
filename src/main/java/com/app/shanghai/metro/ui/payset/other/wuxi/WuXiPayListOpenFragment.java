/*
 * Shows a one-row list for opening the union pay channel and drives the opening flow through the
 * presenter. initView seeds a placeholder row, and initData asks the presenter for the bind
 * status. The presenter's callbacks then update the row, swap in the success layout or show
 * dialogs. Tapping an unopened row requests an access URL that opens an H5 page, and sets
 * isNeedQuery so the next fragmentShow checks the status again. A RESULT_OK from a started
 * activity leads to openCard; any other result closes the host activity.
 */
package com.app.shanghai.metro.ui.payset.other.wuxi;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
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

public class WuXiPayListOpenFragment extends BaseFragment implements WuXiPayListOpenContract.View {
    /**
     * Holds the rows shown in recyOpenList; openSuccess and hasOpend write to the row at index 0,
     * so they expect at least one row.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    @Inject
    public WuXiPayListOpenPresenter mPresenter;
    /**
     * Created on the first qianfei call and reused after that; the tap handler can re-show it only
     * once it exists.
     */
    private MessageDialog messageDialogQianFei;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    /**
     * Set when a tap starts opening, and cleared by showConfirmation or by a non-OK activity
     * result; fragmentShow checks it to decide whether to query again.
     */
    private boolean isNeedQuery = false;
    /**
     * Once qianfei sets it, nothing in this class clears it, so every later tap only shows the
     * notice dialog.
     */
    private boolean isQianFei = false;
    /**
     * Passed to the confirmation screen in showConfirmation.
     */
    private String cityCode = CityCode.CityCodeWx.getCityCode();

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void initData() {
        // The result reaches this view through the presenter's status branches, not through a
        // return value.
        this.mPresenter.getBindStatus();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View baseViewById) {
        this.tvCityTips.setText(getString(R.string.scan_wx_code_title));
        // One row with only the union channel code, so the list has an item before the status
        // query returns; showUnionPayList replaces it.
        ArrayList arrayList = new ArrayList();
        ChannelPayDetail channelPayDetail = new ChannelPayDetail();
        channelPayDetail.ChannelPay = CityPayCode.CityPayCodeUnion.getCityPayCode();
        arrayList.add(channelPayDetail);
        BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, arrayList) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, ChannelPayDetail item) {
                ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is the screen width minus 30dp and height is width / 3.89. For
                // example, on a 1080px screen at density 3: 1080 - 90 = 990, and 990 / 3.89 ≈
                // 254.5, cast to 254.
                int screenWidth = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30.0f);
                layoutParams.width = screenWidth;
                layoutParams.height = (int) (screenWidth / 3.89d);
                baseViewHolder.getView(R.id.layCeritBack).setLayoutParams(layoutParams);
                // Only rows carrying the union channel code get this background; any other row
                // keeps the layout's default.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                }
                // An opened row shows the has_open text and ends here; only unopened rows reach
                // the Goopen text and the visible arrow below.
                if (item.Status) {
                    baseViewHolder.setText(R.id.tvOpen, WuXiPayListOpenFragment.this.getString(R.string.has_open));
                    baseViewHolder.setTextColor(R.id.tvOpen, WuXiPayListOpenFragment.this.getResources().getColor(R.color.bg_theme));
                    // INVISIBLE keeps the arrow's space, so opened and unopened rows stay aligned.
                    baseViewHolder.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                    return;
                }
                baseViewHolder.setText(R.id.tvOpen, WuXiPayListOpenFragment.this.getString(R.string.Goopen));
                baseViewHolder.setTextColor(R.id.tvOpen, WuXiPayListOpenFragment.this.getResources().getColor(R.color.bg_theme));
                LogStrings.setHolderImageAndVisibility(baseViewHolder, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
            }
        };
        this.adapter = adapter;
        this.recyOpenList.setAdapter(adapter);
        this.recyOpenList.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // While isQianFei is set, taps never reach the presenter. If the dialog was not
                // built yet, the tap does nothing.
                if (WuXiPayListOpenFragment.this.isQianFei) {
                    if (WuXiPayListOpenFragment.this.messageDialogQianFei != null) {
                        WuXiPayListOpenFragment.this.messageDialogQianFei.showDialog().setSureValue(WuXiPayListOpenFragment.this.getString(R.string.know));
                        return;
                    }
                    return;
                }
                ChannelPayDetail item = (ChannelPayDetail) baseQuickAdapter.getData().get(position);
                // Taps on an already opened row are ignored.
                if (item.Status) {
                    return;
                }
                // Marks that a query is needed, so returning from the H5 page refreshes the bind
                // status through fragmentShow.
                WuXiPayListOpenFragment.this.mPresenter.openBankPayAccount();
                WuXiPayListOpenFragment.this.isNeedQuery = true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK drops the pending query and closes the host activity.
        if (resultCode == Activity.RESULT_OK) {
            // On success, openCard in the presenter chains back into getBindStatus.
            this.mPresenter.openCard();
        } else {
            this.isNeedQuery = false;
            this.mActivity.finish();
        }
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void qianfei(String msg) {
        // The flag is set before the dialog appears, so taps are blocked even if the dialog is
        // dismissed.
        this.isQianFei = true;
        // Built once and reused, so the dialog keeps the msg text from the first call.
        if (this.messageDialogQianFei == null) {
            this.messageDialogQianFei = new MessageDialog(this.mActivity, getString(R.string.notice), msg, false, null);
        }
        this.messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed to the base class, so presenter
        // calls can reach mView.
        this.mPresenter.attachView(this);
        return this.mPresenter;
    }

    @Override
    public void showConfirmation() {
        // Clearing the flag stops fragmentShow from querying again when the user comes back from
        // the confirmation screen.
        this.isNeedQuery = false;
        NavigateManager.startThridCityCommonSureRidingAct(this.mActivity, this.cityCode);
    }

    @Override
    public void showOpenTips(String msg) {
        // Builds a new dialog on each call, unlike the cached one used by qianfei.
        new MessageDialog(this.mActivity, getString(R.string.notice), msg, false, null).showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void showUnionPayList(List<ChannelPayDetail> dataUnion) {
        // Replaces the seeded placeholder row with the server's list.
        this.adapter.setNewData(dataUnion);
    }

    @Override
    public boolean back() {
        // Returning false means this back press only swapped the success screen for the list.
        // True leaves the back press to the host.
        if (this.successLayout.getVisibility() == View.VISIBLE) {
            this.successLayout.setVisibility(View.GONE);
            this.recyOpenList.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    @Override
    public void fragmentShow(boolean show) {
        super.fragmentShow(show);
        // Queries again only after a tap started opening and nothing has cleared the flag since.
        if (this.isNeedQuery) {
            this.mPresenter.getBindStatus();
        }
    }

    @Override
    public void openSuccess() {
        // Swaps the list for the success layout; back() swaps them back on the next back press.
        this.recyOpenList.setVisibility(View.GONE);
        this.successLayout.setVisibility(View.VISIBLE);
        BaseActivity baseActivity = this.mActivity;
        if (baseActivity != null) {
            ((PaySetOpenListActivity) baseActivity).showOpenSuccess();
        }
        // Marks the first row as opened, so the list behind the success layout shows has_open and
        // ignores taps.
        this.adapter.getData().get(0).Status = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void hasOpend() {
        // Any exception here, such as a missing row 0, is swallowed and the row stays as it was.
        try {
            this.adapter.getData().get(0).Status = true;
            this.adapter.notifyDataSetChanged();
        } catch (Exception unused) {
        }
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String url) {
        // A null or empty URL opens nothing; the presenter has already hidden the loading state.
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(this.mActivity, "", url);
        }
    }
}
