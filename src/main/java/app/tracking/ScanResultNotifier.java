/*
 * Delivers a scan outcome by calling ScanHelper.notifyScanResult with the stored success flag and
 * Intent when run. This lets the delivery be posted or scheduled as a Runnable instead of being
 * made inline.
 */
package app.tracking;

import android.content.Intent;

import com.app.shanghai.metro.ui.scan.ScanHelper;

public final class ScanResultNotifier implements Runnable {
    public final ScanHelper scanCallback;
    public final boolean success;
    public final Intent intent;

    public ScanResultNotifier(ScanHelper scanCallback, boolean success, Intent intent) {
        this.scanCallback = scanCallback;
        this.success = success;
        this.intent = intent;
    }

    public void run() {
        // Both values are forwarded exactly as captured at construction.
        this.scanCallback.notifyScanResult(this.success, this.intent);
    }
}
