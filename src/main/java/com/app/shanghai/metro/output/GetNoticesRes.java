/*
 * Notices response: Notice entries in noticeList, a lineStr string and an int position.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetNoticesRes extends ResponseData implements Serializable {
    public String lineStr;
    public ArrayList<Notice> noticeList;
    public int position;
}
