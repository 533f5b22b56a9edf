package com.app.shanghai.metro.ui.bom.bean;

import java.io.Serializable;

/**
 * A metro line as the station pickers list it: its number (the key of its stations) and its
 * short name.
 */
public class MLine implements Serializable {
    public String lineNo;
    public String lineName;

    public MLine(String lineNo, String lineName) {
        this.lineNo = lineNo;
        this.lineName = lineName;
    }
}
