package com.zenvono.library.util;

/**
 * Built-in station list, used until the server list has been saved. Station numbers are the
 * upper-case hex of the two station bytes in the code data.
 */
public class DefaultData {
    public static final String STATION_JSON = "{\"version\":\"1\",\"stationList\":["
            + "{\"stationNo\":\"0111\",\"stationName\":\"Xinzhuang\"},"
            + "{\"stationNo\":\"0120\",\"stationName\":\"People's Square\"},"
            + "{\"stationNo\":\"0225\",\"stationName\":\"Century Avenue\"},"
            + "{\"stationNo\":\"0234\",\"stationName\":\"Pudong International Airport\"},"
            + "{\"stationNo\":\"1001\",\"stationName\":\"Longyang Road (Maglev)\"},"
            + "{\"stationNo\":\"1002\",\"stationName\":\"Pudong Airport (Maglev)\"}]}";
    public static final String DEFAULT_STATION_LIST = STATION_JSON;
    public static final String DEFAULT_STATION_DATA = STATION_JSON;
}
