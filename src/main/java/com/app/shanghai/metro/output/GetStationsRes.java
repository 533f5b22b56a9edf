/*
 * Response listing stations as Station entries in stList.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class GetStationsRes extends ResponseData implements Serializable {
    public ArrayList<Station> stList;
}
