package abc.peripheral;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.ui.bluetooth.PeripheralActivity128New;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * "Phone time is wrong" dialog of the ride-code screen: confirming opens the date settings.
 */
public class TimeErrorListener implements MessageDialog.OnSelectListener {
    private final PeripheralActivity128New activity;

    public TimeErrorListener(PeripheralActivity128New activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        NavigateManager.startTimeSetAct(activity);
    }
}
