/*
 * Extends ResponseData with limitMessage and two independent ArrayLists of MetropayType,
 * metropayList and metropayTypeList, and both start null.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class MetropayTypeRes extends ResponseData implements Serializable {
    public String limitMessage;
    public ArrayList<MetropayType> metropayList;
    public ArrayList<MetropayType> metropayTypeList;
}
