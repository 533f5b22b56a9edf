// Stands in for mPaaS share's com.alipay.mobile.framework.service.ShareService: the host's share listeners.
// No implementation is registered, so lookups of it answer null and no share is sent.
package com.alipay.mobile.framework.service;

import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareException;

public abstract class ShareService {
    public abstract ShareActionListener getShareActionListener();

    public abstract ContactShareListener getContactShareListener();

    public abstract GroupShareListener getGroupShareListener();

    public interface ShareActionListener {
        void onComplete(int shareType);

        void onException(int shareType, ShareException e);
    }
}
