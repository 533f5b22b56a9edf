package com.melrerex.gzmetrolite.bean;

/**
 * A server property of the workspace (key and value).
 */
public class SvrProp {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
