/*
 * Plain data holder for one station: its codes, name, type, description, mark and status, plus a
 * list of LineCross entries that each carry a color and an icon name. Every getter returns its
 * field unchanged except LineCross.getBgcolor, which formats the color the same way
 * LineStationBean does.
 */
package com.melrerex.gzmetrolite.module.station.bean;

import java.util.List;

/**
 * 地铁车站站点数据 Model
 */

public class StationBean {
    private String stationcode;
    private String stationtype;
    private String stationname;
    private String descn;
    /**
     * One LineCross per line listed for this station; the bean neither fills nor checks this list.
     */
    private List<LineCross> linestyle;
    private String bstationcode;
    private String mark;
    private String status;

    public String getBstationcode() {
        return bstationcode;
    }

    public String getDescn() {
        return descn;
    }

    public List<LineCross> getLinestyle() {
        return linestyle;
    }

    public String getMark() {
        return mark;
    }

    public String getStationcode() {
        return stationcode;
    }

    public String getStationname() {
        return stationname;
    }

    public String getStationtype() {
        return stationtype;
    }

    public String getStatus() {
        return status;
    }

    public void setBstationcode(String bstationcode) {
        this.bstationcode = bstationcode;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    public void setLinestyle(List<LineCross> linestyle) {
        this.linestyle = linestyle;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setStationcode(String stationcode) {
        this.stationcode = stationcode;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public void setStationtype(String stationtype) {
        this.stationtype = stationtype;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 换乘路线的定义
     */
    public static class LineCross {
        /**
         * Raw color text without "#"; the field is public, but getBgcolor is the accessor that
         * adds the prefix.
         */
        public String bgcolor;
        public String iconname;

        public String getBgcolor() {
            // Trims and prefixes "#", so "00A0E9" becomes "#00A0E9"; a null bgcolor throws
            // NullPointerException.
            return "#" + bgcolor.trim();
        }

        public String getIconname() {
            return iconname;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public void setIconname(String iconname) {
            this.iconname = iconname;
        }
    }
}
