/*
 * One family account: its nickname, long activation time, QR code index and QR code state.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class FamilyAccountModel implements Serializable {
    public long activeTime;
    public String nickname;
    public int qrCodeIndex;
    public String qrCodeState;
}
