package com.app.shanghai.metro.data;

import android.content.Context;
import android.widget.Toast;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import org.greenrobot.eventbus.EventBus;

/**
 * What a screen does with a refused answer it has no own handling for: when the login is no
 * longer valid the user is logged out (and the app shows it), anything else is shown as a
 * failure with its code.
 */
public class ResultService {

    /** The code of a call whose login is missing or expired (the gateway's, also used in answers). */
    public static final String LOGIN_INVALID = "2000";

    public static void handleErrorResult(Context context, String errCode) {
        if (LOGIN_INVALID.equals(errCode)) {
            AppUserInfoUitl.getInstance().loginOut();
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
            Toast.makeText(context, R.string.core_login_again, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.core_request_failed, errCode), Toast.LENGTH_SHORT).show();
        }
    }
}
