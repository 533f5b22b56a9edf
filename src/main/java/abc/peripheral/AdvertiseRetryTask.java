package abc.peripheral;

import com.app.shanghai.metro.ui.bluetooth.PeripheralActivity128New;

/**
 * Retries the gate advertising of the ride-code screen after a failed start of the advertiser.
 */
public class AdvertiseRetryTask implements Runnable {
    private final PeripheralActivity128New activity;

    public AdvertiseRetryTask(PeripheralActivity128New activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startAdvertising();
    }
}
