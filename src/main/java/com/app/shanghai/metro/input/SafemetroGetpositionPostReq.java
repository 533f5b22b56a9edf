package com.app.shanghai.metro.input;

/**
 * Request of 获取位置信息.
 */
public class SafemetroGetpositionPostReq {

    public String location;

    public SafemetroGetpositionPostReq() {
    }

    public SafemetroGetpositionPostReq(String location) {
        this.location = location;
    }
}
