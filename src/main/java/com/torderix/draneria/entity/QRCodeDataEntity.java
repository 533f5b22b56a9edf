/*
 * Plain holder of a user's QR-code data with its expiry and creation time.
 */
package com.torderix.draneria.entity;

/**
 * 天津乘车码授权数据
 */
public class QRCodeDataEntity {
    public String userId;
    public String qrCodeData;
    public int expiresIn;
    public long createTime;
}
