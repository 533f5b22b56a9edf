/*
 * Entry screen for electronic invoices, where four tappable areas open the trip invoice, daily
 * invoice, invoice history and help page screens through NavigateManager. When the activity
 * receives a new intent whose "PARCELABLE" int extra is 1, it goes straight to the history screen.
 * A missing extra reads as 0 and does nothing. The screen has no presenter and no injected state.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

public class ElectronicInvoiceActivity extends BaseActivity{

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.ElectronicInvoice));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_electronic_invoice;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int aInt = intent.getIntExtra("PARCELABLE",0);
        if (aInt==1){
           NavigateManager.startElectronicInvoiceHistoryAct(ElectronicInvoiceActivity.this);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * These four ids must match the views bound in ElectronicInvoiceActivity_ViewBinding, which
     * forwards every tap on them to this method.
     */
    @OnClick({R.id.flQrCode,R.id.tvBillHistroy,R.id.tvBillHelp,R.id.flThreeQrCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flQrCode:
                   NavigateManager.startStrokeElectronicInvoiceAct(ElectronicInvoiceActivity.this);
                break;
            case R.id.tvBillHistroy:
                NavigateManager.startElectronicInvoiceHistoryAct(ElectronicInvoiceActivity.this);

                break;

            case R.id.tvBillHelp:
                // Opens the fixed help address in the H5 page screen, passing an empty string as
                // the second argument.
                NavigateManager.startH5PageAct(ElectronicInvoiceActivity.this, "",
                        "https://invoice-help.example/rule/index.html");
                break;
            case R.id.flThreeQrCode:
                NavigateManager.startStrokeElectronicInvoiceDayAct(ElectronicInvoiceActivity.this);
                break;

        }
    }
}
