/*
 * Stores line and station data and its version through CacheUtils under fixed string keys, and
 * derives three lookup tables from the line JSON. saveLineStations writes the raw JSON and then
 * rebuilds the lookups from the same string, so the raw entry and the derived maps are refreshed
 * together. getLineStationJson and getVersion read the stored strings back.
 */
package com.melrerex.gzmetrolite.module.station;

import android.content.Context;

import com.google.gson.Gson;
import com.melrerex.gzmetrolite.module.station.bean.LineStationBean;
import com.melrerex.gzmetrolite.module.station.bean.StationBean;
import com.melrerex.gzmetrolite.utils.CacheUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineStationCache {

    public static String getLineStationJson(Context context) {
        return CacheUtils.with(context).get("key_line_station");
    }

    /**
     * Parses the JSON as a list of lines, each with child stations, and builds code-to-name,
     * name-to-code and code-to-linecode maps, each stored as a JSON string under its own key. The
     * loop uses the parsed list and every child list directly, so the input must parse to a list
     * whose lines all carry a child array. With HashMap puts a later entry replaces an earlier
     * one, so a station code listed on two lines maps to the line parsed last.
     */
    public static void cacheStationMaps(Context context, String json) {
        Map<String, String> stationNameMap = new HashMap<>();
        Map<String, String> stationCodeMap = new HashMap<>();
        Map<String, String> codeLineMap = new HashMap<>();

        Gson gson = new Gson();

        List<LineStationBean> lines = gson.fromJson(json, new LineStationTypeToken().getType());
        for (LineStationBean line : lines) {
            List<StationBean> stations = line.getChild();

            for (StationBean station : stations) {
                // Both stationcode and bstationcode point to the same name; the "" + concatenation
                // turns each code into a string key, and a null code becomes the key "null".
                stationNameMap.put("" + station.getStationcode(), station.getStationname());
                stationNameMap.put("" + station.getBstationcode(), station.getStationname());
                stationCodeMap.put(station.getStationname(), station.getStationcode());
                codeLineMap.put(station.getStationcode(), line.getLinecode());
            }
        }

        CacheUtils.with(context).put("key_station", GsonUtils.toString(stationNameMap));
        CacheUtils.with(context).put("key_station_name_code", GsonUtils.toString(stationCodeMap));
        CacheUtils.with(context).put("key_station_code_line", GsonUtils.toString(codeLineMap));
    }

    public static String getVersion(Context context) {
        return CacheUtils.with(context).get("key_version");
    }

    /**
     * The raw JSON is written before the maps are derived, so if parsing fails in cacheStationMaps
     * the raw entry is already stored.
     */
    public static void saveLineStations(Context context, String value) {
        CacheUtils.with(context).put("key_line_station", value);
        cacheStationMaps(context, value);
    }

    public static void saveVersion(Context context, String version) {
        CacheUtils.with(context).put("key_version", version);
    }

    private static Map<String, String> stationNameMap = new HashMap<>();
    private static Map<String, String> stationCodeMap = new HashMap<>();

}
