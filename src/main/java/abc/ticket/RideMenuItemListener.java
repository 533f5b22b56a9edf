package abc.ticket;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.ticket.thirdcity.xiamen.XiaMenTicketFragment;
import com.app.shanghai.metro.widget.RideMenuDialog;

/**
 * The Xiamen ride menu: BOM opens Xiamen's BOM screens, refresh asks for a new token (and so a
 * new code), help opens the help page as the screen's own help button does.
 */
public final class RideMenuItemListener implements RideMenuDialog.OnSelectListener {
    public final XiaMenTicketFragment fragment;

    public RideMenuItemListener(XiaMenTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSureClick(View view) {
        int id = view.getId();
        if (id == R.id.vBom) {
            NavigateManager.startBomXiaMenAct(fragment.mActivity);
        } else if (id == R.id.tvRefreshCode) {
            fragment.mPresenter.getAuthToken();
        } else if (id == R.id.tvUseHelp) {
            fragment.onClick(view);
        }
    }
}
