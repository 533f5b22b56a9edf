package app.ticket.fragment;

import android.view.View;

import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;

/**
 * TicketFragmentNew: "activate" on a family ticket page with no opened ticket. The presenter checks
 * the balance, then signs the family ticket or opens its page.
 */
public final class FamilyGoActiveClickListener implements View.OnClickListener {
    public final TicketFragmentNew.MyPagerAdapter adapter;

    public FamilyGoActiveClickListener(TicketFragmentNew.MyPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.mPresenter.checkBalance();
    }
}
