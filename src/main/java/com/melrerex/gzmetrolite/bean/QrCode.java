package com.melrerex.gzmetrolite.bean;

/**
 * The code data as the server issues it. The head info is 12 hex digits: the version (2), the
 * algorithm (2, "01" the old one) and the time after which the data is useless (8, Unix seconds);
 * the industry data follows.
 */
public class QrCode {
    private String headInfo;
    private String industryData;

    public String getHeadInfo() {
        return headInfo;
    }

    public void setHeadInfo(String headInfo) {
        this.headInfo = headInfo;
    }

    public String getIndustryData() {
        return industryData;
    }

    public void setIndustryData(String industryData) {
        this.industryData = industryData;
    }

    public String getAlgorithm() {
        return headInfo.substring(2, 4);
    }

    public long getUselessTime() {
        return Long.parseLong(headInfo.substring(4, 12), 16);
    }
}
