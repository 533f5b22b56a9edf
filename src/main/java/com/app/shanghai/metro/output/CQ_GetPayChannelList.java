/*
 * Holds a list of payment channels as ChannelPayDetail entries.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class CQ_GetPayChannelList implements Serializable {
    public List<ChannelPayDetail> payList;
}
