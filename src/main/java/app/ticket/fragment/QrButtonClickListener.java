/*
 * Click handler for a QR page button that looks only at the button's first link. A "native" link
 * opens the shortcut entrance screen with its linkUrl, and an "h5" link opens either an H5 page or
 * a mini app through ALiMiniAppUtils. Null or empty links do nothing.
 */
package app.ticket.fragment;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.utils.ALiMiniAppUtils;

import java.util.List;

/**
 * TicketFragmentNew QR按钮点击的Listener.
 */
public final class QrButtonClickListener implements View.OnClickListener {
	public final TicketFragmentNew fragment;
	public final UQrCodeRes.QrButtonModelBean.QrCodeButtonModelBean button;

	public QrButtonClickListener(TicketFragmentNew fragment, UQrCodeRes.QrButtonModelBean.QrCodeButtonModelBean button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		List<UQrCodeRes.QrButtonModelBean.QrCodeButtonModelBean.LinksBean> links = button.links;
		if (links != null && !links.isEmpty()) {
			// linkType is matched case-sensitively, so values such as "H5" or "Native" trigger
			// neither branch, and links after the first are never read.
			if (links.get(0).linkType.equals("native")) {
				NavigateManager.startShortcutEntranceAct(fragment.mActivity, links.get(0).linkUrl);
			}
			// An h5 url starting with "http" also covers "https", so both open in the H5 page; any
			// other string is treated as a mini-app address.
			if (links.get(0).linkType.equals("h5")) {
				// http链接用H5页打开，其余当作小程序地址
				if (links.get(0).linkUrl.startsWith("http")) {
					NavigateManager.startH5PageAct(fragment.mActivity, "", links.get(0).linkUrl);
				} else {
					ALiMiniAppUtils.startApp(fragment.mActivity, links.get(0).linkUrl);
				}
			}
		}
	}
}
