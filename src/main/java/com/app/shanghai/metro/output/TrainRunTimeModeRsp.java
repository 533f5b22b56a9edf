/*
 * Wraps one TrainRunTimeDetail under trainRunTimeModel in a ResponseData subclass.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class TrainRunTimeModeRsp extends ResponseData implements Serializable {
    public TrainRunTimeDetail trainRunTimeModel;
}
