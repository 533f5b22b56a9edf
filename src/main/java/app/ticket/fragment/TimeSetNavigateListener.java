/*
 * Confirm handler that opens the time-setting screen. It passes fragment.getActivity() rather than
 * the mActivity field the other listeners use, so the fragment must still be attached when the
 * dialog is confirmed.
 */
package app.ticket.fragment;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * TicketFragmentNew 导航时间设置的Listener.
 */
public final class TimeSetNavigateListener implements MessageDialog.OnSelectListener {
	public final TicketFragmentNew fragment;

	public TimeSetNavigateListener(TicketFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnSureClick() {
		NavigateManager.startTimeSetAct(fragment.getActivity());
	}
}
