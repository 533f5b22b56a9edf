package com.app.shanghai.metro.utils;

import android.app.Activity;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.MessageDialog;

/**
 * Tells the user they were signed out (e.g. signed in on another phone) and offers to sign in
 * again; one such notice at a time.
 */
public class LoginOutDialog {
    private static LoginOutDialog instance;
    private MessageDialog dialog;

    public static synchronized LoginOutDialog getInstance() {
        if (instance == null) instance = new LoginOutDialog();
        return instance;
    }

    public void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (dialog != null && dialog.isShowing()) return;
        dialog = new MessageDialog(activity, activity.getString(R.string.lib_login_out_title),
                activity.getString(R.string.lib_login_out_msg), true,
                () -> NavigateManager.startUserLoginAct(activity));
        dialog.show();
    }
}
