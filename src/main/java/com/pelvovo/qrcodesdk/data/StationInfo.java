package com.pelvovo.qrcodesdk.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Station names from the line list the server returns at auth: a JSON array of lines, each with
 * a "Stations" array of {"StationCode", "StationName"}.
 */
public class StationInfo {
    /** the last line list received, as JSON text */
    public static String responseStaion = "";

    /** the name of the station with this code, or "" when the list lacks it or is unreadable */
    public static String getStationName(String lineListJson, String stationCode) {
        if (lineListJson == null || lineListJson.length() == 0 || stationCode == null) {
            return "";
        }
        try {
            JSONArray lines = new JSONArray(lineListJson);
            for (int i = 0; i < lines.length(); i++) {
                JSONArray stations = lines.getJSONObject(i).optJSONArray("Stations");
                if (stations == null) {
                    continue;
                }
                for (int j = 0; j < stations.length(); j++) {
                    JSONObject station = stations.getJSONObject(j);
                    if (stationCode.equals(station.optString("StationCode"))) {
                        return station.optString("StationName");
                    }
                }
            }
        } catch (JSONException e) {
            return "";
        }
        return "";
    }
}
