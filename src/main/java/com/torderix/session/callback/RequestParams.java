/*
 * Holds one session's credentials. The three values are set only through the full constructor and
 * read through getters, and the no-arg constructor leaves all three null.
 */
package com.torderix.session.callback;

/**
 * 鉴权参数：接入方的会话凭证
 */
public class RequestParams {
    private String sessionId;
    private String unionId;
    private String authToken;

    public RequestParams() {
    }

    public RequestParams(String sessionId, String unionId, String authToken) {
        this.sessionId = sessionId;
        this.unionId = unionId;
        this.authToken = authToken;
    }

    public String getSessionId() { return sessionId; }
    public String getUnionId() { return unionId; }
    public String getAuthToken() { return authToken; }
}
