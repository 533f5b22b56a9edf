/*
 * Checks two reminder rules against canned server answers built here from the models' public
 * fields. ArrivalReminder.isNextTrain gets one stop whose only line, 01, lists up trains 010203
 * then 010305 and the down train 010411. The tests expect a reminder to fire only for the first
 * train of the list its direction selects: direction 2 reads the up trains and direction 1 reads
 * the down trains. A different line, or an errCode other than 9999, never fires.
 * StationRemindService.standingAt is expected to return a train's station only when its begin and
 * end stations are the same, and "" otherwise.
 */
package com.app.shanghai.metro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.spmodel.TrainRemindModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/** An arrival reminder fires when its train is the next to arrive at its stop, on its line and in its direction, not before; a station reminder names each station its train stands at. */
public class ArrivalReminderRulesTest {

    /**
     * Keeps the ids in the order given, and that order counts: only the first id of a list is
     * expected to fire.
     */
    private static DetailModelList trains(String... groupIds) {
        DetailModelList list = new DetailModelList();
        list.detailModelList = new ArrayList<>();
        for (String id : groupIds) {
            DetailModel train = new DetailModel();
            train.trainGroupId = id;
            list.detailModelList.add(train);
        }
        return list;
    }

    /** The stop's next trains on line 01: up first 010203 then 010305, down 010411. */
    private static StationRunTimeModelRsp nextTrains(String errCode) {
        // Only errCode changes between calls, so the same trains can be checked under an accepted
        // answer and a refused one.
        StationRunTime line1 = new StationRunTime();
        // The only line is "01", so a reminder for any other line finds nothing.
        line1.lineNo = "01";
        line1.upStationDetail = trains("010203", "010305");
        line1.downStationDetail = trains("010411");
        StationRunTimeModelList stop = new StationRunTimeModelList();
        stop.stationRunTimes = Collections.singletonList(line1);
        StationRunTimeModelRsp rsp = new StationRunTimeModelRsp();
        rsp.errCode = errCode;
        rsp.myStationRunTimeModelList = Collections.singletonList(stop);
        return rsp;
    }

    /**
     * Every reminder names the same arrival station, so a test case differs only by its line,
     * direction and train.
     */
    private static TrainRemindModel remind(String lineNo, int upOrDown, String trainGroupId) {
        TrainRemindModel model = new TrainRemindModel();
        model.setLineNo(lineNo);
        model.setUpOrDown(upOrDown);
        model.setTrainGroupId(trainGroupId);
        model.setArriveStname("Central Square");
        return model;
    }

    @Test
    public void firesOnlyWhenTheRemindedTrainIsNextInItsDirection() {
        // 010203 heads the up list that direction 2 reads, so it fires.
        assertTrue(ArrivalReminder.isNextTrain(nextTrains("9999"), remind("01", 2, "010203")));
        // Another train arrives first: not yet.
        assertFalse(ArrivalReminder.isNextTrain(nextTrains("9999"), remind("01", 2, "010305")));
        // Direction 1 reads the down trains.
        assertTrue(ArrivalReminder.isNextTrain(nextTrains("9999"), remind("01", 1, "010411")));
        // 010203 is only among the up trains, so direction 1 does not find it.
        assertFalse(ArrivalReminder.isNextTrain(nextTrains("9999"), remind("01", 1, "010203")));
    }

    @Test
    public void anotherLineOrARefusedAnswerNeverFires() {
        assertFalse(ArrivalReminder.isNextTrain(nextTrains("9999"), remind("02", 2, "010203")));
        // Same reminder as the first case, which fires; here only errCode is 0001, and nothing
        // fires.
        assertFalse(ArrivalReminder.isNextTrain(nextTrains("0001"), remind("01", 2, "010203")));
    }

    @Test
    public void aStationReminderNamesTheStationOnlyWhileItsTrainStandsThere() {
        // Up train 010203 runs from North Park to Central Square, and down train 010411 begins and
        // ends at North Park.
        com.app.shanghai.metro.output.TrainRunTimeModeRsp rsp = new com.app.shanghai.metro.output.TrainRunTimeModeRsp();
        rsp.errCode = "9999";
        rsp.trainRunTimeModel = new com.app.shanghai.metro.output.TrainRunTimeDetail();
        rsp.trainRunTimeModel.upTrainData = Collections.singletonList(train("010203", "North Park", "Central Square"));
        rsp.trainRunTimeModel.downTrainData = Collections.singletonList(train("010411", "North Park", "North Park"));
        // Direction 1 reads the down data, where 010411 has the same begin and end station, so
        // that station is returned.
        assertEquals("North Park", StationRemindService.standingAt(rsp, remind("01", 1, "010411")));
        // Running between two stations, or looked for in the other direction.
        assertEquals("", StationRemindService.standingAt(rsp, remind("01", 2, "010203")));
        // 010411 is only in the down data, so direction 2 does not find it.
        assertEquals("", StationRemindService.standingAt(rsp, remind("01", 2, "010411")));
    }

    /**
     * Sets only the id and the two stations, which are all that standingAt is expected to read.
     */
    private static com.app.shanghai.metro.output.TrainDetail train(String id, String from, String to) {
        com.app.shanghai.metro.output.TrainDetail train = new com.app.shanghai.metro.output.TrainDetail();
        train.trainGroupId = id;
        train.beginStationName = from;
        train.endStationName = to;
        return train;
    }
}
