package com.app.shanghai.metro.bean;

/**
 * One step of the open-riding step indicator: the text under its marker.
 */
public class StepIndicatorBean {

    public String stepName;

    public StepIndicatorBean(String stepName) {
        this.stepName = stepName;
    }
}
