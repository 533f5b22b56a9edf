package com.app.shanghai.metro.input;

import java.util.List;

/**
 * Request of 批量获取系统配置项; This uses the same operation string and request class as
 * systemconfigBatchget, but reads the reply as SystemConfigBatchRsp instead of
 * SystemConfigRepaymentRsp. The method name, not the argument, decides which shape the caller
 * gets. If only one of the two strings is edited, the two methods stop calling the same server
 * operation..
 */
public class SystemconfigBatchgetPostReq {

    public List<String> keys;

    public SystemconfigBatchgetPostReq() {
    }

    public SystemconfigBatchgetPostReq(List<String> keys) {
        this.keys = keys;
    }
}
