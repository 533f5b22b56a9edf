/*
 * One payment channel. Status and status differ only in case and in type (boolean versus String)
 * and are separate fields.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class ChannelPayDetail implements Serializable {
    public String ChannelName;
    public String ChannelPay;
    public boolean IsMaster;
    public boolean Status;
    public String payChannel;
    public String status;
}
