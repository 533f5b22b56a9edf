package com.melrerex.gzmetrolite.bean;

/**
 * One self-service trip update, by month and day, with its time.
 */
public class SelfUpdateCountBean {
    private int month;
    private int day;
    private long time;

    public SelfUpdateCountBean(int month, int day, long time) {
        this.month = month;
        this.day = day;
        this.time = time;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getTime() {
        return time;
    }
}
