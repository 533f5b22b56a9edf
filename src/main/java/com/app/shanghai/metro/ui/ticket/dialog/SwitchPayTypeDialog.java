package com.app.shanghai.metro.ui.ticket.dialog;

import android.app.Dialog;
import android.content.Context;

import com.app.shanghai.metro.R;

/**
 * The pay-channel sheet of the ticket tab. The tab only asks whether it is showing.
 */
public class SwitchPayTypeDialog extends Dialog {
    public SwitchPayTypeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }
}
