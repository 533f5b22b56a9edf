package abc.peripheral;

import com.app.shanghai.metro.ui.bluetooth.PeripheralActivity128New;

/**
 * Retries the gate advertising of the ride-code screen after a failed add of the GATT service.
 */
public class ServiceRetryTask implements Runnable {
    private final PeripheralActivity128New activity;

    public ServiceRetryTask(PeripheralActivity128New activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startAdvertising();
    }
}
