/*
 * Station facility data: elevator, line number, a picture, and toilet position with an En variant.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class BaseInfo implements Serializable {
    public String elevator;
    public String lineNo;
    public String statPic;
    public String toiletPosition;
    public String toiletPositionEn;
}
