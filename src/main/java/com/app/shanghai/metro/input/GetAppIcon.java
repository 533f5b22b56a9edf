package com.app.shanghai.metro.input;

/**
 * Request of 获取应用图标.
 */
public class GetAppIcon {

    public String position;

    public GetAppIcon() {
    }

    public GetAppIcon(String position) {
        this.position = position;
    }
}
