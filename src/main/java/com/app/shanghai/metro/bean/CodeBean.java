package com.app.shanghai.metro.bean;

import java.io.Serializable;

/**
 * One option of a picker: a key sent to the server, the text shown, and an extra tag.
 */
public class CodeBean implements Serializable {

    private String key;
    private String value;
    private String tag;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return value;
    }
}
