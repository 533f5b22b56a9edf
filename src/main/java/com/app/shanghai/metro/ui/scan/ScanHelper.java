package com.app.shanghai.metro.ui.scan;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the scan screen and hands its outcome to the caller's callback: processed (a code was
 * read) and the result intent, whose data is the code read. One scan at a time; a new scan
 * replaces the waiting callback.
 */
public class ScanHelper {

    public interface ScanCallback {
        void onScanResult(boolean isProcessed, Intent result);
    }

    private static final ScanHelper INSTANCE = new ScanHelper();

    private ScanCallback mCallback;

    private ScanHelper() {
    }

    public static ScanHelper getInstance() {
        return INSTANCE;
    }

    public void scan(Context context, ScanCallback callback) {
        mCallback = callback;
        Intent intent = new Intent(context, ScanCodeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Called by the scan screen when it ends; the waiting callback, if any, gets it once. */
    public void notifyScanResult(boolean isProcessed, Intent result) {
        ScanCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onScanResult(isProcessed, result);
        }
    }
}
