package net.calsatix.zenvono.pixnet.model;

/**
 * A service-state mark on the map: the section (two station ids), its colour level and where
 * its image goes.
 */
public class TosBean {
    public String color;
    public int pw;
    public int ph;
    public int px;
    public int py;
    public String sideid;
    public String url;
}
