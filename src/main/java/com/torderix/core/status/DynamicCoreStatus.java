/*
 * Lists the states of the dynamic core's load, each with a numeric code and a text label;
 * getDescription returns the label, and toString prints both.
 */
package com.torderix.core.status;

/**
 * 动态模块的状态变化过程 ：
 * INIT -> LOADING -> LOAD_SUCESS -> SERVICE_SUCESS，加载失败时为 LOAD_FAIL
 */
public enum DynamicCoreStatus {
    STATUS_INIT(0, "STATUS_INIT"),
    STATUS_LOADING(1, "STATUS_LOADING"),
    STATUS_LOAD_SUCESS(2, "STATUS_LOAD_SUCESS"),
    STATUS_SERVICE_SUCESS(3, "STATUS_SERVICE_SUCESS"),
    /**
     * The only negative code; the other codes rise with progress from 0 to 3.
     */
    STATUS_LOAD_FAIL(-1, "STATUS_LOAD_FAIL");

    private int code;
    private String description;

    DynamicCoreStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "DynamicCoreStatus{" +
                "code=" + code +
                ", desp='" + description + '\'' +
                '}';
    }
}
