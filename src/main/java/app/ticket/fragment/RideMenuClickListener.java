/*
 * Handles a selection in the ride menu dialog by branching on the clicked view's id. It either
 * calls the presenter's addDesk, opens the home-ticket screen, or opens BomActivity. It keeps the
 * fragment given at construction and uses its activity and presenter for each action.
 */
package app.ticket.fragment;

import android.content.Intent;
import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.ui.bom.BomActivity;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.widget.RideMenuDialog;

public final class RideMenuClickListener implements RideMenuDialog.OnSelectListener {
    public final TicketFragmentNew fragment;

    @Override
    public final void OnSureClick(View view) {
        TicketFragmentNew fragment = this.fragment;

        // The intent is only built in the vBom branch, and only when no message is shown.
        Intent intent;
        switch (view.getId()) {
            case R.id.tvDesk:
                fragment.mPresenter.addDesk(fragment.mActivity);
                break;
            case R.id.tvHometick:
                NavigateManager.startHomeTickAct(fragment.mActivity);
                break;
            case R.id.vBom:
                // When RidingRecordDao.lastIsInAndCiFu returns true, BomActivity is not opened and
                // the cifu_notice string is shown as a message instead.
                if (RidingRecordDao.lastIsInAndCiFu(fragment.mActivity)) {
                    fragment.showMsg(fragment.getString(R.string.cifu_notice));
                } else {
                    // This branch builds the intent from getActivity(), while the other branches
                    // pass mActivity.
                    intent = new Intent(fragment.getActivity(), BomActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }

    public RideMenuClickListener(TicketFragmentNew fragment) {
        super();

        this.fragment = fragment;
    }
}
