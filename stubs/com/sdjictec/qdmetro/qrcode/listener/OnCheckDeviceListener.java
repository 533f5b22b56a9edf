// Stand-in for the Qingdao metro ride-code SDK (com.sdjictec.qdmetro), not served by Maven Central:
// told the result code of the device check.
package com.sdjictec.qdmetro.qrcode.listener;

public interface OnCheckDeviceListener {
    void onCheckDevice(int code);
}
