/*
 * Holds the push settings as four strings, with no logic of its own.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.push.pushConfig.post.
 */
public class PostPushConfig {

    /**
     * allowed and noDisturb are strings, not booleans, so they carry whatever text the caller
     * writes into them.
     */
    public String allowed;
    public String noDisturb;
    public String startTime;
    public String endTime;

    public PostPushConfig() {
    }

    public PostPushConfig(String allowed, String noDisturb, String startTime, String endTime) {
        this.allowed = allowed;
        this.noDisturb = noDisturb;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
