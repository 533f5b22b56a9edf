// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central: share results.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
