/*
 * A family notice: title, description, merchant and notify text, a QR code index and state, and an
 * isLastHome flag.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class FamilyNotifyModel implements Serializable {
    public String desc;
    public boolean isLastHome;
    public String merchant;
    public String notify;
    public int qrCodeIndex;
    public String qrCodeState;
    public String title;
}
