package com.zenvono.library.qrcode;

/**
 * Shows the code again after a gate auth hid it.
 */
public class ResetRunnable implements Runnable {
    private final WriteRunnable writeRunnable;

    public ResetRunnable(WriteRunnable writeRunnable) {
        this.writeRunnable = writeRunnable;
    }

    @Override
    public void run() {
        writeRunnable.getCallback().manager.getQrCodeListener().OnBlueToothQrCodeVisible();
    }
}
