/*
 * Shows a title-less dialog at the bottom of the screen, full width, and wires its seven buttons
 * in onCreate. A tap dismisses the dialog first; unless the tap was cancel, it then builds a
 * ShareBundleDemo with a listener that turns completion or an exception into a success flag plus
 * the channel name. Whether the context is an Activity decides what ShareBundleDemo gets for QQ.
 * setShareListener must be called before a tap for the result to reach the caller.
 */
package com.app.shanghai.metro.ui.activities.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;
import com.app.shanghai.metro.R;

/**
 * A bottom sheet of share channels for one ShareContent. A tap sends the content to that channel
 * (ShareBundleDemo) and closes the sheet; the listener learns whether it went out, and where.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives a success flag and one of the names returned by channel(int).
     */
    public interface shareListener {
        void shareListener(boolean isSuccess, String channel);
    }

    private final Context mContext;
    private final ShareContent mContent;
    private shareListener mShareListener;

    public ShareDialog(Context context, ShareContent content) {
        super(context);
        this.mContext = context;
        this.mContent = content;
    }

    public void setShareListener(shareListener listener) {
        this.mShareListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_dialog_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with the height of the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        int[] ids = {R.id.tvShareWechat, R.id.tvShareTimeline, R.id.tvShareQQ, R.id.tvShareDingDing,
                R.id.tvShareWeibo, R.id.tvShareAlipay, R.id.tvShareCancel};
        // Every id must exist in home_dialog_share; otherwise findViewById returns null and this
        // line throws.
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The dialog is dismissed before sharing, so it is gone whatever the channel opens next;
        // cancel stops here with no report.
        dismiss();
        if (id == R.id.tvShareCancel) {
            return;
        }
        final String channel = channel(id);
        // Null when the dialog was created on a non-Activity context; ShareBundleDemo then uses
        // mContext for QQ.
        ShareBundleDemo share = new ShareBundleDemo(mContext instanceof Activity ? (Activity) mContext : null);
        share.setListener(new ShareService.ShareActionListener() {
            @Override
            public void onComplete(int shareType) {
                report(true, channel);
            }

            @Override
            public void onException(int shareType, ShareException e) {
                report(false, channel);
            }
        });
        if (id == R.id.tvShareWechat) {
            share.shareToWechat(mContext, mContent);
        } else if (id == R.id.tvShareTimeline) {
            share.shareToWechatTimeline(mContext, mContent);
        } else if (id == R.id.tvShareQQ) {
            share.shareToQQ(mContext, mContent);
        } else if (id == R.id.tvShareDingDing) {
            share.shareToDingDing(mContext, mContent);
        } else if (id == R.id.tvShareWeibo) {
            share.shareToWeibo(mContext, mContent);
        } else if (id == R.id.tvShareAlipay) {
            share.shareToAlipay(mContext, mContent);
        }
    }

    private void report(boolean success, String channel) {
        if (mShareListener != null) {
            mShareListener.shareListener(success, channel);
        }
    }

    /**
     * The final return covers tvShareAlipay, the one wired button left once cancel has returned
     * early in onClick.
     */
    private static String channel(int id) {
        if (id == R.id.tvShareWechat) {
            return "wechat";
        } else if (id == R.id.tvShareTimeline) {
            return "wechatTimeline";
        } else if (id == R.id.tvShareQQ) {
            return "qq";
        } else if (id == R.id.tvShareDingDing) {
            return "dingding";
        } else if (id == R.id.tvShareWeibo) {
            return "weibo";
        }
        return "alipay";
    }
}
