package com.app.shanghai.metro.bean;

import java.io.Serializable;

/**
 * A chosen place: its name and its position as "longitude,latitude".
 */
public class SearchPointBean implements Serializable {

    public String pointName;
    public String pointPosition;

    public SearchPointBean(String pointName, String pointPosition) {
        this.pointName = pointName;
        this.pointPosition = pointPosition;
    }
}
