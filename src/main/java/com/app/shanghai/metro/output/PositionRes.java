/*
 * Response wrapper holding one PositionRsp. Its toString nests that object's own toString, or
 * prints null when the field is absent.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.base.ResponseData;

public class PositionRes extends ResponseData {

    public PositionRsp safeMetroRsp;

    @Override
    public String toString() {
        return LogStrings.newBuilderFromString("PositionRes{safeMetroRsp=")
                .append(safeMetroRsp)
                .append('}')
                .toString();
    }
}
