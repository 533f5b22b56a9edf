package abc.permission;

import android.Manifest;

import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.widget.MessagePermissionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The main screen's permission notice when only location is missing: on "sure" the location
 * prompt is made (once: the "locationPermission" flag is set first, as the home tab does).
 */
public final class PermissionStyleA implements MessagePermissionDialog.OnSelectListener {
    public static final PermissionStyleA VALUE = new PermissionStyleA();

    private PermissionStyleA() {
    }

    @Override
    public void OnSureClick() {
        MainActivity activity = MainActivity.Instance;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharePreferenceUtils.putInt("locationPermission", 1);
        new RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
        }, error -> {
        });
    }
}
