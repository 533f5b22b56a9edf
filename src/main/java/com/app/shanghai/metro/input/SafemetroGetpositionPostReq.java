/*
 * Holds the position request, whose only field, location, is a string kept as given.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取位置信息 (travel.safeMetro.getPosition).
 */
public class SafemetroGetpositionPostReq {

    public String location;

    public SafemetroGetpositionPostReq() {
    }

    public SafemetroGetpositionPostReq(String location) {
        this.location = location;
    }
}
