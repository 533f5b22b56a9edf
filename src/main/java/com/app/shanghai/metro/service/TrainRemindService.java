package com.app.shanghai.metro.service;

/**
 * Reminds of arriving for the train chosen on the train detail screen ("trainRemindModel"); see ArrivalReminder.
 */
public class TrainRemindService extends ArrivalReminder {

    private static final TrainRemindService INSTANCE = new TrainRemindService();

    private TrainRemindService() {
        super("trainRemindModel");
    }

    public static TrainRemindService getInstance() {
        return INSTANCE;
    }
}
