/*
 * Describes a metro station as a row for a multi-item list adapter. It carries names, transfer and
 * arrival flags, the lines and services at the station, and train arrival detail. getItemType
 * hands the adapter the itemType set by the int constructor. Being Serializable lets a whole
 * Station be passed or stored as one object graph, including the downStation link and the lists.
 */
package com.app.shanghai.metro.output;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class Station implements Serializable, MultiItemEntity {
    public static final int NORMAL_TYPE0 = 0;
    public static final int NORMAL_TYPE1 = 1;
    public static final int NORMAL_TYPE2 = 2;
    public static final int NORMAL_TYPE3 = 3;
    public static final int NORMAL_TYPE4 = 4;
    public static final int NORMAL_TYPE5 = 5;
    public static final int NORMAL_TYPE6 = 6;
    /**
     * Only changed through setEnable, which ignores the call while isSet is not 0; it defaults to
     * false.
     */
    private boolean isEnable; //是否能点击
    public int showArrivePosition; //显示到达位置
    public String st_no;
    /**
     * stNo and stName default to empty strings, so toString and callers see "" instead of null
     * when they are unset.
     */
    public String stNo = "";
    public String stName = "";
    public String st_name_en;
    public String stNameEn;
    public String isTransfer;
    public String distance;
    public boolean isDown;
    public boolean isArrive;
    public boolean isArriveStation; //是否是到目的站
    public int upOrDown;
    public int isSet;  // 0 可置顶  1 置顶
    public boolean isFirst;
    public boolean isEnd;
    public String firstLetter;
    public String pinyin;
    public String lines;
    public String location;
    public boolean isLocation;
    public ArrayList<Line> lineList;
    public ArrayList<Service> serviceList;
    public int itemType;
    public String clickLine = "";//选中的哪一条线
    public String isForked;
    public String     nextStNo;
    public TrainDetail trainDetail;  //到站信息
    /**
     * Links to another Station, so serializing one station also serializes every station reachable
     * through this field.
     */
    public Station downStation; //下一个站

    public Station() {
    }

    /**
     * Sets the row type that getItemType reports; the NORMAL_TYPE constants cover the values 0 to
     * 6.
     */
    public Station(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Guarded by isSet: with isSet 0 the flag follows enable, and with isSet 1 the call does
     * nothing and the previous value stays.
     */
    public void setEnable(boolean enable) {
        if (this.isSet == 0) {
            isEnable = enable;
        }
    }

    @Override
    public String toString() {
        return "Station{" +
                "stName='" + stName + '\'' +
                ", isArrive=" + isArrive +
                ", isArriveStation=" + isArriveStation +
                '}';
    }
}
