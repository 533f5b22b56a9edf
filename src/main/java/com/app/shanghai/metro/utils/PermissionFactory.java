package com.app.shanghai.metro.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for permissions and runs the action once they are granted. When the user refuses, the
 * app's settings page is offered instead.
 */
public class PermissionFactory {
    private final Activity activity;

    private PermissionFactory(Activity activity) {
        this.activity = activity;
    }

    public static PermissionFactory getInstance(Activity activity) {
        return new PermissionFactory(activity);
    }

    /** requestCode (a PermissionConstant) names the request; the action runs when all are granted. */
    public void permissionListener(PermissionListener listener, int requestCode, String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                if (listener != null) listener.onGranted();
            } else {
                ToastUtils.showToast(activity.getString(R.string.lib_permission_denied));
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    public interface PermissionListener {
        void onGranted();
    }
}
