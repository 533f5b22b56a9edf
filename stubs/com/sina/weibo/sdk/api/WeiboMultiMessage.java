// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central: one share message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
