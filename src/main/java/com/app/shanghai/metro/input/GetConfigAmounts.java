/*
 * Carries a single config type string, which the empty constructor leaves null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取金额配置列表 (travel.payConfig.amountsList.get).
 */
public class GetConfigAmounts {

    public String configType;

    public GetConfigAmounts() {
    }

    public GetConfigAmounts(String configType) {
        this.configType = configType;
    }
}
