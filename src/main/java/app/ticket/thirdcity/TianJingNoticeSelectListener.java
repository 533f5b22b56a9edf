/*
 * Handles a selection in the TianJing ride menu dialog. Only the vBom item reacts: it shows a
 * notice dialog whose confirm action starts BomActivity from the fragment. Any other view id is
 * ignored.
 */
package app.ticket.thirdcity;

import android.view.View;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;
import android.content.Intent;
import com.app.shanghai.metro.ui.bom.BomActivity;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.RideMenuDialog;

/**
 * TianJingTicketFragment中事件的listener.
 */
public final class TianJingNoticeSelectListener implements RideMenuDialog.OnSelectListener {
	public final TianJingTicketFragment fragment;

	public TianJingNoticeSelectListener(TianJingTicketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnSureClick(View v) {
		// The view id is the only dispatch key, so a new menu item needs its own branch here. The
		// Intent is built only when the dialog is confirmed, using getActivity(), so the fragment
		// must still be attached at that time.
		if (v.getId() == R.id.vBom) {
			// Confirming opens the BOM screen to record the entry station, and the button labels are set
			// only after showDialog.
			new MessageDialog(fragment.mActivity, fragment.getString(R.string.notice),
					"\u60a8\u672c\u8f66\u8f66\u7a0b\u65e0\u8fdb\u95f8\u4fe1\u606f\uff0c\u9700\u8865\u5f55\u8fdb\u95f8\u8f66\u7ad9\u540e\u65b9\u53ef\u51fa\u95f8\u3002\u5982\u6709\u7591\u95ee\uff0c\u8bf7\u54a8\u8be2\u8f66\u7ad9\u5de5\u4f5c\u4eba\u5458\u3002",
					true, () -> fragment.startActivity(new Intent(fragment.getActivity(), BomActivity.class))).showDialog().setCancelValue("\u5173\u95ed")
					.setSureValue("\u8865\u5f55\u8fdb\u95f8\u8f66\u7ad9");
		}
	}
}
