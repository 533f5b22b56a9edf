/*
 * Holds the batch configuration request as a list of keys. The constructor keeps the caller's list
 * itself, so later changes to that list show up in the request.
 */
package com.app.shanghai.metro.input;

import java.util.List;

/**
 * Request of 批量获取系统配置项 (travel.systemConfig.batchGet, travel.systemConfig.batchGet).
 */
public class SystemconfigBatchgetPostReq {

    public List<String> keys;

    public SystemconfigBatchgetPostReq() {
    }

    public SystemconfigBatchgetPostReq(List<String> keys) {
        this.keys = keys;
    }
}
