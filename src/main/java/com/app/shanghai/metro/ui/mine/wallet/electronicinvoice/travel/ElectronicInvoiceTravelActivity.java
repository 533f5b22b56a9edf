/*
 * Shows one submitted electronic invoice: its application status, a link to preview it, and the
 * trips it covers. initView reads the TInvoiceInfoModel passed in the launching intent and sets
 * the status and the link from applyStatus. initData then asks the presenter for the trips, using
 * either the day-ticket query or the ride query depending on orderType. The presenter returns them
 * through showTravel. initData relies on the model set in initView, so initView must run first.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.travel;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.AppOrderModel;
import com.app.shanghai.metro.output.TInvoiceInfoModel;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class ElectronicInvoiceTravelActivity extends BaseActivity implements ElectronicInvoiceTravelContract.View {

    @Inject
    public ElectronicInvoiceTravelPresenter mPresenter;

    @BindView(R.id.recyTravel)
    public RecyclerView recyTravel;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.tvCheck)
    public TextView tvCheck;
    @BindView(R.id.tvCount)
    public TextView tvCount;


    private BaseQuickAdapter<AppOrderModel, BaseViewHolder> mAdpater;

    private TInvoiceInfoModel tInvoiceInfoModel;


    @BindView(R.id.layCheckEle)
    public LinearLayout layCheckEle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;


    @Override
    public int getContentLayout() {
        return R.layout.activity_electron_invoice_travel;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.eleTravel));
    }

    @Override
    public void initView() {

        // The model must be present in the intent, because later code uses it without a null
        // check.
        tInvoiceInfoModel = (TInvoiceInfoModel) NavigateManager.getSerializableExtra(this);

        // Status "1" shows in progress and "2" shows failed, and both disable the preview link.
        // Status "0" shows applied, reveals tvCheck and enables the link. Any other value leaves
        // the status text and the link as the layout defines them.
        if (StringUtils.equals(tInvoiceInfoModel.applyStatus, "1")) {
            //电票申请中
            tvStatus.setText(R.string.applyIng);
            layCheckEle.setEnabled(false);

        } else if (StringUtils.equals(tInvoiceInfoModel.applyStatus, "0")) {
            //电票已申请
            tvStatus.setText(R.string.applyed);
            tvCheck.setVisibility(View.VISIBLE);
            layCheckEle.setEnabled(true);

        } else if (StringUtils.equals(tInvoiceInfoModel.applyStatus, "2")) {
            //电票申请失败
            tvStatus.setText(R.string.applyFail);
            layCheckEle.setEnabled(false);
        }


        mAdpater = new BaseQuickAdapter<AppOrderModel, BaseViewHolder>(R.layout.item_ele_travel) {
            @Override
            public void convert(BaseViewHolder helper, AppOrderModel item) {
                // For cardType "01" and "03" the row shows the ticket name, the order number from
                // recordId and amount. Other card types are treated as rides and show the
                // stations, endTime and tickAmt.
                if (StringUtils.equals(item.cardType, "01")) {
                    //一日票
                    helper.setText(R.id.tvOrderTitle, "一日票")
                            .setText(R.id.tvBusiDay, new StringBuilder("订单号：").append(item.recordId).toString())
                            .setText(R.id.tvPayAmount, item.amount);
                } else if (StringUtils.equals(item.cardType, "03")) {
                    //三日票
                    helper.setText(R.id.tvOrderTitle, "三日票")
                            .setText(R.id.tvBusiDay, item.endTime)
                            .setText(R.id.tvBusiDay, new StringBuilder("订单号：").append(item.recordId).toString())
                            .setText(R.id.tvPayAmount, item.amount);

                } else {
                    helper.setText(R.id.tvOrderTitle, item.startStationName + "-" + item.endStationName)
                            .setText(R.id.tvBusiDay, item.endTime)
                            .setText(R.id.tvPayAmount, item.tickAmt);
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing travelTicketTitle falls
                // back to the riding label.
                helper.setText(R.id.tvBillType, !TextUtils.isEmpty(item.travelTicketTitle) ? item.travelTicketTitle : getString(R.string.riding));
            }
        };


        recyTravel.setLayoutManager(new LinearLayoutManager(this));
        recyTravel.setAdapter(mAdpater);

    }

    @Override
    public void initData() {
        // orderType "dayTic" uses the day-ticket query and a literal description; any other value,
        // including null, uses the ride query.
        if (StringUtils.equals(tInvoiceInfoModel.orderType, "dayTic")) {
            mPresenter.queryTravelDay(tInvoiceInfoModel.id);
            tvDesc.setText("包含日票");
        } else {
            mPresenter.queryTravel(tInvoiceInfoModel.id);
            tvDesc.setText(getString(R.string.eleTravel));
        }
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @OnClick({R.id.layCheckEle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layCheckEle:
                NavigateManager.startPreViewAct(this, tInvoiceInfoModel);
                break;
        }
    }

    @Override
    public void showTravel(List<AppOrderModel> datas) {
        // The list is replaced rather than appended, and the count shown comes from the same list.
        mAdpater.setNewData(datas);
        tvCount.setText(String.format(getString(R.string.eleCount), datas.size()));
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed back, so its first callbacks have a
        // target.
        mPresenter.attachView(this);
        return mPresenter;
    }
}
