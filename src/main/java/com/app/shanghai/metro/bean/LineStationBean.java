package com.app.shanghai.metro.bean;

import com.app.shanghai.metro.output.Station;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a line's station list: a station on the main line, and the stations of a branch that
 * forks off there (empty where none does).
 */
public class LineStationBean implements Serializable {

    public Station mainStation;
    public ArrayList<Station> branchStations = new ArrayList<>();

    public LineStationBean(Station mainStation) {
        this.mainStation = mainStation;
    }
}
