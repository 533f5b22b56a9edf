/*
 * Click handler that goes through the pager adapter to its fragment's presenter and asks it to
 * check the balance, so the adapter's fragment and presenter must be set before any click.
 */
package app.ticket.fragment;

import android.view.View;

import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;

/**
 * TicketFragmentNew 查询余额的点击Listener.
 */
public final class BalanceClickListener implements View.OnClickListener {
	public final TicketFragmentNew.MyPagerAdapter adapter;

	public BalanceClickListener(TicketFragmentNew.MyPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.fragment.mPresenter.checkBalance();
	}
}
