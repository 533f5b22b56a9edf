package com.app.shanghai.metro.input;

/**
 * Request of 获取应用市场列表.
 */
public class OperationbannerGetappmarketlistGetReq {

    public String position;

    public OperationbannerGetappmarketlistGetReq() {
    }

    public OperationbannerGetappmarketlistGetReq(String position) {
        this.position = position;
    }
}
