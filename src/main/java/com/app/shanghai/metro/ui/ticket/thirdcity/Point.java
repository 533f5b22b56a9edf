package com.app.shanghai.metro.ui.ticket.thirdcity;

/**
 * A place on the map as (longitude, latitude): the user's fix or a corner of a city's area.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
