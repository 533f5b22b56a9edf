package com.melrerex.gzmetrolite.module.station;

import com.google.gson.reflect.TypeToken;
import com.melrerex.gzmetrolite.module.station.bean.LineStationBean;

import java.util.List;

/**
 * Gson type of the cached line list.
 */
public class LineStationTypeToken extends TypeToken<List<LineStationBean>> {
}
