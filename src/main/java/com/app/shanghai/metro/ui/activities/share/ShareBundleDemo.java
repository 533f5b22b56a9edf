/*
 * Routes one ShareContent to a chosen channel, with one public method per channel. WeChat,
 * timeline and DingTalk pass the content, the listener and a type constant to the SDK APIs. QQ
 * goes through QQShareApi without the listener, so nothing reports its outcome. Weibo, QZone and
 * Alipay build a plain-text intent and report completion as soon as the chooser is started, not
 * when the user actually shares. setListener must be called before a share method for that share
 * to be reported.
 */
package com.app.shanghai.metro.ui.activities.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.shareassist.api.DingDingApi;
import com.alipay.android.shareassist.api.QQShareApi;
import com.alipay.android.shareassist.api.WeixinApi;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.ShareService;

/**
 * Sends a ShareContent to one channel: WeChat, WeChat moments, QQ and DingTalk through the share
 * SDK's channel APIs; Weibo, QZone and Alipay through the system share sheet. The outcome of an
 * SDK channel goes to the listener, if one is set.
 */
public class ShareBundleDemo {
    /**
     * Type constants handed back in listener callbacks to identify the channel; each is a distinct
     * power of two.
     */
    public static final int SHARE_TYPE_WEIBO = 4;
    public static final int SHARE_TYPE_WEIXIN = 8;
    public static final int SHARE_TYPE_WEIXIN_TIMELINE = 16;
    public static final int SHARE_TYPE_QQ = 512;
    public static final int SHARE_TYPE_QZONE = 1024;
    public static final int SHARE_TYPE_DINGDING = 4096;
    public static final int SHARE_TYPE_ALIPAY = 16384;

    /**
     * May be null; shareToQQ then falls back to the context argument.
     */
    private final Activity activity;
    private ShareService.ShareActionListener listener;

    public ShareBundleDemo(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ShareService.ShareActionListener listener) {
        this.listener = listener;
    }

    public void shareToWechat(Context context, ShareContent content) {
        // Apart from the type constant, the boolean is the only difference from
        // shareToWechatTimeline, which passes true.
        new WeixinApi().share(context, content, false, listener, SHARE_TYPE_WEIXIN);
    }

    public void shareToWechatTimeline(Context context, ShareContent content) {
        new WeixinApi().share(context, content, true, listener, SHARE_TYPE_WEIXIN_TIMELINE);
    }

    public void shareToQQ(Context context, ShareContent content) {
        // Prefers the constructor's activity over the context argument; no listener is passed.
        new QQShareApi().share(activity != null ? activity : context, content);
    }

    public void shareToDingDing(Context context, ShareContent content) {
        new DingDingApi().share(context, content, listener, SHARE_TYPE_DINGDING);
    }

    public void shareToWeibo(Context context, ShareContent content) {
        shareBySystem(context, content, SHARE_TYPE_WEIBO);
    }

    public void shareToQZone(Context context, ShareContent content) {
        shareBySystem(context, content, SHARE_TYPE_QZONE);
    }

    public void shareToAlipay(Context context, ShareContent content) {
        shareBySystem(context, content, SHARE_TYPE_ALIPAY);
    }

    /** The title, text and link as plain text through the system's share sheet. */
    private void shareBySystem(Context context, ShareContent content, int shareType) {
        // Joins the non-empty title, content and url with newlines; for example, title "A", empty
        // content and url "u" give "A\nu".
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{content.getTitle(), content.getContent(), content.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, content.getTitle());
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        // Reported as complete once the chooser opens, even though the user may still cancel it.
        if (listener != null) {
            listener.onComplete(shareType);
        }
    }
}
