/*
 * Holds a single-key configuration request; key is stored as given.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取系统配置选项 (travel.systemConfig.get).
 */
public class SystemconfigGetGetReq {

    public String key;

    public SystemconfigGetGetReq() {
    }

    public SystemconfigGetGetReq(String key) {
        this.key = key;
    }
}
