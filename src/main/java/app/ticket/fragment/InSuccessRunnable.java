/*
 * Deferred navigation to the entry success screen: when run, it passes the stored bundle to
 * NavigateManager.startInSuccessAct with the fragment's activity as context.
 */
package app.ticket.fragment;

import android.os.Bundle;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;

/**
 * TicketFragmentNew 入闸成功页跳转.
 */
public final class InSuccessRunnable implements Runnable {
	public final TicketFragmentNew fragment;
	public final Bundle bundle;

	public InSuccessRunnable(TicketFragmentNew fragment, Bundle bundle) {
		this.fragment = fragment;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		NavigateManager.startInSuccessAct(fragment.mActivity, bundle);
	}
}
