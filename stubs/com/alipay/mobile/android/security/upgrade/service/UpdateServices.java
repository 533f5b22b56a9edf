// Stands in for mPaaS upgrade's com.alipay.mobile.android.security.upgrade.service.UpdateServices: shows the
// upgrade prompt as a plain AlertDialog. alertStyle is the caller's style marker; a forced upgrade offers no
// way to decline.
package com.alipay.mobile.android.security.upgrade.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class UpdateServices {
    public AlertDialog alert(Activity activity, Drawable icon, String title, String message, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener, Object alertStyle, boolean isForce, Bundle params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!isForce)
                .setPositiveButton(positiveText, positiveListener);
        if (!isForce) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.show();
    }
}
