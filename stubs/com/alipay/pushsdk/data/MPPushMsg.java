// Stands in for mPaaS push's com.alipay.pushsdk.data.MPPushMsg: a push message parsed from its JSON data
// (title, content, url, silent).
package com.alipay.pushsdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class MPPushMsg {
    private final String id;
    private final String data;
    private String title = "";
    private String content = "";
    private String url = "";
    private boolean silent;

    private MPPushMsg(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public static MPPushMsg create(String data, String id) {
        MPPushMsg msg = new MPPushMsg(id, data);
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                msg.title = json.optString("title");
                msg.content = json.optString("content");
                msg.url = json.optString("url");
                msg.silent = json.optBoolean("silent");
            } catch (JSONException e) {
                msg.content = data;
            }
        }
        return msg;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSilent() {
        return silent;
    }

    @Override
    public String toString() {
        return "MPPushMsg{id=" + id + ", title=" + title + ", content=" + content + ", url=" + url + ", silent=" + silent + "}";
    }
}
