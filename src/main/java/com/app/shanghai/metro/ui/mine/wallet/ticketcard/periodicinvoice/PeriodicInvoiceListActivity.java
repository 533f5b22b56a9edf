/*
 * Hosts two fragments in one container, the apply tab and the history tab. It switches between
 * them by showing one and hiding the other instead of replacing either, so each keeps its state.
 * The tab texts carry a selected state that follows whichever fragment is visible. No presenter or
 * injection is used.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * Invoices of periodic tickets: a tab to choose activated day tickets and apply, and a tab of the
 * applications made.
 */
public class PeriodicInvoiceListActivity extends BaseActivity {
    public TextView tvApply;
    public TextView tvHistory;
    private Fragment applyFragment;
    private Fragment historyFragment;

    @Override
    public int getContentLayout() {
        return R.layout.invoice_periodic_list;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        tvApply = findViewById(R.id.invoice_tabApply);
        tvHistory = findViewById(R.id.invoice_tabHistory);
        // After the activity is recreated, the fragment manager may already hold both fragments
        // under these tags, and reusing them avoids adding a second copy of each.
        applyFragment = getSupportFragmentManager().findFragmentByTag("invoice_apply");
        historyFragment = getSupportFragmentManager().findFragmentByTag("invoice_history");
        if (applyFragment == null || historyFragment == null) {
            applyFragment = ApplicationForInvoicingFragment.newInstance();
            historyFragment = ApplicationForInvoicingHistoryFragment.newInstance();
            // Both fragments go into the same container and history starts hidden, so the apply
            // tab is the first one seen.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.invoice_flContent, applyFragment, "invoice_apply")
                    .add(R.id.invoice_flContent, historyFragment, "invoice_history")
                    .hide(historyFragment)
                    .commit();
        }
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(true);
            }
        });
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(false);
            }
        });
        // Taking the tab state from the apply fragment's hidden flag keeps the tabs right when
        // restored fragments come back with history shown.
        tvApply.setSelected(!applyFragment.isHidden());
        tvHistory.setSelected(applyFragment.isHidden());
    }

    /** Shows the apply tab (true) or the applications (false). */
    private void show(boolean apply) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: show(false) shows historyFragment and hides applyFragment, then marks tvHistory
        // selected and tvApply not selected.
        transaction.show(apply ? applyFragment : historyFragment).hide(apply ? historyFragment : applyFragment).commit();
        tvApply.setSelected(apply);
        tvHistory.setSelected(!apply);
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
        setActivityTitle(getString(R.string.periodic_invoice_list_title));
    }
}
