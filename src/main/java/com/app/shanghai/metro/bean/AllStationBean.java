package com.app.shanghai.metro.bean;

import com.app.shanghai.metro.output.Station;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The sorted station list, kept in the cache as one object.
 */
public class AllStationBean implements Serializable {

    private ArrayList<Station> allStationList;

    public ArrayList<Station> getAllStationList() {
        return allStationList;
    }

    public void setAllStationList(ArrayList<Station> allStationList) {
        this.allStationList = allStationList;
    }
}
