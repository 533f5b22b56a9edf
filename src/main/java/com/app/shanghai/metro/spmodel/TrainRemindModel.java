package com.app.shanghai.metro.spmodel;

import java.io.Serializable;

/**
 * An arrival reminder kept in the preferences ("trainRemindModel" for a train, "stationRemind"
 * for a station): the line, the direction, the train group and the station to arrive at.
 */
public class TrainRemindModel implements Serializable {

    private String lineNo;
    private int upOrDown;
    private String trainGroupId;
    private String arriveStname;

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public int getUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(int upOrDown) {
        this.upOrDown = upOrDown;
    }

    public String getTrainGroupId() {
        return trainGroupId;
    }

    public void setTrainGroupId(String trainGroupId) {
        this.trainGroupId = trainGroupId;
    }

    public String getArriveStname() {
        return arriveStname;
    }

    public void setArriveStname(String arriveStname) {
        this.arriveStname = arriveStname;
    }
}
