/*
 * Carries one position string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取应用市场列表 (travel.operationBanner.getAppMarketList.get).
 */
public class OperationbannerGetappmarketlistGetReq {

    public String position;

    public OperationbannerGetappmarketlistGetReq() {
    }

    public OperationbannerGetappmarketlistGetReq(String position) {
        this.position = position;
    }
}
