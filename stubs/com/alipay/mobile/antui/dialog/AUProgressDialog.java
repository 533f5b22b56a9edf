// Stands in for mPaaS AntUI's com.alipay.mobile.antui.dialog.AUProgressDialog: a plain progress dialog.
package com.alipay.mobile.antui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

@SuppressWarnings("deprecation")
public class AUProgressDialog extends ProgressDialog {
    public AUProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
