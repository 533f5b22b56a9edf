package com.app.shanghai.metro.ui.bluetooth;

/**
 * The station table (command 8018): a JSON array of station objects with at least
 * "stationNameCn" and "stationMark". Readers parse it on demand; it starts as an empty array and
 * is replaced whenever a fresh table is received.
 */
public class Data8018 {
    public static String json = "[]";
}
