/*
 * Keeps up and down TrainDetail entries in two separate lists.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class TrainRunTimeDetail implements Serializable {
    public List<TrainDetail> downTrainData;
    public List<TrainDetail> upTrainData;
}
