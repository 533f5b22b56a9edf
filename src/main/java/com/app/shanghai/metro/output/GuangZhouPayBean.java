/*
 * One payment channel: its name, channel, a default marker and a sign status, all as strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class GuangZhouPayBean implements Serializable {
    public String channel;
    public String isdefault;
    public String name;
    public String signstatus;
}
