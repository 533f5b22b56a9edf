/*
 * Deferred navigation to the exit success screen: when run, it passes the stored bundle to
 * NavigateManager.startOutSuccessAct with the fragment's activity as context.
 */
package app.ticket.fragment;

import android.os.Bundle;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;

/**
 * TicketFragmentNew 出闸成功页跳转.
 */
public final class OutSuccessRunnable implements Runnable {
	public final TicketFragmentNew fragment;
	public final Bundle bundle;

	public OutSuccessRunnable(TicketFragmentNew fragment, Bundle bundle) {
		this.fragment = fragment;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		NavigateManager.startOutSuccessAct(fragment.mActivity, bundle);
	}
}
