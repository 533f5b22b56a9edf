package com.app.shanghai.metro.service;

/**
 * Reminds of arriving for the station chosen for the ride ("stationRemind"); see ArrivalReminder.
 */
public class StationRemindService extends ArrivalReminder {

    private static final StationRemindService INSTANCE = new StationRemindService();

    private StationRemindService() {
        super("stationRemind");
    }

    public static StationRemindService getInstance() {
        return INSTANCE;
    }
}
