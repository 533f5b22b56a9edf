/*
 * Shares text, a link and an optional image through the Sina Weibo SDK's share handler. share
 * validates the content and the context, then registers the app with a new AuthInfo and
 * WbShareHandler on each call. It decodes any image bytes into a Bitmap kept in a field and passes
 * everything to sendMessage. Validation failures go to the listener's onException with code 4 and
 * stop the share. The decoded Bitmap lives until the next share or an explicit recycleBitmap call.
 */
package com.alipay.android.shareassist.api;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.share.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

public class WeiboNativeApi {

    /**
     * Held so the image can be recycled on the next share or by recycleBitmap; sendMessage
     * receives it directly.
     */
    private Bitmap bitmap;
    private WbShareHandler shareHandler;
    private AuthInfo authInfo;
    public static String redirectUrl = "https://share-redirect.example/";
    public static String appKey = "YOUR_WEIBO_APP_KEY";
    public static String scope = "";

    public WeiboNativeApi() {

    }

    public final void share(final Context context, ShareContent shareContent, ShareService.ShareActionListener listener) {
        if (!checkContent(shareContent, listener)) {
            return;
        }
        if (!checkContext(context, listener)) {
            return;
        }

        // The cast holds because checkContext has confirmed that the context is a ContextWrapper
        // whose base is an Activity.
        Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();

        // The static appKey, redirectUrl and scope are read here, so changes to them apply from
        // the next share call.
        authInfo = new AuthInfo(context, appKey, redirectUrl, scope);
        WbSdk.install(context, authInfo);

        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();

        String content = shareContent.getContent();
        // The text is joined the same way as in checkContent, so the text validated there is the
        // text sent.
        if (shareContent.getUrl() != null && content != null) {
            content = LogStrings.newBuilderFromString(content).append(" ").append(shareContent.getUrl()).toString();
        }

        // Frees the previous share's bitmap before decoding a new one; with no image bytes the
        // field stays null.
        recycleBitmap();
        if (shareContent.getImage() != null) {
            byte[] bs = shareContent.getImage();
            // decodeByteArray yields null for bytes it cannot decode, and the message then carries
            // no image.
            bitmap = BitmapFactory.decodeByteArray(bs,0,bs.length);
        }

        sendMessage(shareContent.getTitle(), content, shareContent.getUrl(), bitmap);
    }

    /**
     * Rebuilds the text exactly as share does. A URL alone does not count, because it is joined
     * only to non-null content, so null content fails with the "content empty" error even when a
     * URL is present.
     */
    private static boolean checkContent(ShareContent shareContent, ShareService.ShareActionListener listener) {
        if (shareContent == null) {
            if (listener != null) {
                listener.onException(4, new ShareException("微博分享异常，分享参数为空"));
            }
            return false;
        }

        String content = shareContent.getContent();
        if (shareContent.getUrl() != null && content != null) {
            content = LogStrings.newBuilderFromString(content).append(" ").append(shareContent.getUrl()).toString();
        }

        if (TextUtils.isEmpty(content)) {
            if (listener != null) {
                listener.onException(4, new ShareException("微博分享异常，分享内容为空"));
            }
            return false;
        }

        return true;
    }

    /**
     * Requires the base context, not the context itself, to be an Activity, because share builds
     * the WbShareHandler from that Activity.
     */
    private static boolean checkContext(Context context, ShareService.ShareActionListener listener) {
        if (!(context instanceof ContextWrapper)) {
            if (listener != null) {
                listener.onException(4, new ShareException("微博分享异常，类型非法，context不为ContextWrapper"));
            }
            return false;
        }

        if (!(((ContextWrapper) context).getBaseContext() instanceof Activity)) {
            if (listener != null) {
                listener.onException(4, new ShareException("微博分享异常，类型非法，context不为Activity"));
            }
            return false;
        }
        return true;
    }

    /**
     * Title, text and action URL go into one TextObject; an ImageObject is added only for a
     * non-null bitmap.
     */
    private void sendMessage(String title, String text, String url, Bitmap img) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.actionUrl = url;
        textObject.text = text;
        textObject.title = title;
        weiboMessage.textObject = textObject;

        if (img != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(img);
            weiboMessage.imageObject = imageObject;
        }

        // Passes the transparent activity layout to setProgressId before shareMessage sends the
        // message.
        shareHandler.setProgressId(R.layout.activity_transparent);
        shareHandler.shareMessage(weiboMessage, true);
    }

    /**
     * Safe to call repeatedly, because the field is nulled after recycling, so a second call does
     * nothing.
     */
    public final void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
