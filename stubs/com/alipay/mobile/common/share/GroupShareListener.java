// Stands in for mPaaS share's com.alipay.mobile.common.share.GroupShareListener: host hook for sharing to groups.
package com.alipay.mobile.common.share;

public interface GroupShareListener {
    void shareMessage(ShareContent shareContent);
}
