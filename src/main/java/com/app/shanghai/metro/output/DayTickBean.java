/*
 * Holds an account token, a pay type string and an int QR code index.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class DayTickBean implements Serializable {
    public String accountToken;
    public String metropayType;
    public int qrCodeIndex;
}
