/*
 * Parses a session JSON string for the user id, reading userId first, then user_id, and leaving
 * null on missing keys or unparsable input.
 */
package com.torderix.go.go.auth;

import org.json.JSONObject;

/**
 * 会话串：JSON，带 userId
 */
public class AuthStorageInfo {
    private String userId;

    public AuthStorageInfo(String json) {
        try {
            JSONObject o = new JSONObject(json);
            userId = o.optString("userId", o.optString("user_id", null));
        } catch (Exception e) {
            userId = null;
        }
    }

    public String getUserId() {
        return userId;
    }
}
