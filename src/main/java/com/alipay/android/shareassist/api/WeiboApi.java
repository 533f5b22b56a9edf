/*
 * Posts shares and runs user queries against the Weibo open API over HTTP. Each public call builds
 * a WeiboParameters set and passes it to request, which appends the stored OAuth token and hands
 * the call to AsyncWeiboRunner. The caller's RequestListener receives the response or the failure.
 * share and getFriends store the token they are given in the shared accessToken field, and
 * searchUsers uses whichever token an earlier call stored.
 */
package com.alipay.android.shareassist.api;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.alipay.android.shareassist.misc.AsyncWeiboRunner;
import com.alipay.android.shareassist.misc.Oauth2AccessToken;
import com.alipay.android.shareassist.misc.WeiboParameters;
import com.alipay.mobile.common.share.ShareContent;

public class WeiboApi {
    /**
     * Shared by every request made through this instance; request reads it to add the access_token
     * parameter.
     */
    public Oauth2AccessToken accessToken = null;

    public WeiboApi() {
    }

    /**
     * Null content or an invalid token returns without calling the listener. The URL is appended
     * after a space only when it is non-blank and the content is non-null, so "Hi" with URL "u"
     * gives the status "Hi u".
     */
    public final void share(ShareContent content, Oauth2AccessToken accessToken, RequestListener requestListener) {
        if (content == null) {
            return;
        }
        if (!accessToken.isValid()) {
            return;
        }
        this.accessToken = accessToken;
        String shareContent = content.getContent();
        if (content.getUrl() != null && !TextUtils.isEmpty(content.getUrl().trim()) && shareContent != null) {
            shareContent = LogStrings.newBuilderFromString(shareContent).append(" ").append(content.getUrl()).toString();
        }

        // Branch order decides the request: an image URL wins over image bytes, which win over
        // plain text. With no image and null text, nothing is sent.
        if (!TextUtils.isEmpty(content.getImgUrl())) {
            shareTextWithUrl(shareContent, content.getImgUrl(), requestListener);
        } else if (content.getImage() != null) {
            shareTextWithImage(shareContent, content.getImage(), requestListener);
        } else if (shareContent != null) {
            shareText(shareContent, requestListener);
        }

    }

    private void shareText(String paramString, RequestListener listener) {
        WeiboParameters wr = new WeiboParameters();
        wr.put("status", paramString);
        if (!TextUtils.isEmpty(null)) {
            wr.put("long", null);
        }
        if (!TextUtils.isEmpty(null)) {
            wr.put("lat", null);
        }

        request("https://api.weibo.com/2/statuses/share.json", wr, "POST", listener);
    }

    private void shareTextWithImage(String paramString, byte[] paramArrayOfByte, RequestListener listener) {
        WeiboParameters wr = new WeiboParameters();
        wr.put("status", paramString);
        wr.putImage(paramArrayOfByte);
        if (!TextUtils.isEmpty(null)) {
            wr.put("long", null);
        }
        if (!TextUtils.isEmpty(null)) {
            wr.put("lat", null);
        }

        request("https://api.weibo.com/2/statuses/share.json", wr, "POST", listener);
    }

    /**
     * The second argument is the image URL from share, posted under the "url" key next to the
     * status text.
     */
    private void shareTextWithUrl(String paramString1, String paramString2, RequestListener listener) {
        WeiboParameters wr = new WeiboParameters();
        wr.put("status", paramString1);
        wr.put("url", paramString2);
        if (!TextUtils.isEmpty(null)) {
            wr.put("long", null);
        }
        if (!TextUtils.isEmpty(null)) {
            wr.put("lat", null);
        }

        request("https://api.weibo.com/2/statuses/share.json", wr, "POST", listener);
    }

    /**
     * accessToken must already be set before this runs; the token is added after the caller's
     * parameters.
     */
    private void request(String url, WeiboParameters weiboParameters, String httpMethod, RequestListener listener) {
        weiboParameters.put("access_token", accessToken.getToken());
        AsyncWeiboRunner.request(url, weiboParameters, httpMethod, listener);
    }

    /**
     * Stores the given token first, so later searchUsers calls reuse it.
     */
    public final void getFriends(long uid, int count, int cursor, Oauth2AccessToken accessToken, RequestListener listener) {
        this.accessToken = accessToken;
        WeiboParameters weiboParameters = new WeiboParameters();
        weiboParameters.putLong("uid", uid);
        weiboParameters.putInt("count", count);
        weiboParameters.putInt("cursor", cursor);
        request("https://api.weibo.com/2/friendships/friends.json", weiboParameters, "GET", listener);
    }

    public static interface RequestListener {
        void onComplete(String response);

        void onFailure(Exception e);
    }
    /**
     * Does not set accessToken, so an earlier share or getFriends call must have stored one.
     */
    public final void searchUsers(String q, int count, RequestListener listener) {
        WeiboParameters weiboParameters = new WeiboParameters();
        weiboParameters.put("q", q);
        weiboParameters.putInt("count", count);
        weiboParameters.putInt("type", 0);
        weiboParameters.putInt("range", 2);
        request("https://api.weibo.com/2/search/suggestions/at_users.json", weiboParameters, "GET", listener);
    }


}
