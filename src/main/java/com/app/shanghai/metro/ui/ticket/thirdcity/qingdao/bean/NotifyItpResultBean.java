package com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean;

import java.io.Serializable;

/**
 * Tells the Qingdao ticket screen that the gate's ride result was reported to the server.
 */
public class NotifyItpResultBean implements Serializable {
}
