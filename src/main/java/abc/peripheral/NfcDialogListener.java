package abc.peripheral;

import android.content.Intent;
import android.provider.Settings;

import com.app.shanghai.metro.ui.bluetooth.PeripheralActivity128New;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * "Turn NFC off" dialog of the ride-code screen: confirming opens the NFC settings.
 */
public class NfcDialogListener implements MessageDialog.OnSelectListener {
    private final PeripheralActivity128New activity;

    public NfcDialogListener(PeripheralActivity128New activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }
}
