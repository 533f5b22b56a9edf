package com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean;

import java.io.Serializable;

/**
 * A Qingdao ride code as the server hands it: the code's content, its type and the return code.
 */
public class QrCodeBean implements Serializable {
    public String qrCode;
    public String type;
    public String retCode;

    public QrCodeBean(String qrCode, String type, String retCode) {
        this.qrCode = qrCode;
        this.type = type;
        this.retCode = retCode;
    }
}
