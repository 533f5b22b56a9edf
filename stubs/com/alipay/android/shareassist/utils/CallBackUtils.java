// Stands in for mPaaS share's com.alipay.android.shareassist.utils.CallBackUtils: tells the host's share
// listener (from ShareService, when one is registered) how a share ended.
package com.alipay.android.shareassist.utils;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;

public class CallBackUtils {
    private static ShareService.ShareActionListener listener() {
        ShareService service = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ShareService.class.getName());
        return service == null ? null : service.getShareActionListener();
    }

    public static void notifyComplete(int shareType) {
        ShareService.ShareActionListener l = listener();
        if (l != null) {
            l.onComplete(shareType);
        }
    }

    public static void notifyException(int shareType, int code) {
        ShareService.ShareActionListener l = listener();
        if (l != null) {
            l.onException(shareType, new ShareException("share not sent", code));
        }
    }
}
