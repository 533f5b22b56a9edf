package net.calsatix.zenvono.pixnet.model;

/**
 * A station on the network map: id, names, its line and transfer lines, map position and colours.
 */
public class StationPointF {
    public String stat_id;
    public String lines;
    public String name_cn;
    public String name_en;
    public String line;
    public int x;
    public int y;
    public String bgColor;
    public String fontColor;
}
