package com.app.shanghai.metro.widget;

import android.content.Context;

import com.app.shanghai.metro.R;

/**
 * Shows app-wide notices, one at a time: a notice still on screen is not opened twice.
 */
public class NoticeMessageUtil {
    private static NoticeMessageUtil instance;
    private MessageChargeBackDialog chargeBackDialog;

    public static synchronized NoticeMessageUtil getInstance() {
        if (instance == null) instance = new NoticeMessageUtil();
        return instance;
    }

    /** The arrears notice; its sure button goes to the listener (e.g. to recharge). */
    public void showChargeBackDialog(Context context, MessageChargeBackDialog.OnSelectListener listener) {
        if (chargeBackDialog != null && chargeBackDialog.isShowing()) return;
        chargeBackDialog = new MessageChargeBackDialog(context, context.getString(R.string.lib_charge_back_title),
                context.getString(R.string.lib_charge_back_msg), true, listener);
        chargeBackDialog.show();
    }
}
