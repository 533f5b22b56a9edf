/*
 * An entrance with a list of items held as plain Object, so callers must cast each item. The
 * getter returns the list field itself.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.ArrayList;

public class EnterPassageModel implements Serializable {
    /** The entrance's name, e.g. "1号口". */
    public String entranceName;
    public ArrayList<Object> poiItemArrayList;

    public ArrayList<Object> getPoiItemArrayList() {
        return poiItemArrayList;
    }
}
