/*
 * Online-generated code payload read from QrCodeResponse: format, mode, direction, creation time,
 * validity and the code data. createTime is kept as a string here, unlike the numeric time values
 * in CertInfo, and no accessor converts or checks any field.
 */
package com.torderix.go.go.auth;

/**
 * 二维码结果
 */
public class ResultBean2 {
    private String qrcodeFormat;
    private String qrcodeMode;
    private String direction;
    private String createTime;
    private int expiresIn;
    /**
     * Code content as returned by the server; the getter hands it back unchanged.
     */
    private String qrcodeData;

    public String getQrcodeFormat() { return qrcodeFormat; }
    public void setQrcodeFormat(String qrcodeFormat) { this.qrcodeFormat = qrcodeFormat; }
    public String getQrcodeMode() { return qrcodeMode; }
    public void setQrcodeMode(String qrcodeMode) { this.qrcodeMode = qrcodeMode; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public int getExpiresIn() { return expiresIn; }
    public void setExpiresIn(int expiresIn) { this.expiresIn = expiresIn; }
    public String getQrcodeData() { return qrcodeData; }
    public void setQrcodeData(String qrcodeData) { this.qrcodeData = qrcodeData; }
}
