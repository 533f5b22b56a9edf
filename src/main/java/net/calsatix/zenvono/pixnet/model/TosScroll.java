package net.calsatix.zenvono.pixnet.model;

/**
 * One line of the scrolling service notice, with its colour.
 */
public class TosScroll {
    public String color;
    public String info;
}
