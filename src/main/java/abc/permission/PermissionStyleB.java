package abc.permission;

import android.Manifest;

import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.widget.MessagePermissionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The main screen's permission notice when storage or phone state is missing: on "sure" those
 * two are asked for.
 */
public final class PermissionStyleB implements MessagePermissionDialog.OnSelectListener {
    public static final PermissionStyleB VALUE = new PermissionStyleB();

    private PermissionStyleB() {
    }

    @Override
    public void OnSureClick() {
        MainActivity activity = MainActivity.Instance;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                }, error -> {
                });
    }
}
