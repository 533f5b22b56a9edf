/*
 * Confirm handler for the permission dialog that makes the fragment's presenter check the user's
 * status, the same action as EmergencyPermissionSureListener.
 */
package app.ticket.fragment;

import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.widget.MessagePermissionDialog;

/**
 * TicketFragmentNew 权限弹框确认后检查用户状态的监听器.
 */
public final class UserStatusPermissionListener implements MessagePermissionDialog.OnSelectListener {
	public final TicketFragmentNew fragment;

	public UserStatusPermissionListener(TicketFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnSureClick() {
		fragment.mPresenter.checkUserStatus();
	}
}
