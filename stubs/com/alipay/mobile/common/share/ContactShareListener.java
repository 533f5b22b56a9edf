// Stands in for mPaaS share's com.alipay.mobile.common.share.ContactShareListener: host hook for sharing to contacts.
package com.alipay.mobile.common.share;

public interface ContactShareListener {
    void shareMessage(ShareContent shareContent);
}
