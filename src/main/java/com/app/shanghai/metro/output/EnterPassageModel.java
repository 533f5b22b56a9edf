package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.ArrayList;

public class EnterPassageModel implements Serializable {
    public ArrayList<Object> poiItemArrayList;

    public ArrayList<Object> getPoiItemArrayList() {
        return poiItemArrayList;
    }
}
