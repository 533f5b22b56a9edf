/*
 * Holds a paging request; pageNo and pageSize are strings, so the page values are sent as text.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.receivethings.getAllApply. It carries no parameters.
 */
public class ReceivethingsGetallapplyPostReq {
    public String pageNo;
    public String pageSize;

    public ReceivethingsGetallapplyPostReq() {
    }

    public ReceivethingsGetallapplyPostReq(String pageNo, String pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
