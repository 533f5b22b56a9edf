/*
 * Holds the position whose app icons are fetched; null until set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取应用图标 (travel.icon.appIcon.get).
 */
public class GetAppIcon {

    public String position;

    public GetAppIcon() {
    }

    public GetAppIcon(String position) {
        this.position = position;
    }
}
