package abc.sharebike;

import android.content.Intent;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.brarovex.BraroVexActivity;
import com.app.shanghai.metro.ui.scan.ScanCodeActivity;

import io.reactivex.functions.Consumer;

/**
 * The bike page asked to scan a bike's code: with the camera granted the scan screen opens (its
 * result comes back to the page as EventManager.ScanCodeResult), else the user is told.
 */
public final class CameraPermissionConsumer implements Consumer<Boolean> {
    public final BraroVexActivity activity;

    public CameraPermissionConsumer(BraroVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            activity.startActivity(new Intent(activity, ScanCodeActivity.class));
        } else {
            activity.showMsg(activity.getString(R.string.home_camera_denied));
        }
    }
}
