package com.torderix.draneria.entity;

/**
 * 天津乘车码的支付渠道：payWay 102 支付宝、103 微信、其它银联
 */
public class PayChannelEntity {
    public String payWay;
    public String payWayName;
    public String pwId;
    /** 解约状态：0 解约中，1 正常 */
    public Integer pwState;
    /** 签约状态：1 已签约 */
    public int signState;
}
