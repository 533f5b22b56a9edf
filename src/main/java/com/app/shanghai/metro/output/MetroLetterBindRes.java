/*
 * Extends ResponseData with one MetroLetterBindInfo, which stays null until assigned.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class MetroLetterBindRes extends ResponseData implements Serializable {
    public MetroLetterBindInfo metroLetterBindInfo;
}
