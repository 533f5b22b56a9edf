/*
 * Holds one metro line's fields together with its list of stations. Two getters adjust values for
 * display: the background color gains a "#" prefix, and the line type falls back to "01" when it
 * is empty.
 */
package com.melrerex.gzmetrolite.module.station.bean;

import android.text.TextUtils;

import java.util.List;

public class LineStationBean {


    /**
     * linetype	 string	  线路类型
     */
    private String linetype;
    /**
     * descn		string	描述
     */
    private String descn;
    /**
     * linename	string	线路名称
     */
    private String linename;
    /**
     * bgcolor	string	背景颜色16进制
     */
    private String bgcolor;
    /**
     * linecode	string	线路编号
     */
    private String linecode;
    /**
     * iconname	string	图标名称
     */
    private String iconname;
    /**
     * Stations on this line, kept in the order the setter received them; the field stays null if
     * the setter is never called.
     */
    private List<StationBean> child;

    public String getBgcolor() {
        // Trims the stored value and prefixes "#", so " FF0000 " becomes "#FF0000"; if bgcolor was
        // never set, the trim throws NullPointerException.
        return "#" + bgcolor.trim();
    }

    public List<StationBean> getChild() {
        return child;
    }

    public String getDescn() {
        return descn;
    }

    public String getIconname() {
        return iconname;
    }

    public String getLinecode() {
        return linecode;
    }

    public String getLinename() {
        return linename;
    }

    /**
     * 获取线路类型，为空时默认为 "01"
     */
    public String getLinetype() {
        // TextUtils.isEmpty treats null and "" alike, so either case returns "01".
        return TextUtils.isEmpty(linetype) ? "01" : linetype;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setChild(List<StationBean> child) {
        this.child = child;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    public void setIconname(String iconname) {
        this.iconname = iconname;
    }

    public void setLinecode(String linecode) {
        this.linecode = linecode;
    }

    public void setLinename(String linename) {
        this.linename = linename;
    }

    public void setLinetype(String linetype) {
        this.linetype = linetype;
    }
}
