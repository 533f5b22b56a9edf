// Stands in for mPaaS share's com.alipay.android.shareassist.api.ContactApi: sharing to Alipay contacts or
// groups is not available here, so the share is reported as not sent.
package com.alipay.android.shareassist.api;

import android.content.Context;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;

public class ContactApi {
    public void share(Context context, ShareContent content, ShareService.ShareActionListener listener, int shareType,
            int mode) {
        if (listener != null) {
            listener.onException(shareType, new ShareException("Contact sharing is not available; nothing was sent", 1003));
        }
    }
}
